/*
 * Throws the hammer twice in one match. The first throw holds the left pad until the angle reaches
 * 42 and then the right pad until the spin reaches 170. The second throw has no input. The first
 * must go more than 1.5 times as far as the second.
 */
package com.fenmeno.cdzy.match;

import static org.junit.Assert.assertTrue;

import com.fenmeno.cdzy.game_QianQiu.PlayerManage_qianqiu;
import com.fenmeno.cdzy.game_QianQiu.Player_qianqiu;

import org.junit.Test;

public class HammerTest extends FieldMatchTest {

	@Test
	public void angleAndSpinHeldToTheirBestThrowFartherThanTheThrowAfterFiveSecondsWithout() {
		startMatch(109, "Game_qianqiu_screen"); // 4/20, 链球 (sport 6)
		Player_qianqiu p = null;
		// Waits until the focused player reaches its power state, when the pads start to act on
		// the throw.
		for (int i = 0; i < 3000 && (p == null || p.STATE_Type != Player_qianqiu.STATE_Power); i++) {
			frames(1);
			p = PlayerManage_qianqiu.playerManage.getPlayerFoucs();
		}
		frames(10);
		device.down(0, 148, 170); // left: the angle sweeps 20..60
		for (int i = 0; i < 200 && p.getPower_angle() < 42; i++) {
			frames(1);
		}
		device.up(0);
		device.down(0, 652, 170); // right: the spin sweeps 0..180
		for (int i = 0; i < 200 && p.getPower_Speed() < 170; i++) {
			frames(1);
		}
		device.up(0);
		float good = next(0);
		again("Game_qianqiu_screen");
		float none = next(1);
		assertTrue(good > none * 1.5f);
	}
}
