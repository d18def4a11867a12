/*
 * Holds the score, which SaveData writes first and reads first.
 */
package unnamed;

public final class Hud {

	public static int score;
}
