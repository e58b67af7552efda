/*
 * A scene2d panel that slides down to show the player's six ability rows and back up. Two arrow
 * images toggle between the raised position (y 480) and the lowered one (y 179). Six untextured
 * row areas each open a message with that ability's level. load does nothing: every field stays
 * null until loadFinish reads regions from RestMenu_SCREEN's atlases, so loadFinish must run
 * before draw or restShuXing. draw paints the frame, the children, the title text, the level pips
 * and the experience bars.
 */
package com.fenmeno.cdzy.restmenu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.MyGdxGame;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.MyFont;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.sportdata.ChengJiu_Data;
import com.fenmeno.cdzy.sportdata.player_Data;

public class RestMenu_XLS_ShuXing extends Group implements Disposable,
		LoadState {
	/**
	 * Both arrows sit at the same spot under the panel and only one is visible at a time; the
	 * visible one shows which way the next tap moves the panel.
	 */
	private Image im_up, im_down;

	private TextureRegion tx_shuxingK;

	private TextureRegion tx_lv, tx_lvBuff, tx_lvHalf, tx_exp;
	/**
	 * Images with no drawable, so they only catch touches for the six ability rows.
	 */
	private Image[] im_rectShuXing;

	public RestMenu_XLS_ShuXing() {
	}

	@Override
	public void load() {
	}

	@Override
	public void loadFinish() {
		tx_shuxingK = RestMenu_SCREEN.restmenu_screen.tlas
				.findRegion("sxk");
		im_up = new Image(RestMenu_SCREEN.restmenu_screen.tlas
				.findRegion("updown1"));
		im_down = new Image(
				RestMenu_SCREEN.restmenu_screen.tlas.findRegion("updown0"));
		// Centred horizontally under the frame; a y of minus its own height hangs the arrow just
		// below the group's origin.
		im_up.setPosition(
				(tx_shuxingK.getRegionWidth() - im_up.getWidth()) / 2,
				-im_up.getHeight());
		im_down.setPosition(
				(tx_shuxingK.getRegionWidth() - im_up.getWidth()) / 2,
				-im_up.getHeight());
		tx_lv = RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion("lv");
		tx_lvBuff = RestMenu_SCREEN.restmenu_screen.tlas_EXP
				.findRegion("lvbuff");
		tx_lvHalf = RestMenu_SCREEN.restmenu_screen.tlas_EXP
				.findRegion("lvhalf");
		tx_exp = RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion("exp");
		im_rectShuXing = new Image[6];
		for (int i = 0; i < im_rectShuXing.length; i++) {
			im_rectShuXing[i] = new Image();
			// Rows are stacked top-down: row 0 at y 220, row 5 at 220 - 5*44 = 0, so the six
			// 44-high rows tile y 0 to 264.
			im_rectShuXing[i]
					.setBounds(0, 220 - i * 44, 168, 44);
			addActor(im_rectShuXing[i]);
		}

		addActor(im_up);
		addActor(im_down);
		// The panel starts raised, so only the down arrow is shown.
		im_up.setVisible(false);
		setPosition(500, 480);
		addListener();
	}

	/**
	 * Snaps back to the raised state with no animation; clearActions stops a running slide that
	 * would otherwise keep moving the group after the reset.
	 */
	public void restShuXing() {
		clearActions();
		setPosition(500, 480);
		im_down.setVisible(true);
		im_up.setVisible(false);
	}

	private void actionDown() {
		// Clearing first lets a tap during a slide replace the running moveTo instead of stacking
		// a second one.
		clearActions();
		addAction(Actions.moveTo(500, 179, 1, Interpolation.pow5Out));
	}

	private void actionUp() {
		clearActions();
		addAction(Actions.moveTo(500, 480, 1, Interpolation.pow5Out));

	}

	private void addListener() {
		im_up.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				actionUp();
				im_down.setVisible(true);
				im_up.setVisible(false);
				MyMusic.getMusic().playSound(1);
				// InputListener's default touchDown returns false, so these listeners do not claim
				// the touch for later touchUp or drag events.
				return super.touchDown(event, x, y, pointer, button);
			}

		});
		im_down.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				actionDown();
				im_down.setVisible(false);
				im_up.setVisible(true);
				MyMusic.getMusic().playSound(1);
				return super.touchDown(event, x, y, pointer, button);
			}

		});
		for (int i = 0; i < im_rectShuXing.length; i++) {
			// Copied to a final local so that each anonymous listener captures its own row number.
			final int index = i;
			im_rectShuXing[i].addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x,
						float y, int pointer, int button) {
					set(index);
					MyMusic.getMusic().playSound(1);
					return super.touchDown(event, x, y, pointer, button);
				}

			});
		}
	}

	/**
	 * The row index is passed as the ability type, so row 0 shows getPlayer_AllPOWER_Type(0); any
	 * index outside 0 to 5 shows nothing.
	 */
	private void set(int index) {
		switch (index) {
		case 0:
			MyGdxGame.OpenMessage_AllUI("体力等级: "
					+ player_Data.getPlayer_AllPOWER_Type(index));
			break;
		case 1:
			MyGdxGame.OpenMessage_AllUI("力量等级: "
					+ player_Data.getPlayer_AllPOWER_Type(index));
			break;
		case 2:
			MyGdxGame.OpenMessage_AllUI("耐力力等级: "
					+ player_Data.getPlayer_AllPOWER_Type(index));
			break;
		case 3:
			MyGdxGame.OpenMessage_AllUI("爆发力等级: "
					+ player_Data.getPlayer_AllPOWER_Type(index));
			break;
		case 4:
			MyGdxGame.OpenMessage_AllUI("速度等级: "
					+ player_Data.getPlayer_AllPOWER_Type(index));
			break;
		case 5:
			MyGdxGame.OpenMessage_AllUI("弹跳等级: "
					+ player_Data.getPlayer_AllPOWER_Type(index));
			break;

		default:
			break;
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The frame is drawn before super.draw so the arrows paint over it, and the text and pips
		// are drawn after the children, on top.
		batch.draw(tx_shuxingK, getX(), getY());
		super.draw(batch, parentAlpha);

		drawShuXing(batch, getX(), getY());
	}

	private void drawShuXing(SpriteBatch batch, float x, float y) {
		// Shows the name of the player's current achievement title, centred on a 135-wide line
		// that starts 17 right of the panel.
		MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(),
				ChengJiu_Data.st_ChengJiuName[ChengJiu_Data.MyChengJiuName], x
						+ 17, y + 287, 135, Color.WHITE, 1f);

		for (int i = 0; i < im_rectShuXing.length; i++) {
			// The y of 224 - i*44 puts each row's pips 4 above the bottom of the matching hit area
			// at 220 - i*44.
			drawNengLi_LV(batch, i, x + 45, y + 224 - i * 44);
		}
	}

	/**
	 * Buff pips come first, then normal level pips, each 6 apart and at most 20 in total (j 0 to
	 * 19); with lvBuff 2 and lv 3, buff pips go at x and x+6 and normal pips at x+12, x+18 and
	 * x+24.
	 */
	private void drawNengLi_LV(SpriteBatch batch, int type, float x, float y) {
		int lv = player_Data.getPlayer_POWER_Type(type);
		int lvBuff = player_Data.getPlayer_POWER_Type_Buff(type);
		// Experience out of 1000 becomes the bar's horizontal scale: 500 draws half the region
		// width, and a value above 1000 stretches past it.
		float exp100 = player_Data.Player_Exp[0][type] / 1000f;
		for (int j = 0; j < lv + lvBuff; j++) {
			if (j <= 19) {
				if (j < lvBuff) {
					batch.draw(tx_lvBuff, x + j * 6, y + 10);
				} else if ((j >= lvBuff) && (j < lvBuff + lv)) {
					batch.draw(tx_lv, x + j * 6, y + 10);
				}
			}
		}
		batch.draw(tx_exp, x, y, 0, 0, tx_exp.getRegionWidth(),
				tx_exp.getRegionHeight(), exp100, 1, 0);
	}

	@Override
	public void dispose() {
		// Only drops the reference; the region belongs to the screen's atlas, which this method
		// does not dispose.
		tx_shuxingK = null;

		im_up.clearActions();
		im_up.remove();

		im_down.clearActions();
		im_down.remove();

		getListeners().clear();
		clearActions();
		remove();
	}

}
