package com.midlet;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.Renderer;
import unnamed.ScreenManager;
import unnamed.SoundPlayer;
import unnamed.Strings;

// The MIDlet that the host starts
public final class Midlet extends MIDlet {

	public static Midlet instance;

	public SoundPlayer music;

	// Sets up on the first call only; a resume keeps the running game
	protected final void startApp() {
		if (instance != null)
			return;
		instance = this;
		music = new SoundPlayer();
		Strings.load();
		Renderer.loadImages(0);
		Renderer.loadImages(1);
		Display.getDisplay(this).setCurrent(new ScreenManager());
	}

	protected final void pauseApp() {
	}

	protected final void destroyApp(boolean unconditional) {
		music.stop();
	}
}
