/*
 * Head picker for character creation. Two arrow images step a shared head index through 0, 1 and 2
 * with wrap-around. The group draws a preview figure built from body, clothes and head regions,
 * chosen by the screen's sex, skin and head indices. loadFinish resets the head index to 0, builds
 * and wires the arrows, and caches the preview regions. setUpDataImage must be called again
 * whenever any of those indices change, because draw only uses the cached regions. dispose
 * detaches the arrows and the group from their parents.
 */
package com.fenmeno.cdzy.createplayer;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.planegame.music.MyMusic;

public class CreatePlayer_ChooseHead extends Group implements Disposable,LoadState
 {

	@Override
	public void load() {
	
		
	}

	@Override
	public void loadFinish() {
	
		CreatePlayer_Screen.HEAD_ID=0;
	
		im_JT_L=new Image(CreatePlayer_Screen.cp_SCREEN.talas.findRegion("jtL0"));
		im_JT_R=new Image(CreatePlayer_Screen.cp_SCREEN.talas.findRegion("jtL1"));
		im_JT_L.setPosition(390, 250);
		im_JT_R.setPosition(670,250);
		addlistener();
        addActor(im_JT_L);
        addActor(im_JT_R);
        setUpDataImage();
		
	}
	private void addlistener()
	{
		im_JT_L.addListener(new ClickListener()
		{
			public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) 
			{
				// Scaling about the centre makes the pressed arrow grow in place.
				im_JT_L.setOrigin(im_JT_L.getWidth()/2, im_JT_L.getHeight()/2);
				im_JT_L.setScale(1.1f);
				return super.touchDown(event, x, y, pointer, button);
			};
			public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) 
			{
				im_JT_L.setScale(1);
				// The head changes on release, after the press scale has been undone.
				lastHead();
				MyMusic.getMusic().playSound(1);
				super.touchUp(event, x, y, pointer, button);
			};
		});
		im_JT_R.addListener(new ClickListener()
		{
			public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) 
			{
				im_JT_R.setOrigin(im_JT_R.getWidth()/2, im_JT_R.getHeight()/2);
				im_JT_R.setScale(1.1f);
				return super.touchDown(event, x, y, pointer, button);
			};
			public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) 
			{
				im_JT_R.setScale(1);
				nextHead();
				MyMusic.getMusic().playSound(1);
				super.touchUp(event, x, y, pointer, button);
			};
		});
		
	}
	private void nextHead()
	{
		CreatePlayer_Screen.HEAD_ID++;
		if(CreatePlayer_Screen.HEAD_ID>2)
			CreatePlayer_Screen.HEAD_ID=0;
		setUpDataImage();
	}
	private void lastHead()
	{
		CreatePlayer_Screen.HEAD_ID--;
		if(CreatePlayer_Screen.HEAD_ID<0)
			CreatePlayer_Screen.HEAD_ID=2;	
		setUpDataImage();
	}
	public void setUpDataImage()
	{
		// Region names join the indices as digits: for example, sex 1, skin 2 and head 0 look up
		// "head120". Clothes always use variant 0 for the current sex.
		tx_head=CreatePlayer_Screen.cp_SCREEN.talas_head.findRegion("head"+CreatePlayer_Screen.SEX_ID+""+CreatePlayer_Screen.SKIN_ID+""+CreatePlayer_Screen.HEAD_ID);
		tx_body=CreatePlayer_Screen.cp_SCREEN.talas_body.findRegion("body"+CreatePlayer_Screen.SEX_ID+""+CreatePlayer_Screen.SKIN_ID);
		tx_clothes=CreatePlayer_Screen.cp_SCREEN.talas_clothes.findRegion("clothes"+CreatePlayer_Screen.SEX_ID+""+0);
	}
private Image im_JT_L,im_JT_R;
private TextureRegion tx_body,tx_clothes,tx_head;
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		// The arrows are drawn first and the figure on top of them. Body, clothes and head are
		// layered in that order, with the head offset 28 px left and 143 px up.
		super.draw(batch, parentAlpha);
		drawPlayer(batch, 484, 18);
	}

	private void drawPlayer(SpriteBatch batch,float x,float y)
	{
		batch.draw(tx_body, x+0, y+0);
		batch.draw(tx_clothes, x+0,y+0);
		batch.draw(tx_head, x-28,143+y);
	}
	@Override
	public void dispose() {
		im_JT_L.getListeners().clear();
		im_JT_L.remove();
		im_JT_R.getListeners().clear();
		im_JT_R.remove();
		remove();	
	}

}
