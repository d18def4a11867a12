package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class TextDraw {

	// How far paragraph text is scrolled up
	public static int scrollY;

	// 0 the outline, 1 the label colour, 2 paragraph text
	private static final int[] palette = new int[] { 0x000000, 0xFFF000, 0xFFFFFF };

	public static final void reset() {
		scrollY = 0;
	}

	public static final int color(int i) {
		return palette[i];
	}

	// Draws lines in palette colour color, word-wrapped to width less margin on each side,
	// lineHeight apart from scrollY above y, clipped to the box x, y, width, height
	public static final void drawParagraph(Graphics g, String[] lines, int x,
			int y, int height, int color, int width, int margin, int lineHeight,
			int style) {
		Font font = Font.getFont(Font.FACE_SYSTEM, style, Font.SIZE_SMALL);
		g.setFont(font);
		g.setColor(color(color));
		g.setClip(x, y, width, height);
		y -= scrollY;
		for (int i = 0; i < lines.length; i++) {
			String rest = lines[i];
			do {
				// Words are taken while they fit; a word wider than the line stands alone
				int end = rest.length();
				while (font.stringWidth(rest.substring(0, end)) > width - 2 * margin) {
					int space = rest.lastIndexOf(' ', end - 1);
					if (space <= 0)
						break;
					end = space;
				}
				g.drawString(rest.substring(0, end), x + margin, y, Graphics.TOP
						| Graphics.LEFT);
				y += lineHeight;
				rest = rest.substring(end).trim();
			} while (rest.length() > 0);
		}
	}
}
