/*
 * Wins the long jump, then forces the lowest random draw across the tap that raises the sponsor
 * card, and declines the card. It then checks that no sponsor is held, that money rose by exactly
 * 500, and that PodiumTest.fee() reads 0.
 */
package com.fenmeno.cdzy.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import com.badlogic.gdx.math.MathUtils;
import com.fenmeno.cdzy.rank.ZanZhuShang;
import com.fenmeno.cdzy.sportdata.Bag_Data;
import com.fenmeno.cdzy.sportdata.ZanZhuSHang_Data;

import org.junit.Test;

public class SponsorTest extends FieldMatchTest {

	@Test
	public void aDeclinedSponsorIsNotHeldNorPaidNorShownInTheAccount() throws Exception {
		winLongJump();
		int money = Bag_Data.getMoney();
		Random random = MathUtils.random;
		// MathUtils.random is replaced by LOWEST only across this one tap, so the draw behind the
		// offer is fixed; it is restored right after so later frames use the usual generator.
		MathUtils.random = LOWEST;
		device.tap(400, 80);
		MathUtils.random = random;
		frames(400); // the card's animation, then it slides down to (180,50)
		assertTrue(showing(ZanZhuShang.class));
		device.tap(230, 72); // 取消
		until("RestMenu_SCREEN");
		assertFalse(ZanZhuSHang_Data.getHas_ZZS_ID(0));
		assertEquals(500, Bag_Data.getMoney() - money);
		frames(120);
		assertEquals(0, PodiumTest.fee());
	}
}
