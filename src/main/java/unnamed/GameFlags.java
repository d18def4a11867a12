/*
 * Global progress flags; LevelLoader.start sets loaded and clears newGame.
 */
package unnamed;

public final class GameFlags {

	public static boolean finished, loaded, newGame;
}
