/*
 * Tracks achievement progress for a sports-career game through static state: medal tallies, a
 * yearly MVP ranking, event-win flags and a 25-slot status array whose indices line up with the
 * title and unlock-text arrays. setChengJiu_Open reads this state and player, bag and sport data
 * to unlock entries. setNewCJtoOld and getIsNewCJ then handle the unseen-to-seen step.
 * set_Year_MVP ranks three players and counts how often index 0 comes first. initChengJiu resets
 * everything to the starting values.
 */
package com.fenmeno.cdzy.sportdata;

import com.badlogic.gdx.math.MathUtils;

import java.util.Vector;

public class ChengJiu_Data {
	/**
	 * Index into st_ChengJiuName and ChengJiu; 0 is the default title, the one entry that starts
	 * unlocked.
	 */
	public static int MyChengJiuName = 0;// 当前解锁称号

	public static int ChengJiu_RunSportNum = 0;// 参加的运动会次数
	public static int MVP_NUM = 0;// 赛季MVP次数

	// 成就 -1木有解锁，1解锁以看过，0解锁没看过
	public static int[] ChengJiu = new int[] { 1, -1, -1, -1, -1, -1, -1, -1,
			-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };// 成就已经颁发状态
	/**
	 * Both string arrays have 25 entries, and index i describes status ChengJiu[i].
	 */
	public static String[] st_ChengJiuName = new String[] { "新手运动员",
			"飞毛腿", "肌肉发动机", "空中霸主", "神枪手", "大力士", "苍穹之翼", "世界冠军", "亚洲先生", "优胜者",
			"太阳之子", "超级巨星", "夺金能手", "金枪手", "金牌杀手", "奖牌达人", "聚焦点", "偶像实力派",
			"全民崇拜", "大有钱途", "富一代", "希望之星", "升斑马", "体坛传说", "全能大师" };
	public static String[] st_ChengJiu_UnLock = new String[] { "创建角色即可获得，默认称号!",
			"获得十次100米冲刺赛事的冠军!", "获得十次200米跨栏赛事的冠军!", "获得十次跳远赛事的冠军!", "获得十次标枪赛事的冠军!",
			"获得十次链球赛事的冠军!", "获得苍穹杯全民奥运会的冠军!", "获得世界田径锦标赛的冠军!", "获得亚洲全运会大奖赛的冠军!",
			"获得优胜者杯三级跳大奖赛的冠军!", "获得太阳杯200米回力锦标赛的冠军!", "获得全球超级冠军奥运会的冠军!", "累计获得3枚金牌!",
			"累计获得15枚金牌!", "累计获得50枚金牌!", "累计获得100枚奖牌!", "获得三次年度全运先生!", "累计获得粉丝数达到10万!",
			"累计获得粉丝数达到100万!", "拥有10000金钱!", "拥有300000金钱!", "获得每一项属性能力都配有教练指导!",
			"保持1年的运动职业生涯!", "保持3年的运动职业生涯!", "属性能力全部锻炼为满级!" };

	/**
	 * Seven rows of three counts. getHas_Gload sums only column 0 as golds, while getMaxCup sums
	 * all 21 cells.
	 */
	public static int[][] CJ_JiangPai = { new int[3], new int[3], new int[3],
			new int[3], new int[3], new int[3], new int[3] };// 冠军1//银牌2//铜牌3

	/**
	 * One row per MVP rank from first to third, holding {player index, score}. The index stays -1
	 * until set_Year_MVP runs.
	 */
	public static int[][] ChengJiu_MVP = new int[][] { { -1, 9 }, { -1, 8 },
			{ -1, 5 }, };

	/**
	 * Flags read by setChengJiu_Open for indices 6 to 11; this class itself only clears them, in
	 * initChengJiu.
	 */
	public static boolean CJ_6_CangQiongZhiYi = false;
	public static boolean CJ_7_ShiJieGuanJun = false;
	public static boolean CJ_8_YaZhouXianSheng = false;
	public static boolean CJ_9_YouShengZhe = false;
	public static boolean CJ_10_TaiYangZhiZi = false;
	public static boolean CJ_11_ChaoJiJuXin = false;

	public static void setChengJiuName(int ID) {
		MyChengJiuName = ID;
	}

	public static void set_Year_MVP() {
		int p1, p2, p3;
		// Power buckets: p3 gets [0,40), p2 gets [40,80) and p1 gets 80 and up, so a power of 85
		// only joins vec_p1.
		int max1 = 80, max2 = 40, max3 = 0;
		Vector vec_p3 = new Vector();
		Vector vec_p2 = new Vector();
		Vector vec_p1 = new Vector();
		// Scans player indices 0 to 40; a negative power lands in no bucket.
		for (int i = 0; i < 41; i++) {
			if (player_Data.getPlayer_POWER(i) >= max3
					&& player_Data.getPlayer_POWER(i) < max2) {
				vec_p3.addElement(i);
			}
			if (player_Data.getPlayer_POWER(i) >= max2
					&& player_Data.getPlayer_POWER(i) < max1) {
				vec_p2.addElement(i);
			}
			if (player_Data.getPlayer_POWER(i) >= max1) {
				vec_p1.addElement(i);
			}
		}
		// MathUtils.random(n) returns 0..n inclusive, so size()-1 always gives a valid element; an
		// empty bucket falls back to any of the 41 indices.
		if (vec_p3.size() != 0)
			p3 = (Integer) vec_p3.elementAt(MathUtils.random(vec_p3.size() - 1));
		else
			p3 = MathUtils.random(40);

		if (vec_p2.size() != 0)
			p2 = (Integer) vec_p2.elementAt(MathUtils.random(vec_p2.size() - 1));
		else {
			// Rerolls until the fallback differs from p3; the p1 loop below also avoids p2.
			do {
				p2 = MathUtils.random(40);
			} while (p2 == p3);
		}
		if (vec_p1.size() == 0) {
			do {
				p1 = MathUtils.random(40);
			} while (p1 == p3 || p1 == p2);

		} else
			p1 = (Integer) vec_p1.elementAt(MathUtils.random(vec_p1.size() - 1));

		ChengJiu_MVP[0][0] = p1;
		// random(start, end) is inclusive, so the ranks get scores of 600–800, 300–550 and
		// 100–200.
		ChengJiu_MVP[0][1] = MathUtils.random(600, 800);
		ChengJiu_MVP[1][0] = p2;
		ChengJiu_MVP[1][1] = MathUtils.random(300, 550);
		ChengJiu_MVP[2][0] = p3;
		ChengJiu_MVP[2][1] = MathUtils.random(100, 200);

		// MVP_NUM counts the years in which player index 0 takes first rank; case 16 of
		// setChengJiu_Open unlocks at 3.
		if (ChengJiu_MVP[0][0] == 0)
			MVP_NUM++;
	}

	// 设定成就开启
	public static void setChengJiu_Open() {
		// Only locked (-1) entries are checked, so an unlocked entry never relocks; a met
		// condition sets it to 0 (unlocked, unseen).
		for (int i = 0; i < ChengJiu.length; i++) {
			if (ChengJiu[i] == -1) {
				switch (i) {
				case 1:
					// Cases 1 to 5 compare column 0 of medal rows 0, 2, 3, 5 and 6 against 10.
					if (CJ_JiangPai[0][0] >= 10)
						ChengJiu[i] = 0;
					break;
				case 2:
					if (CJ_JiangPai[2][0] >= 10)
						ChengJiu[i] = 0;
					break;
				case 3:
					if (CJ_JiangPai[3][0] >= 10)
						ChengJiu[i] = 0;
					break;
				case 4:
					if (CJ_JiangPai[5][0] >= 10)
						ChengJiu[i] = 0;
					break;
				case 5:
					if (CJ_JiangPai[6][0] >= 10)
						ChengJiu[i] = 0;
					break;
				case 6:// 苍穹之翼
					if (CJ_6_CangQiongZhiYi)
						ChengJiu[i] = 0;
					break;
				case 7:// 世界冠军
					if (CJ_7_ShiJieGuanJun)
						ChengJiu[i] = 0;
					break;
				case 8:// 亚洲先生
					if (CJ_8_YaZhouXianSheng)
						ChengJiu[i] = 0;
					break;
				case 9:// 优胜者
					if (CJ_9_YouShengZhe)
						ChengJiu[i] = 0;
					break;
				case 10:// 太阳之子
					if (CJ_10_TaiYangZhiZi)
						ChengJiu[i] = 0;
					break;
				case 11:// 超级巨星
					if (CJ_11_ChaoJiJuXin)
						ChengJiu[i] = 0;
					break;
				// Golds are summed over all rows; for example, 2 in row 0 plus 1 in row 4 gives 3,
				// which unlocks index 12 only.
				case 12:
					if (getHas_Gload() >= 3)
						ChengJiu[i] = 0;
					break;
				case 13:
					if (getHas_Gload() >= 15)
						ChengJiu[i] = 0;
					break;
				case 14:
					if (getHas_Gload() >= 50)
						ChengJiu[i] = 0;
					break;
				case 15:// 奖牌达人
					if (getMaxCup() >= 100)
						ChengJiu[i] = 0;
					break;
				case 16:
					if (MVP_NUM >= 3)
						ChengJiu[i] = 0;
					break;
				case 17:
					if (player_Data.Fans >= 100000)
						ChengJiu[i] = 0;
					break;
				case 18:
					if (player_Data.Fans >= 1000000)
						ChengJiu[i] = 0;
					break;
				case 19:
					if (Bag_Data.getMoney() >= 10000)
						ChengJiu[i] = 0;
					break;
				case 20:
					if (Bag_Data.getMoney() >= 300000)
						ChengJiu[i] = 0;
					break;
				case 21:
					boolean isTrue = true;
					// Needs every entry to be something other than -1; an empty array leaves
					// isTrue true.
					for (int n = 0; n < player_Data.buy_JiaoLian.length; n++) {
						if (player_Data.buy_JiaoLian[n] == -1) {
							isTrue = false;
							break;
						}
					}
					if (isTrue)
						ChengJiu[i] = 0;
					break;

				case 22:
					// Integer division by 360: Run_Day 1079 gives 2, enough for index 22 but not
					// index 23.
					if (Sport_Data.Run_Day / 360 >= 1)
						ChengJiu[i] = 0;
					break;

				case 23:
					if (Sport_Data.Run_Day / 360 >= 3)
						ChengJiu[i] = 0;
					break;

				case 24:
					boolean isTrue1 = true;
					// Needs the first six power types all equal to 20.
					for (int n = 0; n < 6; n++) {
						if (player_Data.getPlayer_POWER_Type(n) != 20) {
							isTrue1 = false;
							break;
						}
					}
					if (isTrue1)
						ChengJiu[i] = 0;
					break;

				}
			}

		}
	}

	// 成就从新到旧
	public static void setNewCJtoOld() {
		// Marks all unlocked-unseen entries as seen, which makes getIsNewCJ return false until
		// something new unlocks.
		for (int i = 0; i < ChengJiu.length; i++) {
			if (ChengJiu[i] == 0)
				ChengJiu[i] = 1;
		}
	}

	/**
	 * Total medals of every kind, used by case 15 against 100.
	 */
	public static int getMaxCup() {
		int max = 0;
		for (int i = 0; i < CJ_JiangPai.length; i++) {
			for (int j = 0; j < CJ_JiangPai[i].length; j++) {
				max += CJ_JiangPai[i][j];
			}
		}
		return max;
	}

	private static int getHas_Gload() {
		int num = 0;
		for (int i = 0; i < CJ_JiangPai.length; i++) {
			num += CJ_JiangPai[i][0];
		}
		return num;
	}

	/**
	 * Assigns new array objects rather than clearing the old ones in place, so only index 0 starts
	 * unlocked and all counters return to zero.
	 */
	public static void initChengJiu() {
		MyChengJiuName = 0;

		ChengJiu_RunSportNum = 0;// 参加的运动会次数
		MVP_NUM = 0;// 赛季MVP次数

		CJ_6_CangQiongZhiYi = false;
		CJ_7_ShiJieGuanJun = false;
		CJ_8_YaZhouXianSheng = false;
		CJ_9_YouShengZhe = false;
		CJ_10_TaiYangZhiZi = false;
		CJ_11_ChaoJiJuXin = false;// 超级巨星

		ChengJiu_MVP = new int[][] { { -1, 9 }, { -1, 8 }, { -1, 5 }, };
		CJ_JiangPai = new int[][] { new int[3], new int[3], new int[3],
				new int[3], new int[3], new int[3], new int[3] };// 冠军1//银牌2//铜牌3
		ChengJiu = new int[] { 1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
				-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, };
	}
	//获取是否有未看过的成就
	public static boolean getIsNewCJ(){
		// True as soon as any entry is 0.
		for (int i = 0; i < ChengJiu.length; i++) {
			if (ChengJiu[i] == 0)
				return true;
		}
		return false;
	}
}
