/*
 * A scene2d group shows the results board for one event type (0 to 6) after a heat, then moves the
 * day's schedule on when its button is released. load() queues two atlases; loadFinish() reads
 * them once loaded, builds the banner and medal regions, picks the panel, adds the button and
 * parks the group hidden off screen to the right. openDrawRank() slides it in. Each frame draws
 * rows from the shared Rank lists: the race vector for types 0 to 2, the jump list for 3 to 6.
 * Next() then either reloads the next heat, ends the day after a player loss, or advances the turn
 * or event.
 */
package com.fenmeno.cdzy.rank;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.MyGdxGame;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.MyFont;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.data.Jump_rank;
import com.fenmeno.cdzy.data.Race_rank;
import com.fenmeno.cdzy.data.Rank;
import com.fenmeno.cdzy.nowload.NowLoading;
import com.fenmeno.cdzy.npcdata.NpcData;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.sportdata.ChengJiu_Data;
import com.fenmeno.cdzy.sportdata.DaySport;
import com.fenmeno.cdzy.sportdata.RenWu_Data;
import com.fenmeno.cdzy.sportdata.Sport_Data;
import com.fenmeno.cdzy.sportdata.ZanZhuSHang_Data;
import com.fenmeno.cdzy.tools.Def;

public class DrawRank extends Group implements Disposable, LoadState {
	private TextureAtlas tatlas, tatlas_banner;
	private TextureRegion tx_bg;
	/**
	 * Indexed by finishing place: 0 is "jin", 1 "yin", 2 "tong". Only the first three rows draw
	 * one.
	 */
	private TextureRegion tx_jiangPai[];
	/**
	 * Regions "0" to "15", indexed by column 4 of NpcData.npcExternal for the competitor, so that
	 * value must stay within 0..15.
	 */
	private TextureRegion tx_banner[];


	/**
	 * imb_next is the touch target and a child actor; sp_next is drawn by hand on top of it with a
	 * pulsing alpha.
	 */
	private Image imb_next;
	private Sprite sp_next;
	/**
	 * Set only by openDrawRank and Next; act() runs child and slide actions only while it is true.
	 */
	private boolean isOpen = false;
	private String st_sportName = "";

	/**
	 * Stores the event type only; nothing is built until loadFinish().
	 */
	public DrawRank(final int type) {
		this.type = type;
	}

	@Override
	public void load() {
		 // loadFinish() must not run before the asset manager has finished these two loads, since
		 // it fetches both with get().
		 NowLoading.aManager.load("rank/rank.pack", TextureAtlas.class);
		 NowLoading.aManager.load("rank/banner.pack", TextureAtlas.class);
	}

	@Override
	public void loadFinish() {
		tatlas = NowLoading.aManager.get("rank/rank.pack", TextureAtlas.class);
		tatlas_banner = NowLoading.aManager.get("rank/banner.pack", TextureAtlas.class);
		tx_banner = new TextureRegion[16];
		for (int i = 0; i < tx_banner.length; i++) {
			tx_banner[i] = tatlas_banner.findRegion("" + i);
		}
		tx_jiangPai = new TextureRegion[3];
		tx_jiangPai[0] = tatlas.findRegion("jin");
		tx_jiangPai[1] = tatlas.findRegion("yin");
		tx_jiangPai[2] = tatlas.findRegion("tong");

		// Types 0 to 2 use "rank0" and 3 to 6 use "rank1"; type must be in 0..6 because tx_bg is
		// read right below and in every draw.
		switch (type) {
		case 0:
			tx_bg = tatlas.findRegion("rank0");
			break;
		case 1:
			tx_bg = tatlas.findRegion("rank0");
			break;
		case 2:
			tx_bg = tatlas.findRegion("rank0");
			break;
		case 3:
			tx_bg = tatlas.findRegion("rank1");
			break;
		case 4:
			tx_bg = tatlas.findRegion("rank1");
			break;
		case 5:
			tx_bg = tatlas.findRegion("rank1");
			break;
		case 6:
			tx_bg = tatlas.findRegion("rank1");
			break;
		}
		// The name is taken once from today's sport ID, so a later change to that ID does not show
		// on this board.
		st_sportName = Sport_Data.sport_name[DaySport.Day_ThisDaySportID];

		imb_next = new Image(PublicRes.tx_touch_Key_TM);
		// Centres the button on x = 400 and puts it just under the panel, which hangs from the top
		// of the 480-high screen. Example: panel 380 high, button 60 high gives y = 480 - 380 - 60
		// = 40.
		imb_next.setPosition(400 - imb_next.getWidth() / 2, 480 - tx_bg.getRegionHeight() - imb_next.getHeight());

		sp_next = new Sprite(PublicRes.tx_touch_Key);
		sp_next.setPosition(imb_next.getX(), imb_next.getY());

		addActor(imb_next);
		listener();
		// One screen width to the right, so openDrawRank's move to x = 0 slides it in.
		setPosition(800, 0);
		setVisible(false);
	}

	private void listener() {
		imb_next.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Scaling about the centre makes the press shrink in place rather than toward the
				// corner.
				imb_next.setOrigin(imb_next.getWidth() / 2, imb_next.getHeight() / 2);
				imb_next.setScale(0.9F);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				imb_next.setScale(1);
				// Next() runs before the sound and before super.touchUp updates the listener's
				// pressed state.
				Next();
				MyMusic.getMusic().playSound(0);
				super.touchUp(event, x, y, pointer, button);
				

			}
		});
	}
	public void rest(){
		
	}

	/** 项目类型 */
	private final int type;

	/**
	 * Hides the board first; every branch below then hands control to a loader or the next event
	 * screen.
	 */
	private void Next() {
		setVisible(false);
		isOpen = false;

		if (DaySport.Day_ThisTeamCount >= DaySport.getDaySport_RunTime()) {
			// 所有组比赛结束，排出名次 先判断玩家输赢

			int vae[] = getWinner();
			// W_ is the number of qualifying places, read from column 1 of the schedule table for
			// the current bracket and run index.
			int xlev = DaySport.Day_PZB_ID;
			// 判断玩家输赢 取赛程表中玩家应得名次 从名次W_上面取出
			int W_ = Sport_Data.tables_NumTo[xlev][DaySport.DaySport_RunIndex][1];
			// The player has ID 0. Example: with W_ = 3, the player at index 4 loses, while at
			// index 2 the loop finds nothing and the win path runs. A ranking without ID 0 also
			// takes the win path.
			for (int i = 0; i < vae.length; i++) {
				if (vae[i] == 0 && i >= W_) {
					// 玩家输了 设置玩家本次输赢
					DaySport.setPlayerLoseNpcWin_PZB(vae);
					Sport_Data.Run_Day++;
					// Run_Day 60 gives 60 % 30 == 0 and month 60 / 30 % 12 = 2.
					if (Sport_Data.Run_Day % 30 == 0) Sport_Data.setMonthSport_PZB(Sport_Data.Run_Day / 30 % 12); // a new month: its lineups
					MyGdxGame.OpenMessage_AllUI("游戏已保存");
					// 转入下一场游戏
					NowLoading.NowLoadIng(5, 2);
					Rank.getRank().remove_Rank();
					/** 刷新任务 */
					RenWu_Data.add_RenWu(0);
					ZanZhuSHang_Data.setAutoClose(0);
					ZanZhuSHang_Data.setRestAutoClose_4NoSport();
					// Returning here keeps the win steps below from running after a loss.
					return;
				}
			}
			// 到这里玩家赢了
			DaySport.setPlayerArrayWinner(getWinner());
			// 将这一组的比赛数据存入集合中

			DaySport.setWinnerDayPZB_ForNextTurn(DaySport.getSport_TurnIndex());

			// 根据赛程比赛项目，来设置新的排组表
			Sport_Data.setChangeSport_PZB(Sport_Data.Run_Day/30%12, Sport_Data.Run_Day%30, DaySport.Day_PZB);
			// 索引向后递增
			DaySport.setAddSport_TurnIndex();

			/**
			 * 这里判断是否到了下一个项目
			 */
			if (DaySport.getSport_TurnIndex() == DaySport.getDaySport_MaxTurn()) {
			
				// 进入了下一个项目
				MyGdxGame.myGdx.OpenSportLJT(type);
				RenWu_Data.add_RenWu(0);
				ZanZhuSHang_Data.setRestAutoClose_4NoSport();
				ZanZhuSHang_Data.setRestAutoClose_3NoNum();
			}else{
				Rank.getRank().remove_Rank();
				NowLoading.NowLoadIng(2, DaySport.getDaySport_ID());
			}

		} else {
			// 还没有结束
			DaySport.setAddDay_ThisTeamCount();
			NowLoading.NowLoadIng(2, DaySport.getDaySport_ID());
		}

	}

	/**
	 * Returns competitor IDs in finishing order, index 0 first, from the race vector for types 0
	 * to 2 or the jump list for 3 to 6. Any other type returns null.
	 */
	public int[] getWinner() {
		int[] NUM_ID = null;
		switch (type) {
		case 0:
			NUM_ID = new int[Rank.getRank().getRace100Size()];
			for (int i = 0; i < NUM_ID.length; i++) {
				NUM_ID[i] = Rank.getRank().vector_race100.elementAt(i).name;
			}
			break;
		case 1:
			NUM_ID = new int[Rank.getRank().getRace100Size()];
			for (int i = 0; i < NUM_ID.length; i++) {
				NUM_ID[i] = Rank.getRank().vector_race100.elementAt(i).name;
			}
			break;
		case 2:
			NUM_ID = new int[Rank.getRank().getRace100Size()];
			for (int i = 0; i < NUM_ID.length; i++) {
				NUM_ID[i] = Rank.getRank().vector_race100.elementAt(i).name;
			}
			break;
		/** 跳远 */
		case 3:
			NUM_ID = new int[Rank.getRank().getJumpSize()];
			for (int i = 0; i < NUM_ID.length; i++) {
				NUM_ID[i] = Rank.getRank().list_jump.get(i).name;
			}
			break;
		case 4:
			NUM_ID = new int[Rank.getRank().getJumpSize()];
			for (int i = 0; i < NUM_ID.length; i++) {
				NUM_ID[i] = Rank.getRank().list_jump.get(i).name;
			}
			break;
		case 5:
			NUM_ID = new int[Rank.getRank().getJumpSize()];
			for (int i = 0; i < NUM_ID.length; i++) {
				NUM_ID[i] = Rank.getRank().list_jump.get(i).name;
			}
			break;
		case 6:
			NUM_ID = new int[Rank.getRank().getJumpSize()];
			for (int i = 0; i < NUM_ID.length; i++) {
				NUM_ID[i] = Rank.getRank().list_jump.get(i).name;
			}
			break;
		}
		return NUM_ID;
	}

	/**
	 * Needs loadFinish() to have parked the group at x = 800; it moves to x = 0 over one second
	 * with a pow5Out ease.
	 */
	public void openDrawRank() {
		setVisible(true);
		isOpen = true;
		addAction(Actions.moveTo(0, 0, 1, Interpolation.pow5Out));
	}

	/**
	 * spAlpha bounces between 0 and 1 in steps of 0.03 per frame, about 34 frames each way.
	 */
	float spAlpha = 0.01F;
	boolean isAlpahUp = false;

	public void draw(SpriteBatch batch, float parentAlpha) {
		// The panel is centred across 800 and hangs from the top of 480, offset by the group
		// position so the slide carries it. Example: panel width 600 gives x = getX() + 100.
		drawRank(type, batch, getX() + (800 - tx_bg.getRegionWidth()) / 2, getY() + (480 - tx_bg.getRegionHeight()));
		drawSportName(batch, getX() + (800 - tx_bg.getRegionWidth()) / 2, getY() + (480 - tx_bg.getRegionHeight()));
		// Children (the button image) draw after the panel and rows, and sp_next after them, so
		// the pulse sits on top.
		super.draw(batch, parentAlpha);
		sp_next.setPosition(imb_next.getX(), imb_next.getY());
		sp_next.draw(batch, spAlpha);
		if (isAlpahUp) {
			spAlpha += 0.03F;
			if (spAlpha > 1.0F) {
				spAlpha = 1.0F;
				isAlpahUp = false;
			}
		} else {
			spAlpha -= 0.03F;
			if (spAlpha < 0.0F) {
				spAlpha = 0.0F;
				isAlpahUp = true;
			}
		}

	}

	private void drawSportName(SpriteBatch ba, float x, float y) {
		// The name is centred in a 246-wide box starting 33 right of the panel's left edge and 400
		// above its bottom.
		MyFont.drawTextforMiddle(ba, MyFont.getFont_Large(), st_sportName, x + 33, y + 400, 246, Color.WHITE, 1);
	}

	private void drawRank(final int type, SpriteBatch ba, float x, float y) {
		switch (type) {
		case 0:
			draw_race100(ba, x, y);
			break;
		case 1:
			draw_race200(ba, x, y);
			break;
		case 2:
			draw_hurdleRace200(ba, x, y);
			break;
		case 3:
			draw_jump(ba, x, y);
			break;
		case 4:
			draw_jump3(ba, x, y);
			break;
		case 5:
			draw_javelin(ba, x, y);
			break;
		case 6:
			draw_hammer(ba, x, y);
			break;
		default:
			break;
		}
	}

	/**
	 * Rows step down 49 from 308 above the panel bottom; row 3 sits at y + 161.
	 */
	private void draw_race100(SpriteBatch ba, float x, float y) {
		ba.draw(tx_bg, x, y);

		for (int i = 0; i < Rank.getRank().vector_race100.size(); i++) {
			drawList_short(ba, Rank.getRank().vector_race100.elementAt(i), i, x + 97, 308 + y - i * 49);
		}
	}

	/**
	 * The banner hangs below y. The player (ID 0) is named by the ChengJiu title. The time is
	 * runCount / 60 rounded to two places: 745 gives 12.4166, then round(1241.67) = 1242, shown as
	 * 12.42.
	 */
	private void drawList_short(SpriteBatch ba, Race_rank rRank, int index, float x, float y) {

		ba.draw(tx_banner[NpcData.npcExternal[rRank.name][4]], x, y - tx_banner[NpcData.npcExternal[rRank.name][4]].getRegionHeight());
		if (rRank.name == 0) {
			MyFont.drawTextforLineMiddle(ba, MyFont.getFont_Large(), ChengJiu_Data.st_ChengJiuName[ChengJiu_Data.MyChengJiuName], x + 56- 10, y - 4, 110, Color.WHITE,
					1);
		} else {
			MyFont.drawTextforLineMiddle(ba, MyFont.getFont_Large(), NpcData.npcName[rRank.name], x + 56- 10, y - 4, 110, Color.WHITE, 1);
		}
		MyFont.drawTextforLineMiddle(ba, MyFont.getFont_Large(), Math.round(((rRank.runCount/60F) * 100))/100F  + "秒", x + 159, y - 4, 75,
				Color.WHITE, 1);
		if (rRank.name == 0) {
			// Arrows mark only the player's row, centred on its banner height; they use the group
			// x, not the row x.
			drawJT(ba, getX(), y - tx_banner[NpcData.npcExternal[rRank.name][4]].getRegionHeight() / 2);
		}
		if (index < 3) {
			ba.draw(tx_jiangPai[index], x - 25 - tx_jiangPai[index].getRegionWidth() / 2, y - tx_banner[NpcData.npcExternal[rRank.name][4]].getRegionHeight() + 4);
		}
	}

	/**
	 * Up to three scores sit in columns 91 apart from x + 265; a score of -1 is not shown. 7.456
	 * rounds to 746 / 100 = 7.46. The medal draws only once the third score exists.
	 */
	private void drawList_Lang(SpriteBatch ba, Jump_rank jRank, int index, float x, float y) {

		ba.draw(tx_banner[NpcData.npcExternal[jRank.name][4]], 95 + x, y - tx_banner[NpcData.npcExternal[jRank.name][4]].getRegionHeight());
		if (jRank.name == 0) {
			MyFont.drawTextforLineMiddle(ba, MyFont.getFont_Large(), ChengJiu_Data.st_ChengJiuName[ChengJiu_Data.MyChengJiuName], 95 + x + 56- 10, y - 4, 110, Color.WHITE,
					1);
		} else {
			MyFont.drawTextforLineMiddle(ba, MyFont.getFont_Large(), NpcData.npcName[jRank.name], 95 + x + 56- 10, y - 4, 110, Color.WHITE, 1);
		}
		for (int i = 0; i < 3; i++) {
			if (jRank.getScore(i) != -1F) {
				MyFont.drawTextforLineMiddle(ba, MyFont.getFont_Large(), Math.round(jRank.getScore(i)* 100)/100F + "米",   i*91+(265 + x), y - 4, 75,
						Color.WHITE, 1);
				if (i == 2) {
					if (index < 3) {
						ba.draw(tx_jiangPai[index], 70 + x - tx_jiangPai[index].getRegionWidth() / 2, y - tx_banner[NpcData.npcExternal[jRank.name][4]].getRegionHeight() + 4);
					}
				}
			}
		}
		if (jRank.name == 0) {
			drawJT_long(ba, getX(), y - tx_banner[NpcData.npcExternal[jRank.name][4]].getRegionHeight() / 2);
		}

	}

	/**
	 * The pair stands 180 each side of x + 400, and both shift toward the centre by Def.time_count
	 * / 5 % 5, a value from 0 to 4.
	 */
	private void drawJT(SpriteBatch ba, float x, float y) {
		ba.draw(PublicRes.tx_JT_RankL, x + 400 - PublicRes.tx_JT_RankL.getRegionWidth() - 180 + Def.time_count / 5 % 5, y - PublicRes.tx_JT_RankL.getRegionHeight() / 2);
		ba.draw(PublicRes.tx_JT_RankR, x + 400 + 180 - Def.time_count / 5 % 5, y - PublicRes.tx_JT_RankR.getRegionHeight() / 2);
	}

	/**
	 * Same as drawJT but 275 from the centre to clear the wider jump rows.
	 */
	private void drawJT_long(SpriteBatch ba, float x, float y) {
		ba.draw(PublicRes.tx_JT_RankL, x + 400 - PublicRes.tx_JT_RankL.getRegionWidth() - 275 + Def.time_count / 5 % 5, y - PublicRes.tx_JT_RankL.getRegionHeight() / 2);
		ba.draw(PublicRes.tx_JT_RankR, x + 400 + 275 - Def.time_count / 5 % 5, y - PublicRes.tx_JT_RankR.getRegionHeight() / 2);
	}

	/**
	 * Same layout and source list as draw_race100.
	 */
	private void draw_race200(SpriteBatch ba, float x, float y) {
		ba.draw(tx_bg, x, y);
		for (int i = 0; i < Rank.getRank().vector_race100.size(); i++) {
			drawList_short(ba, Rank.getRank().vector_race100.elementAt(i), i, x + 97, 308 + y - i * 49);
		}
	}

	/**
	 * Same layout and source list as draw_race100.
	 */
	private void draw_hurdleRace200(SpriteBatch ba, float x, float y) {
		ba.draw(tx_bg, x, y);
		for (int i = 0; i < Rank.getRank().vector_race100.size(); i++) {
			drawList_short(ba, Rank.getRank().vector_race100.elementAt(i), i, x + 97, 308 + y - i * 49);
		}
	}

	/** 跳远 */
	private void draw_jump(SpriteBatch ba, float x, float y) {
		ba.draw(tx_bg, x, y);
		for (int i = 0; i < Rank.getRank().list_jump.size; i++) {
			drawList_Lang(ba, Rank.getRank().list_jump.get(i), i, x + 0, 308 + y - i * 49);
		}
	}

	/**
	 * Same layout and source list as draw_jump.
	 */
	private void draw_jump3(SpriteBatch ba, float x, float y) {
		ba.draw(tx_bg, x, y);
		for (int i = 0; i < Rank.getRank().list_jump.size; i++) {
			drawList_Lang(ba, Rank.getRank().list_jump.get(i), i, x + 0, 308 + y - i * 49);
		}
	}

	/** 投掷标枪 */
	private void draw_javelin(SpriteBatch ba, float x, float y) {
		ba.draw(tx_bg, x, y);
		for (int i = 0; i < Rank.getRank().list_jump.size; i++) {
			drawList_Lang(ba, Rank.getRank().list_jump.get(i), i, x + 0, 308 + y - i * 49);
		}
	}

	/**
	 * Same layout and source list as draw_jump.
	 */
	private void draw_hammer(SpriteBatch ba, float x, float y) {
		ba.draw(tx_bg, x, y);
		for (int i = 0; i < Rank.getRank().list_jump.size; i++) {
			drawList_Lang(ba, Rank.getRank().list_jump.get(i), i, x + 0, 308 + y - i * 49);
		}
	}

	/**
	 * While closed, actions on the group and its children do not advance, so a slide pauses where
	 * it is.
	 */
	public void act(float delta) {
		if (isOpen) {
			super.act(delta);
		}
	}

	@Override
	public void dispose() {
		// Clears the button's actions and detaches it and the group; the atlases stay with
		// NowLoading.aManager.
		imb_next.setVisible(false);
		imb_next.getActions().clear();
		imb_next.remove();
		getChildren().clear();
		remove();
	}

}
