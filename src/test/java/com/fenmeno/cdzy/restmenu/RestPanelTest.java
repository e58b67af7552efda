package com.fenmeno.cdzy.restmenu;

import com.fenmeno.cdzy.GameTest;
import com.fenmeno.cdzy.jiaoxue.JiaoXue_data;

/** A new career in the training room, its tutorial (another job) finished as a save of it has it. */
abstract class RestPanelTest extends GameTest {
	// The Yes answer of a message box once it has slid in: the window is kept inside the stage
	// while it slides (Window.keepWithinStage), so it comes to rest at y=171, not 318.
	static final int YES_X = 555, ANSWER_Y = 193;

	protected void career() {
		newCareer();
		frames(120);
		JiaoXue_data.isJiaoXue_RestMenu = false;
		JiaoXue_data.JiaoXue_RestMenu_Index = 130;
		training();
	}

	/** Back in the training room, its data shown afresh. */
	protected void training() {
		RestMenu_SCREEN.restmenu_screen.Open_XunLianShi(null);
		frames(90);
	}

	/** A bottom button, then (if given) one of its fan-out, then the panel slides in. */
	protected void open(float x, float y, float subX, float subY) {
		device.tap(x, y);
		frames(60);
		// A subX of 0 or less means there is no fan-out item to tap.
		if (subX > 0) {
			device.tap(subX, subY);
			frames(70);
		}
	}

	protected void yes() {
		// Waits for the box to finish sliding before tapping where Yes comes to rest.
		frames(70);
		device.tap(YES_X, ANSWER_Y);
	}
}
