/*
 * Marks task 0 as five matches done, opens the task list and claims the first row's reward. It
 * checks that 500 is paid, the task's tier rises to 1 and the claim button hides, then closes the
 * list.
 */
package com.fenmeno.cdzy.restmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fenmeno.cdzy.sportdata.Bag_Data;
import com.fenmeno.cdzy.sportdata.RenWu_Data;

import org.junit.Test;

public class TasksTest extends RestMenuHubCase {

	@Test
	public void aFinishedTasksRewardIsClaimedOnceAndTheTaskGoesUpATier() {
		career();
		RenWu_Data.renWu_Index[0][1] = 5; // five matches run
		RestMenu_SCREEN rm = RestMenu_SCREEN.restmenu_screen;
		// The task group is read from the training room's rr_Group field before opening; its list
		// array holds the rows.
		Object group = get(rm.rm_XLS, "rr_Group");
		tap(rm.rm_XLS, "im_RenWu");
		frames(30);
		assertTrue(RestMenu_RenWu_Group.isOpen);
		int money = Bag_Data.getMoney();
		// Row 0 is the first task; its im_get is tapped at the middle of that actor's stage
		// position.
		Object row = ((Object[]) get(group, "list"))[0];
		tap(row, "im_get");
		assertEquals(money + 500, Bag_Data.getMoney());
		assertEquals(1, RenWu_Data.renWu_Index[0][0]);
		assertFalse(((Actor) get(row, "im_get")).isVisible());
		tap(group, "im_close");
		frames(5);
		assertFalse(RestMenu_RenWu_Group.isOpen);
	}
}
