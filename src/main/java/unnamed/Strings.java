/*
 * Loads key=text pairs from /strings.txt into a table once and serves them by group and index.
 * getLines gathers a group's consecutive texts. drawBox paints the dialog frame in TextDraw's
 * label colour.
 */
package unnamed;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// The game's texts, read from /strings.txt: one group.index=text line each
public final class Strings {

	private static Hashtable texts = new Hashtable();

	public static final void load() {
		try {
			Reader in = new InputStreamReader(
					Strings.class.getResourceAsStream("/strings.txt"), "UTF-8");
			StringBuffer line = new StringBuffer();
			int c;
			do {
				c = in.read();
				// The -1 at end of stream also flushes the last line, so a file with no final
				// newline keeps it. \r is dropped so CRLF files split the same way.
				if (c == '\n' || c == -1) {
					String s = line.toString();
					int eq = s.indexOf('=');
					// Lines with no '=' or starting with '=' are skipped, and a later duplicate
					// key replaces the earlier one.
					if (eq > 0)
						texts.put(s.substring(0, eq), s.substring(eq + 1));
					line.setLength(0);
				} else if (c != '\r')
					line.append((char) c);
			} while (c != -1);
			in.close();
		} catch (Exception ex) {
			System.out.println("Strings.load error " + ex);
		}
	}

	public static final String get(int group, int index) {
		return (String) texts.get(group + "." + index);
	}

	// group.0, group.1, ... while they exist
	public static final String[] getLines(int group) {
		Vector lines = new Vector();
		// Stops at the first missing index: with keys 3.0, 3.1 and 3.3 it returns only two lines.
		for (String s; (s = get(group, lines.size())) != null;)
			lines.addElement(s);
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}

	// A filled box with a 1-px border
	public static final void drawBox(Graphics g, int x, int y, int w, int h) {
		g.setColor(0x203060);
		g.fillRect(x, y, w, h);
		g.setColor(TextDraw.color(1));
		g.drawRect(x, y, w - 1, h - 1);
	}
}
