/*
 * Puts a suit, an accessory and a capsule in the bag and equips the first two by double-tapping
 * their cells, checking that each ability rises by both items' Ware_Data bonuses. It then uses the
 * capsule to change the state, takes the accessory off, and tidies the bag into order.
 */
package com.fenmeno.cdzy.restmenu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmeno.cdzy.sportdata.Bag_Data;
import com.fenmeno.cdzy.sportdata.Buff_Data;
import com.fenmeno.cdzy.sportdata.Ware_Data;
import com.fenmeno.cdzy.sportdata.player_Data;

import org.junit.Test;

public class EquipmentTest extends RestPanelTest {

	/**
	 * Each tap already runs its own frames, so the two arrive as separate taps on the same point.
	 */
	private void doubleTap(float x, float y) {
		device.tap(x, y).tap(x, y);
	}

	@Test
	public void suitAndAccessoryRaiseTheAbilitiesCapsuleChangesTheStateAndTheBagIsTidied() {
		career();
		Bag_Data.AddBAG(1); // a suit, an accessory, a capsule
		Bag_Data.AddBAG(12);
		Bag_Data.AddBAG(42);
		Bag_Data.setBag_index(0, 7, 13);
		Buff_Data.Player_ZT[0] = 4;
		int[] before = new int[6];
		for (int t = 0; t < 6; t++) {
			before[t] = player_Data.getPlayer_AllPOWER_Type(t);
		}
		open(579, 40, 0, 0); // equipment
		doubleTap(54, 337);
		doubleTap(129, 337);
		assertEquals(1, Bag_Data.getPlayerZB_ID(0));
		assertEquals(12, Bag_Data.getPlayerZB_ID(1));
		assertEquals(0, Bag_Data.getBagID(0, 0)); // the old suit took its cell
		for (int t = 0; t < 6; t++) {
			// The totals were read before any equipping, so each type must grow by exactly the two
			// items' bonuses for that type.
			assertEquals(before[t] + Ware_Data.getWARE_ADD_TYPE(1, t) + Ware_Data.getWARE_ADD_TYPE(12, t),
					player_Data.getPlayer_AllPOWER_Type(t));
		}

		doubleTap(204, 337);
		assertTrue(shown(), shown().contains("使用成功！状态已更变！"));
		assertEquals(2, Buff_Data.Player_ZT[0]);
		// The used capsule leaves its cell empty, at -1.
		assertEquals(-1, Bag_Data.getBagID(0, 2));

		doubleTap(168, 55); // the accessory back into the bag
		assertEquals(-1, Bag_Data.getPlayerZB_ID(1));
		// Once the accessory is off, only the suit's bonus remains on type 0.
		assertEquals(before[0] + Ware_Data.getWARE_ADD_TYPE(1, 0), player_Data.getPlayer_AllPOWER_Type(0));

		device.tap(373, 409); // tidy
		assertTrue(shown(), shown().contains("整理完毕!"));
		// Tidying packs the cells toward the front: 0, then the accessory back from the player,
		// then 13, then an empty cell.
		assertArrayEquals(new int[] { 0, 12, 13, -1 }, new int[] { Bag_Data.getBagID(0, 0),
				Bag_Data.getBagID(0, 1), Bag_Data.getBagID(0, 2), Bag_Data.getBagID(0, 3) });
	}
}
