/*
 * Checks the +stamina button at x 410: an unpaid buy adds nothing, a paid one adds and is saved, a
 * buy past the cap asks first and then fills to it, and at the cap the button only shows a toast.
 */
package com.fenmeno.cdzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.fenmeno.cdzy.device.Device;
import com.fenmeno.cdzy.sportdata.Bag_Data;
import com.fenmeno.cdzy.sportdata.player_Data;

import mm.purchasesdk.Purchase_;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The rest menu's +stamina button, its dialogs and the billing stand-in. */
public class BuyStaminaTest extends CareerTest {

	@Test
	public void staminaIsAddedUpToItsCapAskingFirstPastItAndFullShowsTheMessage() {
		toRestMenu();
		player_Data.Player_TiLi = 3;
		// The cap is the total stamina level, equipment included, plus 6.
		int max = player_Data.getPlayer_AllPOWER_Type(0) + 6;
		buy(410, 0);
		assertEquals(3, player_Data.Player_TiLi);

		Purchase_.setPaid(true);
		buy(410, 1);
		// 3 plus item 1's 2 gives 5, read back from the save after stamina is zeroed.
		assertSaved(() -> player_Data.Player_TiLi = 0, Bag_Data.getMoney(), 5);

		AlertDialog ask = buy(410, 5);
		assertEquals(5, player_Data.Player_TiLi);
		// Item 5 would bring stamina to 15, so the dialog names 15 - max points that are lost.
		assertTrue(shadowOf(ask).getMessage().toString().contains("超出的" + (15 - max) + "点体力将不会返还"));
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(max, player_Data.Player_TiLi);

		// Tapping the button itself at the cap opens no dialog.
		device.tap(410, 440);
		frames(2);
		assertNull(Device.showingDialog());
		assertEquals("体力已满，无需购买。", ShadowToast.getTextOfLatestToast());

		// above power 20 (level 20 and a stamina item) the cap is 26 and 26 is full
		player_Data.Player_Lv[0][0] = 20;
		Bag_Data.setZB(3, 37);
		player_Data.Player_TiLi = 26;
		ShadowToast.reset();
		device.tap(410, 440);
		frames(2);
		assertNull(Device.showingDialog());
		assertEquals("体力已满，无需购买。", ShadowToast.getTextOfLatestToast());
	}
}
