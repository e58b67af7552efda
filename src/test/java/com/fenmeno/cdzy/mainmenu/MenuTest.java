package com.fenmeno.cdzy.mainmenu;

import com.fenmeno.cdzy.GameTest;

/** The main menu's buttons in place (intro tapped away), and the texts it shows. */
abstract class MenuTest extends GameTest {
	// Button centres in design space (MainMenu_Control, 800x480, y up).
	static final int START_X = 720, CONTINUE_X = 570, BIG_Y = 60;
	static final int SOUND_X = 36, HELP_X = 96, ABOUT_X = 156, EXIT_X = 216, SMALL_Y = 26;
	// The Yes/No answers of a message box once it has slid in (the window, kept within the stage,
	// rests at about y=171).
	static final int NO_X = 245, YES_X = 555, ANSWER_Y = 193;

	/**
	 * This launches, lets the intro play, taps it away, then waits until the buttons are in place.
	 */
	protected void menu() {
		launch();
		frames(240);
		device.tap(400, 240);
		frames(200);
	}
}
