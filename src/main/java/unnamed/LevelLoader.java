package unnamed;

public final class LevelLoader {

	// The level is ready; its start is the save point that Continue loads
	public static final void start() {
		GameFlags.loaded = true;
		GameFlags.newGame = false;
		SaveData.save();
	}
}
