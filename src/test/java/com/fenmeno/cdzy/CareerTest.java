package com.fenmeno.cdzy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;

import RMS.MyRms;

import com.fenmeno.cdzy.device.Device;
import com.fenmeno.cdzy.jiaoxue.JiaoXue_data;
import com.fenmeno.cdzy.sportdata.Bag_Data;
import com.fenmeno.cdzy.sportdata.player_Data;

/** A new career in the rest menu, and the purchase dialogs its top bar opens. */
public abstract class CareerTest extends GameTest {

	/** A new career in the rest menu, its tutorial taken as done (its first dialog tapped away). */
	protected void toRestMenu() {
		newCareer();
		// Set before the frames run, so the rest menu starts as if its tutorial had finished. 130
		// is its last index.
		JiaoXue_data.isJiaoXue_RestMenu = false;
		JiaoXue_data.JiaoXue_RestMenu_Index = 130;
		frames(90);
		device.tap(400, 240);
		frames(60);
	}

	/** Taps the button at (x,440), picks item n of the dialog it opens and taps 购买. */
	protected AlertDialog buy(float x, int n) {
		device.tap(x, 440);
		frames(2);
		AlertDialog d = (AlertDialog) Device.showingDialog();
		ListView list = d.getListView();
		// The position argument n selects the item. The view passed is only the first child.
		list.performItemClick(list.getChildAt(0), n, 0);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the dialog's queued handlers, so the dialog returned is the one the purchase
		// opened, or null.
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) Device.showingDialog();
	}

	protected static void assertSaved(Runnable change, int money, int tiLi) {
		// The change runs before read(), so each assert can only pass with the value that was
		// saved.
		change.run();
		MyRms.rms.read();
		assertEquals(money, Bag_Data.getMoney());
		assertEquals(tiLi, player_Data.Player_TiLi);
	}

}
