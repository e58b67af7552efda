/*
 * Shows a closable panel holding the contact text list over a background texture from the rest
 * menu screen's atlas. load must run first to create the list, and loadFinish then needs that
 * atlas to fetch the textures, add the children and start hidden. setOpen and setClose switch
 * visibility and a static flag together, and touching the close image calls setClose.
 */
package com.fenmeno.cdzy.restmenu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.planegame.music.MyMusic;

public class RestMenu_KeFu extends Group implements Disposable, LoadState {
	/**
	 * Static, so every instance shares it; it mirrors visibility only through setOpen and
	 * setClose.
	 */
	public static boolean isOpen = false;
	private Image im_close;
	private TextureRegion tx_bg;
	private TextureRegion tx_close;
	private RestMenu_KeFu_List list;

	@Override
	public void load() {
		list = new RestMenu_KeFu_List();
	}

	@Override
	public void loadFinish() {
		tx_bg = RestMenu_SCREEN.restmenu_screen.tlas_renwu.findRegion("rwK");
		addActor(list);
		
		tx_close = RestMenu_SCREEN.restmenu_screen.tlas_renwu
				.findRegion("qx");
		im_close = new Image(tx_close);
		
		im_close.setPosition(getX() + 456, getX() + 312);
		addActor(im_close);
		// Must come after tx_bg is fetched, because addListener sizes the group from that texture.
		addListener();
		setVisible(false);
		
		setPosition(152, 65);
	}

	public void setOpen() {
		setVisible(true);
		isOpen = true;
	}

	public void setClose() {
		setVisible(false);
		isOpen = false;
	}

	private void addListener() {
		im_close.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				setClose();
				MyMusic.getMusic().playSound(7);
				return super.touchDown(event, x, y, pointer, button);
			}

		});

		setBounds(0, 0, tx_bg.getRegionWidth(), tx_bg.getRegionHeight());
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(tx_bg, getX(), getY());
		batch.draw(tx_close, getX() + 456, getY() + 312);
		
		// Ending and restarting the batch flushes the background before the scissor clip starts,
		// so the clip applies only to the children.
		batch.end();
		batch.begin();
		clipBegin(getX(), getY()+20, 800, 283);
		super.draw(batch, parentAlpha);
		clipEnd();
		// Flushes the clipped children while the scissor is still set; otherwise they would render
		// after clipEnd, unclipped.
		batch.end();
		batch.begin();
	}

	@Override
	public void act(float delta) {
		// Reset every frame to local (13, 282); the list draws its text below its own y.
		list.setPosition(13, 282);
		super.act(delta);
	}

	@Override
	public void dispose() {
		// Detaches the close image and list, clears listeners and children, then removes the group
		// from its parent.
		im_close.clearActions();
		im_close.remove();
		list.remove();
		list.dispose();
		getListeners().clear();
		getChildren().clear();
		clearActions();
		remove();
	}

}
