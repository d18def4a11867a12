/*
 * Holds the shared static state of the menus and the game world, plus helpers that change it.
 * openScreen starts transition 2, and ScreenManager.drawTransition moves menuState to returnMenu
 * once the bars have closed. loadGame either restores a save through SaveData and starts the game,
 * or sets the dialog mode when there is no save. The world helpers fill or empty objects, npcs,
 * StageData.map and the camera, and nothing orders their calls except the caller.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class GameState {

	// 0 main menu, 2 dialog, 3 sound screen, 4 help, 5 about
	public static int menuState;

	public static int idleTicks, returnMenu, pauseMode, eventStep, savedSetting;

	public static int[] settings = new int[87];

	public static long savedTime;

	public static String message = "";

	public static Actor[] heroes = new Actor[] { new Actor(), new Actor(), new Actor() };

	public static Actor[] npcs;

	public static Vector objects = new Vector();

	public static int cameraX, cameraY;

	public static final long now() {
		return System.currentTimeMillis();
	}

	// Opens menu screen id - 100 through transition 2
	public static final void openScreen(int id) {
		ScreenManager.transition = 2;
		ScreenManager.transitionStep = 0;
		// returnMenu is the state that drawTransition later copies into menuState, so id 104 ends
		// on state 4, the help screen.
		returnMenu = id - 100;
		Renderer.menuIndex = 0;
	}

	// Vertical gradient from top to bottom, one line a row
	public static final void drawGradient(Graphics g, int x, int y, int w,
			int h, int top, int bottom) {
		for (int i = 0; i < h; i++) {
			int c = 0;
			for (int s = 0; s <= 16; s += 8) {
				int a = (top >> s) & 0xFF;
				// Each of blue, green and red moves linearly from top to bottom. With red 0x00 at
				// the top, 0xFF at the bottom and h 4, row 2 gets 0 + 255 * 2 / 4 = 127. The last
				// row stops one step short of the bottom colour.
				c |= (a + (((bottom >> s) & 0xFF) - a) * i / h) << s;
			}
			g.setColor(c);
			g.drawLine(x, y + i, x + w - 1, y + i);
		}
	}

	// With no saved game the dialog shows the message; else the game starts at step
	public static final void loadGame(int slot, int step) {
		// A successful load has already overwritten Hud.score and Slots.items before the game
		// starts.
		if (!SaveData.load(slot)) {
			menuState = 2;
			pauseMode = 1;
			return;
		}
		eventStep = step;
		MenuScreen.startGame();
	}

	public static final void clearWorld() {
		objects.removeAllElements();
		npcs = null;
	}

	public static final void loadMap() throws IOException {
		InputStream in = GameState.class.getResourceAsStream("/map.dat");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Copies the resource one byte at a time until read returns -1.
		for (int b = in.read(); b != -1; b = in.read())
			out.write(b);
		in.close();
		StageData.map = out.toByteArray();
	}

	// The stage's two npcs
	public static final void loadCharacters() {
		npcs = new Actor[] { new Actor(), new Actor() };
	}

	public static final void initCamera() {
		cameraX = 0;
		cameraY = 0;
	}

	public static final void spawnObject(int type, int x, int y, int dir) {
		Actor object = new Actor();
		object.id = type;
		object.place(x, y, dir);
		objects.addElement(object);
	}

	public static final void setMode(int mode) {
		menuState = mode;
		// pauseMode 0 here, unlike the 1 that loadGame sets for its no-save dialog.
		pauseMode = 0;
	}
}
