package unnamed;

// A hero, npc or object of the stage
public final class Actor {

	public int id, x, y, dir, level, targetId;

	public int[] skillSlots = new int[3];

	public final void place(int x, int y, int dir) {
		this.x = x;
		this.y = y;
		this.dir = dir;
	}

	public final void reset(int id) {
		this.id = id;
		targetId = -1;
		place(0, 0, 0);
	}
}
