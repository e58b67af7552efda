/*
 * Runs the scheduling screen: a 30-day month calendar whose clock advances one in-game day at a
 * time, plus side panels for date, money, points and six experience bars. Each act() tick advances
 * a countdown bar; when it empties, newDay() reads the next day's event from Sport_Data,
 * increments Sport_Data.Run_Day, grants experience and point refills, and may start the join
 * animation, the MVP flow or the budget step. The static is_RunTime flag gates the clock and is
 * cleared whenever a dialog, the join animation or the MVP flow takes over. load() must run before
 * loadFinish(), which needs RestMenu_SCREEN's atlases, and rest() must run before the screen is
 * shown.
 */
package com.fenmeno.cdzy.restmenu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.MyGdxGame;
import com.fenmeno.cdzy.app.FlyTxt;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.MessageBox;
import com.fenmeno.cdzy.app.MyFont;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.jiaoxue.JiaoXue_data;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.sportdata.Bag_Data;
import com.fenmeno.cdzy.sportdata.Buff_Data;
import com.fenmeno.cdzy.sportdata.ChengJiu_Data;
import com.fenmeno.cdzy.sportdata.DaySport;
import com.fenmeno.cdzy.sportdata.Sport_Data;
import com.fenmeno.cdzy.sportdata.player_Data;
import com.fenmeno.cdzy.tools.Def;
import com.fenmeno.cdzy.tools.Num;

/**
 * Group that owns the calendar, its selection frame (XZK), the enter/back buttons, the MVP panel
 * and the flying point image; all shared game state lives in static data classes.
 */
public class RestMenu_BS_RiChengBiao extends Group implements Disposable, LoadState {
	private TextureRegion tx_bg;

	private TextureRegion tx_k;
	private TextureRegion[] tx_riqi_XZ;
	private RestMenu_BS_RiChengBiao_MVP rest_mvp;

	private TextureRegion tx_guoqi;
	private TextureRegion[] tx_sj_jb;
	private TextureRegion tx_sj_xl;
	private TextureRegion tx_sj_js;
	private TextureRegion tx_sj_xs;

	private TextureRegion tx_sjK_js;
	private TextureRegion tx_sjK_jb;

	private TextureRegion tx_tlK;
	private TextureRegion tx_tlK2;
	private TextureRegion tx_tlK_SD;
	private TextureRegion tx_tl_icon;
	private TextureRegion tx_moneyK;

	private TextureRegion tx_shuxingK;

	private TextureRegion tx_lv;
	private TextureRegion tx_lvHalf;

	private TextureRegion tx_lvBuff;
	private TextureRegion tx_exp;
	private TextureRegion tx_expK;
	private TextureRegion tx_time;
	private TextureRegion tx_tl_iconK;

	private MessageBox mBox;
	private String st_BS_Name;
	private float time_Width;
	private float time_time;

	private boolean isOpenTiLi = false;
	private float OpenTiLi_time = 0;
	private boolean isRunAddTL = true;

	/**
	 * Static, so it is shared by all instances and can be read or toggled from outside; while
	 * false, act_TimeW() freezes the day clock.
	 */
	public static boolean is_RunTime = false;

	private Image im_jinRu;
	private Image im_back;
	private Rectangle[] rect;

	/**
	 * Screen offsets of the 26 point slots, relative to the panel: 15 slots on the upper row at
	 * y=34 spaced 13 apart from x=87, then 11 on the lower row at y=12 starting at x=152.
	 */
	private int[][] icon_xy = {
	{ 87, 34 },
			{ 100, 34 },
			{ 113, 34 },
			{ 126, 34 },
			{ 139, 34 },
			{ 152, 34 },
			{ 165, 34 },
			{ 178, 34 },
			{ 191, 34 },
			{ 204, 34 },
			{ 217, 34 },
			{ 230, 34 },
			{ 243, 34 },
			{ 256, 34 },
			{ 269, 34 },
			{ 152, 12 },
			{ 165, 12 },
			{ 178, 12 },
			{ 191, 12 },
			{ 204, 12 },
			{ 217, 12 },
			{ 230, 12 },
			{ 243, 12 },
			{ 256, 12 },
			{ 269, 12 },
			{ 282, 12 }
	};

	/**
	 * Per-slot icon scale used by drawTiLi(); act_TL_Small() grows it toward 1 for visible slots.
	 */
	private float[] TiLi_change = {
	0, 0, 0, 0, 0,
			0, 0, 0, 0, 0,
			0, 0, 0, 0, 0,
			0, 0, 0, 0, 0,
			0, 0, 0, 0, 0,
			0, 0, 0, 0 };

	/**
	 * One flag per point slot; rest() marks the first Player_TiLi slots visible.
	 */
	private boolean[] TiLi_Visible = new boolean[26];

	/**
	 * Grid cell (0..41) of the current day, i.e. day-of-month plus the month's starting weekday;
	 * -1 means no cell is highlighted.
	 */
	private int DayIndex = -1;
	private int CurrentDayIndex = -1;
	private int SportID = -1;

	/**
	 * Ping-pong frame order for the selection frame: 0,1,2,1, then repeats.
	 */
	private int[] xuanzhong_F = { 0, 1, 2, 1 };
	private int xuanzhong_Index = 0;

	private boolean is_RunJoin = false;
	private int join_FrameIndex = 0;
	private TextureRegion[] tx_Join;

	private boolean isRun_Mvp = false;
	private float time_RunMvp = 0;

	private boolean isRun_JieSuan = false;
	private float time_RunJieSuan = 0;

	private Image im_FlyTiLi;

	/**
	 * Target offset of the sliding bar; grows by 13 per day up to 39, and Move_Sd_Y_Draw chases it
	 * one pixel per frame.
	 */
	private int Move_Sd_Y = 0;
	private int Move_Sd_Y_Draw = 0;
	private boolean isAddTL = false;
	private FlyTxt fTxt;

	/**
	 * Animated fill ratio of each of the six experience bars; setExpUpData() moves it toward
	 * Player_Exp[0][i]/1000.
	 */
	private float[] tm_exp100 = { 0, 0, 0, 0, 0, 0 };

	/**
	 * Length in seconds of one in-game day's countdown.
	 */
	private final float TIME = 1.5f;
	/**
	 * Delay before the countdown starts; reset to WTime after each new day so the bar pauses
	 * between days.
	 */
	private float waitTime = 0.5f;
	private final float WTime = 0.7f;
	private XZK xzk;

	@Override
	public void load() {
		// Children are created only once, so load() can run again on later visits and reuses the
		// same instances.
		if (mBox == null) {
			mBox = new MessageBox();
		}
		mBox.load();
		if (rest_mvp == null) {
			rest_mvp = new RestMenu_BS_RiChengBiao_MVP();
		}
		rest_mvp.load();
		if (fTxt == null) {
			fTxt = new FlyTxt();
		}
		fTxt.load();
		if (xzk == null) {
			xzk = new XZK();
		}
	}

	@Override
	public void loadFinish() {
		// Children finish loading first; their regions must exist before this group adds them as
		// actors.
		mBox.loadFinish();
		rest_mvp.loadFinish();
		fTxt.loadFinish();

		tx_bg = RestMenu_SCREEN.restmenu_screen.tlas_bg.findRegion("bj");
		tx_k = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao.findRegion("zq9");
		tx_guoqi = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao.findRegion("zq3");
		tx_sj_jb = new TextureRegion[8];
		// Frames 0..6 come from regions "bs0".."bs6"; frame 7 uses the unnumbered "bs" region.
		for (int i = 0; i < 8; i++) {
			if (i == 7) {
				tx_sj_jb[i] = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao.findRegion("bs");
			} else {
				tx_sj_jb[i] = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao.findRegion("bs" + i);
			}
		}
		tx_sj_js = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao.findRegion("zq5");
		tx_sj_xs = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao.findRegion("zq6");
		tx_sjK_js = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao.findRegion("zq7");
		tx_sjK_jb = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao.findRegion("zq8");
		tx_sj_xl = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao.findRegion("zq11");

		tx_tlK = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao.findRegion("tlk");
		tx_tlK2 = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao.findRegion("tlkZD");
		tx_tlK_SD = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao.findRegion("sd");
		tx_tl_iconK = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao.findRegion("tl4");
		tx_tl_icon = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao.findRegion("tl1");
		tx_time = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao.findRegion("time");
		tx_moneyK = RestMenu_SCREEN.restmenu_screen.tlas.findRegion("moneyK");

		tx_riqi_XZ = new TextureRegion[3];
		for (int i = 0; i < 3; i++) {
			tx_riqi_XZ[i] = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao.findRegion("xuanze" + (i + 1));
		}

		// Seventeen join-animation frames, named "1" through "17" in the atlas.
		tx_Join = new TextureRegion[17];
		for (int i = 0; i < 17; i++) {
			tx_Join[i] = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao.findRegion("" + (i + 1));
		}
		im_jinRu = new Image(RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao.findRegion("zq1"));
		// Both buttons are placed in the 800x480 layout: enter at the bottom-right, back at the
		// top-right corner.
		im_jinRu.setPosition(800 - im_jinRu.getWidth() - 10, 6);

		im_back = new Image(PublicRes.tx_back);
		im_back.setPosition(800 - im_back.getWidth(), 480 - im_back.getHeight());

		im_FlyTiLi = new Image(RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao.findRegion("tl2"));
		im_FlyTiLi.setVisible(false);
		// One hit rectangle per cell of the 6x7 calendar grid; drawRiLi() refreshes their
		// positions on each draw.
		rect = new Rectangle[42];
		for (int i = 0; i < rect.length; i++) {
			rect[i] = new Rectangle();
		}
		DayIndex = -1;
		SportID = -1;

		// Adding order is draw order: the MVP panel is added last so it draws above the buttons,
		// frame and flying image.
		addActor(im_jinRu);
		addActor(im_back);
		addActor(xzk);
		addActor(im_FlyTiLi);
		addActor(rest_mvp);

		addListener();
		initSHuXing();
	}

	private void addListener() {
		// Both buttons shrink to 80% around their centre while pressed; presses are ignored while
		// the tutorial flag is set.
		im_jinRu.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (!JiaoXue_data.isJiaoXue_RestMenu) {
					im_jinRu.setOrigin(im_jinRu.getWidth() / 2, im_jinRu.getHeight() / 2);
					im_jinRu.setScale(0.8f, 0.8f);
				}
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (!JiaoXue_data.isJiaoXue_RestMenu) {
					im_jinRu.setScale(1, 1);
					// Entering is only possible while the clock runs, so a press during a dialog
					// or an ongoing join does nothing.
					if (is_RunTime) {
						joinGame();
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
		im_back.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (!JiaoXue_data.isJiaoXue_RestMenu) {
					im_back.setOrigin(im_back.getWidth() / 2, im_back.getHeight() / 2);
					im_back.setScale(0.8f, 0.8f);
				}
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (!JiaoXue_data.isJiaoXue_RestMenu) {
					im_back.setScale(1, 1);
					OpenBackMenu();
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}

	/**
	 * Prepares the screen for display: recomputes the current day, restarts the clock, places and
	 * animates the selection frame, slides the group in and rebuilds the slot flags from
	 * Player_TiLi.
	 */
	public void rest() {
		setRest();

		is_RunTime = true;
		is_RunJoin = false;
		isRun_Mvp = false;
		time_RunMvp = 0;

		setInitXZK_XY();
		setXZK_action();
		addAction();
		// With Player_TiLi = 5, slots 0..4 become visible and 5..25 hidden.
		for (int i = 0; i < TiLi_Visible.length; i++) {
			if (i < player_Data.Player_TiLi) {
				TiLi_Visible[i] = true;
			} else {
				TiLi_Visible[i] = false;
			}
		}
	}

	/**
	 * MathUtils.random(3) returns 0..3 inclusive; cases 0 and 1 both start below the screen, so
	 * that direction comes up half the time, and the group then eases to (0,0) over one second.
	 */
	private void addAction() {
		clearActions();
		switch (MathUtils.random(3)) {
		case 0:
			setPosition(0, -480);
			break;
		case 1:
			setPosition(0, -480);
			break;
		case 2:
			setPosition(800, 0);
			break;
		case 3:
			setPosition(-800, 0);
			break;

		default:
			break;
		}
		addAction(Actions.moveTo(0, 0, 1f, Interpolation.exp5Out));
	}


	/**
	 * Calendar math uses 30-day months and 360-day years; e.g. Run_Day = 45 gives month 1 and day
	 * 15, so with weekStart[1] = 3 the highlighted cell is 18.
	 */
	private void setRest() {
		int month = Sport_Data.Run_Day / 30 % 12;
		int week = Sport_Data.weekStart[month];
		DayIndex = Sport_Data.Run_Day % 30 + week;

		// Debug output of the day computation to standard output.
		System.out.println("SportData.Run_Day =" + Sport_Data.Run_Day);
		System.out.println("month =" + month);
		System.out.println("week =" + week);
		System.out.println("rest =" + DayIndex);

		// Restarts the day countdown at its full length.
		time_time = TIME;
	}

	/**
	 * Pauses the clock while the confirm box is open; either answer removes the box and resumes
	 * it, and yes also returns to the main menu.
	 */
	private void OpenBackMenu() {
		is_RunTime = false;
		Image im_yes = new Image(PublicRes.tx_TiShi_Yes);
		Image im_no = new Image(PublicRes.tx_TiShi_No);
		im_yes.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				RestMenu_SCREEN.restmenu_screen.BackMenu();
				mBox.removeMessage();
				is_RunTime = true;
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		im_no.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				mBox.removeMessage();
				is_RunTime = true;
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		mBox.setMessage(im_yes, im_no, "是否返回主菜单", getStage());
	}

	/**
	 * Highlight frame drawn at this actor's position; it is hidden while the join animation plays
	 * over the same cell.
	 */
	class XZK extends Actor {
		@Override
		public void draw(SpriteBatch batch, float parentAlpha) {
			if (!is_RunJoin) {
				batch.draw(tx_riqi_XZ[xuanzhong_F[xuanzhong_Index]], getX(), getY());
			}
			super.draw(batch, parentAlpha);
		}
	}

	/**
	 * Converts a grid cell back to a 0-based day of the month, or -1 when the cell lies before day
	 * 1 or after day 30; e.g. with weekStart 3, cell 18 gives day 15.
	 */
	private void getMonthDay(int TouchIndex) {
		int month = Sport_Data.Run_Day / 30 % 12;
		int week = Sport_Data.weekStart[month];
		CurrentDayIndex = TouchIndex - week;
		if (CurrentDayIndex < 0 || CurrentDayIndex > 29) {
			CurrentDayIndex = -1;
		}
	}

	/**
	 * Starts the join animation and stops the day clock; act_JoinGame() then plays it and opens
	 * the next screen.
	 */
	private void joinGame() {
		is_RunJoin = true;
		is_RunTime = false;
		join_FrameIndex = 0;
	}

	/**
	 * Background, effects and calendar are drawn before super.draw(), so child actors (buttons,
	 * frame, MVP panel) appear above them, and the floating text and particles go on top of
	 * everything.
	 */
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(tx_bg, 0, 0);
		MyGdxGame.star_eff.draw(batch);
		drawRiLi(batch, getX() + 18, getY() + 16);
		drawShuXingAll(batch, getX() + 600 - 25, getY() + 90);
		drawMoney(batch, getX() + 0, 428 + getY());
		super.draw(batch, parentAlpha);
		fTxt.draw(batch);
		PublicRes.particle.draw(batch, parentAlpha);
	}

	private void drawMoney(SpriteBatch batch, float x, float y) {
		batch.draw(tx_moneyK, x, y);

		// Date shown 1-based: Run_Day = 45 gives month 2, day 16, and the year counts 360-day
		// years from a fixed base.
		int year = Sport_Data.Run_Day / 360 + 2014;
		int month = Sport_Data.Run_Day / 30 % 12 + 1;
		int day = Sport_Data.Run_Day % 30 + 1;

		MyFont.drawTextforMiddle(batch, MyFont.getNumFont(), year + "/" + month + "/" + day, x + 30, 50 + y - 7, 110, Color.WHITE, 1);

		MyFont.drawTextforMiddle(batch, MyFont.getNumFont(), Bag_Data.getMoney() + "", 222 + x - 22, 50 + y - 7, 100, Color.WHITE, 1);
		// Current points over the cap from getTiLiMax(), e.g. "5/10".
		MyFont.drawTextforMiddle(batch, MyFont.getNumFont(), player_Data.Player_TiLi + "/" + getTiLiMax(), 379 + x - 40, 50 + y - 7, 100, Color.WHITE, 1);
	}

	/**
	 * Cap is the type-0 power level plus 6, clamped to the 26 available slots; power 4 gives 10
	 * and power 25 gives 26.
	 */
	private int getTiLiMax() {
		int num = player_Data.getPlayer_AllPOWER_Type(0) + 6;
		if (num > 26)
			num = 26;
		return num;
	}

	/**
	 * Walks the 6x7 grid in row-major order and places day d of the month in the cell whose index
	 * equals d + week, so with week = 3 day 0 goes to row 0, column 3.
	 */
	private void drawRiLi(SpriteBatch batch, float x, float y) {
		batch.draw(tx_k, x, y);

		int year = Sport_Data.Run_Day / 360 + 2014;
		int month = Sport_Data.Run_Day / 30 % 12;
		int week = Sport_Data.weekStart[month];

		int day = 0;

		Num.drawNum_right(batch, Num.getNum_2(), year, 255 + x, 335 + y);
		Num.drawNum_right(batch, Num.getNum_2(), month + 1, 345 + x, 335 + y);

		for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 7; j++) {

				// The day counter only advances when its cell is reached, so each of the 30 days
				// is drawn once and cells before the first day stay empty.
				if (day < 30 && i * 7 + j == day + week) {
					drawDay(batch, Sport_Data.sport_YearDate[month * 30 + day], 3 + x + j * 78, 249 + y - i * 47);
					day++;
				}

				if (DayIndex != -1 && i * 7 + j == DayIndex) {
					drawXuanZhong(batch, 3 + x + j * 78, 249 + y - i * 47);
				}
				// Cells are 77x46 on a 78x47 pitch, rows going downward from y+249; the rectangle
				// follows the group's current slide offset.
				rect[i * 7 + j].set(3 + x + j * 78, 249 + y - i * 47, 77, 46);
			}
		}
	}

	/**
	 * data[0] == -1 skips the cell, data[1] is compared with the 1-based day of the month, and
	 * data[2] picks the cell style: -3, -2 and -1 are special days, anything else indexes
	 * Sport_Data.sport_Data.
	 */
	private void drawDay(SpriteBatch batch, short[] data, float x, float y) {
		if (data[0] == -1) {
			return;
		}

		int i = Sport_Data.Run_Day % 30;
		// Days before today get the plain past-day look; with today being day 16, a cell whose
		// data[1] is 15 is drawn as past.
		if ((Sport_Data.Run_Day % 30 + 1) > data[1]) {
			batch.draw(tx_guoqi, x, y);
			Num.drawNum(batch, Num.getNum_4(), data[1], x + 3, y + 35);

		} else {
			switch (data[2]) {
			case -3:
				batch.draw(tx_sjK_js, x + 1, 1 + y);
				batch.draw(tx_sj_xs, 75 + x - 37, y);
				Num.drawNum(batch, Num.getNum_4(), data[1], x + 3, y + 35);
				break;
			case -2:
				batch.draw(tx_sjK_js, x + 1, 1 + y);
				batch.draw(tx_sj_js, 75 + x - 37, y);
				Num.drawNum(batch, Num.getNum_4(), data[1], x + 3, y + 35);
				break;
			case -1:

				Num.drawNum(batch, Num.getNum_4(), data[1], x + 3, y + 35);
				batch.draw(tx_sj_xl, 75 + x - 37, y);
				break;
			default:
				batch.draw(tx_sjK_jb, x + 1, 1 + y);
				// Sport values above 7 share frame 7, and smaller ones use frame value - 1.
				if (Sport_Data.sport_Data[data[2]][1] > 7) {
					batch.draw(tx_sj_jb[7], 75 + x - 37, y);
				} else {
					batch.draw(tx_sj_jb[Sport_Data.sport_Data[data[2]][1] - 1], 75 + x - 37, y);
				}
				Num.drawNum(batch, Num.getNum_4(), data[1], x + 3, y + 35);

				if ((Sport_Data.Run_Day % 30 + 1) <= data[1]) {
					drawDayTili(batch, data[2], 2 + x, 2 + y);
				}
				break;
			}

		}

	}

	/**
	 * Called once per frame for the highlighted cell; every 5th tick of Def.time_count advances
	 * the selection frame, wrapping from 3 to 0.
	 */
	private void drawXuanZhong(SpriteBatch batch, float x, float y) {
		if (Def.time_count % 5 == 0) {
			xuanzhong_Index++;
			if (xuanzhong_Index > xuanzhong_F.length - 1) {
				xuanzhong_Index = 0;
			}
		}


		drawTime(batch, 2 + x, 1 + y);
		drawJionGame(batch, x - 8, y - 7);
	}

	/**
	 * Join frames are drawn 8 px left and 7 px below the cell so they overlap its border.
	 */
	private void drawJionGame(SpriteBatch batch, float x, float y) {
		if (is_RunJoin) {
			batch.draw(tx_Join[join_FrameIndex], x, y);
		}
	}

	/**
	 * Called once per new day: an overfull count is clamped to the cap, otherwise the bar target
	 * rises 13 per day and after three days reaches 39, which flags one point to be added.
	 */
	private void setAdd_TL() {
		if (player_Data.Player_TiLi > (player_Data.getPlayer_AllPOWER_Type(0) + 6)) {
			player_Data.Player_TiLi = (player_Data.getPlayer_AllPOWER_Type(0) + 6);
		} else {
			Move_Sd_Y += 13;
			if (Move_Sd_Y >= 39) {
				Move_Sd_Y = 39;
				isAddTL = true;
			}
		}

	}

	/**
	 * Animation is paused while the count is at or above the cap; otherwise the drawn offset moves
	 * one pixel per frame toward the target.
	 */
	private void act_AddTL() {
		if (player_Data.Player_TiLi >= (player_Data.getPlayer_AllPOWER_Type(0) + 6)) {
			isRunAddTL = true;
		} else {
			isRunAddTL = false;
		}
		if (!isRunAddTL) {
			if (Move_Sd_Y_Draw < Move_Sd_Y) {
				Move_Sd_Y_Draw++;
			} else if (Move_Sd_Y_Draw > Move_Sd_Y) {
				Move_Sd_Y_Draw--;
			}
			// After the target hits 39 and the drawn offset catches up, both reset to 0, one point
			// is added, a sound plays and the point image flies from the day cell to (333,431).
			if (isAddTL && Move_Sd_Y_Draw == Move_Sd_Y) {
				isAddTL = false;
				Move_Sd_Y_Draw = 0;
				Move_Sd_Y = 0;

				setAdd_TL_Small();

				MyMusic.getMusic().playSound(2);
				isOpenTiLi = true;
				im_FlyTiLi.clearActions();
				im_FlyTiLi.setVisible(true);
				im_FlyTiLi.addAction(Actions.moveTo(333, 431, 1, Interpolation.exp5Out));
			}
		}
	}

	/**
	 * Reveals the first hidden slot below the cap and counts it into Player_TiLi; at most one
	 * point per call, and nothing changes when every slot below the cap is visible.
	 */
	private void setAdd_TL_Small() {
		for (int i = 0; i < TiLi_Visible.length; i++) {
			if (i < player_Data.getPlayer_AllPOWER_Type(0) + 6) {
				if (!TiLi_Visible[i]) {
					TiLi_Visible[i] = true;
					player_Data.Player_TiLi++;
					break;
				}
			}
		}
	}

	/**
	 * Hides visible slots from the highest index down until num have been hidden; a num of zero or
	 * less never reaches the break, so every visible slot is hidden.
	 */
	private void setRemove_TiLi(int num) {
		int RemoveNum = num;
		for (int i = TiLi_Visible.length - 1; i >= 0; i--) {
			if (TiLi_Visible[i]) {
				TiLi_Visible[i] = false;

				RemoveNum--;
				if (RemoveNum == 0) {
					break;
				}
			}
		}
	}

	/**
	 * Each visible icon grows by 0.1 per frame, so a new point reaches full size in about 10
	 * frames.
	 */
	private void act_TL_Small() {
		for (int i = 0; i < TiLi_Visible.length; i++) {
			if (TiLi_Visible[i] && TiLi_change[i] < 1) {
				TiLi_change[i] += 0.1f;
				if (TiLi_change[i] >= 1) {
					TiLi_change[i] = 1;
				}
			}
		}
	}

	private void drawTiLi(SpriteBatch batch, float x, float y) {
		batch.draw(tx_tlK, x, y);
		// The sliding piece is drawn between the two frame layers, so its offset shows through the
		// upper layer.
		batch.draw(tx_tlK_SD, 55 + x, y - 5 + Move_Sd_Y_Draw);

		batch.draw(tx_tlK2, x, y);
		for (int i = 0; i < 26; i++) {
			// Slots below the cap get an empty frame; slots below the current count also get the
			// icon, scaled around its centre by TiLi_change.
			if (i < player_Data.getPlayer_AllPOWER_Type(0) + 6) {
				batch.draw(tx_tl_iconK, icon_xy[i][0] + x, icon_xy[i][1] + y);

				if (i < player_Data.Player_TiLi) {
					batch.draw(tx_tl_icon, x + icon_xy[i][0], y + icon_xy[i][1], tx_tl_icon.getRegionWidth() / 2, tx_tl_icon.getRegionHeight() / 2,
							tx_tl_icon.getRegionWidth(), tx_tl_icon.getRegionHeight(), TiLi_change[i], TiLi_change[i], 0);
				}
			}
		}

		MyFont.drawTextforMiddle(batch, MyFont.getNumFont(), Bag_Data.getMoney() + "", x + 68, y + 28, 72, Color.WHITE, 1);
	}

	private void initSHuXing() {
		tx_shuxingK = RestMenu_SCREEN.restmenu_screen.tlas.findRegion("sxk");
		tx_lv = RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion("lv");
		tx_lvBuff = RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion("lvbuff");
		tx_lvHalf = RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion("lvhalf");
		tx_exp = RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion("exp");
		tx_expK = RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion("expk");

	}

	private void drawShuXingAll(SpriteBatch batch, float x, float y) {
		batch.draw(tx_shuxingK, x, y);
		drawShuXing(batch, x, y);
	}

	/**
	 * Draws the selected achievement name, then six rows of level pips and experience bars 44 px
	 * apart, top to bottom.
	 */
	private void drawShuXing(SpriteBatch batch, float x, float y) {
		MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(), ChengJiu_Data.st_ChengJiuName[ChengJiu_Data.MyChengJiuName], x + 17, y + 287,
				135, Color.WHITE, 1f);

		for (int i = 0; i < 6; i++) {
			drawNengLi_LV(batch, i, 45 + x, 224 + y - i * 44);
		}
	}

	private void drawNengLi_LV(SpriteBatch batch, int type, float x, float y) {
		int lv = player_Data.getPlayer_POWER_Type(type);
		int lvBuff = player_Data.getPlayer_POWER_Type_Buff(type);
		float expRatio = player_Data.Player_Exp[0][type] / 1000f;
			// At most 20 pips, 6 px apart: buff pips first, then the base level; lv 5 with buff 2
			// gives 2 buff pips then 5 normal ones.
			for (int i = 0; i < (lv + lvBuff); i++) {
				if (i <= 19) {
					if (i < lvBuff) {
						batch.draw(tx_lvBuff, i * 6 + x, 10 + y);
					} else if (i < (lvBuff + lv)) {
						batch.draw(tx_lv, i * 6 + x, 10 + y);
					}
				}
			}
		// The back bar shows the true experience ratio at once, while the front bar shows the
		// animated tm_exp100, so new experience fills in gradually.
		batch.draw(tx_expK, x, y, 0, 0, tx_expK.getRegionWidth(), tx_expK.getRegionHeight(), player_Data.Player_Exp[0][type] / 1000f, 1f, 0);
		batch.draw(tx_exp, x, y, 0, 0, tx_exp.getRegionWidth(), tx_exp.getRegionHeight(), tm_exp100[type], 1f, 0);

	}

	private void drawTime(SpriteBatch batch, float x, float y) {
		// time_Width runs from 1 down to 0 as the day's countdown expires, shrinking the bar from
		// its left edge.
		batch.draw(tx_time, x, y + 5, 0, 0, tx_time.getRegionWidth(), tx_time.getRegionHeight(), time_Width, 1f, 0);
	}

	/**
	 * Cell badge: point icon, the extra glyph at index 10 of the small digit set, then the value
	 * in column 4 of the sport's row.
	 */
	private void drawDayTili(SpriteBatch batch, int sportID, float x, float y) {
		batch.draw(tx_tl_icon, x, y);
		batch.draw(Num.getNum_3()[10], x + 10, y);
		Num.drawNum(batch, Num.getNum_3(), Sport_Data.sport_Data[sportID][4], x + 10 + 7, y);
	}

	/**
	 * The event is read for the day about to begin, Run_Day + 1 wrapped to 360, before Run_Day is
	 * incremented.
	 */
	private void newDay() {
		st_BS_Name = null;
		int day = (Sport_Data.Run_Day + 1) % 360;
		int itemID = Sport_Data.sport_YearDate[day][2];

		switch (itemID) {
		case -3:
			// MVP day: stops the clock and, through isRun_Mvp, opens the MVP panel two seconds
			// later in act_RunMvp().
			MyGdxGame.OpenMessage_AllUI("即将揭晓年度MVP");
			st_BS_Name = "即将揭晓年度MVP";
			ChengJiu_Data.set_Year_MVP();

			is_RunTime = false;
			isRun_Mvp = true;
			fTxt.dispose();
			break;
		case -2:
			MyGdxGame.OpenMessage_AllUI("今天为结算日");
			st_BS_Name = "今天为结算日";
			// Settlement day: act_RunJieSuan() runs setBudget() two seconds later while the clock
			// keeps going.
			isRun_JieSuan = true;

			break;
		case -1:

			break;
		default:
			// Sport day: the message names the sport and DaySport is set up for the new day before
			// Run_Day advances.
			st_BS_Name = "今天有<" + Sport_Data.sport_name[itemID] + ">比赛";
			DaySport.setDaySport(Sport_Data.Run_Day + 1);
			fTxt.dispose();
			break;
		}
		// Everything from here works on the new day: countdown reset, point bar, highlight cell
		// and frame position, achievements, experience and the countdown on Player_ZT.
		Sport_Data.Run_Day++;
		time_time = TIME;
		setAdd_TL();
		setRest();
		ChengJiu_Data.setChengJiu_Open();
		setXZK_action();
		addPlayerEXP(itemID);
		// Player_ZT[1] counts down once per day, and setChangePlayerZT() runs on the day it
		// reaches exactly 0.
		Buff_Data.Player_ZT[1]--;
		if (Buff_Data.Player_ZT[1] == 0) {
			Buff_Data.setChangePlayerZT();
		}
		// Must follow the switch because it passes the message chosen there.
		setZZS_updata();

		// Only sport days (id 0 or more) start the join animation and pause the clock.
		if (itemID >= 0) {
			joinGame();
		}
	}

	/**
	 * Order matters: coach state and next month's data are prepared before the new money is taken
	 * from the budget screen's end total, and only then is a negative balance checked.
	 */
	private void setBudget() {
		player_Data.setJiaoLian_readyToFianl();

		Sport_Data.setMonthSport_PZB((Sport_Data.Run_Day + 1) / 30 % 12);
		Bag_Data.setNewMoney(RestMenu_SCREEN.restmenu_screen.rm_CW_ys.getAll_EndMoney());

		if (Bag_Data.getMoney() < 0) {
			OpenPC();
		} else {
			RestMenu_SCREEN.restmenu_screen.Open_CW_YuSuan();
		}
		MyMusic.getMusic().playSound(11);
	}

	/**
	 * Single-button dialog with the clock paused; pressing it returns to the main menu.
	 */
	private void OpenPC() {
		is_RunTime = false;
		Image im_yes = new Image(PublicRes.tx_TiShi_Yes);
		im_yes.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				RestMenu_SCREEN.restmenu_screen.BackMenu();
				mBox.removeMessage();
				is_RunTime = true;
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		mBox.setMessage(im_yes, null, "您没有足够的金钱来维持生活，您的生涯宣告结束！", getStage());
	}

	private void setZZS_updata() {
		RestMenu_SCREEN.restmenu_screen.rm_CW_zzs.setZZS_upData(st_BS_Name);
	}

	/**
	 * Each tick first burns waitTime, then animates the experience bars and runs the countdown;
	 * e.g. the first day fires after 0.5 s wait plus 1.5 s, later days every 0.7 s + 1.5 s.
	 */
	private void act_TimeW(float delta) {
		if (is_RunTime) {
			if (waitTime > 0) {
				waitTime -= delta;
			} else {
				setExpUpData();
				time_time -= delta;
				// Clamped to 0 so the bar is empty when the day turns, and the pause before the
				// next day is re-armed.
				if (time_time < 0) {
					time_time = 0;
					waitTime = WTime;
					newDay();
				}
				time_Width = time_time / TIME;
			}
		}
	}

	/**
	 * For each index j from 0 to 40 and each type returned by Sport_Data.getNum, a fresh random
	 * base is rolled; index 0 gets base plus equipment, coach and super bonuses with floating
	 * text, all others get base × 130/100.
	 */
	private void addPlayerEXP(int DayType) {
		int addWareExp = 0;
		int addJLExp = 0;
		int addBuffExp = 0;
		int j = 0;
		int[] type = { 0, 1, 2, 3, 4, 5 };
		for (j = 0; j < 41; j++) {

			int[] playerAddType = Sport_Data.getNum(4, type);

			for (int i = 0; i < playerAddType.length; i++) {

				int addExp = getTypeExp(DayType);

				switch (playerAddType[i]) {
				case 0:
					addWareExp = getWareAddExp(0, addExp);
					addJLExp = getJLAddExp(0, addExp);
					addBuffExp = getSuperAddExp(addExp);
					break;
				case 1:
					addWareExp = getWareAddExp(1, addExp);
					addJLExp = getJLAddExp(1, addExp);
					addBuffExp = getSuperAddExp(addExp);
					break;
				case 2:
					addWareExp = getWareAddExp(2, addExp);
					addJLExp = getJLAddExp(2, addExp);
					addBuffExp = getSuperAddExp(addExp);
					break;
				case 3:
					addWareExp = getWareAddExp(3, addExp);
					addJLExp = getJLAddExp(3, addExp);
					addBuffExp = getSuperAddExp(addExp);
					break;
				case 4:
					addWareExp = getWareAddExp(4, addExp);
					addJLExp = getJLAddExp(4, addExp);
					addBuffExp = getSuperAddExp(addExp);
					break;
				case 5:
					addWareExp = getWareAddExp(5, addExp);
					addJLExp = getJLAddExp(5, addExp);
					addBuffExp = getSuperAddExp(addExp);
					break;
				default:
					break;
				}
				if (j == 0) {
					// Example: base 20, equipment 10% gives 2, a level-2 coach gives 20, super
					// state 1 gives 40, so 82 is shown and added.
					int expMax = (addExp + addWareExp + addJLExp + addBuffExp);
					if (expMax > 0) {
						addFlyTxt_exp(playerAddType[i], expMax);
						player_Data.addPlayerExp(0, playerAddType[i], expMax);
					}

				} else {
					// Integer math: a base of 20 gives 20 * 130 / 100 = 26; a base of 15 gives 19.
					player_Data.addPlayerExp(j, playerAddType[i], addExp * 130 / 100);
				}
			}
		}
	}

	/**
	 * Floating text starts at x=743 next to bar 0..5, rows 44 px apart from y=324 down to 104;
	 * other indices show nothing.
	 */
	private void addFlyTxt_exp(int index, int exp) {
		switch (index) {
		case 0:
			fTxt.addTxt(exp, 743, 324, 47);
			break;
		case 1:
			fTxt.addTxt(exp, 743, 280, 47);
			break;
		case 2:
			fTxt.addTxt(exp, 743, 236, 47);
			break;
		case 3:
			fTxt.addTxt(exp, 743, 192, 47);
			break;
		case 4:
			fTxt.addTxt(exp, 743, 148, 47);
			break;
		case 5:
			fTxt.addTxt(exp, 743, 104, 47);
			break;
		default:
			break;
		}
	}

	/**
	 * Moves each shown ratio up by 0.01 per tick without passing the target; if the target fell
	 * below it, the bar restarts from 0 and fills again.
	 */
	private void setExpUpData() {
		for (int i = 0; i < 6; i++) {
			float exp100 = player_Data.Player_Exp[0][i] / 1000f;
			if (tm_exp100[i] > exp100) {
				tm_exp100[i] = 0;
			} else if (tm_exp100[i] < exp100) {
				tm_exp100[i] += 0.01f;
				if (tm_exp100[i] > exp100) {
					tm_exp100[i] = exp100;
				}
			}
		}
	}

	/**
	 * Rolls a range by day type and doubles it: special days -3 and -2 give 2..16, -1 gives 4..20,
	 * sport days give 10..30.
	 */
	private int getTypeExp(int DayType) {
		int addExp;
		switch (DayType) {
		case -3:
			addExp = MathUtils.random(1, 8);
			break;
		case -2:
			addExp = MathUtils.random(1, 8);
			break;
		case -1:
			addExp = MathUtils.random(2, 10);
			break;
		default:
			addExp = MathUtils.random(5, 15);
			break;
		}

		return addExp * 2;
	}

	/**
	 * Adds the percentage bonuses of the four equipment slots for this type, truncated: exp 20
	 * with a total of 15 gives 3.
	 */
	private int getWareAddExp(int type, int exp) {
		int addExp = 0;

		for (int i = 0; i < 4; i++) {
			addExp += Bag_Data.getZB_EXP(i, type);
		}
		return exp * addExp / 100;
	}

	/**
	 * A hired coach's level in column 1 of its data row sets the bonus: level 1 half, 2 equal, 3
	 * one and a half times; e.g. exp 20 gives 10, 20 or 30, and no coach (-1) or another level
	 * gives 0.
	 */
	private int getJLAddExp(int type, int exp) {
		int addExp = 0;
		int JL_ID = player_Data.buy_JiaoLian[type];
		if (JL_ID != -1) {
			switch (RestMenu_GR_GuYong.JiaoLian_Data[type][JL_ID][1]) {
			case 1:
				addExp = exp * 50 / 100;
				break;
			case 2:
				addExp = exp * 1;
				break;
			case 3:
				addExp = exp * 150 / 100;
				break;

			default:
				break;
			}
		} else {
			addExp = 0;
		}
		return addExp;
	}

	/**
	 * Super state 1 adds twice the base and state 2 four times; any other state adds nothing.
	 */
	private int getSuperAddExp(int exp) {
		int i = 0;
		if (Buff_Data.Super_ZT[0] == 1) {
			i = (exp) * (2);
		} else if (Buff_Data.Super_ZT[0] == 2) {
			i = (exp) * (4);
		}
		return i;
	}

	/**
	 * Advances one frame every 3rd tick of Def.time_count; on reaching frame 16 it stops and opens
	 * the next screen with the day's message, so the clock stays paused until rest() runs again.
	 */
	private void act_JoinGame() {
		if (is_RunJoin) {
			if (Def.time_count % 3 == 0) {
				if (join_FrameIndex < 16) {
					join_FrameIndex++;
					if (join_FrameIndex == 16) {
						is_RunJoin = false;
						RestMenu_SCREEN.restmenu_screen.Open_XunLianShi(st_BS_Name);
					}
				}
			}
		}
	}

	/**
	 * Waits just over two seconds after the MVP day starts before opening the panel.
	 */
	private void act_RunMvp(float delta) {
		if (isRun_Mvp) {
			time_RunMvp += delta;
			if (time_RunMvp > 2) {
				isRun_Mvp = false;
				rest_mvp.OpenMVP();
			}
		}
	}

	private void act_RunJieSuan(float delta) {
		if (isRun_JieSuan) {
			time_RunJieSuan += delta;
			if (time_RunJieSuan > 2) {
				isRun_JieSuan = false;
				setBudget();
			}
		}
	}

	/**
	 * Point animation runs before the clock, so a point flagged by newDay() starts its slide on
	 * the next frame.
	 */
	@Override
	public void act(float delta) {
		super.act(delta);
		act_AddTL();
		act_TL_Small();
		act_TimeW(delta);
		act_JoinGame();
		act_RunMvp(delta);
		act_RunJieSuan(delta);
		fTxt.act(delta);
		MyGdxGame.star_eff.act();
		// Uses the frame time from Gdx.graphics rather than delta; one second after the point
		// image starts flying it is hidden and a particle burst appears 15 px inside its position.
		if (isOpenTiLi) {
			OpenTiLi_time += Gdx.graphics.getDeltaTime();
			if (OpenTiLi_time > 1) {
				OpenTiLi_time = 0;
				isOpenTiLi = false;
				im_FlyTiLi.setVisible(false);

				PublicRes.particle.add(im_FlyTiLi.getX() + 15, im_FlyTiLi.getY() + 15, 0);
			}
		}
		PublicRes.particle.act(delta);

	}

	/**
	 * Removes the buttons and MVP panel, drops this group's listeners and actions, then detaches
	 * the group from its parent.
	 */
	@Override
	public void dispose() {
		im_jinRu.clearActions();
		im_jinRu.remove();
		im_back.clearActions();
		im_back.remove();
		rest_mvp.dispose();
		getListeners().clear();
		clearActions();
		remove();
	}

	/**
	 * Recomputes the highlight cell from Run_Day and slides the frame there in 0.5 s; e.g. cell 18
	 * is row 2, column 4, so x = 3+18+312 = 333 and y = 339-94-16-58 = 171.
	 */
	private void setXZK_action() {
		int month = Sport_Data.Run_Day / 30 % 12;
		int week = Sport_Data.weekStart[month];
		DayIndex = Sport_Data.Run_Day % 30 + week;

		int row = DayIndex / 7;
		int col = DayIndex % 7;
		float offx = 3 + 18 + col * 78;
		float offy = 339 - row * 47 - 16 - 58;
		xzk.addAction(Actions.moveTo(offx, offy, 0.5f, Interpolation.exp5Out));
		// The flying point image starts from the current day's cell, so act_AddTL() moves it from
		// there.
		im_FlyTiLi.setPosition(offx, offy);
	}

	/**
	 * Places the frame at once at the same column, 74 px above the spot setXZK_action() targets,
	 * so the animation rest() starts next slides it down into place.
	 */
	private void setInitXZK_XY() {
		int month = Sport_Data.Run_Day / 30 % 12;
		int week = Sport_Data.weekStart[month];
		DayIndex = Sport_Data.Run_Day % 30 + week;

		int row = DayIndex / 7;
		int col = DayIndex % 7;
		float offx = 3 + 18 + col * 78;
		float offy = 339 - row * 47;
		xzk.setPosition(offx, offy);
	}
}
