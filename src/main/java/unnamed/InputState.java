package unnamed;

public final class InputState {

	// Bit of the last key pressed
	public static int lastKey;
}
