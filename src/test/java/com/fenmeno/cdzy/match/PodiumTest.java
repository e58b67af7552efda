package com.fenmeno.cdzy.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import com.fenmeno.cdzy.game_longjump.PlayerManage_longjump;
import com.fenmeno.cdzy.game_longjump.Player_longjump;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.fenmeno.cdzy.restmenu.RestMenu_Account_List;
import com.fenmeno.cdzy.sportdata.Bag_Data;
import com.fenmeno.cdzy.sportdata.ChengJiu_Data;
import com.fenmeno.cdzy.sportdata.RenWu_Data;
import com.fenmeno.cdzy.sportdata.Sport_Data;
import com.fenmeno.cdzy.sportdata.ZanZhuSHang_Data;
import com.fenmeno.cdzy.sportdata.player_Data;

import org.junit.Test;

public class PodiumTest extends MatchTest {

	@Override
	protected void prepare() {
		player_Data.Player_Lv[0][4] = 20; // speed and jump trained to the top
		player_Data.Player_Lv[0][5] = 20;
		// every sponsor a long-jump winner can be offered (0, 4, 11) is already held
		ZanZhuSHang_Data.addZZS(0, 2014, 3, 1);
		ZanZhuSHang_Data.addZZS(4, 2014, 3, 1);
		ZanZhuSHang_Data.addZZS(11, 2014, 3, 1);
	}

	@Test
	public void aWinnerIsPaidOnceOnThePodiumAndTheNextDaysAccountShowsNoFeeForAHeldSponsor() throws Exception {
		startMatch(85, "Game_longjump_screen"); // 3/26, 跳远, one round of two
		for (int n = 0; n < 3; n++) {
			if (n > 0) {
				again("Game_longjump_screen");
			}
			for (int i = 0; i < 3000 && PlayerManage_longjump.playerManage.getPlayerFoucs().getRun_Meters() < 38.8f; i++) {
				frames(1);
			}
			device.down(0, 138, 160).down(1, 662, 160); // take-off
			Player_longjump p = PlayerManage_longjump.playerManage.getPlayerFoucs();
			float peak = 0;
			for (int i = 0; i < 200 && (peak == 0 || p.getJumpH() > peak * 0.6f); i++) {
				frames(1);
				peak = Math.max(peak, p.getJumpH());
			}
			device.move(0, 138, 290).move(1, 662, 290); // both pads pushed up: the second boost
			frames(2);
			device.up(0).up(1);
			next(n);
		}
		int money = Bag_Data.getMoney();
		int fans = player_Data.Fans;
		frames(400); // the winner revealed
		device.tap(400, 80);
		until("RestMenu_SCREEN");
		assertEquals(86, Sport_Data.Run_Day);
		assertEquals(1, ChengJiu_Data.CJ_JiangPai[3][0]);
		assertTrue(player_Data.Fans - fans >= 3 && player_Data.Fans - fans <= 6);
		assertEquals(500 + ZanZhuSHang_Data.getNo1_money(3), Bag_Data.getMoney() - money);
		frames(120);
		assertTrue(showing(Window.class)); // the settlement window
		assertEquals(1, RenWu_Data.renWu_Index[0][1]); // task 0: matches played
		assertEquals(1, ChengJiu_Data.ChengJiu_RunSportNum);
		Field fee = RestMenu_Account_List.class.getDeclaredField("m_txt1");
		fee.setAccessible(true);
		assertEquals(0, fee.getInt(RestMenu_Account_List.list));
	}
}
