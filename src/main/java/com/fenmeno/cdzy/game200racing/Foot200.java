/*
 * Foot200 is the tap target for one foot. It is left when built with -1 and right otherwise.
 * OpenFoot shows the sprite and slides it 100 units upward. A touch is judged against the focused
 * player's STATE_Type and the side the manager expects. A correct tap on a visible foot reports
 * TouchFoot and spawns effects. A tap on the wrong side reports TouchWrongFoot. act fades the
 * sprite in per frame, counts down a short touch lockout, and runs a per-frame fade timer after a
 * hit.
 */
package com.fenmeno.cdzy.game200racing;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.planegame.music.MyMusic;

public class Foot200 extends Actor implements Disposable, LoadState {
	private Sprite sp_foot, sp_foot_true;
	private boolean isfootVisible = false, isTouchFootisTrue = false,
			isDrawTrue_false = false;
	private float time = 0, time_true_false = 0, alpha_spFoot_true = 1,
			alpha_foot;
	/**
	 * -1 selects the left texture at x=78. Any other value selects the right texture, placed so
	 * that its right edge sits at x=722.
	 */
	private final int LeftOrRight;

	public Foot200(final int LeftOrRight) {
		this.LeftOrRight = LeftOrRight;
		if (LeftOrRight == -1) {
			sp_foot = new Sprite(PublicRes.tx_footL);
			sp_foot_true = new Sprite(PublicRes.tx_footL);
			setBounds(78, 0, sp_foot.getWidth(), sp_foot.getHeight());
			// This sprite is placed 100 above the actor's starting y, where OpenFoot's upward move
			// ends. Effects are anchored on it.
			sp_foot_true.setPosition(78, 100);
		} else {
			sp_foot = new Sprite(PublicRes.tx_footR);
			sp_foot_true = new Sprite(PublicRes.tx_footR);
			setBounds(722 - sp_foot.getWidth(), 0, sp_foot.getWidth(),
					sp_foot.getHeight());
			sp_foot_true.setPosition(722 - sp_foot.getWidth(), 100);
		}
		listener();
		isfootVisible = false;
	}

	@Override
	public void load() {

	}

	@Override
	public void loadFinish() {

	}

	/**
	 * This enters the same state as a correct hit, but without the manager call, effects or sound.
	 */
	public void rest() {
		isfootVisible = false;
		isDrawTrue_false = true;
		time_true_false = 1f;
		alpha_spFoot_true = 1f;
		isTouchFootisTrue = true;
	}

	public void listener() {
		addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// 如果状态不处于正确状态，不处理触碰，防止误伤
				if (PlayerManage200.playerManage.getPlayerFoucs().STATE_Type == 1
						|| PlayerManage200.playerManage.getPlayerFoucs().STATE_Type == 3) {
					// OpenFoot sets time to 0.2, so taps during the rise animation are ignored
					// until act counts it down to 0.
					if (time <= 0) {
						// A matching side still does nothing in setTouch_True unless the foot is
						// visible.
						if (LeftOrRight == PlayerManage200.playerManage.KeyLeftOrRight) {
							setTouch_True();
						} else {
							// 错误
							PlayerManage200.playerManage
									.TouchWrongFoot(LeftOrRight == -1 ? 1
											: -1);
							Game200Racing_screen.eff.addFlyTexture(
									0,
									sp_foot_true.getX()
											+ sp_foot_true.getWidth() / 2,
									sp_foot_true.getY() + 150f);
							MyMusic.getMusic().playSound(3);
						}
					}
				} else {
					// Touching outside states 1 and 3 just hides the foot.
					isfootVisible = false;
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}

	public void setTouch_True() {
		// The visibility flag is cleared right away, so one showing yields at most one TouchFoot.
		if (isfootVisible) {
			// 正确
			Game200Racing_screen.eff.addFlyTexture(1,
					sp_foot_true.getX() + sp_foot_true.getWidth() / 2,
					sp_foot_true.getY() + 150f);

			isfootVisible = false;
			isDrawTrue_false = true;
			time_true_false = 1f;
			alpha_spFoot_true = 1f;
			isTouchFootisTrue = true;
			PlayerManage200.playerManage.TouchFoot();
			PublicRes.particle.add(sp_foot_true.getX()
					+ sp_foot_true.getWidth() / 2, sp_foot_true.getY()
					+ sp_foot_true.getWidth() / 2, 0);
			MyMusic.getMusic().playSound(4);
		}
	}

	/**
	 * A miss is marked without manager call or effects. isTouchFootisTrue is false, so act leaves
	 * alpha_spFoot_true untouched.
	 */
	public void setTouch_False() {
		if (isfootVisible) {
			isfootVisible = false;
			isDrawTrue_false = true;
			time_true_false = 1f;
			isTouchFootisTrue = false;
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (isfootVisible) {
			sp_foot.draw(batch);
		}
		super.draw(batch, parentAlpha);
	}

	@Override
	public void act(float delta) {
		// This check runs every frame, so the foot vanishes as soon as the player leaves states 1
		// and 3.
		if (PlayerManage200.playerManage.getPlayerFoucs().STATE_Type != 1
				&& PlayerManage200.playerManage.getPlayerFoucs().STATE_Type != 3) {
			isfootVisible = false;
		}
		sp_foot.setPosition(getX(), getY());
		// The step is per frame, not per second. From OpenFoot's 0.1, the alpha reaches 1 after
		// about 18 frames.
		alpha_foot += 0.05f;
		if (alpha_foot > 1) {
			alpha_foot = 1;
		}
		sp_foot.setColor(1, 1, 1, alpha_foot);
		if (time > 0) {
			time -= delta;
			if (time < 0) {
				time = 0;
			}
		}

		if (isDrawTrue_false) {
			if (isTouchFootisTrue) {
				// After a hit, alpha drops 0.05 per frame, from 1 to 0 in about 20 frames.
				alpha_spFoot_true -= 0.05;
				if (alpha_spFoot_true < 0) {
					alpha_spFoot_true = 0;
				}
				sp_foot_true.setColor(1, 1, 1, alpha_spFoot_true);
			}
			// This timer is also frame-based, so isDrawTrue_false clears after about 20 frames
			// whatever delta is.
			time_true_false -= 0.05f;
			if (time_true_false < 0) {
				time_true_false = 0;
				isDrawTrue_false = false;
			}
		}

		super.act(delta);
	}

	/**
	 * The parameter shadows the field, so placement follows the argument. The actor is reset to
	 * y=0, then rises to y=100 over 0.2 s.
	 */
	public void OpenFoot(int LeftOrRight) {

		if (LeftOrRight == -1) {
			setBounds(78, 0, sp_foot.getWidth(), sp_foot.getHeight());
		} else {
			setBounds(722 - sp_foot.getWidth(), 0, sp_foot.getWidth(),
					sp_foot.getHeight());
		}
		alpha_foot = 0.1f;
		sp_foot.setColor(1, 1, 1, alpha_foot);

		// Clearing actions stops an unfinished earlier moveBy from adding extra height.
		getActions().clear();
		addAction(Actions.moveBy(0, 100, 0.2f, Interpolation.pow2Out));

		time = 0.2f;
		isDrawTrue_false = false;
		time_true_false = 1f;
		alpha_spFoot_true = 1f;
		isfootVisible = true;
	}

	@Override
	public void dispose() {

	}

}
