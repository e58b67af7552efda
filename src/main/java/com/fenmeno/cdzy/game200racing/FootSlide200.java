/*
 * FootSlide200 is the swipe control for a curve. OpenTurn shows a track, and the player drags a
 * knob leftward 317 units within 2 seconds. Reaching the left end calls setTurn, plays effects,
 * closes, and may advance the tutorial. If the timer runs out, the control just closes quietly.
 * CloseFailed is a separate call that shows the failure effect. A hint highlight cycles through
 * seven slots.
 */
package com.fenmeno.cdzy.game200racing;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.jiaoxue.JiaoXue_data;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.tools.Def;

/**
 * 弯道触屏
 */
public class FootSlide200 extends Group implements Disposable, LoadState {

	private ImageButton im_foot;
	private TextureRegion tx_foot, tx_slide, tx_footK_D1;
	/**
	 * The drag offset is clamped to -317..0. The knob is drawn at start_x+move_x+317, so 0 puts it
	 * at x=505 and -317 at x=188.
	 */
	private float move_x;

	private int index = 0;

	private float start_x = 188, start_y = 250;

	public FootSlide200() {
	}

	@Override
	public void load() {
	}

	public void loadFinish() {
		tx_foot = PublicRes.tx_touch_turn;
		im_foot = new ImageButton(new TextureRegionDrawable(
				PublicRes.tx_touch_turn_bm));
		// The button stays at the right end, and only the drawn knob follows move_x. Drag x values
		// are relative to this button.
		im_foot.setPosition(start_x + move_x + 317, start_y);
		tx_slide = PublicRes.tx_touch_turnK;
		tx_footK_D1 = PublicRes.tx_touch_turnD1;

		listener();
		addActor(im_foot);
	}

	// -1 未触碰，0 正在拖动，1 已滑到底
	private int state = -1;
	float tx = 0;

	private void listener() {
		im_foot.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Returning false while closed means this touch gets no drag or up events.
				if (!isOpen)
					return false;
				move_x = 0;
				tx = x;
				state = 0;
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				move_x = x - tx;
				// Example: down at x=60 and drag to x=-300 gives -360. That is clamped to -317 and
				// state becomes 1, so release completes the turn even if the finger drifts back.
				if (move_x < -317) {
					move_x = -317;
					state = 1;
				} else if (move_x > 0) {
					move_x = 0;
				}
				super.touchDragged(event, x, y, pointer);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Without an earlier end hit, the release point decides. Only a clamped -317
				// succeeds, and anything shorter snaps the knob back to 0.
				if (state != 1) {
					move_x = x - tx;
					if (move_x < -317) {
						move_x = -317;
					} else if (move_x > 0) {
						move_x = 0;
					}

					if (move_x == -317) {
						state = 1;
					} else {
						state = -1;
						move_x = 0;
					}

				}
				if (state == 1) {
					TurnOK();
					Close();
					if (JiaoXue_data.isJiaoXue_200
							&& JiaoXue_data.JiaoXue_200_Index == 1) {
						// In tutorial step 1, a finished swipe moves the tutorial to page 1.
						Game200Racing_screen.game200race.sp.setCurrentIndex(getStage(), 1);
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}

	private float waitTime = 2;// 等待玩家滑动的时间

	private boolean isOpen = false;

	public void OpenTurn() {
		state = -1;
		waitTime = 2;
		isOpen = true;
		if (JiaoXue_data.isJiaoXue_200 && JiaoXue_data.JiaoXue_200_Index == 0) {
			Game200Racing_screen.game200race.sp.setCurrentIndex(getStage(), 0);
		}
	}

	private void Close() {
		isOpen = false;
	}

	private void TurnOK() {
		PlayerManage200.playerManage.setTurn();
		Game200Racing_screen.eff.addFlyTexture(1, 400,
				240);
		// The particle is centred on the knob, using a 54 offset.
		PublicRes.particle.add(start_x + move_x + 317 + 54, start_y + 54,
				0);// 粒子效果
		MyMusic.getMusic().playSound(14);
	}

	public void CloseFailed() {
		isOpen = false;
		Game200Racing_screen.eff
				.addFlyTexture(0, 400, 240);
		MyMusic.getMusic().playSound(3);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (isOpen) {
			batch.draw(tx_slide, start_x, start_y);
			// Only the slot equal to index is drawn. x runs from start_x+276 for index 0 down to
			// start_x+96 for index 6, so the highlight moves leftward like the swipe.
			for (int i = 0; i < 7; i++) {
				if (i == index) {
					batch.draw(tx_footK_D1, start_x + 276 - i * 30, start_y);
				}
			}

			super.draw(batch, parentAlpha);
			batch.draw(tx_foot, start_x + move_x + 317, start_y);
		}

	}

	/**
	 * 滑道提示动画与超时关闭
	 */
	public void act(float delta) {
		// The hint advances when Def.time_count is a multiple of 5, so its speed follows that
		// counter, not delta.
		if (Def.time_count % 5 == 0) {
			index++;
			if (index > 6) {
				index = 0;
			}
		}
		// The timeout only runs until the swipe completes. Expiry closes the control without
		// effect or sound.
		if (isOpen && state != 1) {
			waitTime -= delta;
			if (waitTime < 0) {
				waitTime = 0;
				isOpen = false;
			}
		}
	}

	@Override
	public void dispose() {

	}
}
