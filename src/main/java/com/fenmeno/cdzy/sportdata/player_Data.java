package com.fenmeno.cdzy.sportdata;

import com.fenmeno.cdzy.planegame.music.MyMusic;

/**
 * Abilities of the player (id 0) and the 40 NPCs (ids 1..40), plus the player's stamina, fans and
 * coaches. Ability types: 0 stamina, 1 strength, 2 endurance, 3 explosive power, 4 speed,
 * 5 jump.
 */
public class player_Data {

	// Top level
	private static final int LV_MAX = 20;
	// Exp per level
	private static final int EXP_MAX = 1000;
	// Stamina at a new game (the cap at level 0)
	private static final int TILI_START = 6;

	/**
	 * New-game levels. Row 0 is the player; rows 5g+1..5g+5 are NPC tier g of
	 * NpcData.PlayerID_LV, with a base of 2+2g and a per-NPC specialty, so every row has a
	 * different sum (12..96 for the NPCs).
	 */
	private static final int[][] INIT_LV = {
		{  0,  0,  0,  0,  0,  0 },	// 0 player
		{  1,  0,  2,  3,  4,  0 },	// 1 tier 0
		{  2,  4,  1,  3,  0,  1 },
		{  1,  0,  2,  2,  3,  4 },
		{  2,  2,  3,  2,  2,  2 },
		{  3,  3,  2,  3,  3,  0 },
		{  4,  6,  3,  5,  2,  3 },	// 6 tier 1
		{  3,  2,  4,  4,  5,  6 },
		{  4,  4,  5,  4,  4,  4 },
		{  5,  5,  4,  5,  5,  2 },
		{  3,  2,  4,  5,  6,  2 },
		{  5,  4,  6,  6,  7,  8 },	// 11 tier 2
		{  6,  6,  7,  6,  6,  6 },
		{  7,  7,  6,  7,  7,  4 },
		{  5,  4,  6,  7,  8,  4 },
		{  6,  8,  5,  7,  4,  5 },
		{  8,  8,  9,  8,  8,  8 },	// 16 tier 3
		{  9,  9,  8,  9,  9,  6 },
		{  7,  6,  8,  9, 10,  6 },
		{  8, 10,  7,  9,  6,  7 },
		{  7,  6,  8,  8,  9, 10 },
		{ 11, 11, 10, 11, 11,  8 },	// 21 tier 4
		{  9,  8, 10, 11, 12,  8 },
		{ 10, 12,  9, 11,  8,  9 },
		{  9,  8, 10, 10, 11, 12 },
		{ 10, 10, 11, 10, 10, 10 },
		{ 11, 10, 12, 13, 14, 10 },	// 26 tier 5
		{ 12, 14, 11, 13, 10, 11 },
		{ 11, 10, 12, 12, 13, 14 },
		{ 12, 12, 13, 12, 12, 12 },
		{ 13, 13, 12, 13, 13, 10 },
		{ 14, 16, 13, 15, 12, 13 },	// 31 tier 6
		{ 13, 12, 14, 14, 15, 16 },
		{ 14, 14, 15, 14, 14, 14 },
		{ 15, 15, 14, 15, 15, 12 },
		{ 13, 12, 14, 15, 16, 12 },
		{ 15, 14, 16, 16, 17, 18 },	// 36 tier 7
		{ 16, 16, 17, 16, 16, 16 },
		{ 17, 17, 16, 17, 17, 14 },
		{ 15, 14, 16, 17, 18, 14 },
		{ 16, 18, 15, 17, 14, 15 },
	};

	/**
	 * Race physics per type: value = INIT_POWER[type] + level * LV_POWER[type]. Types 0 and 2 are
	 * not used by the races. Ranges at level 0..20: strength 1.0..2.6 (javelin launch speed adds
	 * 1/18 of it; the javelin/hammer needle step is 3.6 minus it), explosive 0.07..0.14 (hammer
	 * power, about 30..85 m), speed 0.10..0.20 m per frame (top speed), jump 0.3..1.3 (take-off
	 * speed bonus).
	 */
	private static final float[] INIT_POWER = { 0f, 1.0f, 0f, 0.07f, 0.10f, 0.3f };
	/**
	 * Example: speed at level 10 is 0.10 + 10 * 0.005 = 0.15 m per frame. Strength at level 20 is
	 * 1.0 + 20 * 0.08 = 2.6.
	 */
	private static final float[] LV_POWER = { 0f, 0.08f, 0f, 0.0035f, 0.005f, 0.05f };
	// The player's strength must stay below 3.6, or the needles run backwards.
	private static final float POWER1_MAX = 3.2f;
	// Level offset of the daily state, best (0) to worst (4), Buff_Data.Player_ZT[0].
	private static final int[] ZT_LV = { 2, 1, 0, -1, -2 };

	// Coach in effect per type: -1 none, 0..2 grade
	public static int[] buy_JiaoLian = { -1, -1, -1, -1, -1, -1 };
	// Coach signed for next month
	public static int[] ready_JiaoLian = { -1, -1, -1, -1, -1, -1 };
	// Fan count
	public static int Fans = 0;
	// Current stamina points
	public static int Player_TiLi = TILI_START;
	// Levels [id][type]
	public static int[][] Player_Lv = copyInitLv();
	// Exp toward the next level [id][type]
	public static int[][] Player_Exp = new int[41][6];

	private static int[][] copyInitLv() {
		int[][] lv = new int[INIT_LV.length][];
		for (int i = 0; i < INIT_LV.length; i++) {
			// Copies each row, so levels gained in play never change INIT_LV and a new game can
			// restore it.
			lv[i] = INIT_LV[i].clone();
		}
		return lv;
	}

	// New game
	public static void initPlayerData() {
		buy_JiaoLian = new int[] { -1, -1, -1, -1, -1, -1 };
		ready_JiaoLian = new int[] { -1, -1, -1, -1, -1, -1 };
		Fans = 0;
		Player_TiLi = TILI_START;
		Player_Lv = copyInitLv();
		Player_Exp = new int[41][6];
	}

	/**
	 * Adds exp; every 1000 exp is one level, up to level 20. At the top level the exp stays just
	 * under a full bar.
	 */
	public static void addPlayerExp(int id, int type, int exp) {
		Player_Exp[id][type] += exp;
		boolean isLvUp = false;
		// A large gain can climb several levels. Example: level 3 with 900 exp gaining 2300 has
		// 3200, which ends at level 6 with 200.
		while (Player_Exp[id][type] >= EXP_MAX && Player_Lv[id][type] < LV_MAX) {
			Player_Exp[id][type] -= EXP_MAX;
			Player_Lv[id][type]++;
			isLvUp = true;
		}
		// Example: at level 20 a total of 2500 exp is cut to 999.
		if (Player_Lv[id][type] >= LV_MAX && Player_Exp[id][type] >= EXP_MAX) {
			Player_Exp[id][type] = EXP_MAX - 1;
		}
		// Only the player's level-up plays a sound, once per call however many levels were gained.
		if (isLvUp && id == 0) {
			MyMusic.getMusic().playSound(MyMusic.SOUDN_10);
		}
	}

	// Player's trained level
	public static int getPlayer_POWER_Type(int type) {
		return Player_Lv[0][type];
	}

	// Player's equipment bonus levels
	public static int getPlayer_POWER_Type_Buff(int type) {
		int lv = 0;
		// Sums the four equipment slots. A negative total is raised to 0, so equipment never
		// lowers the trained level.
		for (int i = 0; i < 4; i++) {
			lv += Bag_Data.getZB_POWER(i, type);
		}
		if (lv < 0) {
			lv = 0;
		}
		return lv;
	}

	// Player's total level
	public static int getPlayer_AllPOWER_Type(int type) {
		return getPlayer_POWER_Type(type) + getPlayer_POWER_Type_Buff(type);
	}

	// Player's overall rating: sum of the total levels
	public static int getPlayer_POWER() {
		int num = 0;
		for (int i = 0; i < 6; i++) {
			num += getPlayer_AllPOWER_Type(i);
		}
		return num;
	}

	// Overall rating of any character
	public static int getPlayer_POWER(int id) {
		// NPCs have no equipment, so their rating is the plain level sum.
		if (id == 0) {
			return getPlayer_POWER();
		}
		int num = 0;
		for (int i = 0; i < 6; i++) {
			num += Player_Lv[id][i];
		}
		return num;
	}

	// Number of coaches in effect
	public static int getHas_JiaoLian_MAX() {
		int num = 0;
		for (int i = 0; i < buy_JiaoLian.length; i++) {
			if (buy_JiaoLian[i] != -1) {
				num++;
			}
		}
		return num;
	}

	// Monthly settlement: next month's coaches take effect
	public static void setJiaoLian_readyToFianl() {
		for (int i = 0; i < ready_JiaoLian.length; i++) {
			// Types with no coach signed for next month keep their current coach.
			if (ready_JiaoLian[i] != -1) {
				buy_JiaoLian[i] = ready_JiaoLian[i];
				ready_JiaoLian[i] = -1;
			}
		}
	}

	// Adds fans (relative)
	public static void setFansNum(int num) {
		Fans += num;
		// Negative amounts can remove fans, but the count never drops below 0.
		if (Fans < 0) {
			Fans = 0;
		}
	}

	// Base value shared by every athlete
	public static float getInitPower(int type) {
		return INIT_POWER[type];
	}

	// Value from the character's level (the player's without equipment)
	public static float getNPC_FinalData(int id, int type) {
		return Player_Lv[id][type] * LV_POWER[type];
	}

	/**
	 * The player's extra value: equipment levels plus the daily state, on the same per-level
	 * scale. Strength is capped so the total stays at POWER1_MAX.
	 */
	public static float getPlayerWare(int type) {
		int lv = getPlayer_POWER_Type_Buff(type);
		int zt = Buff_Data.Player_ZT[0];
		// Only the player's state applies, and only for values 0..4.
		if (zt >= 0 && zt < ZT_LV.length) {
			lv += ZT_LV[zt];
		}
		float ware = lv * LV_POWER[type];
		if (type == 1) {
			// Example: strength level 20 gives 1.6 and base 1.0, so max = 3.2 - 1.6 - 1.0 = 0.6.
			// An equipment bonus of 10 levels (0.8) is cut to 0.6. A negative state bonus is never
			// capped.
			float max = POWER1_MAX - getNPC_FinalData(0, 1) - getInitPower(1);
			if (ware > max) {
				ware = max;
			}
		}
		return ware;
	}
}
