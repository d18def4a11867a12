package unnamed;

public final class Slots {

	// Item slots, -1 for empty
	public static int[] items = new int[] { -1, -1, -1, -1 };
}
