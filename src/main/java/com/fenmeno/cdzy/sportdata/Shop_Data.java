package com.fenmeno.cdzy.sportdata;

import com.fenmeno.cdzy.createplayer.CreatePlayer_Screen;
import com.fenmeno.cdzy.npcdata.NpcData;

/**
 * Shop goods: three tabs (0 suits, 1 accessories, 2 items) of up to 18 Ware_Data ids, with a
 * parallel stock table: 1 one left, -1 unlimited, 0 sold out.
 */
public class Shop_Data {

	// Suits, without the starting ones (0 and 6)
	private static final int[] SUIT_MAN = { 1, 2, 3, 4, 5 };
	private static final int[] SUIT_WOMAN = { 7, 8, 9, 10, 11 };

	/**
	 * The class is first loaded by MyRms.read(), after the saved sex is read, so a continued
	 * game gets the right suit tab; a new player gets it from SetShop_IconSex().
	 */
	public static int[][] ShopICON = {
		getSuitIcon(CreatePlayer_Screen.SEX_ID),
		{ 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26 },
		{ 27, 28, 29, 42, 43, 44, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41 },
	};

	// Stock: 1 one left, -1 unlimited, 0 sold out
	public static int[][] shop_HasNum = getInitHasNum();

	/**
	 * Returns a copy, so changing ShopICON[0] never alters SUIT_MAN or SUIT_WOMAN for the next new
	 * player.
	 */
	private static int[] getSuitIcon(int sex) {
		// Every value other than SEX_MOMAN gets the men's suits.
		if (sex == NpcData.SEX_MOMAN) {
			return SUIT_WOMAN.clone();
		}
		return SUIT_MAN.clone();
	}

	private static int[][] getInitHasNum() {
		// Built fresh on every call, so a reset never shares rows with the old table. Row lengths
		// 5, 15 and 18 must match the ShopICON rows.
		return new int[][] {
			{ 1, 1, 1, 1, 1 },
			{ -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 },
			{ 1, 1, 1, -1, -1, -1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		};
	}

	// The single piece was bought: sold out
	public static void setShopHasNum(int page, int index) {
		shop_HasNum[page][index] = 0;
	}

	/**
	 * New player: suit tab for the player's sex, and the stock back to its initial values, since a
	 * new career starts here.
	 */
	public static void SetShop_IconSex() {
		// npcExternal[0][0] is read as the player's sex value.
		ShopICON[0] = getSuitIcon(NpcData.npcExternal[0][0]);
		shop_HasNum = getInitHasNum();
	}
}
