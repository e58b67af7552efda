package com.fenmeno.cdzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fenmeno.cdzy.sportdata.Bag_Data;
import com.fenmeno.cdzy.sportdata.player_Data;

import mm.purchasesdk.Purchase_;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The rest menu's +money button, its dialog and the billing stand-in. */
public class BuyMoneyTest extends CareerTest {

	@Test
	public void moneyIsAddedAndSavedOnlyWhenPaidAndTheCodesRefusalsShow() {
		toRestMenu();
		int money = Bag_Data.getMoney();
		buy(280, 1);
		assertEquals(money, Bag_Data.getMoney());

		Purchase_.setPaid(true);
		buy(280, 0);
		assertFalse(MainActivity.money100);
		// Zeroing the money and then reading the save gives money+100 back, so item 0's 100 was
		// saved.
		assertSaved(() -> Bag_Data.setNewMoney(0), money + 100, player_Data.Player_TiLi);

		buy(280, 0);
		assertEquals("该商品只能购买一次", ShadowToast.getTextOfLatestToast());
		buy(280, 7);
		// Item 7 adds 24000 on top of the read-back money+100.
		assertEquals(money + 24100, Bag_Data.getMoney());
		Bag_Data.setNewMoney(999999 - 2039);
		buy(280, 1);
		assertEquals("金币将超过最大值999999，无法购买。", ShadowToast.getTextOfLatestToast());
		assertEquals(999999 - 2039, Bag_Data.getMoney());
	}
}
