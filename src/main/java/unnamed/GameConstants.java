package unnamed;

import javax.microedition.lcdui.Font;

public interface GameConstants {

	// Font style of paragraph text
	int TEXT_STYLE = Font.STYLE_PLAIN;
}
