/*
 * Draws the title menu and its sub-screens (pause box, sound choice, help, about) and routes key
 * codes to them, both picked by GameState.menuState. drawMainMenu is the per-frame draw entry and
 * handleKey the per-key entry. They share state only through static fields: Renderer.menuIndex
 * marks the highlighted item, and ScreenManager.transition, transitionStep and
 * GameState.returnMenu together request a screen change that drawTransition then plays. startGame
 * resets and loads the world in a fixed order, and the star field animates because every drawStars
 * call first runs updateStars.
 */
package unnamed;

import com.midlet.Midlet;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * GameConstants is implemented so that TEXT_STYLE can be passed to the paragraph drawer.
 */
public final class MenuScreen implements GameConstants {

	/**
	 * Blink counter shared by drawMainMenu, which advances it and wraps after 15, and
	 * drawTriangle, which sets it back to 0 once it reaches 11. With two arrows drawn per frame,
	 * it therefore cycles 0..10.
	 */
	private static int frame;

	/**
	 * Cycles 0..9 through advanceTick.
	 */
	private int tick;

	// Star positions for the menu background
	public static short[] stars = new short[70];

	/**
	 * Frame step for star animation
	 */
	public static int starStep;

	/**
	 * Only randomRange reads this, to respawn stars.
	 */
	private static Random random = new Random();

	/**
	 * Lines shown as the paragraph body of the about screen.
	 */
	public static String[] credits = new String[] {
			"T\u00ean Game:",
			"Truy\u1ec1n Thuy\u1ebft Long T\u1ed9c-N\u01b0\u1edbc M\u1eaft C\u1ee7a R\u1ed3ng",
			"Email:", "contact@studio.example", "Website:", "studio.example" };

	/**
	 * Any exception is printed and swallowed, so for that frame the transition overlay is skipped
	 * as well.
	 */
	public final void drawMainMenu(Graphics g) {
		try {
			switch (GameState.menuState) {
			case 0:
				// Counts 0..61 and then wraps: a value of 61 becomes 0 on the next frame.
				// handleKey sets it back to 0 when the highlight moves.
				GameState.idleTicks = (GameState.idleTicks > 60 ? 0 : ++GameState.idleTicks);
				g.setClip(0, 0, 240, 320);
				// Anchor 20 is Graphics.TOP | Graphics.LEFT.
				g.drawImage(Renderer.menuImages[0], 0, 0, 20);
				g.drawImage(Renderer.menuImages[1],
						(240 - Renderer.menuImages[1].getWidth()) / 2, 16, 20);
				// Mode 2 moves the stars up and to the left. drawStars changes the clip, so the
				// full-screen clip is restored right after.
				drawStars(g, 2);
				g.setClip(0, 0, 240, 320);

				g.drawImage(Renderer.menuImages[4],
						(240 - Renderer.menuImages[4].getWidth()) / 2, 260, 20);
				frame = (++frame > 15 ? 0 : frame);

				g.setClip(0, 0, 240, 320);

				drawTriangle(g, 80, 272, 2, 0);
				drawTriangle(g, 160, 272, 3, 0);

				// menuImages[5] is cut into 7 equal rows, and each item shows the row equal to its
				// index. For example, a 140 px image gives 20 px rows, so item 3 reads from y 60.
				// Item 2 shows row 6 when sound is on and row 2 when it is off.
				if (Renderer.menuIndex != 2)
					g.drawRegion(Renderer.menuImages[5], 0, (Renderer.menuImages[5]
							.getHeight() / 7)
							* Renderer.menuIndex, Renderer.menuImages[5].getWidth(),
							Renderer.menuImages[5].getHeight() / 7, 0, 120, 272,
							Graphics.VCENTER | Graphics.HCENTER);
				else {
					if (Renderer.soundOn) {
						g.drawRegion(Renderer.menuImages[5], 0, (Renderer.menuImages[5]
								.getHeight() / 7) * 6, Renderer.menuImages[5]
								.getWidth(), Renderer.menuImages[5].getHeight() / 7,
								0, 120, 272, Graphics.VCENTER | Graphics.HCENTER);
					} else {
						g.drawRegion(Renderer.menuImages[5], 0, (Renderer.menuImages[5]
								.getHeight() / 7) * 2, Renderer.menuImages[5]
								.getWidth(), Renderer.menuImages[5].getHeight() / 7,
								0, 120, 272, Graphics.VCENTER | Graphics.HCENTER);
					}
				}
				drawBottomBar(g);

				break;
			case 2:
				drawPauseDialog(g);
				break;
			case 3:
				drawSoundScreen(g);
				break;
			case 4:
				drawHelpScreen(g);
				break;
			case 5:
				drawAboutScreen(g);
				break;
			}

			// Runs after every menuState branch, so the transition is drawn on top. A menuState
			// with no case draws only this.
			ScreenManager.drawTransition(g);
		} catch (Exception ex) {
			System.out.println("drawMainMenu error " + ex);
		}
	}

	// Draws a blinking arrow; type selects its direction
	public static final void drawTriangle(Graphics g, int x, int y, int type,
			int color) {
		// The arrow sits at its base position when frame is 0 or 6, and 2 px further along its
		// pointing direction on the other frames, which makes it blink. Type 0 points up, 1 down,
		// 2 left and 3 right, and each is 5 px deep.
		int distance = ((frame = (frame < 11 ? frame : 0)) % 6 == 0 ? 0 : 2);

		g.setColor(color);
		

			switch (type) {
				case 0:
	
					for (int i = 0; i < 5; i++) {
						g.drawLine(x + i, y + i + distance, x - i, y + i
								+ distance);
					}
	
					break;
	
				case 1:
	
					for (int i = 0; i < 5; i++) {
						g.drawLine(x + i, (y + 3 - i) + distance, x - i, (y + 3 - i)
								+ distance);
					}
	
					break;
	
				case 2:
	
					// Columns run from x-5, a single point, to x-1, which spans y-4..y+4. The
					// distance is subtracted here, so the blink moves the arrow left.
					for (int i = 4; i >= 0; i--) {
						g.drawLine((x + i - 5) - distance, y - i, (x + i - 5)
								- distance, y + i);
					}
	
					break;
	
				case 3:
	
					for (int i = 4; i >= 0; i--) {
						// The tallest column is at x and the tip at x+4. The distance is added
						// here, so the blink moves the arrow right.
						g.drawLine((x + (4 - i)) + distance, y - i, (x + (4 - i))
								+ distance, y + i);
					}
	
					break;
			}

	}

	/**
	 * barFrame runs 0..20, and barFrame/3 picks one of seven 32 px frames, so each frame is held
	 * for 3 draws. Eight 32 px tiles span 256 px, which is wider than the 240 px screen.
	 */
	public static final void drawBottomBar(Graphics g) {
		Renderer.barFrame++;
		if (Renderer.barFrame >= 21)
			Renderer.barFrame = 0;
		for (int i = 0; i < 8; i++) {
			// Even tiles use transform 0 and odd tiles use transform 2. Both branches for even
			// tiles draw the same thing.
			if (i % 2 == 0) {
				if (i == 4) {
					Renderer.drawImagePart(g, Renderer.menuImages[3],
							(Renderer.barFrame / 3) * 32, 0, 32, 41, 0,
							i * 32, 325, Graphics.BOTTOM | Graphics.LEFT);
				} else {
					Renderer.drawImagePart(g, Renderer.menuImages[3],
							(Renderer.barFrame / 3) * 32, 0, 32, 41, 0,
							i * 32, 325, Graphics.BOTTOM | Graphics.LEFT);
				}
			} else {
				// Tiles 3 and 5 have their bottom at 320, while every other tile has its bottom at
				// 325, so those two sit 5 px higher.
				if (i == 1 || i == 7) {
					Renderer.drawImagePart(g, Renderer.menuImages[3],
							(Renderer.barFrame / 3) * 32, 0, 32, 41, 2,
							i * 32, 325, Graphics.BOTTOM | Graphics.LEFT);
				} else {
					Renderer.drawImagePart(g, Renderer.menuImages[3],
							(Renderer.barFrame / 3) * 32, 0, 32, 41, 2,

							i * 32, 320, Graphics.BOTTOM | Graphics.LEFT);
				}
			}

		}
		g.setClip(0, 0, 240, 320);
	}

	public static final void drawBackground(Graphics g) {
		GameState.drawGradient(g, 0, 0, 240, 320, 0, 0x50B800);
	}

	/**
	 * While a transition is running (transition is nonzero), every key is ignored, so a screen
	 * change cannot be started twice.
	 */
	public final void handleKey(int keyPressed) {
		if (ScreenManager.transition != 0) {
			return;
		}

		switch (GameState.menuState) {
		default:
			return;
		case 1:
			return;
		case 0:
			switch (keyPressed) {
				case 65536:
	
					// The highlight moves through items 0..5 using nextItem(0, 5) and
					// previousItem(5, 0).
					Renderer.nextItem(0, 5);
					GameState.idleTicks = 0;
	
					return;
				case 131072:
	
					Renderer.previousItem(5, 0);
					GameState.idleTicks = 0;
	
					return;
				case 16:
				case 4096:
	
					// Any menuIndex outside 0..5 falls through and does nothing.
					switch (Renderer.menuIndex) {
						case 0:
							// For a new game, scores, hero targets, save data, the message and
							// every inventory slot are cleared before transition 14 is started.
							// The value of settings[86] and the current time are also recorded.
							GameFlags.finished = false;
							Hud.score = 0;
							InputState.lastKey = 0;
							GameState.heroes[0].targetId = -1;
							GameState.heroes[1].targetId = -1;
							GameState.heroes[2].targetId = -1;
	
							SaveData.clear();
							GameState.message = "";
							for (int i = 0; i < Slots.items.length; i++) {
								Slots.items[i] = -1;
							}
							GameState.eventStep = 0;
							GameFlags.loaded = false;
							ScreenManager.transition = 14;
							ScreenManager.transitionStep = 0;
							GameFlags.newGame = true;
							TextDraw.reset();
							GameState.savedSetting = GameState.settings[86];
							GameState.savedTime = GameState.now();
	
							return;
						case 1:
							GameState.eventStep = 0;
							Hud.score = 0;
							InputState.lastKey = 0;
							GameState.loadGame(0, 0);
	
							return;
						case 2:
							toggleSound();
	
							return;
						case 3:
							// Items 3 and 4 store the menuState to show after the transition,
							// either 4 (help) or 5 (about), in returnMenu.
							ScreenManager.transition = 4;
							ScreenManager.transitionStep = 0;
							GameState.returnMenu = 4;
							return;
						case 4:
	
							ScreenManager.transition = 2;
							ScreenManager.transitionStep = 0;
							GameState.returnMenu = 5;
							return;
	
						case 5:
							GameState.openScreen(103);
							return;
					}
			}
	
			return;
	
		case 2:
	
			handleBackKey(keyPressed);
			return;
		case 3:
	
			switch (keyPressed) {
				case 16:
				case 4096:
	
					// Sound only changes when the chosen row differs from the current state, so
					// play or stop is never called twice in a row.
					if (Renderer.menuIndex == 0 && !Renderer.soundOn) {
						Renderer.soundOn = true;
						Midlet.instance.music.play();
					} else if (Renderer.menuIndex == 1 && Renderer.soundOn) {
						Renderer.soundOn = false;
						Midlet.instance.music.stop();
					}
					return;
				case 8192:
					if (ScreenManager.transition == 0) {
						ScreenManager.transition = 2;
						ScreenManager.transitionStep = 0;
						GameState.returnMenu = 0;
					}
					// The index is reset so the main menu opens on item 0, even when a transition
					// was already running.
					Renderer.menuIndex = 0;
					return;
	
				case 16384:
	
					// On this screen the highlight moves only between 0 and 1.
					Renderer.nextItem(0, 1);
					return;
				case 32768:
					Renderer.previousItem(1, 0);
					return;
				default:
					return;
			}
		case 4:

			handleScrollKey(keyPressed);
			return;
		case 5:

			switch (keyPressed) {
				default:
					return;
	
				case 8192:
	
					ScreenManager.transition = 4;
					ScreenManager.transitionStep = 0;
					GameState.returnMenu = 0;
					Renderer.menuIndex = 0;
					return;
			}
		}
	}

	/**
	 * Flips Renderer.soundOn and starts or stops the music to match it.
	 */
	public final void toggleSound() {
		if (!Renderer.soundOn) {
			Renderer.soundOn = true;
			Midlet.instance.music.play();
		} else {
			Renderer.soundOn = false;
			Midlet.instance.music.stop();
		}
	}

	// Starts a game; bugLine records the step reached for the error log
	public static final void startGame() {

		// Each step stores its number before it runs, so the printed error shows how far loading
		// got. Within the hero loop the value is 0.
		int bugLine = 0;
		try {
			bugLine = 1;
			GameState.clearWorld();

			bugLine = 2;
			StageData.reset();

			bugLine = 3;
			GameState.loadMap();

			bugLine = 4;
			ScreenManager.reset();

			bugLine = 5;
			GameState.loadCharacters();

			bugLine = 6;
			SoundPlayer.play(6);
			// Cache slot 3 is emptied before image groups 12 and 13 are loaded.
			Renderer.imageCache[3] = null;
			bugLine = 7;
			Renderer.loadImages(12);

			bugLine = 8;
			Renderer.loadImages(13);

			bugLine = 9;
			GameState.initCamera();

			bugLine = 10;
			Renderer.scrollX = 0;

			// All three heroes are set back to level 1 and reset by index.
			for (int i = 0; i < 3; i++) {
				GameState.heroes[i].level = 1;
				bugLine = 0;
				GameState.heroes[i].skillSlots[i] = -1;
				GameState.heroes[i].reset(i);
			}

			bugLine = 11;
			GameState.setMode(2);
			bugLine = 12;
			GameState.npcs[0].place(110, 155, 3);
			Timer.ticks = 0;
			bugLine = 13;
			GameState.spawnObject(13, 110, 155, 1);

			GameState.npcs[1].place(60, 155, 3);

			bugLine = 14;
			Strings.load();

			bugLine = 15;
			Renderer.loadImages(11);

			bugLine = 16;
			LevelLoader.start();
		} catch (Exception ex) {
			System.out.println("gameStart err ===  ----- " + ex + " bug:= " + bugLine);
		}
	}

	/**
	 * Wraps at 10, so the value stays within 0..9.
	 */
	public final void advanceTick() {
		tick++;
		if (tick >= 10)
			tick = 0;
	}

	// Moves the stars every second call: mode 1 moves them up, mode 2 up and left
	public static final void updateStars(int mode) {
		// Stars move only when starStep reaches 2, which is every second call, and then starStep
		// goes back to 0.
		starStep++;
		if (starStep > 1) {
			starStep = 0;
			// Each of the 35 stars keeps its x at index 2i and its y at index 2i+1. Once y drops
			// below 0, the star is given a new x and a new y.
			for (int i = (stars.length >> 1) - 1; i >= 0; i--) {
				switch (mode) {
				case 1:
					stars[(i << 1) + 1] -= 2;
					// x has to be replaced before y, because this test reads the y that is still
					// negative. If y were refreshed first, the star would keep its old x.
					stars[i << 1] = stars[(i << 1) + 1] >= 0 ? stars[i << 1]
							: (short) randomRange(0, 240);
					// Because the arguments are reversed, randomRange(320, 100) divides by -219.
					// Java's remainder takes the sign of the dividend, so the result is 0..218,
					// and adding 320 gives y 320..538, below the screen.
					stars[(i << 1) + 1] = stars[(i << 1) + 1] >= 0 ? stars[(i << 1) + 1]
							: (short) randomRange(320, 100);
					break;
				case 2:
					stars[i << 1] -= 2;
					stars[(i << 1) + 1] -= 2;
					stars[i << 1] = stars[(i << 1) + 1] >= 0 ? stars[i << 1]
							: (short) randomRange(240, 360);
					stars[(i << 1) + 1] = stars[(i << 1) + 1] >= 0 ? stars[(i << 1) + 1]
							: (short) randomRange(320, 100);
					break;
				}
			}
		}
	}

	private static final int randomRange(int min, int max) {
		// When max ≥ min the result lies in min..max inclusive. For example, (0, 240) gives
		// 0..240.
		return Math.abs(random.nextInt()) % (max - min + 1) + min;
	}

	public static final void drawStars(Graphics g, int mode) {

		// Each call updates the stars first, so drawing speed sets how fast they move.
		updateStars(mode);
		int index = 0;
		g.setClip(0, 0, 240, 320);

		for (int i = (stars.length >> 1) - 1; i >= 0; i--) {

			g.setClip(0, 0, 240, 320);
			// Stars are drawn 84 px left and 10 px above their stored position, so an x of
			// 240..360 lands at 156..276. The sixth argument cycles 1, 2, 0 from one star to the
			// next.
			Renderer.drawFrame(g, stars[i << 1] - 84, stars[(i << 1) + 1] - 10, 9, 9,
					index = (index > 1 ? 0 : index + 1), Renderer.menuImages[2]);
		}
	}

	public static final void drawImageAligned(Graphics g, int x,
			int y, int transform, Image img) {

		// Draws the whole image anchored at its top-left corner, after the transform code has been
		// converted.
		drawImageRotated(g, 0, 0, img.getWidth(), img.getHeight(), transform, x,
				y, img, (Graphics.TOP | Graphics.LEFT));
	}

	// Converts the transform code before drawing the image part
	public static final void drawImageRotated(Graphics g, int x, int y, int w,
			int h, int transform, int dx, int dy, Image image, int anchor) {
		int partTransform;
		g.setClip(0, 0, 240, 320);

		// The transform code is mapped as 0→6, 1→5, 2→3, 3→0, 4→4, 5→7, 6→2 and 7→1. Any other
		// value is passed on unchanged.
		switch (transform) {
		case 0:
			partTransform = 6;
			break;
		case 1:
			partTransform = 5;
			break;
		case 2:
			partTransform = 3;
			break;
		case 3:
			partTransform = 0;
			break;
		case 4:
			partTransform = 4;
			break;
		case 5:
			partTransform = 7;
			break;
		case 6:
			partTransform = 2;
			break;
		case 7:
			partTransform = 1;
			break;
		default:
			partTransform = transform;
			break;
		}
		Renderer.drawImagePart(g, image, x, y, w, h, partTransform, dx, dy, anchor);
	}

	// Draws image, then number from the digit strip digits placed by transform
	public static final void drawAlignedItem(Graphics g, int number,

	int x, int y, int transform, Image digits, Image image, int partX, int partY,

	int partWidth, int partHeight, int offsetX, int offsetY, int range) {
		// digits is read as a strip of ten equal-width glyphs, so w is the width of one glyph.
		int w = (digits.getWidth() / 10);
		int h = digits.getHeight();

		// Shift binds looser than subtraction, so this is (range - w) >> 1, the left margin that
		// centres one glyph in a range-px box; e.g. range 7 and w 5 give 1.
		int marginX = range - w >> 1;
		// This one uses parentheses, so it is the vertical margin that centres a glyph of height h
		// in the range box.
		int marginY = (range - h) >> 1;

		g.setClip(0, 0, 240, 320);

		drawImageRotated(g, partX, partY, partWidth, partHeight, transform, x, y, image,
				(Graphics.TOP | Graphics.LEFT));
		// The number is drawn only when it is above 0; otherwise only image appears. A transform
		// outside 0..7 leaves x and y at image's position.
		if (number > 0) {
			// Cases come in pairs with the same formula: 0 and 5, 1 and 4, 2 and 6, 3 and 7. For
			// example, transform 2 with part width 16, offsetX 3, a 50 px strip (w 5) and range 7
			// (marginX 1) gives x + 16 - 3 - 1 - 5 = x + 7.
			switch (transform) {
			case 0:
				x = x + offsetY + marginX;
				y = partWidth + y - h - marginY - offsetX;
				break;
			case 1:
				x = x + offsetY + marginX;
				y = y + offsetX + marginY;
				break;
			case 2:
				x = x + partWidth - offsetX - marginX - w;
				y = y + offsetY + marginY;
				break;
			case 3:
				x = x + offsetX + marginX;
				y = y + offsetY + marginY;
				break;
			case 4:
				x = x + offsetY + marginX;
				y = y + offsetX + marginY;
				break;
			case 5:
				x = x + offsetY + marginX;
				y = partWidth + y - h - marginY - offsetX;
				break;
			case 6:
				x = x + partWidth - offsetX - marginX - w;
				y = y + offsetY + marginY;
				break;
			case 7:
				x = x + offsetX + marginX;
				y = y + offsetY + marginY;
				break;
			}
			Renderer.drawNumber(g, number, x, y, w, h, digits);
		}
	}

	/**
	 * Both calls use the same 16x17 part of uiImages[4]. Number 4 is drawn at (x, y) with
	 * transform 2, and number 6 at (x2, y2) with transform 3.
	 */
	public static final void drawMenuButtons(Graphics g, int x, int y, int x2,
			int y2) {
		drawAlignedItem(g, 4, x, y, 2, Renderer.uiImages[3], Renderer.uiImages[4], 0, 0,
				16, 17, 3, 5, 7);
		drawAlignedItem(g, 6, x2, y2, 3, Renderer.uiImages[3], Renderer.uiImages[4], 0, 0,
				16, 17, 3, 5, 7);
	}

	/**
	 * The title Strings.get(35, 29) is centred at the top, the credits fill the paragraph area,
	 * and the footer string (35, 27) is anchored at the bottom right (238, 318). The help, sound
	 * and pause screens share this same footer.
	 */
	public static final void drawAboutScreen(Graphics g) {

		g.setColor(0x00000000);
		g.fillRect(0, 0, 240, 320);
		drawBackground(g);

		Renderer.drawText(g,
				Strings.get(35, 29),
				(240 >> 1), 2, Graphics.HCENTER | Graphics.TOP,
				0, 0x0000FFF0);

		TextDraw.drawParagraph(g, credits, 3, 30,
				270, 2,
				228, 10, 20, GameConstants.TEXT_STYLE);
		g.setClip(0, 0, 240, 320);
		Renderer.drawText(g, Strings.get(35, 27),
				238,
				320 - 2, Graphics.BOTTOM | Graphics.RIGHT,
				TextDraw.color(1), TextDraw.color(0));

	}

	public static final void drawHelpScreen(Graphics g) {
		g.setColor(0x00000000);
		g.fillRect(0, 0, 240, 320);
		drawBackground(g);

		// The help body comes from text block 40. handleScrollKey changes TextDraw.scrollY while
		// this screen is shown, because handleKey routes menuState 4 there.
		String[] lines = Strings
				.getLines(40);

		Renderer.drawText(g,
				Strings.get(35, 28),
				(240 >> 1), 2, Graphics.HCENTER | Graphics.TOP,
				0, 0x0000FFF0);

		TextDraw.drawParagraph(g, lines, 3, 30,
				270, 2,
				228, 10, 20, GameConstants.TEXT_STYLE);
		g.setClip(0, 0, 240, 320);
		Renderer.drawText(g, Strings.get(35, 27),
				238,
				320 - 2, Graphics.BOTTOM | Graphics.RIGHT,
				TextDraw.color(1), TextDraw.color(0));

	}

	// Row 6 (sound on, index 0) above row 2 (sound off, index 1); the arrow marks menuIndex
	public static final void drawSoundScreen(Graphics g) {
		g.setColor(0x00000000);
		g.fillRect(0, 0, 240, 320);
		drawBackground(g);

		Image img = Renderer.menuImages[5];
		int h = img.getHeight() / 7;
		g.drawRegion(img, 0, h * 6, img.getWidth(), h, 0, 120, 160 - h,
				Graphics.VCENTER | Graphics.HCENTER);
		g.drawRegion(img, 0, h * 2, img.getWidth(), h, 0, 120, 160 + h,
				Graphics.VCENTER | Graphics.HCENTER);
		// The arrow sits 12 px left of the strip's left edge, at y = 160 - h + menuIndex * 2h.
		// With h = 20 that is 140 for index 0 and 180 for index 1, matching the two rows.
		drawTriangle(g, 120 - img.getWidth() / 2 - 12, 160 - h + Renderer.menuIndex
				* 2 * h, 3, 0);
		g.setClip(0, 0, 240, 320);
		Renderer.drawText(g, Strings.get(35, 27),
				238,
				320 - 2, Graphics.BOTTOM | Graphics.RIGHT,
				TextDraw.color(1), TextDraw.color(0));
	}

	// 16384 scrolls by +20, 32768 by -20, 8192 goes back and resets the scroll
	public static final void handleScrollKey(int keyPressed) {
		switch (keyPressed) {
		case 16384:
			TextDraw.scrollY += 20;
			break;
		case 32768:
			TextDraw.scrollY -= 20;
			break;
		case 8192:

			// A return to menuState 0 is only started when no transition is running. The scroll is
			// reset in either case.
			if (ScreenManager.transition == 0) {
				ScreenManager.transition = 2;
				ScreenManager.transitionStep = 0;
				GameState.returnMenu = 0;
			}
			TextDraw.scrollY = 0;
			break;

		default:
			return;
		}
	}

	/**
	 * No black fill is done here, only the gradient. The text box and string (35, 22) appear only
	 * when pauseMode is 1.
	 */
	public static final void drawPauseDialog(Graphics g) {

		g.setClip(0, 0, 240, 320);
		drawBackground(g);

		if (GameState.pauseMode == 1) {
			Strings.drawBox(g,
					70, 146, 100, 28);
			Renderer.drawText(g,
					Strings.get(35, 22),
					240 >> 1, 153, Graphics.HCENTER | Graphics.TOP,
					TextDraw.color(1), TextDraw.color(0));
		}
		Renderer.drawText(g, Strings.get(35, 27),
				238,
				320 - 2, Graphics.BOTTOM | Graphics.RIGHT,
				TextDraw.color(1), TextDraw.color(0));
	}

	/**
	 * Only code 8192 has an effect: it starts a transition back to menuState 0, but only if no
	 * transition is already running.
	 */
	public static final void handleBackKey(int keyPressed) {
		switch (keyPressed) {
		case 8192:
			if (ScreenManager.transition == 0) {
				ScreenManager.transition = 4;
				ScreenManager.transitionStep = 0;
				GameState.returnMenu = 0;
			}
			break;
		}
		return;
	}

}
