/*
 * Foot_start200 is the start gesture. While PlayerManage200.State_state is 3, both foot buttons
 * must be held at the same time within one second. Success calls TouchFoot_Start_FastSpeed(true),
 * plays effects, and the group removes itself. After more than a second without success, failure
 * effects play and the group removes itself. Drawing and updating happen only in state 3.
 */
package com.fenmeno.cdzy.game200racing;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.planegame.music.MyMusic;

/**
 * 开始时手要触点两个按钮
 */
public class Foot_start200 extends Group implements Disposable, LoadState {

	private ImageButton imb_left;
	private ImageButton imb_right;

	/**
	 * Each flag is true only while a finger is down on its button, because touchUp clears it. Both
	 * must therefore be held together.
	 */
	private boolean isLeftOK, isRightOK;

	/**
	 * This timer only accumulates during state 3.
	 */
	private float time;

	public Foot_start200() {

	}

	@Override
	public void load() {

	}

	public void loadFinish() {
		imb_left = new ImageButton(new TextureRegionDrawable(
				PublicRes.tx_footL));
		imb_right = new ImageButton(new TextureRegionDrawable(
				PublicRes.tx_footR));
		isLeftOK = false;
		isRightOK = false;
		time = 0;
		imb_left.setPosition(78, 100);
		// This mirrors Foot200's placement: the left foot at x=78 and the right foot with its edge
		// at 722.
		imb_right.setPosition(722 - imb_right.getWidth(), 100);
		addActor(imb_left);
		addActor(imb_right);
		listener();
	}

	private void listener() {
		imb_left.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Presses outside state 3 are ignored.
				if (PlayerManage200.State_state == 3) {
					isLeftOK = true;
				}
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				isLeftOK = false;
				super.touchUp(event, x, y, pointer, button);
			}
		});
		imb_right.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (PlayerManage200.State_state == 3) {
					isRightOK = true;
				}
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				isRightOK = false;
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (PlayerManage200.State_state == 3) {
			super.draw(batch, parentAlpha);
		}
	}

	@Override
	public void act(float delta) {
		if (PlayerManage200.State_state == 3) {
			time += delta;
			// The timeout is checked before success. Once time passes 1, holding both buttons no
			// longer helps. remove() detaches the group, so this branch runs once.
			if (time > 1) {
				Game200Racing_screen.eff.addFlyTexture(0,
						imb_left.getX() + imb_left.getWidth() / 2,
						imb_left.getY() + 150f);
				Game200Racing_screen.eff.addFlyTexture(0,
						imb_right.getX() + imb_right.getWidth() / 2,
						imb_right.getY() + 150f);
				this.setVisible(false);
				this.remove();
				MyMusic.getMusic().playSound(3);
			} else {
				if (isLeftOK && isRightOK) {
					// Listeners are stripped first so late touches are ignored. The buttons'
					// positions remain readable for the effects below.
					removeButtom();
					isLeftOK = false;
					isRightOK = false;
					PlayerManage200.playerManage
							.TouchFoot_Start_FastSpeed(true);
					Game200Racing_screen.eff.addFlyTexture(
							1,
							imb_left.getX() + imb_left.getWidth() / 2,
							imb_left.getY() + 150f);
					Game200Racing_screen.eff.addFlyTexture(
							1,
							imb_right.getX() + imb_right.getWidth() / 2,
							imb_right.getY() + 150f);
					this.setVisible(false);
					this.remove();
					PublicRes.particle.add(imb_left.getX()
							+ imb_left.getWidth() / 2, imb_left.getY()
							+ imb_left.getWidth() / 2, 0);
					PublicRes.particle.add(imb_right.getX()
							+ imb_right.getWidth() / 2, imb_right.getY()
							+ imb_right.getWidth() / 2, 0);

					MyMusic.getMusic().playSound(20);
				}
			}
			// Children act only during state 3.
			super.act(delta);
		}
	}

	private void removeButtom() {
		this.imb_left.remove();
		this.imb_right.remove();

		this.imb_left.getListeners().clear();
		this.imb_right.getListeners().clear();
	}

	@Override
	public void dispose() {
	}
}
