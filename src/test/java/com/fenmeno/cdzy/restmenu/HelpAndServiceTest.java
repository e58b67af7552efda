/*
 * Opens the help overlay and checks that, while it is open, the service and buy-money buttons
 * neither show their message nor open a dialog. After the overlay closes, the service message
 * appears and the money and stamina buttons raise their purchase dialogs.
 */
package com.fenmeno.cdzy.restmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.fenmeno.cdzy.device.Device;
import com.fenmeno.cdzy.sportdata.player_Data;

import org.junit.Test;

public class HelpAndServiceTest extends RestMenuHubCase {

	@Test
	public void helpBlocksTheServiceAndPurchaseButtonsWhichOtherwiseShowTheMessageAndTheDialogs() {
		career();
		RestMenu_SCREEN rm = RestMenu_SCREEN.restmenu_screen;
		tap(rm.rm_XLS, "im_Help");
		frames(30);
		assertTrue(RestMenu_Help.isOpen);
		tap(rm.rm_XLS, "im_KeFu");
		tap(rm.rm_XLS, "im_addJinBi");
		frames(5);
		// Both checks are needed because the service button answers with text on the stage, while
		// the purchase button answers with an Android dialog.
		assertFalse(shows("客服电话"));
		assertNull(Device.showingDialog());
		tap(get(rm.rm_XLS, "rm_help"), "im_close");
		frames(30);
		assertFalse(RestMenu_Help.isOpen);

		tap(rm.rm_XLS, "im_KeFu");
		frames(5);
		assertTrue(shows("客服电话:400-1234567"));
		tap(get(rm.rm_XLS, "rm_KeFu"), "im_close");
		frames(5);
		tap(rm.rm_XLS, "im_addJinBi");
		frames(5);
		assertEquals("请您选择购买的游戏金钱套餐", shadowOf((AlertDialog) Device.showingDialog()).getTitle());
		((AlertDialog) Device.showingDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		frames(5);
		// Stamina is lowered to 1 before the stamina button is tapped; the test expects the
		// stamina purchase dialog from that state.
		player_Data.Player_TiLi = 1;
		tap(rm.rm_XLS, "im_addTiLi");
		frames(5);
		assertEquals("请您选择购买的体力套餐", shadowOf((AlertDialog) Device.showingDialog()).getTitle());
	}
}
