package unnamed;

public final class StageData {

	// The stage's map, as read from /map.dat
	public static byte[] map;

	public static final void reset() {
		map = null;
	}
}
