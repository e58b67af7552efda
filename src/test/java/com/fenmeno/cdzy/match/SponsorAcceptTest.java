/*
 * Wins the long jump and forces the lowest sponsor roll so that sponsor 0 is offered, then signs
 * it. It checks that the sponsor is held, that its fee is paid on top of 500, that task 13 is
 * counted and that the fee appears in the account.
 */
package com.fenmeno.cdzy.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import com.badlogic.gdx.math.MathUtils;
import com.fenmeno.cdzy.sportdata.Bag_Data;
import com.fenmeno.cdzy.sportdata.RenWu_Data;
import com.fenmeno.cdzy.sportdata.ZanZhuSHang_Data;

import org.junit.Test;

public class SponsorAcceptTest extends FieldMatchTest {

	@Test
	public void anAcceptedSponsorIsHeldPaidCountedAndShownInTheAccount() throws Exception {
		winLongJump();
		int money = Bag_Data.getMoney();
		Random random = MathUtils.random;
		MathUtils.random = LOWEST;
		device.tap(400, 80);
		MathUtils.random = random;
		// Waits for the offer to appear before tapping its sign key.
		frames(400);
		device.tap(570, 72); // 签约
		until("RestMenu_SCREEN");
		assertTrue(ZanZhuSHang_Data.getHas_ZZS_ID(0));
		int fee = ZanZhuSHang_Data.ZZS_Data[0][1];
		assertEquals(500 + fee, Bag_Data.getMoney() - money);
		assertEquals(1, RenWu_Data.renWu_Index[13][1]);
		frames(120);
		assertEquals(fee, PodiumTest.fee());
	}
}
