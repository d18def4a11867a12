/*
 * Starts the MIDlet once in a headless host on a 240 x 320 screen with an in-memory record store.
 * It waits until the canvas is current, then drives each test through keyPressed and checks the
 * static game state or sampled pixels. Before each test, the running transition and one frame are
 * allowed to finish and the main menu is set back to its first item. Painting into an offscreen
 * image lets pixel read a frame's colours without the display.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

import com.midlet.Midlet;

// Boots the MIDlet in the host once and plays each job through the canvas' keys
public class MenuScreenTest {

	// The host's key codes
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, BACK = -7;

	// Placeholder colours: title, bottom bar, dialog box, help and about background at y 160
	static final int TITLE = 0xC03030, BAR = 0x604020, BOX = 0x203060, GRADIENT = 0x285C00;

	/**
	 * Set once in boot and shared by every test.
	 */
	static ScreenManager screen;

	/**
	 * Runs once for the class; the host and its frame loop keep running across all tests.
	 */
	@BeforeClass
	public static void boot() throws Exception {
		// With the system class loader, the MIDlet's classes and static fields are the ones these
		// tests read and set.
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
				"--resizableDevice", "240", "320", "com.midlet.Midlet" });
		// Polls every 20 ms for up to 20 s, since startApp makes the canvas current only after
		// loading strings and images.
		long end = System.currentTimeMillis() + 20000;
		while (Midlet.instance == null
				|| !(Display.getDisplay(Midlet.instance).getCurrent() instanceof ScreenManager)) {
			assertTrue("the MIDlet did not start", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
		screen = (ScreenManager) Display.getDisplay(Midlet.instance).getCurrent();
	}

	@Before
	public void toMainMenu() throws Exception {
		// Settling first keeps a transition left by the previous test from overwriting menuState
		// after it is reset here.
		settle();
		GameState.menuState = 0;
		Renderer.menuIndex = 0;
	}

	static void press(int keyCode) {
		// Goes through the canvas' own key mapping, so it also sets InputState.lastKey.
		screen.keyPressed(keyCode);
	}

	// Lets the running loop finish the transition and the frame that ended it, as startGame
	// clears the transition before it is done
	static void settle() throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (ScreenManager.transition != 0) {
			assertTrue("the transition did not end", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
		CountDownLatch frame = new CountDownLatch(1);
		// callSerially runs only after pending repaints are served, so the countdown marks the end
		// of the frame in progress.
		Display.getDisplay(Midlet.instance).callSerially(frame::countDown);
		assertTrue("the frame did not end", frame.await(10, TimeUnit.SECONDS));
	}

	static void select(int item) throws InterruptedException {
		// Sets the item directly instead of stepping to it with RIGHT.
		Renderer.menuIndex = item;
		press(FIRE);
		settle();
	}

	static void backToMenu() throws InterruptedException {
		press(BACK);
		settle();
		assertEquals(0, GameState.menuState);
	}

	// Colour at x, y of a frame painted now
	static int pixel(int x, int y) {
		// Paints a fresh frame synchronously on the test thread; the mask drops alpha so values
		// compare to the 24-bit constants.
		Image frame = Image.createImage(240, 320);
		screen.paint(frame.getGraphics());
		int[] rgb = new int[1];
		frame.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xFFFFFF;
	}

	// Colour of row k of menuImages[5]
	static int row(int k) {
		// Red rises and blue falls by 0x20 a row: row(0) is 0x2080E0, row(5) is 0xC08040 and
		// row(6) is 0xE08020.
		return (0x20 + 0x20 * k) << 16 | 0x8000 | (0xE0 - 0x20 * k);
	}

	@Test
	public void startShowsTheMainMenu() {
		// Title, highlighted item row and bottom bar, all sampled at the horizontal centre.
		assertEquals(TITLE, pixel(120, 40));
		assertEquals(row(0), pixel(120, 272));
		assertEquals(BAR, pixel(120, 310));
	}

	@Test
	public void rightAndLeftWrapThroughTheItems() {
		// LEFT from item 0 wraps to item 5, and RIGHT from item 5 wraps back to item 0.
		press(LEFT);
		assertEquals(5, Renderer.menuIndex);
		assertEquals(row(5), pixel(120, 272));
		press(RIGHT);
		assertEquals(0, Renderer.menuIndex);
		press(RIGHT);
		assertEquals(1, Renderer.menuIndex);
	}

	@Test
	public void newGameBuildsTheWorldAndSavesTheLevelStart() throws Exception {
		// Values seeded so the asserts can see that a new game resets them.
		Hud.score = 9;
		Slots.items[0] = 4;
		GameState.heroes[1].level = 7;
		select(0);
		assertEquals(2, GameState.menuState);
		assertEquals(0, GameState.pauseMode);
		assertEquals(1, GameState.heroes[1].level);
		assertEquals(-1, GameState.heroes[1].targetId);
		assertEquals(110, GameState.npcs[0].x);
		assertEquals(60, GameState.npcs[1].x);
		assertEquals(13, ((Actor) GameState.objects.elementAt(0)).id);
		assertNotNull(StageData.map);
		assertNotNull(Renderer.imageCache[13]);
		assertTrue(GameFlags.loaded);
		assertFalse(GameFlags.newGame);
		Hud.score = 3;
		// The save made at the level start holds the reset score 0 and the empty slot, not the 3
		// just set.
		assertTrue(SaveData.load(0));
		assertEquals(0, Hud.score);
		assertEquals(-1, Slots.items[0]);
		backToMenu();
	}

	@Test
	public void continueTellsOfNoSaveOrRestoresIt() throws Exception {
		// With the store deleted, Continue must fall back to the dialog, pauseMode 1, with its box
		// drawn.
		SaveData.clear();
		select(1);
		assertEquals(2, GameState.menuState);
		assertEquals(1, GameState.pauseMode);
		assertEquals(BOX, pixel(72, 148));
		backToMenu();

		Hud.score = 5;
		Slots.items[2] = 3;
		// Saving, then emptying the slot, shows that Continue's load brings item 3 back, not state
		// left over.
		SaveData.save();
		Slots.items[2] = -1;
		select(1);
		assertEquals(5, Hud.score);
		assertEquals(3, Slots.items[2]);
		assertEquals(0, GameState.pauseMode);
		assertNotNull(GameState.npcs);
	}

	@Test
	public void soundItemFlipsTheMusicAndItsRow() {
		// Fired without select because settle is not needed here; row 6 is expected with sound on,
		// row 2 with it off.
		Renderer.menuIndex = 2;
		press(FIRE);
		assertTrue(Renderer.soundOn);
		assertEquals(row(6), pixel(120, 272));
		press(FIRE);
		assertFalse(Renderer.soundOn);
		assertEquals(row(2), pixel(120, 272));
	}

	@Test
	public void helpScrollsAndBackResetsTheScroll() throws Exception {
		select(3);
		assertEquals(4, GameState.menuState);
		assertEquals(GRADIENT, pixel(1, 160));
		// Two DOWN and one UP are expected to leave scrollY at 20.
		press(DOWN);
		press(DOWN);
		press(UP);
		assertEquals(20, TextDraw.scrollY);
		// Back must reset the scroll at once, before its transition ends.
		press(BACK);
		assertEquals(0, TextDraw.scrollY);
		settle();
		assertEquals(0, GameState.menuState);
	}

	@Test
	public void aboutOpensAndBackReturnsToTheFirstItem() throws Exception {
		select(4);
		assertEquals(5, GameState.menuState);
		assertEquals(GRADIENT, pixel(1, 160));
		backToMenu();
		assertEquals(0, Renderer.menuIndex);
	}

	@Test
	public void soundScreenChoosesOnOrOff() throws Exception {
		// Item 0 is sampled at y 140 and item 1 at y 180; a black pixel at x 78 marks the chosen
		// one.
		select(5);
		assertEquals(3, GameState.menuState);
		assertEquals(0, Renderer.menuIndex);
		assertEquals(row(6), pixel(120, 140));
		assertEquals(row(2), pixel(120, 180));
		assertEquals(0, pixel(78, 140));
		press(UP);
		assertEquals(1, Renderer.menuIndex);
		assertEquals(0, pixel(78, 180));
		press(DOWN);
		// From item 1, DOWN reaches item 0, which turns sound on; DOWN again reaches item 1, which
		// turns it off.
		press(FIRE);
		assertTrue(Renderer.soundOn);
		press(DOWN);
		press(FIRE);
		assertFalse(Renderer.soundOn);
		backToMenu();
		assertEquals(0, Renderer.menuIndex);
	}

	@Test
	public void keysWaitForTheTransition() throws Exception {
		// RIGHT pressed while the transition to help runs must leave the item at 3.
		Renderer.menuIndex = 3;
		press(FIRE);
		press(RIGHT);
		assertEquals(3, Renderer.menuIndex);
		settle();
		assertEquals(4, GameState.menuState);
	}

	@Test
	public void menuButtonsDrawFromTheUiImages() {
		Image img = Image.createImage(240, 320);
		// Drawn into a blank offscreen image, so only the buttons' pixels are sampled.
		MenuScreen.drawMenuButtons(img.getGraphics(), 0, 0, 100, 0);
		int[] rgb = new int[240];
		img.getRGB(rgb, 0, 240, 0, 8, 240, 1);
		// ui4 behind, a ui3 digit on it, for both buttons
		assertEquals(0x800080, rgb[2] & 0xFFFFFF);
		assertEquals(0xF0F0F0, rgb[8] & 0xFFFFFF);
		assertEquals(0x800080, rgb[102] & 0xFFFFFF);
		assertEquals(0xF0F0F0, rgb[105] & 0xFFFFFF);
	}

	@Test
	public void aStarsXMovesOnlyByItsOwnStep() throws Exception {
		select(4); // the stars stand still off the main menu
		short[] stars = MenuScreen.stars;
		for (int i = 0; i < stars.length; i += 2) {
			stars[i] = 100;
			stars[i + 1] = 200;
		}
		// With every star at 100, 200 and starStep 1, updateStars(2) must take 2 off both
		// coordinates of each star.
		MenuScreen.starStep = 1;
		MenuScreen.updateStars(2);
		for (int i = 0; i < stars.length; i += 2) {
			assertEquals(98, stars[i]);
			assertEquals(198, stars[i + 1]);
		}
	}
}
