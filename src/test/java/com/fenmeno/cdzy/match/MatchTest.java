package com.fenmeno.cdzy.match;

import com.fenmeno.cdzy.GameTest;
import com.fenmeno.cdzy.data.Race_rank;
import com.fenmeno.cdzy.data.Rank;
import com.fenmeno.cdzy.jiaoxue.JiaoXue_data;
import com.fenmeno.cdzy.restmenu.RestMenu_SCREEN;
import com.fenmeno.cdzy.sportdata.DaySport;
import com.fenmeno.cdzy.sportdata.Sport_Data;

/** A new career, then a match day set as the game's day jump sets it, entered through the rest menu. */
public abstract class MatchTest extends GameTest {

	/** A new career (tutorials off: they are other jobs), in the training room on day index {@code day}. */
	protected void careerOnMatchDay(int day) {
		newCareer();
		frames(120);
		JiaoXue_data.isJiaoXue_RestMenu = JiaoXue_data.isJiaoXue_100 = JiaoXue_data.isJiaoXue_200 = false;
		JiaoXue_data.isJiaoXue_200_jump = false;
		matchDay(day);
	}

	/** As the day jump's newDay does on a match day (month lineups as its settlement builds them). */
	protected void matchDay(int day) {
		// Lineups are built only when the month has none for that day, so a second match day in
		// the same career keeps the earlier ones. For day 329: 329 / 30 % 12 = 10 and 329 % 30 =
		// 29, which is 11/30.
		if (Sport_Data.getMonthSport_PZB(day / 30 % 12, day % 30) == null)
			Sport_Data.setMonthSport_PZB(day / 30 % 12);
		DaySport.setDaySport(day);
		Sport_Data.Run_Day = day;
		RestMenu_SCREEN.restmenu_screen.Open_XunLianShi(null);
		frames(90);
	}

	/** Start, 比赛, yes on the stamina confirm; then the heat table's continue key. */
	protected void startMatch(String sportScreen) {
		device.tap(757, 48);
		frames(60);
		device.tap(675, 143);
		frames(60);
		device.tap(555, 184);
		until(sportScreen);
		frames(120);
		device.tap(400, 80);
	}

	/** The player's finishing frames in this heat, or -1. */
	protected static int playerTime() {
		// Name 0 is the player; runCount is read as their finishing frames.
		for (Race_rank r : Rank.getRank().vector_race100)
			if (r.name == 0) return r.runCount;
		return -1;
	}
}
