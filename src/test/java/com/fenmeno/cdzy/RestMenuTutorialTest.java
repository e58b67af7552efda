package com.fenmeno.cdzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.fenmeno.cdzy.device.Device;
import com.fenmeno.cdzy.game100racing.Player;
import com.fenmeno.cdzy.game100racing.PlayerManage;
import com.fenmeno.cdzy.jiaoxue.JiaoXue_data;

import org.junit.Test;

/** The rest menu's first-visit tutorial, from a new career to its end. */
public class RestMenuTutorialTest extends CareerTest {

	/** Taps at (x,y), renders n frames, then checks the tutorial's step. */
	private void step(float x, float y, int n, int index) {
		device.tap(x, y);
		frames(n);
		// Asserts after the n frames, so the index reflects what the tap led to.
		assertEquals(index, JiaoXue_data.JiaoXue_RestMenu_Index);
	}

	@Test
	public void theTutorialRunsToItsEndOnTapsAndOnceSavedIsNotShownAgain() {
		newCareer();
		frames(90);
		step(400, 240, 60, 102);
		step(400, 240, 240, 104);
		step(400, 240, 60, 105);
		step(400, 240, 60, 106);
		step(280, 440, 10, 106); // +money waits: only 跳转 is taken
		assertNull(Device.showingDialog());
		step(740, 30, 90, 106); // 跳转, yes: the days pass to the 100 m match on 2/29
		step(555, 185, 600, 107);
		step(400, 240, 60, 108);
		step(580, 300, 60, 108); // the match day's message closed
		step(300, 30, 90, 110); // the schedule
		step(400, 240, 90, 111);
		step(400, 240, 90, 112);
		step(400, 240, 90, 113);
		step(770, 455, 90, 114); // back
		step(400, 240, 90, 1140);
		step(757, 40, 60, 115); // start
		step(400, 240, 60, 116);
		step(675, 143, 90, 1160); // 比赛, yes
		// No frames: the index changes on the tap itself.
		step(555, 184, 0, 1161);
		until("Game100Racing_screen");
		frames(120);
		device.tap(400, 80);
		// Waits up to 1500 frames for the race tutorial to start, its index leaving 0.
		for (int i = 0; i < 1500 && JiaoXue_data.JiaoXue_100_Index == 0; i++) {
			frames(1);
		}
		// Both sides pressed and then released together at 138 and 662.
		device.down(0, 138, 160).down(1, 662, 160).up(1).up(0);
		// While running, taps the side KeyLeftOrRight points to; while sprinting, taps the right.
		// Bounded at 3000 iterations.
		for (int i = 0; i < 3000 && JiaoXue_data.isJiaoXue_100; i++) {
			int state = PlayerManage.playerManage.getPlayerFoucs().STATE_Type;
			if (state == Player.STATE_RUN) {
				device.tap(PlayerManage.playerManage.KeyLeftOrRight < 0 ? 138 : 662, 160);
			} else if (state == Player.STATE_SPRINT) {
				device.tap(660, 160);
			} else {
				frames(1);
			}
		}
		device.tap(768, 456); // the pause menu's quit
		frames(120);
		device.tap(680, 182);
		until("RestMenu_SCREEN");
		frames(90);
		// Back from the race, the tutorial has moved to 119 without any tap.
		assertEquals(119, JiaoXue_data.JiaoXue_RestMenu_Index);
		step(400, 240, 60, 120);
		step(400, 240, 60, 121);
		step(400, 240, 60, 122);
		step(757, 40, 90, 122); // 跳转, yes: 3/1 settles the month and opens the budget
		step(555, 185, 600, 124);
		step(400, 240, 60, 125);
		step(770, 455, 60, 126); // back
		step(400, 240, 60, 127);
		step(400, 240, 60, 128);
		step(400, 240, 200, 130);
		assertFalse(JiaoXue_data.isJiaoXue_RestMenu);

		device.tap(770, 455); // back to the main menu (saved), then continue
		frames(90);
		device.tap(555, 185);
		until("MainMenu_Screen");
		frames(120);
		device.tap(570, 60);
		frames(90);
		device.tap(555, 185);
		until("RestMenu_SCREEN");
		frames(90);
		// After continuing from the main menu neither tutorial restarts, which shows their done
		// state was saved.
		assertFalse(JiaoXue_data.isJiaoXue_RestMenu || JiaoXue_data.isJiaoXue_100);
		step(300, 30, 60, 130); // the schedule opens as for any visit
		// The schedule opens as its normal stage, not a tutorial step.
		assertEquals("RestMenu_RCB_1", MyGdxGame.getGameStage().getActors().first().getClass().getSimpleName());
	}
}
