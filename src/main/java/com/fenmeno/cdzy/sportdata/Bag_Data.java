/*
 * Keeps the player's inventory, equipped items and money in static fields shared across the game.
 * MyBag holds four pages of 15 slots, where -1 marks an empty slot. The number of usable pages is
 * Bag_NUM plus one for each stored item with ID 27, 28 or 29. Capacity and fill checks look only
 * at usable pages, but adding and sorting use all four pages. PlayerZB has four equipment slots;
 * slot 0 is clothing, and its starting item and avatar mapping depend on
 * NpcData.npcExternal[0][0].
 */
package com.fenmeno.cdzy.sportdata;

import com.fenmeno.cdzy.MyGdxGame;
import com.fenmeno.cdzy.npcdata.NpcData;

import java.util.Vector;

public class Bag_Data {
	private static int MONEY = 0;

	private static int Bag_NUM = 1;
	/**
	 * Indexed as MyBag[page][slot]; values are item IDs.
	 */
	public static int[][] MyBag = { { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
			-1, -1, -1, -1, -1 }, { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
			-1, -1, -1, -1 }, { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
			-1, -1, -1 }, { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
			-1, -1 } };
	/**
	 * Slot 0 is clothing and slots 1 to 3 are other parts; -1 means nothing is equipped.
	 */
	private static int[] PlayerZB = { 0, -1, -1, -1 };

	public static void initBagData() {
		MyBag = new int[][] { { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
				-1, -1, -1, -1 }, { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
				-1, -1, -1, -1 }, { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
				-1, -1, -1, -1 }, { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
				-1, -1, -1, -1 } };
		// A new game starts with 30000 money and one usable page.
		MONEY = 30000;
		Bag_NUM = 1;
		setInitZB_Sex();
	}

	/**
	 * Every slot holding 27, 28 or 29 on any page adds one page; with Bag_NUM 1 and one 27 and one
	 * 29 stored, the result is 3.
	 */
	public static int getBagNum() {
		int num = 0;
		for (int i = 0; i < MyBag.length; i++) {
			for (int j = 0; j < MyBag[i].length; j++) {
				if (MyBag[i][j] == 27) {
					num++;
				} else if (MyBag[i][j] == 28) {
					num++;
				} else if (MyBag[i][j] == 29) {
					num++;
				}
			}
		}
		return Bag_NUM + num;
	}

	public static void setInitZB_Sex() {
		if (NpcData.npcExternal[0][0] == 0) {
			PlayerZB = new int[] { 0, -1, -1, -1 };
		} else {
			PlayerZB = new int[] { 6, -1, -1, -1 };
		}
	}

	public static int getPlayerZB_ID(int index) {
		return PlayerZB[index];
	}

	/**
	 * For slot 0 this also changes the avatar's clothes; when npcExternal[0][0] is 1 the ID is
	 * offset by 6, so item 8 gives clothes 2.
	 */
	public static void setZB(int index, int ID) {
		PlayerZB[index] = ID;
		if (index == 0) {
			if (NpcData.npcExternal[0][0] == 1) {
				NpcData.setPlayerClothes(ID - 6);
			} else {
				NpcData.setPlayerClothes(ID);
			}
		}
	}

	/**
	 * Scans only slots 1 to 3 and returns the first empty one, or -1 if all are filled; slot 0 is
	 * never returned.
	 */
	public static int getZB_PartEmpty_Index() {
		int num = -1;
		for (int i = 1; i < 4; i++) {
			if (PlayerZB[i] == -1) {
				num = i;
				break;
			}
		}
		return num;
	}

	/**
	 * An empty slot contributes 0; otherwise the bonus comes from Ware_Data.
	 */
	public static int getZB_POWER(int index, int type) {
		int wareID = PlayerZB[index];
		if (wareID == -1) {
			return 0;
		} else {
			return Ware_Data.getWARE_ADD_TYPE(wareID, type);
		}
	}

	public static int getZB_EXP(int index, int type) {
		int wareID = PlayerZB[index];
		if (wareID == -1) {
			return 0;
		} else {
			return Ware_Data.getWARE_ADD_EXP(wareID, type);
		}
	}

	/**
	 * Adds a signed amount and then clamps it: 999000 + 5000 gives 999999, and 100 - 300 gives 0.
	 */
	public static void setMoney(int addMoney) {

		MONEY += addMoney;
		if (MONEY < 0) {
			MONEY = 0;
		}
		if (MONEY > 999999) {
			MONEY = 999999;
		}
	}

	/**
	 * Replaces the amount directly, with no clamping.
	 */
	public static void setNewMoney(int newMoney) {
		System.out.println("改变一次新Money" + newMoney);
		MONEY = newMoney;

	}

	public static int getMoney() {
		return MONEY;
	}

	/**
	 * Collects one entry for each occupied slot in ascending ID order (only IDs 0 to 44), clears
	 * all four pages and refills them from the first slot, so a page holding 5, -1, 2 becomes 2,
	 * 5, -1.
	 */
	public static void setBagTrim() {
		Vector bag = new Vector();
		for (int numID = 0; numID < 45; numID++) { // 物品ID号
			for (int i = 0; i < MyBag.length; i++) {
				for (int j = 0; j < MyBag[i].length; j++) {
					if (MyBag[i][j] == numID) {
						bag.addElement("" + numID);
					}
				}
			}
		}
		for (int i = 0; i < MyBag.length; i++) {
			for (int j = 0; j < MyBag[i].length; j++) {
				MyBag[i][j] = -1;
			}
		}
		for (int i = 0; i < bag.size(); i++) {
			int num = Integer.parseInt((String) bag.elementAt(i));
			setBag(num, i);
		}
		MyGdxGame.OpenMessage_AllUI("整理完毕!");
	}

	private static void setBag(int ID, int Index) {
		// Turns a flat index into page and slot: index 17 is page 1, slot 2.
		int bagNum = Index / 15;
		MyBag[bagNum][Index % 15] = ID;
	}

	public static void setBag_index(int bagPage, int index, int ID) {

		MyBag[bagPage][index] = ID;
	}

	// 添加物品
	public static boolean AddBAG(int ID) {
		// Fills the first free slot over all four pages, including pages not yet usable, and
		// returns false only when all 60 slots are taken.
		for (int i = 0; i < MyBag.length; i++) {
			for (int j = 0; j < MyBag[i].length; j++) {
				if (MyBag[i][j] == -1) {
					MyBag[i][j] = ID;
					return true;
				}
			}
		}
		return false;
	}

	public static int getBagID(int BagPage, int Index) {
		return MyBag[BagPage][Index];
	}

	public static void RemoveBag(int bagPage, int Index) {
		MyBag[bagPage][Index] = -1;
	}

	/**
	 * Swaps two slots within the same page.
	 */
	public static void ChangeBag(int bagIndex, int Index, int ChangeIndex) {
		int id = MyBag[bagIndex][Index];
		int changeId = MyBag[bagIndex][ChangeIndex];
		MyBag[bagIndex][Index] = changeId;
		MyBag[bagIndex][ChangeIndex] = id;
	}

	public static int getBagMaxNum() {
		return getBagNum() * 15;
	}

	/**
	 * Counts only the usable pages; getBagNum is re-evaluated on each outer step.
	 */
	public static int getBagHasNum() {
		int hasNum = 0;
		for (int i = 0; i < getBagNum(); i++) {
			for (int j = 0; j < 15; j++) {
				if (MyBag[i][j] != -1) {
					hasNum++;
				}
			}
		}
		return hasNum;
	}

	/**
	 * True when at least one usable slot is free, not when the bag holds nothing.
	 */
	public static boolean getIsBagEmpty() {
		for (int i = 0; i < getBagNum(); i++) {
			for (int j = 0; j < 15; j++) {
				if (MyBag[i][j] == -1) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Debug dump that prints every page before and after setBagTrim, which also shows the sorted
	 * message.
	 */
	public void PutOut() {

		for (int i = 0; i < MyBag.length; i++) {
			System.out.println("背包" + i);
			for (int j = 0; j < MyBag[i].length; j++) {
				if (j % 5 == 0)
					System.out.println();
				System.out.print(MyBag[i][j] + " ");
			}
		}

		setBagTrim();
		System.out.print("整理后");
		for (int i = 0; i < MyBag.length; i++) {
			System.out.println("背包" + i);
			for (int j = 0; j < MyBag[i].length; j++) {
				if (j % 5 == 0)
					System.out.println();
				System.out.print(MyBag[i][j] + " ");
			}
		}

	}
}
