package unnamed;

public final class Timer {

	// Frames since start
	public static int ticks;
}
