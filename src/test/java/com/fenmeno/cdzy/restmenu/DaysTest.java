/*
 * Drives the training room's day-skip through three turning points. The first is a match day that
 * stops the run and adds experience, the second is the yearly MVP when Run_Day reaches 65, and the
 * third is two month ends that either settle the budget or end the career for lack of money.
 * Between phases, static game state is set directly and Open_XunLianShi reopens the room so it
 * reads that state afresh. A FontLarge swapped in by reflection records the text drawn with it.
 * Each phase relies on the one before it leaving the training room on stage.
 */
package com.fenmeno.cdzy.restmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenmeno.cdzy.app.MyFont;
import com.fenmeno.cdzy.sportdata.Bag_Data;
import com.fenmeno.cdzy.sportdata.ChengJiu_Data;
import com.fenmeno.cdzy.sportdata.Sport_Data;
import com.fenmeno.cdzy.sportdata.player_Data;

import org.junit.Test;

public class DaysTest extends RestMenuHubCase {

	private static RestMenu_SCREEN rm() {
		return RestMenu_SCREEN.restmenu_screen;
	}

	/** From the training room on a day without a match: jump, yes, and the days run. */
	private void jump() {
		tap(rm().rm_XLS, "im_TiaoZhuan_NOW");
		frames(70);
		yes();
		frames(10);
		assertTrue(rm().rm_BS_rcb.getStage() != null);
	}

	/**
	 * Writes a static field by reflection with a null instance, so the field must be declared
	 * directly on c.
	 */
	private static void set(Class<?> c, String field, Object v) {
		try {
			Field f = c.getDeclaredField(field);
			f.setAccessible(true);
			f.set(null, v);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Folds the six levels and their experience into one number, counting a level as 1000 so a
	 * gain in either raises it; level 3 with 250 experience counts as 3250.
	 */
	private static int exp() {
		int n = 0;
		for (int t = 0; t < 6; t++) {
			n += player_Data.Player_Lv[0][t] * 1000 + player_Data.Player_Exp[0][t];
		}
		return n;
	}

	/**
	 * Sums an int[] field of the budget panel, read by reflection; the settled month checks its
	 * income and cost entries with this.
	 */
	private static int sum(String field) {
		int n = 0;
		for (int v : (int[]) get(rm().rm_CW_ys, field)) {
			n += v;
		}
		return n;
	}

	@Test
	public void daysRunToTheMatchTheMvpAndTheMonthsTurnWhichSettlesOrEndsTheCareer() {
		career();
		int exp = exp();
		jump(); // 2/28 -> 2/29, the 100 m match day
		// Waits up to 600 frames for the training room to return after the match-day stop.
		for (int i = 0; i < 600 && rm().rm_XLS.getStage() == null; i++) {
			frames(1);
		}
		frames(5);
		assertTrue(shows("今天有<金麦杯"));
		assertEquals(58, Sport_Data.Run_Day);
		assertTrue(exp() > exp);

		// All 41 rows of Player_Lv are rewritten, row 0 at 20 and the rest at 0, so player 0 is
		// clearly top.
		Sport_Data.Run_Day = 64; // 3/5; the year's MVP is on 3/6, the player at the top wins it
		for (int t = 0; t < 6; t++) {
			for (int j = 0; j < 41; j++) {
				player_Data.Player_Lv[j][t] = j == 0 ? 20 : 0;
			}
		}
		ChengJiu_Data.setChengJiuName(24);
		final List<String> drawn = new ArrayList<String>();
		set(MyFont.class, "FontLarge", new BitmapFont(Gdx.files.internal("font/bf.fnt"), false) {
			@Override
			public TextBounds drawMultiLine(SpriteBatch b, CharSequence s, float x, float y, float w, HAlignment a) {
				drawn.add(s.toString());
				return super.drawMultiLine(b, s, x, y, w, a);
			}
		});
		rm().Open_XunLianShi(null);
		frames(70);
		jump();
		frames(400);
		assertEquals(65, Sport_Data.Run_Day);
		assertEquals(0, ChengJiu_Data.ChengJiu_MVP[0][0]);
		assertTrue(((RestMenu_BS_RiChengBiao_MVP) get(rm().rm_BS_rcb, "rest_mvp")).isVisible());
		assertTrue(drawn.contains(ChengJiu_Data.st_ChengJiuName[24]));
		tap(get(rm().rm_BS_rcb, "rest_mvp"), "im_back");
		frames(70);
		assertTrue(rm().rm_XLS.getStage() != null);

		// 3/30, a coach signed for strength, and money that just lasts the month
		Sport_Data.Run_Day = 89;
		player_Data.ready_JiaoLian[1] = 0;
		Bag_Data.setNewMoney(0);
		// With money at 0, getAll_EndMoney gives the month's bare net, which must be a loss of
		// more than 50; starting from 50 - net leaves 50 after the turn.
		int net = rm().rm_CW_ys.getAll_EndMoney();
		assertTrue(net < -50);
		Bag_Data.setNewMoney(50 - net);
		rm().Open_XunLianShi(null);
		frames(70);
		jump();
		frames(400);
		assertEquals(90, Sport_Data.Run_Day);
		// The strength coach set ready at grade 0 is found in buy_JiaoLian after the turn.
		assertEquals(0, player_Data.buy_JiaoLian[1]);
		assertNotNull(Sport_Data.getMonthSport_PZB(3, 2));
		assertTrue(rm().rm_CW_ys.getStage() != null);
		// The balance must equal the starting money plus the panel's income entries minus its cost
		// entries.
		assertEquals(50 - net + sum("ShouRu_Data") - sum("ZhiChu_Data"), Bag_Data.getMoney());

		// 4/30 with money short of the month's costs: the career ends
		Sport_Data.Run_Day = 119;
		Bag_Data.setNewMoney(0);
		// Zeroing the money first makes getAll_EndMoney the bare net; starting at -net - 1 leaves
		// the balance one short, for example net -2000 gives 1999, then -1.
		Bag_Data.setNewMoney(-rm().rm_CW_ys.getAll_EndMoney() - 1);
		rm().Open_XunLianShi(null);
		frames(70);
		jump();
		frames(400);
		assertTrue(shows("您没有足够的金钱来维持生活，您的生涯宣告结束！"));
		yes();
		until("MainMenu_Screen");
	}
}
