/*
 * Sex picker: two images from the screen's main atlas set the static SEX_ID to 0 or 1 when
 * touched, refresh the head chooser's image and play sound 1. draw() reads SEX_ID every frame to
 * place the shared "xz" marker beside the chosen image, so the marker follows the touch without
 * any extra state.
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

public class CreatePlayer_Sex extends Group implements LoadState,Disposable{
	private Image imb_man;
	private Image imb_woman;
	
	private TextureRegion tx_xz;
	
	public void load() {}

	@Override
	public void loadFinish() {
		//默认男孩子
		CreatePlayer_Screen.SEX_ID=0;
		tx_xz=CreatePlayer_Screen.cp_SCREEN.talas.findRegion("xz");
		imb_man=new Image(CreatePlayer_Screen.cp_SCREEN.talas.findRegion("sex0"));
		imb_woman=new Image(CreatePlayer_Screen.cp_SCREEN.talas.findRegion("sex1"));
		
		imb_man.setPosition(116, 272);
		imb_woman.setPosition(250, 272);
		
		imb_man.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				CreatePlayer_Screen.SEX_ID=0;
				CreatePlayer_Screen.cp_SCREEN.cp_chooseHead.setUpDataImage();
				MyMusic.getMusic().playSound(1);
				// A plain InputListener's touchDown returns false, so this listener gets no
				// touchUp or drag events for the touch.
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		imb_woman.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				CreatePlayer_Screen.SEX_ID=1;
				CreatePlayer_Screen.cp_SCREEN.cp_chooseHead.setUpDataImage();
				MyMusic.getMusic().playSound(1);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		addActor(imb_man);
		addActor(imb_woman);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// The marker sits 100 px right of each image: 116 + 100 = 216 and 250 + 100 = 350; any
		// value other than 0 marks the second image.
		if (CreatePlayer_Screen.SEX_ID==0) {
			batch.draw(tx_xz, 216, 272);
		}else {
			batch.draw(tx_xz, 350, 272);
		}
	}

	@Override
	public void dispose() {
		// The image fields are nulled here, so loadFinish must run again before this group is
		// drawn or disposed again.
		imb_man.getListeners().clear();
		imb_man.remove();
		imb_man=null;
		
		imb_woman.getListeners().clear();
		imb_woman.remove();
		imb_woman=null;
		
		remove();
	}

}
