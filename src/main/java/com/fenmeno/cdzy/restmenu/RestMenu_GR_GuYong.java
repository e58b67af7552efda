/*
 * Shows the coach-hiring panel of the rest menu as a scene2d Group with six ability tabs, each
 * listing three coach tiers with their hire and dismissal fees. load creates the confirmation
 * MessageBox, and loadFinish, which must follow it, fetches regions from the screen's atlases,
 * builds and places the button images, selects tab 0 and attaches listeners. Touching a sign or
 * dismiss button opens a yes/no dialog whose Yes handler updates the per-tab coach slots in
 * player_Data, and signing also deducts the fee through Bag_Data. setPage derives button
 * visibility from those slots, while draw paints the background, coach cards, money and animated
 * sign frames around the child actors.
 */
package com.fenmeno.cdzy.restmenu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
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
import com.fenmeno.cdzy.app.MessageBox;
import com.fenmeno.cdzy.app.MyFont;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.sportdata.Bag_Data;
import com.fenmeno.cdzy.sportdata.player_Data;
import com.fenmeno.cdzy.tools.Def;

/**
 * 雇佣场界面
 */
public class RestMenu_GR_GuYong extends Group implements Disposable, LoadState {
	/**
	 * Sign buttons, one per coach tier 0 to 2; the array index is the tier passed to OpenNewJL.
	 */
	private Image[] im_QianYue;
	/**
	 * Dismiss buttons per tier; setPage shows each one exactly when the sign button of the same
	 * tier is hidden.
	 */
	private Image[] im_JieGu;
	/**
	 * Six tab images whose index is the page number; touching one sets PAGE and refreshes the
	 * buttons.
	 */
	private Image[] im_NengLi;
	private Image im_Back;
	/** 增加金币布局 **/
	private Image im_addJinBi;
	/**
	 * One dialog reused by every confirmation; it is created once and reopened with new Yes and No
	 * images each time.
	 */
	private MessageBox mBox;

	// 教练合同的帧
	private int QianYue_Frame[] = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2,
			3, 4, 5, 6, 7 };

	/**
	 * Selected ability, 0 to 5 in the order of the comment below. It indexes the first dimension
	 * of both coach tables, tx_NengLi, st_JL_Txt and the player_Data slot arrays, and is read when
	 * a Yes button is touched, not when its dialog opened.
	 */
	private int PAGE = 0;

	// 0 1 2 3 4 5 体力 力量 耐力 爆发力 速度 弹力
	// 教练数据 名字-经验说明
	public static final String st_JiaoLian[][][] = {
			{ { "法比奥", "体力经验+" }, { "朗斯特", "体力经验++" },
					{ "保罗·雨果", "体力经验+++" } },

			{ { "罗尼尔曼", "力量经验+" }, { "塞西奥", "力量经验++" },
					{ "杰玛", "力量经验+++" } },

			{ { "谢亚隆", "耐力经验+" }, { "斯科菲尔德", "耐力经验++" },
					{ "霍尔迪格", "耐力经验+++" } },

			{ { "勃列契科夫", "爆发力经验+" }, { "安德尔森", "爆发力经验++" },
					{ "齐留科夫", "爆发力经验+++" } },

			{ { "瑞克", "速度经验+" }, { "梅川酷子", "速度经验++" },
					{ "迭亚戈", "速度经验+++" } },

			{ { "朴正恩", "弹力经验+" }, { "克里斯蒂安", "弹力经验++" },
					{ "菲力佩迪诺", "弹力经验+++" } } };

	// 教练合同数据 能力类型 经验等级 雇佣费用 离职费用
	public static int JiaoLian_Data[][][] = {
			{ { 0, 1, 1000, 500 }, { 0, 2, 3000, 1000 }, { 0, 3, 8000, 2000 } },
			{ { 1, 1, 1000, 500 }, { 1, 2, 3000, 1000 }, { 1, 3, 8000, 2000 } },
			{ { 2, 1, 1000, 500 }, { 2, 2, 3000, 1000 }, { 2, 3, 8000, 2000 } },
			{ { 3, 1, 1000, 500 }, { 3, 2, 3000, 1000 }, { 3, 3, 8000, 2000 } },
			{ { 4, 1, 1000, 500 }, { 4, 2, 3000, 1000 }, { 4, 3, 8000, 2000 } },
			{ { 5, 1, 1000, 500 }, { 5, 2, 3000, 1000 }, { 5, 3, 8000, 2000 } } };

	/**
	 * Highlighted tab regions, drawn over the tab image at PAGE.
	 */
	private TextureRegion[] tx_NengLi;
	private TextureRegion tx_moneyK, tx_bg, tx_kuang, tx_ciYueShengXiao,
			tx_YiQianYue, tx_XinJiaRu, tx_yiGuYong;
	private TextureRegion[] tx_QianYue;
	/**
	 * Eighteen portraits, three per page, read as PAGE * 3 + tier; page 2 tier 1 uses portrait 7.
	 */
	private TextureRegion[] tx_head;
	// 各能力的教练说明
	private String st_JL_Txt[] = {
			"体力说明:训练体力可增加体力上限值,体力值越高可参加的比赛次数就会增多,快雇佣一名体力教练来快速提升体力吧!",
			"力量说明:训练力量可增加角色的力量能力,力量越高在比赛中会很有优势噢!快雇佣一名力量教练来快速提升力量吧!",
			"耐力说明:训练耐力可增加角色的耐力能力,耐力越高在冲刺时越有优势噢!快雇佣一名耐力教练来快速提升耐力吧!",
			"爆发力说明:训练爆发力可增加角色的爆发力能力,爆发力越高在起跑时越有优势噢!快雇佣一名爆发力教练来快速提升爆发力吧!",
			"速度说明:训练速度可增加角色的速度能力,速度越高在跑步比赛时越有优势噢!快雇佣一名速度教练来快速提升速度吧!",
			"弹力说明:训练弹力可增加角色的弹力能力,弹力越高在跳远比赛时越有优势噢!快雇佣一名弹力教练来快速提升弹力吧!" };

	/**
	 * Only sets up the empty Group; nothing can be drawn until load and loadFinish have run.
	 */
	public RestMenu_GR_GuYong() {
		super();
	}

	@Override
	public void load() {
		// The null check keeps one dialog across repeated loads, while mBox.load still runs each
		// time.
		if (mBox == null) {
			mBox = new MessageBox();
		}
		mBox.load();
	}

	@Override
	public void loadFinish() {
		// The dialog is finished first; the rest reads atlases held by the static
		// RestMenu_SCREEN.restmenu_screen, which must already be loaded.
		mBox.loadFinish();

		tx_bg = RestMenu_SCREEN.restmenu_screen.tlas_bg.findRegion("bj");
		tx_kuang = RestMenu_SCREEN.restmenu_screen.tlas_GeRen.findRegion("gyk");
		tx_ciYueShengXiao = RestMenu_SCREEN.restmenu_screen.tlas_GeRen.findRegion("cysx");
		tx_YiQianYue = RestMenu_SCREEN.restmenu_screen.tlas_GeRen.findRegion("yqy");
		tx_XinJiaRu = RestMenu_SCREEN.restmenu_screen.tlas_GeRen.findRegion("xjr");
		tx_yiGuYong = RestMenu_SCREEN.restmenu_screen.tlas_GeRen.findRegion("ygy");

		tx_moneyK = RestMenu_SCREEN.restmenu_screen.tlas_SD_UI.findRegion("moneyK");

		tx_NengLi = new TextureRegion[6];
		im_NengLi = new Image[6];
		for (int i = 0; i < tx_NengLi.length; i++) {
			tx_NengLi[i] = RestMenu_SCREEN.restmenu_screen.tlas_GeRen.findRegion("sx" + i);
			im_NengLi[i] = new Image(RestMenu_SCREEN.restmenu_screen.tlas_GeRen
					.findRegion("sxk" + i));
		}

		im_QianYue = new Image[3];
		im_JieGu = new Image[3];
		for (int i = 0; i < 3; i++) {
			im_QianYue[i] = new Image(RestMenu_SCREEN.restmenu_screen.tlas_GeRen
					.findRegion("qy"));
			// Centres each sign button on x = 262 + i*130, y = 107, so the three buttons sit 130
			// apart, the same spacing as the coach cards drawn by draw_GuYong.
			im_QianYue[i].setPosition(262 + i * 130
					- im_QianYue[i].getWidth() / 2f, 107
					- im_QianYue[i].getHeight() / 2f);
			im_JieGu[i] = new Image(RestMenu_SCREEN.restmenu_screen.tlas_GeRen.findRegion("qx"));
			im_JieGu[i].setPosition(292 + i * 130, 325);
		}

		// Indexed regions sharing the name "qy", index 0 to 7, the frames that QianYue_Frame
		// refers to.
		tx_QianYue = new TextureRegion[8];
		for (int i = 0; i < 8; i++) {
			tx_QianYue[i] = RestMenu_SCREEN.restmenu_screen.tlas_GeRen.findRegion("qy", i);
		}

		tx_head = new TextureRegion[18];
		for (int i = 0; i < 18; i++) {
			tx_head[i] = RestMenu_SCREEN.restmenu_screen.tlas_GeRen.findRegion("" + i);
		}

		// Tabs are laid side by side using the width of the first highlight region, since PAGE is
		// still 0 here. Tab i starts at 202 + i*width, which matches where draw_NengLi_Top places
		// the highlight (168 + 34 + PAGE*width).
		for (int i = 0; i < 6; i++) {
			im_NengLi[i].setPosition(
					tx_NengLi[PAGE].getRegionWidth() * i + 202, 359);
		}

		im_Back = new Image(PublicRes.tx_back);
		// Pins the back button to the top-right corner of an 800 by 480 layout.
		im_Back.setPosition(800 - im_Back.getWidth(),
				480 - im_Back.getHeight());

		im_addJinBi = new Image(RestMenu_SCREEN.restmenu_screen.tlas_jfd
				.findRegion("jiajinqian"));
		im_addJinBi.setPosition(120, 440f);

		for (int i = 0; i < 6; i++) {
			addActor(im_NengLi[i]);
		}
		addActor(im_QianYue[0]);
		addActor(im_QianYue[1]);
		addActor(im_QianYue[2]);
		addActor(im_JieGu[0]);
		addActor(im_JieGu[1]);
		addActor(im_JieGu[2]);
		addActor(im_Back);
		addActor(im_addJinBi);

		// Every finished load starts on the first tab, and its buttons are shown before the
		// listeners are attached.
		PAGE = 0;
		setPage();
		addListener();
	}

	private void addListener() {
		for (int i = 0; i < 6; i++) {
			// Copy of the loop index for the anonymous listener, so each tab keeps its own page
			// number.
			final int page = i;
			im_NengLi[i].addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {

					PAGE = page;
					setPage();

					MyMusic.getMusic().playSound(1);
					// In libGDX, InputListener.touchDown returns false by default, so these
					// handlers act on press only and receive no touchUp.
					return super.touchDown(event, x, y, pointer, button);
				}
			});

		}

		im_QianYue[0].addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				OpenNewJL(0);
				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		im_QianYue[1].addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				OpenNewJL(1);
				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		im_QianYue[2].addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				OpenNewJL(2);
				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		// 解雇教练
		im_JieGu[0].addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				OpenRemoveJL(0);
				MyMusic.getMusic().playSound(1);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		im_JieGu[1].addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				OpenRemoveJL(1);
				MyMusic.getMusic().playSound(1);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		im_JieGu[2].addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				OpenRemoveJL(2);
				MyMusic.getMusic().playSound(1);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		im_Back.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				Back();
				MyMusic.getMusic().playSound(7);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		// A ClickListener is used because its touchDown returns true, which makes the stage
		// deliver the touchUp that restores the scale and starts the purchase.
		im_addJinBi.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Scales around the right edge, vertically centred, so the pressed button shrinks
				// toward its right side.
				im_addJinBi.setOrigin(im_addJinBi.getWidth(),
						im_addJinBi.getHeight() / 2f);
				im_addJinBi.setScale(0.9f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				im_addJinBi.setScale(1f);
				// 购买金钱
				buyJinQian();

				MyMusic.getMusic().playSound(11);
				super.touchUp(event, x, y, pointer, button);
			}

			private void buyJinQian() {
				MainActivity.buyJinQian();
			}

		});
	}

	/**
	 * Public entry that only restarts the slide-in animation.
	 */
	public void rest() {
		addAction();
	}

	private void addAction() {
		// Clearing first stops an unfinished slide, so the new start position is not overridden by
		// the old move.
		clearActions();

		// MathUtils.random(3) returns 0 to 3 inclusive, so all four cases can occur; each starts
		// one full 800 by 480 screen away on one side.
		switch (MathUtils.random(3)) {
		case 0:
			// TOP
			setPosition(0, 480);
			break;
		case 1:
			// DOWN
			setPosition(0, -480);
			break;
		case 2:
			// RIGHT
			setPosition(800, 0);
			break;
		case 3:
			// LEFT
			setPosition(-800, 0);
			break;
		}

		addAction(Actions.moveTo(0, 0, 1f, Interpolation.exp5Out));
	}

	/**
	 * Hides every button first, then reveals buttons per tier. With active slot 1 and pending slot
	 * -1, tiers 0 and 2 show sign buttons and tier 1 shows only its dismiss button.
	 */
	private void setPage() {
		im_QianYue[0].setVisible(false);
		im_QianYue[1].setVisible(false);
		im_QianYue[2].setVisible(false);
		for (int i = 0; i < 3; i++) {
			if (!(i == player_Data.buy_JiaoLian[PAGE] || i == player_Data.ready_JiaoLian[PAGE])) {
				im_QianYue[i].setVisible(true);
			}
		}

		im_JieGu[0].setVisible(false);
		im_JieGu[1].setVisible(false);
		im_JieGu[2].setVisible(false);
		for (int i = 0; i < 3; i++) {
			if (i == player_Data.ready_JiaoLian[PAGE] || i == player_Data.buy_JiaoLian[PAGE]) {
				im_JieGu[i].setVisible(true);
			}
		}
	}

	private void setQianYue(int index) {
		// Compares against column 2 of the coach row. With 2500 coins, tier 1 (3000) fails with a
		// message and changes nothing, while tier 0 (1000) succeeds.
		if (Bag_Data.getMoney() < JiaoLian_Data[PAGE][index][2]) {
			MyGdxGame.OpenMessage_AllUI("金钱不足");
		} else {
			// The negated fee is passed to setMoney. The new coach then replaces any pending one,
			// and no earlier fee is returned, as the dialog text warns.
			Bag_Data.setMoney(-JiaoLian_Data[PAGE][index][2]);
			player_Data.ready_JiaoLian[PAGE] = index;
			MyGdxGame.OpenMessage_AllUI("签约成功");
			setPage();
		}

	}

	private void setJieGu(int index) {
		// The active slot is checked first, and -1 marks an empty slot. If the tier matches
		// neither slot nothing changes, but setPage still refreshes the buttons.
		if (player_Data.buy_JiaoLian[PAGE] == index) {
			player_Data.buy_JiaoLian[PAGE] = -1;
			MyGdxGame.OpenMessage_AllUI("解约教练");
		} else if (player_Data.ready_JiaoLian[PAGE] == index) {
			player_Data.ready_JiaoLian[PAGE] = -1;
			MyGdxGame.OpenMessage_AllUI("解约教练");
		}
		setPage();
	}

	private void Back() {
		// Hands control back to the owning screen through Open_XunLianShi, passing null.
		RestMenu_SCREEN.restmenu_screen.Open_XunLianShi(null);
	}

	/**
	 * Each dialog gets its own Yes and No images with listeners bound to this tier; Yes signs the
	 * tier and No only closes the dialog.
	 */
	private void OpenNewJL(int index) {
		Image im_yes = new Image(PublicRes.tx_TiShi_Yes);
		Image im_no = new Image(PublicRes.tx_TiShi_No);
		im_yes.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				setQianYue(index);
				mBox.removeMessage();
				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		im_no.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				mBox.removeMessage();
				System.out.println("取消");
				MyMusic.getMusic().playSound(7);

				return super.touchDown(event, x, y, pointer, button);
			}
		});
		// The prompt differs only by whether a coach is already pending for this tab; both paths
		// end in setQianYue on Yes.
		if (player_Data.ready_JiaoLian[PAGE] != -1) {
			mBox.setMessage(im_yes, im_no, "是否替换次月生效的教练?(雇佣费将不会返还)", getStage());
		} else {
			mBox.setMessage(im_yes, im_no, "是否签约当前教练?(签约教练将在次月生效)", getStage());
		}

	}

	/**
	 * Chooses the prompt by which slot holds the tier; a tier in neither slot opens no dialog.
	 */
	private void OpenRemoveJL(int index) {
		if (player_Data.buy_JiaoLian[PAGE] == index) {
			removeJL(index, "是否解雇当前已经生效的教练?");
		} else if (player_Data.ready_JiaoLian[PAGE] == index) {
			removeJL(index, "是否解约次月生效的教练?(雇佣费将不会返还)");
		}
	}

	private void removeJL(final int index, String st_message) {

		Image im_yes = new Image(PublicRes.tx_TiShi_Yes);
		Image im_no = new Image(PublicRes.tx_TiShi_No);
		im_yes.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				setJieGu(index);
				mBox.removeMessage();
				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		im_no.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				mBox.removeMessage();
				System.out.println("取消");
				MyMusic.getMusic().playSound(7);

				return super.touchDown(event, x, y, pointer, button);
			}
		});
		// Yes clears the matching slot through setJieGu; No just closes the dialog.
		mBox.setMessage(im_yes, im_no, st_message, getStage());
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The background is drawn at the origin, not at the group position, so it stays still
		// while the rest slides in from addAction.
		batch.draw(tx_bg, 0, 0);
		MyGdxGame.star_eff.draw(batch);
		draw_GuYong(batch, getX() + 168, getY() + 14);

		drawMoney(batch, getX() + 0, getY() + 480 - 52);

		// Child actors (tabs and buttons) are drawn over the cards and money. The highlight and
		// sign animation follow them, so they cover the tab and sign button images.
		super.draw(batch, parentAlpha);

		draw_NengLi_Top(batch, getX() + 168, getY() + 14);
		draw_QianYue(batch, getX(), getY());
	}

	private void draw_GuYong(SpriteBatch batch, float x, float y) {
		batch.draw(tx_kuang, x, y);
		for (int i = 0; i < 3; i++) {
			draw_Head(batch, i, x + 38 + i * 130, y + 227);
		}

		drawTxt(batch, x + 37, y + 50);
	}

	private void draw_QianYue(SpriteBatch batch, float x, float y) {
		for (int i = 0; i < 3; i++) {
			if (im_QianYue[i].isVisible()) {

				// Each entry of QianYue_Frame is held for 5 ticks of Def.time_count, so one cycle
				// is 19*5 = 95 ticks: frame 0 for the first 60, then frames 1 to 7. At count 62,
				// 62/5 = 12 selects entry 12, which is frame 1.
				batch.draw(
						tx_QianYue[QianYue_Frame[Def.time_count / 5
								% QianYue_Frame.length]],
						im_QianYue[i].getX() + x, im_QianYue[i].getY() + y);
			}
		}
	}

	private void draw_NengLi_Top(SpriteBatch batch, float x, float y) {
		batch.draw(tx_NengLi[PAGE],
				x + PAGE * tx_NengLi[PAGE].getRegionWidth() + 34, y + 359 - 14);
	}

	private void draw_Head(SpriteBatch batch, int index, float x, float y) {
		// Cards sit 130 apart, starting at group x + 206 and y + 241. Under each portrait, four
		// centred lines (name, experience text, hire fee, dismissal fee) step down 27 px from y -
		// 10.
		batch.draw(tx_head[PAGE * 3 + index], x, y);

		MyFont.drawTextforMiddle(batch, MyFont.getFont(),
				st_JiaoLian[PAGE][index][0], x + 50, y - 10, 60,
				Color.WHITE, 1);
		MyFont.drawTextforMiddle(batch, MyFont.getFont(),
				st_JiaoLian[PAGE][index][1], x + 50, y - 10 - 27, 60,
				Color.WHITE, 1);

		MyFont.drawTextforMiddle(batch, MyFont.getFont(),
				JiaoLian_Data[PAGE][index][2] + "", x + 50 - 8, y - 10 - 54,
				60, Color.WHITE, 1);
		MyFont.drawTextforMiddle(batch, MyFont.getFont(),
				JiaoLian_Data[PAGE][index][3] + "", x + 50 - 8, y - 10 - 81,
				60, Color.WHITE, 1);

		// tx_yiGuYong and tx_XinJiaRu share one spot above the portrait, and tx_YiQianYue and
		// tx_ciYueShengXiao share one below the fee lines. Which appears depends on whether the
		// tier is in the active or the pending slot.
		if (player_Data.buy_JiaoLian[PAGE] == index) {
			batch.draw(tx_yiGuYong, x, y + 56);
		}
		if (player_Data.ready_JiaoLian[PAGE] == index)
			batch.draw(tx_XinJiaRu, x, y + 56);

		if (player_Data.buy_JiaoLian[PAGE] == index) {
			batch.draw(tx_YiQianYue,
					x + 56 - tx_YiQianYue.getRegionWidth() / 2, y - 134
							- tx_YiQianYue.getRegionHeight() / 2);
		}

		if (player_Data.ready_JiaoLian[PAGE] == index)
			batch.draw(
					tx_ciYueShengXiao,
					x + 56 - tx_ciYueShengXiao.getRegionWidth() / 2,
					y - 134 - tx_ciYueShengXiao.getRegionHeight() / 2);

	}

	private void drawTxt(SpriteBatch batch, float x, float y) {
		// Wraps the description for the selected tab to a 364 px line width.
		MyFont.drawTextforLineLeft(batch, MyFont.getFont(), st_JL_Txt[PAGE], x,
				y, 364, Color.WHITE, 1);
	}

	private void drawMoney(SpriteBatch batch, float x, float y) {
		batch.draw(tx_moneyK, x, y);
		// The coin count is centred in a 72 px span inside the money box at the top-left corner.
		MyFont.drawTextforMiddle(batch, MyFont.getNumFont(), Bag_Data.getMoney()
				+ "", 68 + x - 13, 29 + y + 13, 72, Color.WHITE, 1);
	}

	@Override
	public void act(float delta) {
		// The shared star effect advances once per act of this group, matching the single draw
		// call in draw.
		MyGdxGame.star_eff.act();

		super.act(delta);
	}

	@Override
	public void dispose() {
		// Only drops region references and detaches each image; after this, draw would fail until
		// loadFinish rebuilds the fields.
		tx_bg = null;
		tx_kuang = null;
		tx_ciYueShengXiao = null;
		tx_YiQianYue = null;
		tx_XinJiaRu = null;
		tx_yiGuYong = null;

		tx_head = null;
		tx_NengLi = null;

		for (int i = 0; i < im_NengLi.length; i++) {
			im_NengLi[i].clearActions();
			im_NengLi[i].remove();
		}
		im_NengLi = null;

		for (int i = 0; i < im_JieGu.length; i++) {
			im_JieGu[i].clearActions();
			im_JieGu[i].remove();
		}
		im_JieGu = null;

		for (int i = 0; i < im_QianYue.length; i++) {
			im_QianYue[i].clearActions();
			im_QianYue[i].remove();
		}
		im_QianYue = null;

		im_Back.clearActions();
		im_Back.remove();

		im_addJinBi.clearActions();
		im_addJinBi.remove();

		// Finally removes this group's own listeners and actions, then detaches it from its
		// parent.
		this.getListeners().clear();
		this.clearActions();
		this.remove();
	}

}
