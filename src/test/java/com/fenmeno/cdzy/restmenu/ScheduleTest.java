/*
 * Opens the calendar from the training room and checks the year drawn in its large digits. It then
 * opens a coming match day's details and lineup, a finished match day whose lineup is refused, and
 * day 0, whose details give the settlement message while the game stays in the rest menu. day()
 * finds a day's cell through the month's weekStart offset, and drawnYear() reads digits by
 * replacing the stage's SpriteBatch.
 */
package com.fenmeno.cdzy.restmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fenmeno.cdzy.tools.Num;
import com.fenmeno.cdzy.MyGdxGame;
import com.fenmeno.cdzy.sportdata.Sport_Data;

import org.junit.Test;

public class ScheduleTest extends RestMenuHubCase {

	/** Taps the calendar cell of day d (0-based) of the shown month. */
	private void day(int d) {
		// Cells start at the month's first weekday, so day d sits at rect index d +
		// weekStart[Run_Day / 30 % 12]; with Run_Day 57 that is month index 1.
		Rectangle r = ((Rectangle[]) get(rm().rm_RCB, "rect"))[d + Sport_Data.weekStart[Sport_Data.Run_Day / 30 % 12]];
		device.tap(r.x + r.width / 2, r.y + r.height / 2);
	}

	/** The number the calendar draws in its large digits: the year, then the month. */
	private String drawnYear() {
		final StringBuilder digits = new StringBuilder();
		// Each draw of a region that is one of the ten Num.getNum_2 digit images is recorded as
		// its digit.
		SpriteBatch batch = new SpriteBatch() {
			@Override
			public void draw(TextureRegion r, float x, float y) {
				for (int d = 0; d < 10; d++) {
					if (Num.getNum_2()[d] == r) {
						// Inserting at the front reverses the draw order, so the last four
						// characters come from the first four digits drawn in the frame.
						digits.insert(0, d);
					}
				}
				super.draw(r, x, y);
			}
		};
		try {
			// Stage keeps its batch in a private field, so reflection swaps in the recording batch
			// and the next frame draws through it.
			Field f = Stage.class.getDeclaredField("batch");
			f.setAccessible(true);
			f.set(MyGdxGame.getGameStage(), batch);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		frames(1);
		// If fewer than four digits are drawn, substring throws.
		return digits.substring(digits.length() - 4);
	}

	private static RestMenu_SCREEN rm() {
		return RestMenu_SCREEN.restmenu_screen;
	}

	@Test
	public void aMatchDayShowsItsDetailsAndLineupAndAPastMatchRefusesItsLineup() {
		career();
		assertEquals(57, Sport_Data.Run_Day);
		tap(rm().rm_XLS, "im_RCB");
		frames(90);
		assertTrue(rm().rm_RCB.getStage() != null);
		assertEquals("2014", drawnYear()); // as the date above it: 2014/2/28
		day(28); // 2/29, the 100 m match
		tap(rm().rm_RCB, "im_xinxi");
		frames(90);
		assertTrue(rm().rm_RCB_xx.getStage() != null);
		tap(rm().rm_RCB_xx, "im_PaiZhenBiao");
		frames(30);
		assertTrue(RestMenu_RCB_XinXi_PaiZhenBiao.isPaiZHenOpen);
		device.tap(400, 240);
		frames(90);
		assertFalse(RestMenu_RCB_XinXi_PaiZhenBiao.isPaiZHenOpen);
		tap(rm().rm_RCB_xx, "im_Back");
		frames(90);
		assertTrue(rm().rm_RCB.getStage() != null);
		day(24); // 2/25, already run
		tap(rm().rm_RCB, "im_xinxi");
		frames(90);
		tap(rm().rm_RCB_xx, "im_PaiZhenBiao");
		frames(5);
		assertFalse(RestMenu_RCB_XinXi_PaiZhenBiao.isPaiZHenOpen);
		assertTrue(shows("当前比赛已完成,不能查看排阵表"));
		tap(rm().rm_RCB_xx, "im_Back");
		frames(90);
		day(0);
		tap(rm().rm_RCB, "im_xinxi");
		frames(5);
		// Day 0 gives the settlement-day message and the game does not leave the rest menu state.
		assertTrue(shows("结算日"));
		assertEquals(MyGdxGame.GAME_STATE_RESTMENU, MyGdxGame.GAME_state);
	}
}
