/*
 * Throws the javelin twice. Holding the right pad from 20.5 m and releasing it at 25 m must score
 * over 10. Running past 30 m without a throw must score under half of that.
 */
package com.fenmeno.cdzy.match;

import static org.junit.Assert.assertTrue;

import com.fenmeno.cdzy.game_javelin.PlayerManage_javelin;
import com.fenmeno.cdzy.game_javelin.Player_javelin;

import org.junit.Test;

public class JavelinTest extends FieldMatchTest {

	@Test
	public void aHeldThrowKeyReleasedBefore30mThrowsFarAndNoReleaseIsAFoul() {
		startMatch(176, "Game_javelin_screen"); // 6/27, 标枪 (sport 5)
		at(20.5f);
		device.down(0, 652, 170);
		at(25f);
		device.up(0);
		float good = next(0);
		again("Game_javelin_screen");
		at(31f); // past the 30 m line with no throw
		float foul = next(1);
		assertTrue(good > 10);
		assertTrue(foul < good / 2);
	}

	/**
	 * Renders frames until the focused player has run the given metres, or until 3000 frames pass.
	 */
	private Player_javelin at(float meters) {
		Player_javelin p = null;
		for (int i = 0; i < 3000 && (p == null || p.getRun_Meters() < meters); i++) {
			frames(1);
			p = PlayerManage_javelin.playerManage.getPlayerFoucs();
		}
		return p;
	}
}
