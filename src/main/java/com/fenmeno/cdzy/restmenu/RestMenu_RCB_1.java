/*
 * Shows the schedule menu: a 30-day month on a 6-by-7 grid, a panel of six ability levels, and a
 * top bar with the in-game date, money and stamina. All of these are drawn straight to the batch
 * from texture regions fetched in loadFinish. Each draw rebuilds the 42 cell rectangles, and the
 * group's touch listener hit-tests them to store the selected cell and its day of the month. The
 * info button then looks that day up in Sport_Data and either shows a message or asks
 * RestMenu_SCREEN to open the detail view. setRest selects today's cell and slides the group in
 * from a random side, and dispose detaches the buttons and listeners.
 */
package com.fenmeno.cdzy.restmenu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.MainActivity;
import com.fenmeno.cdzy.MyGdxGame;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.MyFont;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.jiaoxue.JiaoXue_data;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.sportdata.Bag_Data;
import com.fenmeno.cdzy.sportdata.ChengJiu_Data;
import com.fenmeno.cdzy.sportdata.Sport_Data;
import com.fenmeno.cdzy.sportdata.player_Data;
import com.fenmeno.cdzy.tools.Def;
import com.fenmeno.cdzy.tools.Num;

/**
 * Acts both as the menu's drawing layer and as its touch surface. It holds only regions looked up
 * from RestMenu_SCREEN's atlases, so loadFinish must run before the first draw or dispose.
 */
public class RestMenu_RCB_1 extends Group implements Disposable, LoadState {
	public RestMenu_RCB_1() {
	}

	// ////////////////////////////加载界面资源
	//背景图
	private TextureRegion tx_bg;
	// 日期框
	private TextureRegion tx_k, tx_guoqi, tx_sj_xs, tx_sjK_js, tx_sj_xl,
			tx_sj_js, tx_sjK_jb;
	/**
	 * Eight badge regions: slots 0 to 6 come from the numbered "bs" regions and slot 7 from the
	 * unnumbered "bs".
	 */
	private TextureRegion[] tx_sj_jb;

	private Image im_xinxi;
	private Image im_back;
	private Image im_addJinBi, im_addTiLi;

	@Override
	public void load() {
	}

	/**
	 * Does all the setup, since load is empty, and also resets the selection state to nothing
	 * chosen.
	 */
	@Override
	public void loadFinish() {
		tx_bg = RestMenu_SCREEN.restmenu_screen.tlas_bg.findRegion("bj");
		tx_k = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
				.findRegion("zq9");
		tx_guoqi = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
				.findRegion("zq3");

		tx_sj_jb = new TextureRegion[8];
		for (int i = 0; i < tx_sj_jb.length; i++) {
			if (i == 7) {
				tx_sj_jb[i] = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
						.findRegion("bs");
			} else {
				tx_sj_jb[i] = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
						.findRegion("bs" + i);
			}
		}
		tx_sj_js = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
				.findRegion("zq5");
		tx_sj_xs = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
				.findRegion("zq6");
		tx_sjK_js = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
				.findRegion("zq7");
		tx_sjK_jb = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
				.findRegion("zq8");
		tx_sj_xl = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
				.findRegion("zq11");
		tx_tlK = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
				.findRegion("tlk");
		tx_tlK2 = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
				.findRegion("tlkZD");
		tx_tlK_SD = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
				.findRegion("sd");

		tx_tl_iconK = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
				.findRegion("tl4");
		tx_tl_icon = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
				.findRegion("tl1");

		tx_moneyK = RestMenu_SCREEN.restmenu_screen.tlas
				.findRegion("moneyK");
		
		tx_riqi_XZ = new TextureRegion[3];
		for (int i = 0; i < tx_riqi_XZ.length; i++) {
			tx_riqi_XZ[i] = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
					.findRegion("xuanze" + (i + 1));
		}

		im_xinxi = new Image(RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
				.findRegion("zq2"));
		// The info button sits in the bottom-right corner of the 800 by 480 layout and the back
		// button in the top-right.
		im_xinxi.setPosition(800 - im_xinxi.getWidth(), 0);
		im_back = new Image(PublicRes.tx_back);
		im_back.setPosition(800 - im_back.getWidth(),
				480 - im_back.getHeight());
		
		im_addJinBi = new Image(
				RestMenu_SCREEN.restmenu_screen.tlas_jfd
						.findRegion("jiajinqian"));
		im_addJinBi.setPosition(280, 440);
		im_addTiLi = new Image(
				RestMenu_SCREEN.restmenu_screen.tlas_jfd
						.findRegion("jiatili"));
		im_addTiLi.setPosition(410, 440);

		// 日程表范围
		rect = new Rectangle[42];// 日程表范围
		for (int i = 0; i < rect.length; i++) {
			rect[i] = new Rectangle();
		}
		DayIndex = -1;
		SportID = -1;
		CurrentDayIndex = -1;
		isXLS_back = false;

		addActor(im_xinxi);
		addActor(im_back);
		addActor(im_addJinBi);
		addActor(im_addTiLi);

		addListener();
		initSHuXing();
	}

	private boolean isXLS_back = false;

	// ////////////////////////////监听事件
	private void addListener() {
		// Gives the group full-screen bounds so that touches on the calendar hit this group and
		// reach its listener.
		setBounds(0, 0, 800, 480);
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Cells are 77 wide on a 78 step and 46 high on a 47 step, so at most one
				// rectangle contains a point. Blank cells before or after the month can be picked
				// too; getMonthDay gives them CurrentDayIndex -1.
				for (int i = 0; i < rect.length; i++) {
					if (rect[i].contains(x, y)) {
						DayIndex = i;
						getMonthDay(i);
						MyMusic.getMusic().playSound(1);
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			};
		});
		im_xinxi.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// The press shrink and the release action are both skipped while the tutorial on
				// this menu runs.
				if (!JiaoXue_data.isJiaoXue_RestMenu) {
					im_xinxi.setOrigin(im_xinxi.getWidth() / 2,
							im_xinxi.getHeight() / 2);
					im_xinxi.setScale(0.8f, 0.8f);
				}
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (!JiaoXue_data.isJiaoXue_RestMenu) {
					im_xinxi.setScale(1f, 1f);
					OpenXiangXi();
					MyMusic.getMusic().playSound(0);
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
		im_back.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (!JiaoXue_data.isJiaoXue_RestMenu) {
					im_back.setOrigin(im_back.getWidth() / 2, im_back
							.getHeight() / 2);
					im_back.setScale(0.8f, 0.8f);
				}
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// During the tutorial, the back button works only at tutorial step 113, and then
				// it also passes step 113 to the tutorial's setCurrentIndex.
				if (!JiaoXue_data.isJiaoXue_RestMenu
						|| JiaoXue_data.JiaoXue_RestMenu_Index == 113) {
					im_back.setScale(1f, 1f);
					RestMenu_SCREEN.restmenu_screen.Open_XunLianShi(null);
					MyMusic.getMusic().playSound(7);
					if (JiaoXue_data.JiaoXue_RestMenu_Index == 113) {
						RestMenu_SCREEN.restmenu_screen.jiaoxue
								.setCurrentIndex(MyGdxGame.getGameStage(), 113);
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		im_addJinBi.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// The origin is on the right edge, so the button shrinks toward its right side
				// rather than its centre. Unlike the info and back buttons, the two buy buttons
				// are not gated by the tutorial.
				im_addJinBi.setOrigin(im_addJinBi.getWidth(), im_addJinBi.getHeight()/2);
				im_addJinBi.setScale(0.9f);
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				im_addJinBi.setScale(1);
				buyJinQian();
				MyMusic.getMusic().playSound(11);
				super.touchUp(event, x, y, pointer, button);
			}

			private void buyJinQian() {
				MainActivity.buyJinQian();
			}
		});
		im_addTiLi.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				im_addTiLi.setOrigin(im_addTiLi.getWidth(), im_addTiLi.getHeight()/2);
				im_addTiLi.setScale(0.9f);
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				im_addTiLi.setScale(1);
				buyTiLi();
				MyMusic.getMusic().playSound(11);
				super.touchUp(event, x, y, pointer, button);
			}

			private void buyTiLi() {
				MainActivity.buyTiLi();
			}
		});
	}

	/**
	 * Frame order for the selection highlight is 0, 1, 2, 1 and then repeats, so the animation
	 * swings back and forth through the three tx_riqi_XZ regions.
	 */
	private int[] xuanzhong_F = { 0, 1, 2, 1 };
	private int xuanzhong_Index = 0;
	/**
	 * Selected grid cell from 0 to 41, or -1 for none.
	 */
	private int DayIndex = -1;
	/**
	 * Day of the month (0 to 29) under DayIndex, or -1 when that cell is blank.
	 */
	private int CurrentDayIndex = -1;
	/**
	 * Last code read from column 2 of sport_YearDate in OpenXiangXi.
	 */
	private int SportID = -1;
	private Rectangle rect[];

	public void setRest() {
		// Months have 30 days and years 12 months. Example: Run_Day 75 gives month index 2 and day
		// 15 of it; with weekStart[2] = 3 the cell is 18 (row 2, column 4), and getMonthDay(18)
		// then gives CurrentDayIndex 15.
		int YearIndex = Sport_Data.Run_Day / 30 % 12;// 月份
		int star = Sport_Data.weekStart[YearIndex];// 月份首日
		DayIndex = Sport_Data.Run_Day % 30 + star;
		this.getMonthDay(DayIndex);
		System.out.println("SportData.Run_Day =" + Sport_Data.Run_Day);
		System.out.println("month =" + YearIndex);
		System.out.println("week =" + star);
		System.out.println("rest =" + DayIndex);

		addAction();
	}

	/**
	 * When true, the detail view is opened at once for the current day, in mode 2 instead of mode
	 * 0.
	 */
	public void setXLS_Back(boolean xlsBack) {
		this.isXLS_back = xlsBack;
		if (isXLS_back) {
			OpenXiangXi();
		}
	}

	private void addAction() {
		clearActions();
		// MathUtils.random(3) returns 0 to 3 inclusive. Cases 0 and 1 both start below the screen,
		// so the slide comes from below half the time and from the right or the left a quarter of
		// the time each.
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
		addAction(Actions.moveTo(0, 0, 1, Interpolation.exp5Out));
	}

	/**
	 * Turns a grid cell into a day of the month by removing the month's leading offset. Cells
	 * before the first day or past the thirtieth give -1.
	 */
	private void getMonthDay(int startIndex) {
		int YearIndex = Sport_Data.Run_Day / 30 % 12;// 月份
		int star = Sport_Data.weekStart[YearIndex];// 月份首日
		CurrentDayIndex = startIndex - star;
		if (CurrentDayIndex < 0 || CurrentDayIndex > 29) {
			CurrentDayIndex = -1;
		}
	}

	private void OpenXiangXi() {
		if (CurrentDayIndex == -1) {
			MyGdxGame.OpenMessage_AllUI("当前没有信息");
		} else {
			System.out.println("月=" + Sport_Data.Run_Day / 30 + " 当前选中天="
					+ CurrentDayIndex);
			int YearIndex = Sport_Data.Run_Day / 30 % 12;// 月份
			// sport_YearDate holds 30 rows per month for 12 months, and column 2 is the day's
			// code. The codes -3, -2 and -1 only show a message; any other value is passed on as
			// the entry for the detail view.
			SportID = Sport_Data.sport_YearDate[YearIndex * 30 + CurrentDayIndex][2];
			switch (SportID) {
			case -3:
				MyGdxGame.OpenMessage_AllUI("年度先生");
				break;
			case -2:
				MyGdxGame.OpenMessage_AllUI("结算日");
				break;
			case -1:
				MyGdxGame.OpenMessage_AllUI("普通训练日");
				break;
			default:
				// Mode 2 is used when setXLS_Back set the flag, and mode 0 otherwise.
				if (isXLS_back) {
					RestMenu_SCREEN.restmenu_screen.Open_RCB_XiangXi(2,
							SportID, CurrentDayIndex);
				} else {
					RestMenu_SCREEN.restmenu_screen.Open_RCB_XiangXi(0,
							SportID, CurrentDayIndex);
				}
				break;
			}
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The background is drawn at 0,0 without the group offset, so it stays still while the
		// slide-in moves the calendar, the panels and the buttons.
		batch.draw(tx_bg, 0, 0);
		MyGdxGame.star_eff.draw(batch);

		drawRiLi(batch, 18 + getX(), 16 + getY());
		drawShuXingAll(batch, 600 + getX() - 25, 90 + getY());
		drawMoney(batch, getX() + 0, 428 + getY());

		super.draw(batch, parentAlpha);
		// The tutorial overlay is drawn last, so it sits above the buttons that super.draw
		// renders.
		RestMenu_SCREEN.restmenu_screen.jiaoxue.draw(batch, parentAlpha);
	}

	// ----------金钱体力
	private TextureRegion tx_moneyK;

	private void drawMoney(SpriteBatch batch, float fx, float fy) {
		batch.draw(tx_moneyK, fx, fy);
		
		// Uses the same calendar maths as the grid: 360-day years counted from the base year in
		// the code, with a 1-based month and day. Example: Run_Day 400 gives one year past the
		// base, month 2 and day 11.
		int fYear = (Sport_Data.Run_Day / 360 + 2014);
		int fMonth = Sport_Data.Run_Day / 30 % 12 + 1;
		int fDay = Sport_Data.Run_Day % 30 + 1;
		String szData = fYear + "/" + fMonth + "/" + fDay;
		MyFont.drawTextforMiddle(batch, MyFont.getNumFont(), szData, fx+30,
				50+fy-7, 110, Color.WHITE, 1f);
		MyFont.drawTextforMiddle(batch, MyFont.getNumFont(),
				Bag_Data.getMoney() + "", fx+222-22, 50+fy-7, 100, Color.WHITE, 1f);
		MyFont.drawTextforMiddle(batch, MyFont.getNumFont(),
				player_Data.Player_TiLi + "/" + getTiLiMax() + "", fx+379-40, 50+fy-7, 100,
				Color.WHITE, 1f);
	}

	private int getTiLiMax() {
		// The stamina cap is 6 plus the total of ability 0, never above 26, which is the number of
		// slots in icon_xy. Example: a total of 25 gives 31, capped to 26, and a total of 4 gives
		// 10.
		int size = 6+player_Data.getPlayer_AllPOWER_Type(0)>26?26:(6+player_Data.getPlayer_AllPOWER_Type(0));
		return size;
	}

	// 日程表
	private TextureRegion[] tx_riqi_XZ;

	private void drawRiLi(SpriteBatch batch, float fx, float fy) {
		batch.draw(tx_k, fx, fy);
		int fYear = (Sport_Data.Run_Day / 360 + 2014);
		int fMonth = Sport_Data.Run_Day / 30 % 12;
		int star = Sport_Data.weekStart[fMonth];
		int index_Date = 0;
		Num.drawNum_right(batch, Num.getNum_2(), fYear, 255 + fx, 335 + fy);
		Num.drawNum_right(batch, Num.getNum_2(), (fMonth + 1), 345 + fx,
				335 + fy);
		// Walks all 42 cells. index_Date puts day 0 at cell star and advances once per placed day,
		// so the month fills 30 consecutive cells.
		for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 7; j++) {
				if (index_Date < 30
						&& i * 7 + j == index_Date + star) {
					// Column j lies 78 px to the right and row i lies 47 px below the top row at
					// 249.
					drawDay(batch,
							Sport_Data.sport_YearDate[fMonth * 30 + index_Date],
							3 + fx + j * 78, 249 + fy - i * 47);
					index_Date++;
				}
				// The highlight is drawn after the day so that it sits on top of it.
				if(DayIndex!=-1&&(i*7+j==DayIndex)){
					drawXuanZhong(batch,3 + fx + j * 78, 249 + fy - i * 47);
				}
				// Every cell's rectangle is refreshed here in drawing coordinates, which include
				// the group's current offset.
				rect[i * 7 + j].set(3 + fx + j * 78, 249 + fy - i * 47, 77, 46);
			}
		}
	}

	// ----------体力icon
	private TextureRegion tx_tlK, tx_tlK_SD, tx_tlK2;
	private TextureRegion tx_tl_iconK;
	private TextureRegion tx_tl_icon;

	private void drawDay(SpriteBatch batch, short[] data,
			float fx, float fy) {
		// A data[0] of -1 marks an empty day, and nothing is drawn for it. data[1] is the 1-based
		// day number, and a day earlier than today gets the expired overlay plus its number only.
		if (data[0] != -1) {
			if (Sport_Data.Run_Day % 30 + 1 > data[1]) {
				batch.draw(tx_guoqi, fx, fy);
				Num.drawNum(batch, Num.getNum_4(), data[1],
						fx + 3, fy + 35);
			} else {
				switch (data[2]) {
				case -3:
					Num.drawNum(batch, Num.getNum_4(), data[1],
							fx + 3, fy + 35);
					batch.draw(tx_sjK_js, fx + 1, fy + 1);
					// 75 / 2 is integer division (37), so the marker lands at fx + 38.
					batch.draw(tx_sj_xs,75+fx-75/2,fy);
					break;
				case -2:
					batch.draw(tx_sjK_js, fx + 1, fy + 1);
					batch.draw(tx_sj_js,75+fx-75/2,fy);
					Num.drawNum(batch, Num.getNum_4(), data[1],
							fx + 3, fy + 35);
					break;
				case -1:
					Num.drawNum(batch, Num.getNum_4(), data[1],
							fx + 3, fy + 35);
					batch.draw(tx_sj_xl,75+fx-75/2,fy);
					break;
				default:
					batch.draw(tx_sjK_jb, fx + 1, fy + 1);
					// Column 1 of sport_Data selects the badge. Values 1 to 7 use tx_sj_jb[value -
					// 1], and anything above 7 uses the shared "bs" region at slot 7. A value of 0
					// would index -1.
					if (Sport_Data.sport_Data[data[2]][1] > 7) {
						batch.draw(tx_sj_jb[7],75+fx-75/2,fy);
					} else {
						batch.draw(
								tx_sj_jb[(Sport_Data.sport_Data[data[2]][1]) - 1],75+fx-75/2,fy);
					}
					Num.drawNum(batch, Num.getNum_4(), data[1],
							fx + 3, fy + 35);
					if (Sport_Data.Run_Day % 30 + 1 <= data[1]) {
						drawDayTili(batch, data[2], 2 + fx,2 + fy);
					}
					break;
				}
			}
		}
	}
	
	/**
	 * Steps to the next frame whenever Def.time_count is a multiple of 5 at draw time. It only
	 * steps while a selected cell is being drawn.
	 */
	private void drawXuanZhong(SpriteBatch batch,float fx,float fy){
		batch.draw(tx_riqi_XZ[xuanzhong_F[xuanzhong_Index]], fx, fy);

		if(Def.time_count%5==0){
			xuanzhong_Index++;
			if(xuanzhong_Index>xuanzhong_F.length-1){
				xuanzhong_Index = 0;
			}
		}
	}

	private void drawDayTili(SpriteBatch batch, int dayIndex, float fx,
			float fy) {
		// The dayIndex argument receives the day's code from data[2] and is used as a row of
		// sport_Data. The method draws the stamina icon, glyph 10 of the Num_3 set, and then the
		// value in column 4 of that row.
		batch.draw(tx_tl_icon, fx, fy);
		batch.draw(Num.getNum_3()[10], fx + 10, fy);
		Num.drawNum(batch, Num.getNum_3(), Sport_Data.sport_Data[dayIndex][4],
				fx + 10 + 7, fy);
	}

	/**
	 * Move_Sd_Y is the target offset of the tx_tlK_SD overlay and Move_Sd_Y_Draw is the offset
	 * shown. act_AddTL moves the shown offset 1 px per frame toward the target.
	 */
	private int Move_Sd_Y = 0;
	private int Move_Sd_Y_Draw = 0;
	private boolean isAddTL = false;

	/**
	 * Raises the target by 13 per call, up to 39, so three calls give 13, 26 and 39. Reaching the
	 * cap sets isAddTL, so act_AddTL puts both offsets back to 0 once the shown offset catches up.
	 */
	private void setAdd_TL() {	
		Move_Sd_Y += 13;
		if (Move_Sd_Y >= 39) {
			Move_Sd_Y = 39;
			isAddTL = true;
		}
	}

	private void act_AddTL() {
		if (Move_Sd_Y_Draw < Move_Sd_Y) {
			Move_Sd_Y_Draw++;
		} else if (Move_Sd_Y_Draw > Move_Sd_Y) {
			Move_Sd_Y_Draw--;
		}
		if (isAddTL && Move_Sd_Y_Draw == Move_Sd_Y) {
			isAddTL = false;
			Move_Sd_Y_Draw = 0;
			Move_Sd_Y = 0;
		}
	}

	/**
	 * Holds 26 stamina slots, 13 px apart: the first 15 in a row at y 34 from x 87 to 269, and the
	 * other 11 at y 12 from x 152 to 282.
	 */
	private int[][] icon_xy = { { 87, 34 }, { 100, 34 }, { 113, 34 },
			{ 126, 34 }, { 139, 34 }, { 152, 34 }, { 165, 34 }, { 178, 34 },
			{ 191, 34 }, { 204, 34 }, { 217, 34 }, { 230, 34 }, { 243, 34 },
			{ 256, 34 }, { 269, 34 }, { 152, 12 }, { 165, 12 }, { 178, 12 },
			{ 191, 12 }, { 204, 12 }, { 217, 12 }, { 230, 12 }, { 243, 12 },
			{ 256, 12 }, { 269, 12 }, { 282, 12 } };

	private void drawTiLi(SpriteBatch batch, float fx, float fy) {
		batch.draw(tx_tlK, fx, fy);
		batch.draw(tx_tlK_SD, fx+55, fy - 5 + Move_Sd_Y_Draw);
		batch.draw(tx_tlK2, fx, fy);
		// Empty frames are drawn for slots below 6 plus the total of ability 0, and filled icons
		// for slots below the current stamina. The 26-slot bound keeps the index inside icon_xy.
		for (int i = 0; i < 26; i++) {
			if (i < 6+player_Data.getPlayer_AllPOWER_Type(0)) {
				batch.draw(tx_tl_iconK, fx + icon_xy[i][0], fy + icon_xy[i][1]);
				if (i < player_Data.Player_TiLi) {
					batch.draw(tx_tl_icon, fx + icon_xy[i][0], fy + icon_xy[i][1]);
				}
			}
		}
		MyFont.drawTextforMiddle(batch, MyFont.getNumFont(),
				Bag_Data.getMoney() + "", fx + 68, fy + 28, 72, Color.WHITE,
				1f);
	}

	// -------------------属性框
	private TextureRegion tx_lvBuff;
	private TextureRegion tx_lvHalf;
	private TextureRegion tx_lv;
	private TextureRegion tx_shuxingK, tx_exp;

	private void initSHuXing() {
		tx_shuxingK = RestMenu_SCREEN.restmenu_screen.tlas.findRegion("sxk");
		// 加载经验条
		tx_lv = RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion("lv");
		tx_lvBuff = RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion("lvbuff");
		tx_lvHalf = RestMenu_SCREEN.restmenu_screen.tlas_EXP
				.findRegion("lvhalf");
		tx_exp = RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion("exp");
	}

	private void drawShuXingAll(SpriteBatch batch, float f, float fy) {
		batch.draw(tx_shuxingK, f, fy);
		drawShuXing(batch, f, fy);
	}

	private void drawShuXing(SpriteBatch batch, float f, float fy) {
		// The title is the name chosen by ChengJiu_Data.MyChengJiuName, and the six ability rows
		// below it are 44 px apart.
		MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(),
				ChengJiu_Data.st_ChengJiuName[ChengJiu_Data.MyChengJiuName], f+17,
				fy+287, 135, Color.WHITE, 1f);
		for (int i = 0; i < 6; i++) {
			drawNengLi_LV(batch, i, f+45, fy+224 - i * 44);
		}
	}

	private void drawNengLi_LV(SpriteBatch batch, int index, float fx, float fy) {
		// Each pip stands for 2 points, so odd values round down. Buff pips come first and then
		// normal ones, 6 px apart, with at most 20 drawn. Example: level 10 with buff 4 gives 2
		// buff pips followed by 5 normal ones.
		int size = player_Data.getPlayer_POWER_Type(index) / 2;
		int sizeBuff = player_Data.getPlayer_POWER_Type_Buff(index) / 2;
		float fexp = player_Data.Player_Exp[0][index] / 1000f;

		for (int i = 0; i < size + sizeBuff; i++) {
			if (i <= 19) {
				if (i < sizeBuff) {
					batch.draw(tx_lvBuff, i * 6 + fx, 10 + fy);
				} else if (i < sizeBuff + size) {
					batch.draw(tx_lv, i * 6 + fx, 10 + fy);
				}
			}
		}
		// The experience bar is scaled in width by the first row of Player_Exp over 1000, so a
		// value of 500 draws it at half width.
		batch.draw(tx_exp, fx, fy, 0, 0, tx_exp.getRegionWidth(),
				tx_exp.getRegionHeight(), fexp, 1, 0);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Advances the stamina overlay offset once per act call.
		act_AddTL();
		MyGdxGame.star_eff.act();
	}

	@Override
	public void dispose() {
		// Detaches the four buttons and this group, and drops the group's listeners. The regions
		// come from the screen's atlases and are not disposed here.
		im_xinxi.clearActions();
		im_xinxi.remove();
		im_back.clearActions();
		im_back.remove();
		im_addJinBi.clearActions();
		im_addJinBi.remove();
		im_addTiLi.clearActions();
		im_addTiLi.remove();
		getListeners().clear();
		clearActions();
		remove();
	}
}
