/*
 * Shows the podium after a day's event, pays the player's rewards, may offer a sponsorship, and
 * then moves the game on to the next day. load queues the atlas and the sponsor panel, and
 * loadFinish builds the sprites and the back button once the asset manager has finished. OpneLJT
 * shows the group and creates one Winner actor per place. act then reveals them one every 1.5
 * seconds while waitTime counts down. Once the countdown passes and no offer is shown, tapping
 * back runs setJiangPai. If that opens a sponsor offer, its yes or no button ends the screen;
 * otherwise Back does. Every exit hides the group, advances Run_Day and starts loading.
 */
package com.fenmeno.cdzy.rank;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.MyGdxGame;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.data.Rank;
import com.fenmeno.cdzy.nowload.NowLoading;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.restmenu.RestMenu_Account_List;
import com.fenmeno.cdzy.restmenu.RestMenu_SCREEN;
import com.fenmeno.cdzy.sportdata.Bag_Data;
import com.fenmeno.cdzy.sportdata.ChengJiu_Data;
import com.fenmeno.cdzy.sportdata.DaySport;
import com.fenmeno.cdzy.sportdata.RenWu_Data;
import com.fenmeno.cdzy.sportdata.Sport_Data;
import com.fenmeno.cdzy.sportdata.ZanZhuSHang_Data;
import com.fenmeno.cdzy.sportdata.player_Data;

import java.util.Vector;

public class DrawLingJiangTai extends Group implements Disposable, LoadState {
	private TextureAtlas tatlas;
	private TextureRegion tx_LJT;

	/**
	 * Together with is_next_alpha, pulses the back hint: alpha moves 0.02 per frame, bouncing
	 * between 0 and 1.
	 */
	private float next_alpha = 0;
	private boolean is_next_alpha = false;
	private Image im_back;
	private Sprite sp_back;
	private Sprite sp_bj;
	private Sprite sp_bj2;
	private ZanZhuShang zzs;
	/**
	 * True while the sponsor offer is attached; it blocks the back button and hides its hint.
	 */
	private boolean isDrawZZS = false;
	private TextureRegion tx_getWin;
	private Vector<Winner> vec_winner;
	/**
	 * Seconds until the next winner reveal; winnerIndex counts the reveals done so far.
	 */
	private float winTime = 0f;
	private int winnerIndex = 0;
	/**
	 * This huge start value keeps back locked until OpneLJT sets it, and act counts down only
	 * below 9999.
	 */
	private float waitTime = 100000000000f;

	@Override
	public void load() {
		// Queued on the shared asset manager; loadFinish must run only after loading completes.
		NowLoading.aManager.load("mainmenu/menubj.pack",
				TextureAtlas.class);
		zzs = new ZanZhuShang();
		zzs.load();
		vec_winner = new Vector<Winner>();
	}

	@Override
	public void loadFinish() {
		// Resetting these lets the same group be reused for a later podium.
		isDrawZZS = false;
		zzs.loadFinish();
		vec_winner.removeAllElements();
		tatlas = NowLoading.aManager.get("mainmenu/menubj.pack",
				TextureAtlas.class);
		tx_LJT = tatlas.findRegion("ljt");
		sp_bj = new Sprite(tatlas.findRegion("bj"));
		sp_bj2 = new Sprite(tatlas.findRegion("bj2"));
		sp_bj.setPosition(0, 0);
		sp_bj.setOrigin(0, 0);
		sp_bj.setScale(1.6f, 1f);
		// Centres bj2 on (400,190) and scales it 2.4 about its centre; act rotates it 1 degree per
		// frame.
		sp_bj2.setPosition(400 - sp_bj2.getRegionWidth()
				/ 2, 190 - sp_bj2.getRegionHeight() / 2);
		sp_bj2.setOrigin(sp_bj2.getWidth() / 2, sp_bj2.getHeight() / 2);
		sp_bj2.setScale(2.4f);

		// im_back is the touch target added as a child; sp_back is the pulsing overlay drawn at
		// the same spot.
		im_back = new Image(PublicRes.tx_touch_Key_TM);
		im_back.setPosition(400f - im_back.getWidth() / 2,
				50f);
		sp_back = new Sprite(PublicRes.tx_touch_Key);
		sp_back.setPosition(400f - im_back.getWidth() / 2,
				50f);

		tx_getWin = tatlas.findRegion("getwin");
		this.addActor(im_back);
		addListener();
		// Stays hidden until OpneLJT.
		setVisible(false);
	}

	private void addListener() {
		im_back.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Back works only after every winner is shown, the wait has run out and no offer
				// is pending.
				if (waitTime < 0&&!isDrawZZS) {
					// Rewards are paid on leaving, not when the podium opens.
					setJiangPai();
					Rank.getRank().remove_Rank();
					// When the sponsor panel is shown, leaving is handled by its yes or no
					// buttons instead.
					if(!isDrawZZS)
						Back();					
				}
				return super.touchDown(event, x, y, pointer, button);
			}

		});
	}

	// 返回
	private void Back() {
		setVisible(false);
		// A month is 30 game days: Run_Day going from 59 to 60 passes the check and selects month
		// index 60/30%12 = 2.
		Sport_Data.Run_Day++;
		if (Sport_Data.Run_Day % 30 == 0) Sport_Data.setMonthSport_PZB(Sport_Data.Run_Day / 30 % 12); // a new month: its lineups
		NowLoading.NowLoadIng(5, 2);
		MyGdxGame.OpenMessage_AllUI("游戏已保存");
	}

	/**
	 * Runs after the same day advance as Back, so the sponsor date uses the new day: month =
	 * Run_Day/30%12+1 and day = Run_Day%30+1. For example, Run_Day 395 gives month 2, day 6.
	 */
	private void key_Yes_ZZS() {
		setVisible(false);
		Sport_Data.Run_Day++;
		if (Sport_Data.Run_Day % 30 == 0) Sport_Data.setMonthSport_PZB(Sport_Data.Run_Day / 30 % 12); // a new month: its lineups
		NowLoading.NowLoadIng(5, 2);
		// 主角冠名赞助
		ZanZhuSHang_Data
				.addZZS(zzs_ID, Sport_Data.Run_Day / 360 + 2014,
						Sport_Data.Run_Day / 30 % 12 + 1,
						Sport_Data.Run_Day % 30 + 1);
		// Column 1 of the offered sponsor's ZZS_Data row is the fee passed to setMoney.
		int money = ZanZhuSHang_Data.ZZS_Data[zzs_ID][1];
		Bag_Data.setMoney(money);
		MyGdxGame.OpenMessage_AllUI("游戏已保存");
		RenWu_Data.add_RenWu(13);// 任务赞助

	}

	private void key_No_ZZS() {
		setVisible(false);
		Sport_Data.Run_Day++;
		if (Sport_Data.Run_Day % 30 == 0) Sport_Data.setMonthSport_PZB(Sport_Data.Run_Day / 30 % 12); // a new month: its lineups
		NowLoading.NowLoadIng(5, 2);
		MyGdxGame.OpenMessage_AllUI("游戏已保存");
	}

	/**
	 * Sponsor offered by the last setJiangPai, or -1 for none; the yes button and key_Yes_ZZS read
	 * it.
	 */
	int zzs_ID = -1;

	// 设置奖牌
	private void setJiangPai() {
		// The player's place is the row of the last Day_PZB entry whose column 1 is 0. It stays -1
		// if no row matches, and then no medal case applies.
		int No = -1;
		int sportID = DaySport.DaySport_ID[DaySport.DaySport_ID.length - 1];

		// 选出主角名次
		for (int i = 0; i < DaySport.Day_PZB[DaySport.Day_PZB.length - 1].length; i++) {
			if (DaySport.Day_PZB[DaySport.Day_PZB.length - 1][i][1] == 0) {
				No = i;
				break;
			}
		}
		System.out.println("主角名次=" + No);
		System.out.println("项目ID=" + sportID);

		// 粉丝
		zzs_ID = -1;// 无赞助
		// Set only for first place.
		int No1_money = 0;
		int fans_num = setFansNum(No);

		int Winner_money = Sport_Data.getSportID_Money(
				DaySport.Day_ThisDaySportID, No);
		switch (No) {
		case 0:
			ChengJiu_Data.CJ_JiangPai[sportID][0]++;

			// 成就
			switch (DaySport.Day_ThisDaySportID) {
			case 15:// 太阳之子
				ChengJiu_Data.CJ_10_TaiYangZhiZi = true;
				break;
			case 25:// 游圣者
				ChengJiu_Data.CJ_9_YouShengZhe = true;
				break;
			case 38:// 亚洲贤生
				ChengJiu_Data.CJ_8_YaZhouXianSheng = true;
				break;
			case 49:// 世界冠军
				ChengJiu_Data.CJ_7_ShiJieGuanJun = true;
				break;
			case 50:// 超级巨星
				ChengJiu_Data.CJ_11_ChaoJiJuXin = true;
				break;
			case 51:// 苍穹之翼
				ChengJiu_Data.CJ_6_CangQiongZhiYi = true;
				break;
			}
			// 主角会有几率获得赞助
			zzs_ID = ZanZhuSHang_Data.getZZS_ID(sportID, true);
			No1_money = ZanZhuSHang_Data.getNo1_money(sportID);
			break;
		case 1:
			ChengJiu_Data.CJ_JiangPai[sportID][1]++;
			// 第二、三名可能获得赞助
			zzs_ID = ZanZhuSHang_Data.getZZS_ID(sportID, false);
			break;
		case 2:
			ChengJiu_Data.CJ_JiangPai[sportID][2]++;
			zzs_ID = ZanZhuSHang_Data.getZZS_ID(sportID, false);
			break;
		}

		// Records the result for the account list before the rewards are paid, with no sponsor
		// fee; accepting the offer records it again with the fee.
		RestMenu_Account_List.list.set(DaySport.Day_ThisDaySportID, -1, No, No1_money);
		final int place = No, bonus = No1_money;

		// Taken together, these branches pay the bonus when it is non-zero and add fans when that
		// is non-zero; both zero does nothing.
		if (No1_money != 0 && fans_num == 0) {
			// 判定有钱
			Bag_Data.setMoney(No1_money);
		} else if (No1_money == 0 && fans_num != 0) {
			// 判定有粉丝
			player_Data.setFansNum(fans_num);
		} else if (No1_money != 0 && fans_num != 0) {
			Bag_Data.setMoney(No1_money);
			player_Data.setFansNum(fans_num);
		}
		if (Winner_money != 0) {
			Bag_Data.setMoney(Winner_money);
		}

		ChengJiu_Data.setChengJiu_Open();

		// An offer appears only if there is a candidate the player doesn't already hold.
		if (zzs_ID != -1 && !ZanZhuSHang_Data.getHas_ZZS_ID(zzs_ID)) {
			MyMusic.getMusic().playSound(MyMusic.SOUDN_2);
			Image yes_key = new Image(
					RestMenu_SCREEN.restmenu_screen.tlas_CW_ZanZhu
							.findRegion("qy"));
			Image no_key = new Image(
					RestMenu_SCREEN.restmenu_screen.tlas_CW_ZanZhu
							.findRegion("qx"));
			yes_key.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					RestMenu_Account_List.list.set(DaySport.Day_ThisDaySportID, zzs_ID, place, bonus);
					key_Yes_ZZS();
					MyMusic.getMusic().playSound(MyMusic.SOUDN_1);
					return super.touchDown(event, x, y, pointer, button);
				}
			});
			no_key.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					key_No_ZZS();
					MyMusic.getMusic().playSound(MyMusic.SOUDN_1);
					return super.touchDown(event, x, y, pointer, button);
				}

			});
			// The last argument is true only when a first-place bonus was earned.
			zzs.setZZS(zzs_ID, no_key, yes_key, No1_money != 0 ? true : false);
			zzs.setPosition(180f, 480f);
			addActor(zzs);
			// This blocks the back button, so only the panel's yes or no can close the screen.
			isDrawZZS = true;
		}
	}

	/**
	 * Random fan gain chosen by Day_PZB_ID and place; MathUtils.random(int,int) includes both
	 * ends, so tier 2, third place gives 3 to 6. Pairs not listed, including place -1, give 0.
	 */
	private int setFansNum(int No) {

		int buffNum = 0;
		switch (DaySport.Day_PZB_ID) {
		case 0:
		case 3:
			switch (No) {

			case 0:
				buffNum = MathUtils.random(3, 6);
				break;
			}
			break;
		case 1:
			switch (No) {
			case 0:
				buffNum = MathUtils.random(6, 10);
				break;
			case 1:
				buffNum = MathUtils.random(3, 6);
				break;

			}
			break;
		case 2:
			switch (No) {
			case 0:
				buffNum = MathUtils.random(10, 15);
				break;
			case 1:
				buffNum = MathUtils.random(6, 10);
				break;
			case 2:
				buffNum = MathUtils.random(3, 6);
				break;
			}
			break;
		case 4:
			switch (No) {
			case 0:
				buffNum = MathUtils.random(12, 18);
				break;
			case 1:
				buffNum = MathUtils.random(7, 12);
				break;
			}
			break;
		case 5:
			switch (No) {
			case 0:
				buffNum = MathUtils.random(24, 33);
				break;
			case 1:
				buffNum = MathUtils.random(18, 24);
				break;
			case 2:
				buffNum = MathUtils.random(10, 18);
				break;
			}
			break;
		case 6:
			switch (No) {
			case 0:
				buffNum = MathUtils.random(40, 50);
				break;
			case 1:
				buffNum = MathUtils.random(20, 35);
				break;
			case 2:
				buffNum = MathUtils.random(10, 15);
				break;
			}
			break;
		}
		return buffNum;

	}

	/**
	 * Each winner's list index becomes its place. This relies on loadFinish having emptied
	 * vec_winner, because actors are then added by index from 0.
	 */
	public void OpneLJT() {
		setVisible(true);

		// 设置领奖台
		int[] winner_ID = DaySport.getDaySport_Winner();
		if (winner_ID != null) {
			for (int i = 0; i < winner_ID.length; i++) {
				System.out.println("添加ID=" + winner_ID[i] + " 名次=" + i);
				Winner win = new Winner(winner_ID[i], i);
				vec_winner.addElement(win);
			}
		}
		winTime = 0;
		winnerIndex = 0;
		// Like the loop above, a null winner list adds no winners here.
		for (int i = 0; winner_ID != null && i < winner_ID.length; i++) {
			this.addActor(vec_winner.elementAt(i));
		}
		// Allows 1.5 seconds per winner to match the reveal interval: three winners give 4.5
		// seconds.
		waitTime = (winner_ID == null ? 0 : winner_ID.length) * 1.5f;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Drawn bottom to top: rotating glow, stretched background, podium, title, then the
		// children, with the pulsing back hint last.
		sp_bj2.draw(batch);
		sp_bj.draw(batch);
		batch.draw(tx_LJT, 400 - tx_LJT.getRegionWidth()
				/ 2, 0);
		batch.draw(tx_getWin, 400 - tx_getWin.getRegionWidth()
				/ 2, 320);
		super.draw(batch, parentAlpha);
		if (waitTime < 0 && !isDrawZZS) {
			sp_back.draw(batch, next_alpha);
		}
	}

	@Override
	public void act(float delta) {
		// While hidden, nothing animates or counts down.
		if (isVisible()) {
			sp_bj2.rotate(1);
			act_addWinner(delta);
			// 等待时间
			if (waitTime > 0 && waitTime < 9999) {
				waitTime -= delta;
			}
			if (is_next_alpha) {
				next_alpha -= 0.02;
				if (next_alpha < 0) {
					next_alpha = 0;
					is_next_alpha = false;
				}
			} else {
				next_alpha += 0.02;
				if (next_alpha > 1) {
					next_alpha = 1;
					is_next_alpha = true;
				}
			}
			super.act(delta);
		}
	}

	/**
	 * Reveals from the end of the list to the start, so first place comes last. With three
	 * winners, index 2 shows on the first frame, index 1 after 1.5 seconds and index 0 after 3.
	 */
	public void act_addWinner(float delta) {
		if (winnerIndex < vec_winner.size()) {
			winTime -= delta;
			if (winTime < 0) {
				winTime = 1.5f;
				vec_winner.elementAt(vec_winner.size() - 1 - winnerIndex)
						.StartWin();
				winnerIndex++;
			}
		}
	}

	@Override
	public void dispose() {
		System.out.println("DrawLingJiangTai.dispose()领奖台 销毁----------------------");
		// Clears the winners, disposes the sponsor panel, then detaches the back button and this
		// group from their parents.
		vec_winner.removeAllElements();
		zzs.dispose();
		im_back.setVisible(false);
		im_back.remove();
		this.getListeners().clear();
		this.getChildren().clear();
		this.remove();
	}
}
