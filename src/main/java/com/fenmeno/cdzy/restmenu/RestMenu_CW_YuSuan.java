/*
 * A scene2d group that shows a monthly budget panel: income from sponsors and fans, expenses for
 * living, management, coaches and tax, and the money that would remain. loadFinish takes its
 * textures from the atlases of the static RestMenu_SCREEN.restmenu_screen, adds a back button and
 * fills the cached figures. rest() refills the figures and slides the panel in from a random edge.
 * Drawing reads the two cached arrays each frame, and getAll_EndMoney refills them before
 * computing the result.
 */
package com.fenmeno.cdzy.restmenu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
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
import com.fenmeno.cdzy.jiaoxue.JiaoXue_data;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.sportdata.Bag_Data;
import com.fenmeno.cdzy.sportdata.Sport_Data;
import com.fenmeno.cdzy.sportdata.ZanZhuSHang_Data;
import com.fenmeno.cdzy.sportdata.player_Data;
import com.fenmeno.cdzy.tools.Num;

/**
 * 5，进入预算界面，显示财务预算
 * 
 */
public class RestMenu_CW_YuSuan extends Group implements LoadState,
		Disposable {

	// 载入纹理
	private TextureRegion tx_K, tx_bg;
	private Image im_back;

	// 收入：赞助商，粉丝
	private int ShouRu_Data[] = new int[2];
	// 总支出
	private int ZhiChu_Data[] = new int[4];

	@Override
	public void load() {

	}

	@Override
	public void loadFinish() {

		// Needs the rest menu screen's atlases to be loaded already, because both regions are
		// looked up by name here.
		tx_bg = RestMenu_SCREEN.restmenu_screen.tlas_bg.findRegion("bj");
		tx_K = RestMenu_SCREEN.restmenu_screen.tlas_CW_YuSuan
				.findRegion("yusuan");

		im_back = new Image(PublicRes.tx_back);
		// Puts the back button in the top-right corner of the 800x480 area.
		im_back.setPosition(800 - im_back.getWidth(), 480 - im_back.getHeight());
		addActor(im_back);

		addListener();
		
		setInit();
	}

	private void addListener() {
		im_back.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				// Centring the origin makes the 0.8 scale shrink the button around its middle as
				// press feedback.
				im_back.setOrigin(im_back.getWidth() / 2,
						im_back.getHeight() / 2);
				im_back.setScale(0.8f);

				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				im_back.setScale(1.0f);
				RestMenu_SCREEN.restmenu_screen.Open_XunLianShi(null);
				MyMusic.getMusic().playSound(7);
				
				// When the tutorial is waiting at step 125, leaving this panel moves the tutorial
				// on to that step.
				if (JiaoXue_data.JiaoXue_RestMenu_Index ==  125) {
					RestMenu_SCREEN.restmenu_screen.jiaoxue.setCurrentIndex(
								MyGdxGame.getGameStage(), 125);
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}

	private void setInit() {
		// Income must be filled before expenses, because the tax in ZhiChu_Data[3] reads
		// ShouRu_Data; for example, 1000 + 500 income gives 1500 * 47 / 100 = 705 tax.
		ShouRu_Data[0] = getZZS_Money();
		ShouRu_Data[1] = getFans_Money();

		ZhiChu_Data[0] = getShengHuo_Money();
		ZhiChu_Data[1] = getGuanLiFei_Money();
		ZhiChu_Data[2] = getJiaoLian_Money();
		ZhiChu_Data[3] = getShuiFei_Money();
	}

	public void rest() {

		setInit();
		
		addAction();

		// 返回预算界面检测
		if (JiaoXue_data.JiaoXue_RestMenu_Index == 123) {
			RestMenu_SCREEN.restmenu_screen.jiaoxue.setCurrentIndex(
					MyGdxGame.getGameStage(), 123);
		}
	}

	private void addAction() {

		// Drops any slide still running, so calling rest() again does not stack two moves.
		clearActions();

		// random(3) returns 0 to 3 inclusive, so each case places the group one full screen off
		// one edge before it eases back to 0,0 over one second.
		switch (MathUtils.random(3)) {
		case 0:
			setPosition(0, 480);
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
		}

		addAction(Actions.moveTo(0, 0, 1, Interpolation.exp5Out));
	}

	// |********************** 收入 **************************|

	// 获取赞助商金钱
	private int getZZS_Money() {

		int num = 0;

		// There are four sponsor slots, and a value of -1 marks an empty one; column 1 of the
		// matching ZZS_Data row holds that sponsor's money.
		for (int i = 0; i < 4; i++) {
			if (ZanZhuSHang_Data.ZZS_HasIcon[i][0] != -1)
				num += ZanZhuSHang_Data.ZZS_Data[ZanZhuSHang_Data.ZZS_HasIcon[i][0]][1];
		}

		return num;
	}

	// 获取粉丝金钱
	private int getFans_Money() {

		// 粉丝数量的1/2钱
		int num = player_Data.Fans / 2;

		return num;
	}

	// |****************** 支出项 ***********************|

	// 生活费 状态100
	private int getShengHuo_Money() {

		// 默认100――+每状态+1%――后+15%
		int pLv = player_Data.getPlayer_POWER();

		int InitNum = 100;

		// Each power point adds 1% of 100; with power 40 this gives 140, plus 140 * 15 / 100 = 21,
		// for 161.
		int num = InitNum + InitNum * pLv / 100;

		return num * 15 / 100 + num;
	}

	// 管理费 状态100
	private int getGuanLiFei_Money() {

		// 默认100――+每状态+1%――后+5%
		int pLv = player_Data.getPlayer_POWER();

		int InitNum = 100;

		int num = InitNum + InitNum * pLv / 100;

		// With the same power of 40, this gives 140 + 7 = 147.
		return num * 5 / 100 + num;
	}

	// 教练费
	private int getJiaoLian_Money() {

		int num = 0;

		// -1代表没有买
		for (int i = 0; i < player_Data.buy_JiaoLian.length; i++) {

			// 需要等级
			int ready_JL = player_Data.ready_JiaoLian[i];
			// 最终等级
			int JL_ID = player_Data.buy_JiaoLian[i];

			// 如果需要的等级不为-1 花费需要等级的费用
			if (ready_JL != -1) {
				// A pending level takes precedence over the bought one, and a slot with both
				// values at -1 costs nothing; element 3 of each level entry is its cost.
				num += RestMenu_GR_GuYong.JiaoLian_Data[i][ready_JL][3];
			}
			// 否则 花费最终等级的
			else if (JL_ID != -1) {
				num += RestMenu_GR_GuYong.JiaoLian_Data[i][JL_ID][3];
			}
		}

		return num;
	}

	// 税费
	private int getShuiFei_Money() {

		// 总收入的47%
		int num = getAll_ShouRu() * 47 / 100;

		return num;
	}

	// |********************* 辅助获取 ************************|

	private int getAll_ShouRu() {
		int num = 0;

		for (int i = 0; i < 2; i++) {
			num += ShouRu_Data[i];
		}

		return num;
	}

	private int getAll_ZhiChu() {
		int num = 0;

		for (int i = 0; i < 4; i++) {
			num += ZhiChu_Data[i];
		}

		return num;
	}

	// 获取最终金钱
	public int getAll_EndMoney() {

		// Refreshes the cache so callers outside the draw loop also get current figures.
		setInit();

		return Bag_Data.getMoney() + getAll_ShouRu() - getAll_ZhiChu();
	}



	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		batch.draw(tx_bg, 0, 0);
		MyGdxGame.star_eff.draw(batch);

		// The panel is centred in 800x480 and offset by the group position, so it follows the
		// slide; the background drawn at 0,0 stays put.
		drawYS(batch, getX() + (800 - tx_K.getRegionWidth()) / 2, getY()
				+ (480 - tx_K.getRegionHeight()) / 2);

		super.draw(batch, parentAlpha);

		// 画引导功能
		RestMenu_SCREEN.restmenu_screen.jiaoxue.draw(batch, parentAlpha);
	}

	private void drawYS(SpriteBatch batch, float x, float y) {

		batch.draw(tx_K, x, y);

		// 画月
		Num.drawNum_right(batch, Num.getNum_2(), Sport_Data.Run_Day / 30 % 12
				+ 1, x + 147, y + 360);
		// 总钱
		Num.drawNum_right(batch, Num.getNum_1(), Bag_Data.getMoney(), x + 373,
				y + 324);
		// 总收
		Num.drawNum_right(batch, Num.getNum_1(), getAll_ShouRu(), x + 373,
				y + 283);

		draw_ShouRu(batch, x, y);

		Num.drawNum_right(batch, Num.getNum_0(), getAll_ZhiChu(), x + 373,
				y + 183);

		draw_ZhiChu(batch, x, y);

		// 最终结果
		if (getAll_EndMoney() > Bag_Data.getMoney()) {
			Num.drawNum_right(batch, Num.getNum_1(), getAll_EndMoney(),
					x + 373, y + 19);
		} else {
			Num.drawNum_right(batch, Num.getNum_0(), getAll_EndMoney(),
					x + 373, y + 19);
		}
	}

	private void draw_ShouRu(SpriteBatch batch, float x, float y) {

		// Each value is centred on one line inside a 93-pixel slot that starts at x + 280.
		MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(),
				"" + ShouRu_Data[0], x + 280, y + 263, 93, Color.WHITE, 1.0f);

		MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(),
				"" + ShouRu_Data[1], x + 280, y + 236, 93, Color.WHITE, 1.0f);

	}

	private void draw_ZhiChu(SpriteBatch batch, float x, float y) {

		MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(),
				"" + ZhiChu_Data[0], x + 280, y + 159, 93, Color.WHITE, 1.0f);
		MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(),
				"" + ZhiChu_Data[1], x + 280, y + 129, 93, Color.WHITE, 1.0f);
		MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(),
				"" + ZhiChu_Data[2], x + 280, y + 102, 93, Color.WHITE, 1.0f);
		MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(),
				"" + ZhiChu_Data[3], x + 280, y + 75, 93, Color.WHITE, 1.0f);

	}

	@Override
	public void act(float delta) {
		super.act(delta);

		// 星星更新
		MyGdxGame.star_eff.act();
	}

	@Override
	public void dispose() {

		im_back.clearActions();
		im_back.remove();
		// Removes every listener on the group itself, clears its actions and detaches it from its
		// parent.
		getListeners().clear();
		clearActions();
		remove();
	}

}
