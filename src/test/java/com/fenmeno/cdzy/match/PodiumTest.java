/*
 * Wins the long jump while sponsor 0 is already held, then forces the sponsor roll to its lowest
 * value. It checks the rewards: a medal, 3 fans, 500 plus the first-place sponsor pay counted
 * once, the task and achievement counters, and an account showing no fee.
 */
package com.fenmeno.cdzy.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Random;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.fenmeno.cdzy.restmenu.RestMenu_Account_List;
import com.fenmeno.cdzy.sportdata.Bag_Data;
import com.fenmeno.cdzy.sportdata.ChengJiu_Data;
import com.fenmeno.cdzy.sportdata.RenWu_Data;
import com.fenmeno.cdzy.sportdata.Sport_Data;
import com.fenmeno.cdzy.sportdata.ZanZhuSHang_Data;
import com.fenmeno.cdzy.sportdata.player_Data;

import org.junit.Test;

public class PodiumTest extends FieldMatchTest {

	@Override
	protected void prepare() {
		ZanZhuSHang_Data.addZZS(0, 2014, 3, 1); // the sponsor the winner will be offered is already held
	}

	@Test
	public void aWinnerOfferedAHeldSponsorIsPaidOnceAndTheNextDaysAccountShowsNoFee() throws Exception {
		winLongJump();
		int money = Bag_Data.getMoney();
		int fans = player_Data.Fans;
		Random random = MathUtils.random;
		// The lowest roll picks sponsor 0, the one prepare already added. The previous generator
		// is restored right after the tap, so later rolls are unaffected.
		MathUtils.random = LOWEST;
		device.tap(400, 80);
		MathUtils.random = random;
		until("RestMenu_SCREEN");
		assertEquals(86, Sport_Data.Run_Day);
		assertEquals(1, ChengJiu_Data.CJ_JiangPai[3][0]);
		assertEquals(3, player_Data.Fans - fans);
		// Money must rise by exactly 500 plus getNo1_money(3); a second payment for the held
		// sponsor would make the difference larger.
		assertEquals(500 + ZanZhuSHang_Data.getNo1_money(3), Bag_Data.getMoney() - money);
		frames(120);
		assertTrue(showing(Window.class)); // the settlement window
		assertEquals(1, RenWu_Data.renWu_Index[0][1]); // task 0: matches played
		assertEquals(1, ChengJiu_Data.ChengJiu_RunSportNum);
		assertEquals(0, fee());
	}

	static int fee() throws Exception {
		// m_txt1 is private, so reflection reads it from the shared list.
		Field fee = RestMenu_Account_List.class.getDeclaredField("m_txt1");
		fee.setAccessible(true);
		return fee.getInt(RestMenu_Account_List.list);
	}
}
