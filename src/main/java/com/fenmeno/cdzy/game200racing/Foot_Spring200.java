/*
 * Foot_Spring200 is a single button that appears when the focused player's STATE_Type becomes 4
 * and is removed at 5. Its state moves one way, 0 to 1 to 2. Each touch while the button is active
 * calls TouchFoot_Spring and spawns effect, particle and sound.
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

public class Foot_Spring200 extends Group implements Disposable, LoadState {

	private ImageButton imb_spring;

	private int state;// 0表示还未出现,1表示可以触碰，2表示已经结束

	public Foot_Spring200() {

	}

	@Override
	public void load() {
		// Only state is reset here. The button itself is built, hidden, in loadFinish.
		state = 0;
	}

	@Override
	public void loadFinish() {
		imb_spring = new ImageButton(new TextureRegionDrawable(PublicRes.tx_foot2));
		imb_spring.setPosition(600, 100);
		listener();
		addActor(imb_spring);

		setVisible(false);
	}

	private void listener() {
		imb_spring.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Every press while active counts, so repeated taps each call TouchFoot_Spring.
				// The image shrinks to 0.8 around its centre until touchUp restores it.
				if (state == 1) {
					imb_spring.getImage().setOrigin(imb_spring.getWidth() / 2, imb_spring.getHeight() / 2);
					imb_spring.getImage().setScale(0.8f);
					setPlayerAddSpring();
				}
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (state == 1) {
					imb_spring.getImage().setScale(1f);
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}

	private void removeButtom() {
		this.imb_spring.remove();
		// Clearing listeners as well as removing the button ensures no further taps are handled.
		this.imb_spring.getListeners().clear();
	}

	private void setPlayerAddSpring() {
		PlayerManage200.playerManage.TouchFoot_Spring();
		Game200Racing_screen.eff.addFlyTexture(2, imb_spring.getX() + imb_spring.getWidth() / 2,
				imb_spring.getY() + 150f);
		PublicRes.particle.add(imb_spring.getX() + imb_spring.getWidth() / 2, imb_spring.getY() + imb_spring.getWidth()
				/ 2, 0);
		MyMusic.getMusic().playSound(16);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

	@Override
	public void act(float delta) {
		// Each transition fires once. If STATE_Type skips from below 4 straight to 5, state stays
		// 0 and the button never shows.
		if (PlayerManage200.playerManage.getPlayerFoucs().STATE_Type == 4) {
			if (state == 0) {
				setVisible(true);
				state = 1;
			}
		} else if (PlayerManage200.playerManage.getPlayerFoucs().STATE_Type == 5) {
			if (state == 1) {
				removeButtom();
				setVisible(false);
				state = 2;
			}
		}
		super.act(delta);
	}

	@Override
	public void dispose() {

	}
}
