/*
 * Keeps one saved game in the record store named save. save writes the score, then each item slot,
 * as ints, and load reads them back in the same order. clear deletes the whole store, so the next
 * load returns false.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

// The saved game: Hud.score and Slots.items in one record
public final class SaveData {

	private static final String STORE = "save";

	public static final void clear() {
		try {
			RecordStore.deleteRecordStore(STORE);
		} catch (Exception ex) {
			// nothing saved yet
		}
	}

	public static final void save() {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeInt(Hud.score);
			for (int i = 0; i < Slots.items.length; i++)
				out.writeInt(Slots.items[i]);
			byte[] data = bytes.toByteArray();
			RecordStore store = RecordStore.openRecordStore(STORE, true);
			// Record ids start at 1, so the first save adds record 1 and every later save
			// overwrites it.
			if (store.getNumRecords() == 0)
				store.addRecord(data, 0, data.length);
			else
				store.setRecord(1, data, 0, data.length);
			store.closeRecordStore();
		} catch (Exception ex) {
			System.out.println("save error " + ex);
		}
	}

	// Reads record slot + 1 back; false when there is none
	public static final boolean load(int slot) {
		try {
			RecordStore store = RecordStore.openRecordStore(STORE, false);
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(
					store.getRecord(slot + 1)));
			store.closeRecordStore();
			Hud.score = in.readInt();
			for (int i = 0; i < Slots.items.length; i++)
				Slots.items[i] = in.readInt();
			return true;
		} catch (Exception ex) {
			// A missing store, a missing record slot + 1, or any read error ends here.
			return false;
		}
	}
}
