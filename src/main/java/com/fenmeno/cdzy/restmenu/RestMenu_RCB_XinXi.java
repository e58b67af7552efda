/*
 * Full-screen detail page for one scheduled match. setData copies the match's row from Sport_Data,
 * derives year and month from the running day and marks which of seven item slots the match uses.
 * draw then paints the background, star effect, info panel fields and an animated formation-table
 * button. Back returns to the screen chosen by setBackTo, and the formation button opens the child
 * table unless the match day has passed. Both buttons ignore input while the child's static
 * isPaiZHenOpen flag is set, and load must run before loadFinish, which reads the screen's
 * atlases.
 */
package com.fenmeno.cdzy.restmenu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.MyGdxGame;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.MyFont;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.sportdata.Sport_Data;
import com.fenmeno.cdzy.tools.Def;
import com.fenmeno.cdzy.tools.Num;

public class RestMenu_RCB_XinXi extends Group implements Disposable, LoadState {
	/**
	 * Values for setBackTo that BackTo dispatches on; the state starts at 0, and any other value
	 * makes the back button navigate nowhere.
	 */
	public static final int BACKTO_RCB_riChengBiao = 0;
	public static final int BACKTO_RCB_TiaoZhuanRiChengBiao = 1;
	public static final int BACKTO_XLS = 2;
	private TextureRegion tx_bg;
	private TextureRegion tx_XinXiK;
	private Image im_Back;
	private Image im_PaiZhenBiao;
	private RestMenu_RCB_XinXi_PaiZhenBiao rest_xinxi_pzb;
	private TextureRegion[] tx_PaiZhenBiao;
	private TextureRegion tx_zheDang;

	private int Year;
	private int Month;
	private int Day;
	private int sportID;
	private int sportItem;
	private int PaiZhenBiaoID;
	/**
	 * Per-match row; index 0 is the formation table id, 1 holds the item digits, 2 and 4 are drawn
	 * beside the name and 5 to 7 in the money row.
	 */
	private int[] sport_Data;

	private int BACKTO_State = 0;

	public void setBackTo(int state) {
		BACKTO_State = state;
	}

	public void setData(int sportID, int day) {
		// Uses a 360-day year of 30-day months: Run_Day 395 gives Year 2015 and Month 13 % 12 + 1
		// = 2.
		Year = Sport_Data.Run_Day / 360 + 2014;
		Month = (Sport_Data.Run_Day / 30) % 12 + 1;
		this.Day = day;

		this.sportID = sportID;

		// Copying the ints keeps this page's values fixed even if the shared row changes later.
		sport_Data = new int[Sport_Data.sport_Data[sportID].length];
		System.arraycopy(Sport_Data.sport_Data[sportID], 0, sport_Data, 0,
				sport_Data.length);

		sportItem = sport_Data[1];

		System.out.println("当前比赛项目=" + sportItem);
		PaiZhenBiaoID = sport_Data[0];

		// Needs sportItem set just above.
		setHasItem();
	}

	@Override
	public void load() {
		// Created once and reused on later loads.
		if (rest_xinxi_pzb == null) {
			rest_xinxi_pzb = new RestMenu_RCB_XinXi_PaiZhenBiao();
		}
		rest_xinxi_pzb.load();
	}

	@Override
	public void loadFinish() {
		rest_xinxi_pzb.loadFinish();
		tx_bg = RestMenu_SCREEN.restmenu_screen.tlas_bg.findRegion("bj");
		tx_XinXiK = RestMenu_SCREEN.restmenu_screen.tlas_Rcb_XinXi
				.findRegion("xiangxi");
		tx_zheDang = RestMenu_SCREEN.restmenu_screen.tlas_Rcb_XinXi
				.findRegion("touming");
		// Six frames indexed 0 to 5, cycled by drawPaiZHenBiao.
		tx_PaiZhenBiao = new TextureRegion[6];
		for (int i = 0; i < 6; i++) {
			tx_PaiZhenBiao[i] = RestMenu_SCREEN.restmenu_screen.tlas_Rcb_XinXi
					.findRegion("bmpzb", i);
		}
		im_PaiZhenBiao = new Image(tx_PaiZhenBiao[0]);
		im_PaiZhenBiao.setPosition(547, 357);

		im_Back = new Image(PublicRes.tx_back);
		// Anchors the back button to the top-right corner of an 800x480 screen.
		im_Back.setPosition(800 - im_Back.getWidth(), 480 - im_Back.getHeight());
		addActor(im_PaiZhenBiao);
		addActor(im_Back);
		addActor(rest_xinxi_pzb);
		addListener();
	}

	private void addListener() {
		im_Back.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Press shrinks the button to 0.8 around its centre; the release restores it and
				// navigates.
				if (!RestMenu_RCB_XinXi_PaiZhenBiao.isPaiZHenOpen) {
					im_Back.setOrigin(im_Back.getWidth() / 2,
							im_Back.getHeight() / 2);

					im_Back.setScale(0.8f);
				}
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (!RestMenu_RCB_XinXi_PaiZhenBiao.isPaiZHenOpen) {
					im_Back.setScale(1.0f);
					BackTo();
					MyMusic.getMusic().playSound(7);
				}
				super.touchUp(event, x, y, pointer, button);
			};
		});
		im_PaiZhenBiao.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (!RestMenu_RCB_XinXi_PaiZhenBiao.isPaiZHenOpen) {
					OpenPZB();
					MyMusic.getMusic().playSound(1);
				}
				return super.touchDown(event, x, y, pointer, button);
			}

		});

	}

	private void BackTo() {
		if (BACKTO_State == BACKTO_RCB_riChengBiao) {
			RestMenu_SCREEN.restmenu_screen.Open_RiChengBiao(false);
		} else if (BACKTO_State == BACKTO_RCB_TiaoZhuanRiChengBiao) {
			RestMenu_SCREEN.restmenu_screen.Open_BS_RiChengBiao();
		} else if (BACKTO_State == BACKTO_XLS) {
			RestMenu_SCREEN.restmenu_screen.Open_XunLianShi(null);
		}
	}

	private void OpenPZB() {

		// Compares the match's day of the year with today's: Month 2, Day 5 gives 35, so if
		// Run_Day % 360 is 40 the message is shown, while the same day still opens the table.
		if ((Month - 1) * 30 + Day < Sport_Data.Run_Day % 360) {
			MyGdxGame.OpenMessage_AllUI("当前比赛已完成,不能查看排阵表");
		} else {
			rest_xinxi_pzb.setData(PaiZhenBiaoID, (Month - 1) * 30 + Day);
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(tx_bg, 0, 0);
		MyGdxGame.star_eff.draw(batch);
		// Panel origin; every draw helper below offsets from this x and y.
		draw_XiangXi(batch, 160, 32);
		super.draw(batch, parentAlpha);
	}

	private void draw_XiangXi(SpriteBatch batch, float x, float y) {
		batch.draw(tx_XinXiK, x, y);

		drawData(batch, x, y);
		drawSportName(batch, x, y);
		drawSportItem(batch, x, y);
		drawSportMoney(batch, x, y);
		drawSportTxt(batch, x, y);
		drawPaiZHenBiao(batch, x, y);
	}

	private void drawData(SpriteBatch batch, float x, float y) {
		Num.drawNum_right(batch, Num.getNum_2(), Year, 293 + x, y + 370);
		Num.drawNum_right(batch, Num.getNum_2(), Month, 373 + x, y + 370);
	}

	private void drawSportName(SpriteBatch batch, float x, float y) {
		MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(),
				Sport_Data.sport_name[sportID], x + 29, y + 353, 228,
				Color.WHITE, 1);
		MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(), sport_Data[4]
				+ "", x + 285, y + 353, 32, Color.WHITE, 1);
		MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(), sport_Data[2]
				+ "", x + 353, y + 353, 32, Color.WHITE, 1);
	}

	/**
	 * One entry per item slot: 1 when the match uses that item, -1 when a shading overlay is drawn
	 * over the slot.
	 */
	int[] itemA = { -1, -1, -1, -1, -1, -1, -1 };

	private void drawSportItem(SpriteBatch batch, float x, float y) {
		for (int i = 0; i < 7; i++) {
			if (itemA[i] == -1) {
				batch.draw(tx_zheDang, 104 + 54 * i + x, 275 + y);
			}
		}
	}

	private void setHasItem() {
		itemA = new int[] { -1, -1, -1, -1, -1, -1, -1 };
		// Each decimal digit of sportItem names a slot from 1 to 7, so 135 marks slots 0, 2 and 4;
		// the digits must stay within 1 to 7 to index itemA.
		String st = sportItem + "";

		int length = st.length();
		for (int j = 0; j < length; j++) {
			itemA[Integer.parseInt(st.charAt(j) + "") - 1] = 1;
		}
		int[] ItemB = Sport_Data.getSportAllItem(sportID);
		for (int i = 0; i < ItemB.length; i++) {
			System.out.print(" " + ItemB[i]);
		}
	}

	private void drawSportMoney(SpriteBatch batch, float x, float y) {
		MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(), sport_Data[5]
				+ "", x + 106, y + 171, 43, Color.WHITE, 1);
		MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(), sport_Data[6]
				+ "", x + 263, y + 171, 43, Color.WHITE, 1);
		MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(), sport_Data[7]
				+ "", x + 422, y + 171, 43, Color.WHITE, 1);
	}

	private void drawSportTxt(SpriteBatch batch, float x, float y) {

		MyFont.drawTextforLineLeft(batch, MyFont.getFont_Large(),
				Sport_Data.st_rules[sportID], x + 15, y + 104, 456, Color.WHITE,
				1);
	}

	private void drawPaiZHenBiao(SpriteBatch batch, float x, float y) {

		// Advances one frame every 6 ticks and wraps over the 6 frames: time_count 40 gives 40 / 6
		// = 6 and 6 % 6 = 0.
		batch.draw(tx_PaiZhenBiao[(Def.time_count / 6)
				% tx_PaiZhenBiao.length], im_PaiZhenBiao.getX(),
				im_PaiZhenBiao.getY());
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		MyGdxGame.star_eff.act();
	}

	@Override
	public void dispose() {
		// Detaches both buttons, clears listeners and actions, then removes the page from its
		// parent.
		im_PaiZhenBiao.clearActions();
		im_PaiZhenBiao.remove();
		im_Back.clearActions();
		im_Back.remove();
		getListeners().clear();
		clearActions();
		remove();
	}

}
