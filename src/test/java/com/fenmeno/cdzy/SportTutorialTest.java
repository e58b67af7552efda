package com.fenmeno.cdzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import RMS.MyRms;

import com.fenmeno.cdzy.jiaoxue.JiaoXue_data;
import com.fenmeno.cdzy.restmenu.RestMenu_SCREEN;
import com.fenmeno.cdzy.sportdata.DaySport;
import com.fenmeno.cdzy.sportdata.Sport_Data;
import com.fenmeno.cdzy.sportdata.player_Data;

import java.util.function.IntSupplier;

import org.junit.Test;

/** Each sport's first-play tutorial, on that sport's own inputs, to its end; its flag saved. */
public class SportTutorialTest extends CareerTest {

	/** The career set to a match day of one sport (as the day jump sets it), then start, 比赛, yes. */
	private void match(int day, String screen) {
		// Stamina is reset before each entry because one career enters six matches in a row, each
		// through the stamina confirm.
		Sport_Data.Run_Day = day;
		// The month index is day / 30 % 12: for day 67 that is 2, and 67 % 30 = 7 is its eighth
		// day, the match of 3/8.
		Sport_Data.setMonthSport_PZB(day / 30 % 12);
		DaySport.setDaySport(day);
		player_Data.Player_TiLi = 6;
		RestMenu_SCREEN.restmenu_screen.Open_XunLianShi(null);
		frames(90);
		device.tap(757, 40);
		frames(60);
		device.tap(675, 143);
		frames(90);
		device.tap(555, 184);
		until(screen);
		frames(120);
		device.tap(400, 80); // the bracket's continue key
	}

	/** Renders frames until the step is not `step`, or the lesson ends; fails if it stays. */
	private void await(IntSupplier index, int step) {
		// The loop is capped at 4000 frames, so a lesson that never moves fails below instead of
		// hanging the run.
		for (int i = 0; i < 4000 && index.getAsInt() == step; i++) {
			frames(1);
		}
		assertFalse("the tutorial stayed at step " + step, index.getAsInt() == step);
	}

	/** The pause menu's quit, back to the rest menu (which saves). */
	private void quit() {
		device.tap(768, 456);
		frames(120);
		device.tap(680, 182);
		until("RestMenu_SCREEN");
	}

	@Test
	public void eachSportsTutorialEndsOnItsInputsAndStaysDoneOnceSaved() {
		toRestMenu();

		match(67, "Game200Racing_screen"); // 3/8, 200 m: the turn slid
		// Waiting for the lesson to leave step 0 puts the input after its first prompt, not before
		// the lesson starts.
		await(() -> JiaoXue_data.JiaoXue_200_Index, 0);
		device.drag(545, 290, 200, 290, 8);
		assertFalse(JiaoXue_data.isJiaoXue_200);
		quit();

		match(237, "Game200Racing_jump_screen"); // 8/28, 200 m hurdles: both hurdle keys
		await(() -> JiaoXue_data.JiaoXue_200Jump_Index, 0);
		device.down(0, 138, 160).down(1, 662, 160).up(1).up(0);
		assertFalse(JiaoXue_data.isJiaoXue_200_jump);
		quit();

		match(85, "Game_longjump_screen"); // 3/26, long jump: both pads held, then pushed up
		await(() -> JiaoXue_data.JiaoXue_Jump_Index, 0);
		device.down(0, 138, 160).down(1, 662, 160);
		// The pads are pushed up only once the lesson has moved past step 2, while both are still
		// held.
		await(() -> JiaoXue_data.JiaoXue_Jump_Index, 2);
		device.move(0, 138, 290).move(1, 662, 290).up(0).up(1);
		assertFalse(JiaoXue_data.isJiaoXue_Jump);
		quit();

		match(324, "Game_triplejump_screen"); // 11/25, triple jump: both pads at each of three hops
		// The lesson moves two steps per hop, so the waits come at 0, 2 and 4, one for each of the
		// three hops.
		for (int step = 0; step < 6; step += 2) {
			final int at = step;
			await(() -> JiaoXue_data.JiaoXue_Jump3_Index, at);
			device.down(0, 138, 160).down(1, 662, 160).up(1).up(0);
		}
		assertFalse(JiaoXue_data.isJiaoXue_Jump3);
		quit();

		match(176, "Game_javelin_screen"); // 6/27, javelin: the throw key held
		await(() -> JiaoXue_data.JiaoXue_BiaoQiang_Index, 0);
		device.down(0, 652, 170);
		// This is checked while the key is still held: pressing it alone must end the lesson.
		assertFalse(JiaoXue_data.isJiaoXue_BiaoQiang);
		device.up(0);
		quit();

		match(109, "Game_qianqiu_screen"); // 4/20, hammer: the angle key, then the spin key
		await(() -> JiaoXue_data.JiaoXue_QianQiu_Index, 0);
		device.down(0, 148, 170).up(0).down(0, 652, 170);
		assertFalse(JiaoXue_data.isJiaoXue_QianQiu);
		device.up(0);
		quit();

		// Resetting the flags and then reading the save shows that the six cleared flags come from
		// storage. The 100 m flag, whose lesson was never played, must still read true.
		JiaoXue_data.initJiaoXueData();
		MyRms.rms.read();
		assertFalse(JiaoXue_data.isJiaoXue_200 || JiaoXue_data.isJiaoXue_200_jump || JiaoXue_data.isJiaoXue_Jump
				|| JiaoXue_data.isJiaoXue_Jump3 || JiaoXue_data.isJiaoXue_BiaoQiang || JiaoXue_data.isJiaoXue_QianQiu);
		assertEquals(true, JiaoXue_data.isJiaoXue_100);
	}
}
