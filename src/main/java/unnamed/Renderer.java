package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Renderer {

	public static Image[] menuImages = new Image[6];

	public static Image[] uiImages = new Image[5];

	public static Image[] imageCache = new Image[14];

	public static boolean soundOn;

	public static int menuIndex, barFrame, scrollX;

	// Next item; past last back to first
	public static final void nextItem(int first, int last) {
		if (++menuIndex > last)
			menuIndex = first;
	}

	// Previous item; below first back to last
	public static final void previousItem(int last, int first) {
		if (--menuIndex < first)
			menuIndex = last;
	}

	// transform is a Sprite transform code
	public static final void drawImagePart(Graphics g, Image img, int x, int y,
			int w, int h, int transform, int dx, int dy, int anchor) {
		g.drawRegion(img, x, y, w, h, transform, dx, dy, anchor);
	}

	// Frame number frame of a horizontal strip of w x h frames
	public static final void drawFrame(Graphics g, int x, int y, int w, int h,
			int frame, Image img) {
		g.drawRegion(img, frame * w, 0, w, h, 0, x, y, Graphics.TOP | Graphics.LEFT);
	}

	// n's decimal digits from a strip of ten w x h glyphs 0..9
	public static final void drawNumber(Graphics g, int n, int x, int y, int w,
			int h, Image img) {
		String digits = String.valueOf(n);
		for (int i = 0; i < digits.length(); i++)
			drawFrame(g, x + i * w, y, w, h, digits.charAt(i) - '0', img);
	}

	// s with a 1-px outline
	public static final void drawText(Graphics g, String s, int x, int y,
			int anchor, int color, int outline) {
		g.setColor(outline);
		g.drawString(s, x - 1, y, anchor);
		g.drawString(s, x + 1, y, anchor);
		g.drawString(s, x, y - 1, anchor);
		g.drawString(s, x, y + 1, anchor);
		g.setColor(color);
		g.drawString(s, x, y, anchor);
	}

	// Set 0 the menu images, 1 the ui images, any other id /img<id>.png
	public static final void loadImages(int id) {
		try {
			if (id == 0) {
				for (int i = 0; i < menuImages.length; i++)
					menuImages[i] = Image.createImage("/menu" + i + ".png");
			} else if (id == 1) {
				uiImages[3] = Image.createImage("/ui3.png");
				uiImages[4] = Image.createImage("/ui4.png");
			} else
				imageCache[id] = Image.createImage("/img" + id + ".png");
		} catch (Exception ex) {
			System.out.println("loadImages error " + ex);
		}
	}
}
