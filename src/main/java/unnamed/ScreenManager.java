package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

// The game's canvas: runs the frame loop, paints the menu and hands it the keys
public final class ScreenManager extends Canvas implements Runnable {

	// Running transition (2, 4 or 14; 0 none) and its frame
	public static int transition, transitionStep;

	private MenuScreen menu = new MenuScreen();

	public ScreenManager() {
		setFullScreenMode(true);
		new Thread(this).start();
	}

	public static final void reset() {
		transition = 0;
		transitionStep = 0;
	}

	// About 15 frames a second
	public final void run() {
		while (true) {
			Timer.ticks++;
			menu.advanceTick();
			repaint();
			try {
				Thread.sleep(66);
			} catch (InterruptedException ex) {
				return;
			}
		}
	}

	protected final void paint(Graphics g) {
		menu.drawMainMenu(g);
	}

	// Turns the key into the bit that MenuScreen reads
	protected final void keyPressed(int keyCode) {
		int bit = 0;
		if (keyCode == -6)
			bit = 4096;
		else if (keyCode == -7)
			bit = 8192;
		else
			switch (getGameAction(keyCode)) {
			case FIRE:
				bit = 16;
				break;
			case DOWN:
				bit = 16384;
				break;
			case UP:
				bit = 32768;
				break;
			case RIGHT:
				bit = 65536;
				break;
			case LEFT:
				bit = 131072;
				break;
			}
		InputState.lastKey = bit;
		menu.handleKey(bit);
	}

	// Black bars close 20 px a frame: from left and right for 2, top and bottom for 4, all
	// sides for 14. Once they cover the screen, 14 starts the game and 2 and 4 open returnMenu.
	public static final void drawTransition(Graphics g) {
		if (transition == 0)
			return;
		int d = ++transitionStep * 20;
		g.setClip(0, 0, 240, 320);
		g.setColor(0);
		if (transition != 4) {
			g.fillRect(0, 0, d, 320);
			g.fillRect(240 - d, 0, d, 320);
		}
		if (transition != 2) {
			g.fillRect(0, 0, 240, d);
			g.fillRect(0, 320 - d, 240, d);
		}
		if (d < (transition == 2 ? 120 : 160))
			return;
		if (transition == 14)
			MenuScreen.startGame();
		else
			GameState.menuState = GameState.returnMenu;
		transition = 0;
	}
}
