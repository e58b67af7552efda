/*
 * Shows a two-page help screen with a back button that returns to the main menu. load allocates
 * the page array and loadFinish fills it from the help atlas, so they must run in that order. A
 * tap inside the 800x390 area flips bg_index between 0 and 1, and draw paints that page beneath
 * the children.
 */
package com.fenmeno.cdzy.mainmenu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.PublicRes;

/**
 * 菜单帮助
 * 
 * */
public class MainMenu_Help extends Group implements Disposable,LoadState{

	
	/**
	 * Help pages bz1 and bz2, chosen by bg_index.
	 */
	private TextureRegion[] tx_bg;  //游戏帮助背景
	private int bg_index = 0;  //控制游戏帮助底图的轮换
	private Image im_bcak;  //返回按键
	
	@Override
	public void load() {
		if(tx_bg == null){
			tx_bg = new TextureRegion[2];
		}
	}
	@Override
	public void loadFinish() {
		for(int i=0;i<2;i++){
			tx_bg[i] = MainMenu_Screen.menu_screen.talas_help.findRegion("bz"+(i+1));
		}
		bg_index = 0;
		// Touches above y=390 that miss the back image do not turn the page.
		setBounds(0,0,800,390);
		addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				bg_index++;
				// Wraps after the second page: 0 to 1, then back to 0.
				if(bg_index > 1){
					bg_index = 0;
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		im_bcak = new Image(PublicRes.tx_back);
		// Placed in the top-right corner, with its origin centred so that the press scale shrinks
		// it in place.
		im_bcak.setPosition(800-im_bcak.getWidth(),480-im_bcak.getHeight());
		im_bcak.setOrigin(im_bcak.getWidth()/2,im_bcak.getHeight()/2);
		im_bcak.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				im_bcak.setScale(0.8f);
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				im_bcak.setScale(1f);
				// Leaving happens on release, after the scale returns to 1.
				back();
				super.touchUp(event, x, y, pointer, button);
			}
		});
		addActor(im_bcak);
	}

	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(tx_bg[bg_index], 0,0);
		super.draw(batch, parentAlpha);
	}
	/**
	 * 返回游戏菜单
	 * */
	private void back(){
		MainMenu_Screen.menu_screen.OpenMenuControl();
	}
	@Override
	public void dispose() {
		im_bcak.getListeners().clear();
		im_bcak.remove();
		getListeners().clear();
		remove();
	}
}
