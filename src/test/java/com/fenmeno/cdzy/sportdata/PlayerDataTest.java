/*
 * Unit checks on the static player, bag and shop data with no game running. They cover experience
 * levelling and its cap, coaches taking effect at the month's turn, equipment counting into
 * ability totals and race values, NPC tiers, and the shop's suit tab and stock. Each test starts
 * from initPlayerData with all four equipment slots emptied, because these classes keep static
 * state between tests.
 */
package com.fenmeno.cdzy.sportdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class PlayerDataTest {

	@Before
	public void newGame() {
		player_Data.initPlayerData();
		for (int i = 0; i < 4; i++) {
			Bag_Data.setZB(i, -1);
		}
	}

	@Test
	public void experienceLevelsUpAtTheThresholdAndStopsAtTheCap() {
		int lv = player_Data.Player_Lv[5][4];
		// 999 leaves the level unchanged, so a level needs 1000; adding 2001 brings the total to
		// 3000, which is three levels with nothing left over.
		player_Data.addPlayerExp(5, 4, 999);
		assertEquals(lv, player_Data.Player_Lv[5][4]);
		player_Data.addPlayerExp(5, 4, 2001);
		assertEquals(lv + 3, player_Data.Player_Lv[5][4]);
		assertEquals(0, player_Data.Player_Exp[5][4]);
		// A huge gain stops at level 20, with the leftover experience kept below 1000.
		player_Data.addPlayerExp(5, 4, 100000);
		assertEquals(20, player_Data.Player_Lv[5][4]);
		assertTrue(player_Data.Player_Exp[5][4] < 1000);
	}

	@Test
	public void aSignedCoachTakesEffectOnlyAtTheMonthsTurn() {
		player_Data.ready_JiaoLian[3] = 2;
		// A coach that is only in ready_JiaoLian counts for nothing until the turn moves it into
		// buy_JiaoLian and resets ready to -1.
		assertEquals(0, player_Data.getHas_JiaoLian_MAX());
		player_Data.setJiaoLian_readyToFianl();
		assertEquals(2, player_Data.buy_JiaoLian[3]);
		assertEquals(-1, player_Data.ready_JiaoLian[3]);
		assertEquals(1, player_Data.getHas_JiaoLian_MAX());
	}

	@Test
	public void equipmentCountsIntoThePlayersAbilitiesAndRaceValues() {
		int all = player_Data.getPlayer_POWER();
		float speed = player_Data.getPlayerWare(4);
		Bag_Data.setZB(0, 2);
		assertEquals(2, player_Data.getPlayer_POWER_Type_Buff(4));
		assertEquals(player_Data.getPlayer_POWER_Type(4) + 2, player_Data.getPlayer_AllPOWER_Type(4));
		// Item 2 adds 2 to type 4 as a buff, so the overall power grows by that 2 plus its type-3
		// bonus from Ware_Data.
		assertEquals(all + Ware_Data.getWARE_ADD_TYPE(2, 3) + 2, player_Data.getPlayer_POWER());
		assertTrue(player_Data.getPlayerWare(4) > speed);
	}

	@Test
	public void strongerNpcTiersRaceFaster() {
		assertTrue(player_Data.getNPC_FinalData(36, 4) > player_Data.getNPC_FinalData(1, 4));
		assertTrue(player_Data.getPlayer_POWER(36) > player_Data.getPlayer_POWER(1));
	}

	@Test
	public void theShopsSuitTabFollowsTheSexAndItsStockResets() {
		// With npcExternal[0][0] at 1, SetShop_IconSex makes the first suit icon 7 and puts the
		// stock of item 2, set to 2, back to 1.
		com.fenmeno.cdzy.npcdata.NpcData.npcExternal[0][0] = 1;
		Shop_Data.setShopHasNum(0, 2);
		Shop_Data.SetShop_IconSex();
		assertEquals(7, Shop_Data.ShopICON[0][0]);
		assertEquals(1, Shop_Data.shop_HasNum[0][2]);
	}
}
