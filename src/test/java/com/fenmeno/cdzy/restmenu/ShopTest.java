/*
 * Buys the first suit for 3000 and checks the money, the bag, the stock and the suits-owned task
 * counter. A second buy of the sold-out suit changes nothing, and with 100 money a 200 capsule
 * cannot be bought.
 */
package com.fenmeno.cdzy.restmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmeno.cdzy.sportdata.Bag_Data;
import com.fenmeno.cdzy.sportdata.RenWu_Data;
import com.fenmeno.cdzy.sportdata.Shop_Data;

import org.junit.Test;

public class ShopTest extends RestPanelTest {

	@Test
	public void aSuitIsBoughtOnceAndAnItemTooDearHasNoBuyButton() {
		career();
		open(490, 40, 0, 0); // shop
		device.tap(65, 302); // the first suit, 3000
		device.tap(750, 24); // buy
		assertTrue(shown(), shown().contains("购买成功"));
		assertEquals(27000, Bag_Data.getMoney());
		assertEquals(1, Bag_Data.getBagID(0, 0));
		// The first suit's stock drops to 0, which is why the next buy tap leaves the money and
		// the bag unchanged.
		assertEquals(0, Shop_Data.shop_HasNum[0][0]);
		assertEquals(1, RenWu_Data.renWu_Index[4][1]); // task 4: suits owned
		frames(40);
		device.tap(750, 24); // sold out: nothing
		assertEquals(27000, Bag_Data.getMoney());
		assertEquals(-1, Bag_Data.getBagID(0, 1));

		Bag_Data.setNewMoney(100);
		device.tap(247, 373); // items
		device.tap(290, 302); // a white capsule, 200
		frames(40);
		device.tap(750, 24);
		// Money stays at 100 and the bag's second cell stays -1, so nothing was bought.
		assertEquals(100, Bag_Data.getMoney());
		assertEquals(-1, Bag_Data.getBagID(0, 1));
	}
}
