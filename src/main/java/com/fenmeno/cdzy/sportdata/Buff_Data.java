/*
 * Static player condition and special-status data; the condition is re-rolled at random with its
 * day count reset to 1.
 */
package com.fenmeno.cdzy.sportdata;

import com.badlogic.gdx.math.MathUtils;

public class Buff_Data {
	public static int[] Player_ZT = { 0, 2 };// 0代表状态 1代表天数
	public static int[] player_ZT_Lv = new int[6];
	// 0代表ID 1代表天数
	public static int[] Super_ZT = { -1, 0 };

	// 改变状态
	public static void setChangePlayerZT() {

		// The roll is 0 to 99: 15% gives 4, 15% gives 3, 40% gives 2, 20% gives 1, and 10% gives
		// 0.
		int num = MathUtils.random(99);
		if (num >= 0 && num < 15) {
			Player_ZT[0] = 4;
		} else if (num >= 15 && num < 30) {
			Player_ZT[0] = 3;
		} else if (num >= 30 && num < 70) {
			Player_ZT[0] = 2;
		} else if (num >= 70 && num < 90) {
			Player_ZT[0] = 1;
		} else if (num >= 90) {
			Player_ZT[0] = 0;
		}
		Player_ZT[1] = 1;
	}

	public static void setSuper_ZT(int id, int dayTime) {
		Super_ZT[0] = id;
		Super_ZT[1] = dayTime;
	}
}
