/*
 * Skin tone picker: three images in a row at y 190 set the static SKIN_ID to 0, 1 or 2 when
 * touched, ask cp_chooseHead to refresh its preview and play sound 1. draw() paints the shared
 * "xz" marker beside the chosen tone, reading SKIN_ID each frame. loadFinish depends on the screen
 * having fetched its main atlas, and the touch handlers depend on the screen's cp_chooseHead
 * having been created.
 */
package com.fenmeno.cdzy.createplayer;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.planegame.music.MyMusic;

public class CreatePlayer_Skin extends Group implements Disposable,LoadState{
	private Image imb_white;
	private Image imb_yellow;
	private Image imb_black;
	
	private TextureRegion tx_xz;
	
	public void load() {
	}
	
	@Override
	public void loadFinish() {
		//默认肤色
		CreatePlayer_Screen.SKIN_ID=0;
		tx_xz=CreatePlayer_Screen.cp_SCREEN.talas.findRegion("xz");
		imb_white=new Image(CreatePlayer_Screen.cp_SCREEN.talas.findRegion("skin0"));
		imb_yellow=new Image(CreatePlayer_Screen.cp_SCREEN.talas.findRegion("skin1"));
		imb_black=new Image(CreatePlayer_Screen.cp_SCREEN.talas.findRegion("skin2"));
		
		// The images are spaced 90 px apart along x: 116, 206 and 296.
		imb_white.setPosition(116, 190);
		imb_yellow.setPosition(206, 190);
		imb_black.setPosition(296, 190);
		
		imb_white.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				CreatePlayer_Screen.SKIN_ID=0;
				CreatePlayer_Screen.cp_SCREEN.cp_chooseHead.setUpDataImage();
				MyMusic.getMusic().playSound(1);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		imb_yellow.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				CreatePlayer_Screen.SKIN_ID=1;
				CreatePlayer_Screen.cp_SCREEN.cp_chooseHead.setUpDataImage();
				MyMusic.getMusic().playSound(1);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		imb_black.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				CreatePlayer_Screen.SKIN_ID=2;
				CreatePlayer_Screen.cp_SCREEN.cp_chooseHead.setUpDataImage();
				MyMusic.getMusic().playSound(1);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		addActor(imb_white);
		addActor(imb_yellow);
		addActor(imb_black);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		
		// The marker is drawn 63 px right of each image's x: 116 + 63 = 179, 206 + 63 = 269 and
		// 296 + 63 = 359; any value other than 0 or 1 falls into the last branch and marks the
		// third image.
		if (CreatePlayer_Screen.SKIN_ID==0) {
			batch.draw(tx_xz, 179, 190);
		}else if (CreatePlayer_Screen.SKIN_ID==1) {
			batch.draw(tx_xz, 269, 190);
		}else{
			batch.draw(tx_xz, 359, 190);
		}
	}
	
	@Override
	public void dispose() {
		// Listeners are cleared and images detached before the fields are nulled, so no stale
		// handler can write SKIN_ID after this group is gone.
		imb_white.getListeners().clear();
		imb_white.remove();
		imb_white=null;
		
		imb_yellow.getListeners().clear();
		imb_yellow.remove();
		imb_yellow=null;
		
		imb_black.getListeners().clear();
		imb_black.remove();
		imb_black=null;
		remove();
	}

	

}
