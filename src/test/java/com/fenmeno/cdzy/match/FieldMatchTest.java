package com.fenmeno.cdzy.match;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import java.util.Random;

import com.fenmeno.cdzy.GameTest;
import com.fenmeno.cdzy.game_longjump.PlayerManage_longjump;
import com.fenmeno.cdzy.game_longjump.Player_longjump;
import com.fenmeno.cdzy.sportdata.player_Data;
import com.fenmeno.cdzy.MyGdxGame;
import com.fenmeno.cdzy.rank.DrawRank;
import com.fenmeno.cdzy.data.Jump_rank;
import com.fenmeno.cdzy.data.Rank;
import com.fenmeno.cdzy.jiaoxue.JiaoXue_data;
import com.fenmeno.cdzy.restmenu.RestMenu_SCREEN;
import com.fenmeno.cdzy.sportdata.DaySport;
import com.fenmeno.cdzy.sportdata.Sport_Data;

/** A new career set to a match day as the day jump does it, then started through the rest menu. */
public abstract class FieldMatchTest extends GameTest {

	/** A new career, its day set to runDay with that month's lineups, both tutorials off, then 比赛. */
	protected void startMatch(int runDay, String screen) {
		newCareer();
		// The lessons are switched off so they do not take the scripted input meant for the match.
		JiaoXue_data.isJiaoXue_RestMenu = false;
		JiaoXue_data.isJiaoXue_Jump = false;
		JiaoXue_data.isJiaoXue_Jump3 = false;
		JiaoXue_data.isJiaoXue_BiaoQiang = false;
		JiaoXue_data.isJiaoXue_QianQiu = false;
		Sport_Data.Run_Day = runDay;
		// For day 85: 85 / 30 % 12 = 2 and 85 % 30 = 25, which is 3/26.
		Sport_Data.setMonthSport_PZB(runDay / 30 % 12);
		DaySport.setDaySport(runDay);
		// trained is set by winLongJump before it calls here.
		if (trained) {
			player_Data.Player_Lv[0][4] = 20; // speed and jump trained to the top
			player_Data.Player_Lv[0][5] = 20;
		}
		// prepare runs after the day and lineups are set but before the match opens, so its
		// changes are in place for the whole match.
		prepare();
		RestMenu_SCREEN.restmenu_screen.Open_XunLianShi(null);
		frames(90);
		device.tap(757, 40); // Start
		frames(60);
		device.tap(675, 143); // 比赛
		frames(90);
		device.tap(555, 184); // yes
		until(screen);
		frames(120);
		device.tap(400, 80); // the bracket's continue key
	}

	/**
	 * Plays the long jump of 3/26 (a career with speed and jump trained to the top) to the
	 * podium: three take-offs near the line, each with the second boost (both pads pushed up
	 * while falling); then waits for the winner to be revealed.
	 */
	protected void winLongJump() {
		trained = true;
		startMatch(85, "Game_longjump_screen");
		for (int n = 0; n < 3; n++) {
			if (n > 0) {
				again("Game_longjump_screen");
			}
			Player_longjump p = PlayerManage_longjump.playerManage.getPlayerFoucs();
			// 38.8 m is just short of the 40 m line, late enough for a long jump.
			for (int i = 0; i < 3000 && p.getRun_Meters() < 38.8f; i++) {
				frames(1);
			}
			device.down(0, 138, 160).down(1, 662, 160);
			float peak = 0;
			// peak == 0 keeps the loop going until the jump starts rising. The loop then ends once
			// the height falls below 60 % of its highest point, so the boost comes while falling.
			for (int i = 0; i < 200 && (peak == 0 || p.getJumpH() > peak * 0.6f); i++) {
				frames(1);
				peak = Math.max(peak, p.getJumpH());
			}
			// The pads are pushed up first and released two frames later, so the move is seen
			// before the touches end.
			device.move(0, 138, 290).move(1, 662, 290);
			frames(2);
			device.up(0).up(1);
			next(n);
		}
		// These frames give the podium time to reveal its winner.
		frames(400);
	}

	private boolean trained;

	/** A roll that always gives the lowest value, so a first place is offered sponsor 0 (the 20 % case). */
	protected static final Random LOWEST = new Random() {
		@Override
		protected int next(int bits) {
			return 0;
		}
	};

	/** Set-up of the career before the match, after the day is set. */
	protected void prepare() {
	}

	/** The player's score of attempt n, read from the ranking the sport fills. */
	protected static float score(int n) {
		for (Jump_rank jr : Rank.getRank().list_jump) {
			// Name 0 is the player; everyone else in the list is a rival.
			if (jr.name == 0) {
				return jr.getScore(n);
			}
		}
		throw new AssertionError("no score for the player");
	}

	/** Renders frames until the ranking panel shows, then taps its key; gives the player's score of attempt n (-1: none). */
	protected float next(int n) {
		// The wait is capped at 4000 frames; if the panel never shows, the assert below fails
		// instead of hanging.
		for (int i = 0; i < 4000 && !showing(DrawRank.class); i++) {
			frames(1);
		}
		assertTrue("the ranking did not show", showing(DrawRank.class));
		float score = score(n);
		// The panel needs time before its key takes the tap.
		frames(90);
		device.tap(400, 40);
		return score;
	}

	/** Whether a visible actor of that class is on the game stage, in visible groups. */
	protected static boolean showing(Class<?> c) {
		return showing(c, MyGdxGame.getGameStage().getRoot());
	}

	private static boolean showing(Class<?> c, Group g) {
		for (Actor a : g.getChildren()) {
			// Only visible groups are searched, so an actor inside a hidden group never counts
			// even if its own flag is set.
			if (a.isVisible() && (c.isInstance(a) || a instanceof Group && showing(c, (Group) a))) {
				return true;
			}
		}
		return false;
	}

	/** After the ranking's key, the same sport loads again for the next attempt. */
	protected void again(String screen) {
		until("NowLoading");
		until(screen);
		frames(120);
		device.tap(400, 80);
	}
}
