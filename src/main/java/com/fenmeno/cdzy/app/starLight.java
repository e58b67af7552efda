/*
 * Three-step light sequence. Once the actor is visible, act adds one light per second, playing
 * sound 13 for the first two lights and sound 14 for the third. On the next tick it hides the
 * actor and sets the flag that isOver reports to callers waiting for the end. loadFinish fetches
 * both atlas regions, resets the count and the flag, and leaves the actor hidden.
 */
package com.fenmeno.cdzy.app;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.nowload.NowLoading;
import com.fenmeno.cdzy.planegame.music.MyMusic;

public class starLight extends Actor implements Disposable,LoadState{
	private TextureRegion tx_K,tx_light;
	private int lightStep=0;
	private float time=0;
	private boolean isOver;
	@Override
	public void load() {
		
		
	}

	@Override
	public void loadFinish() {
		TextureAtlas mapother=NowLoading.aManager.get("ad/mapother.pack", TextureAtlas.class);	
		tx_K=mapother.findRegion("d1");
		tx_light=mapother.findRegion("d2");
		time=0;
		lightStep=0;
		isOver=false;
		setVisible(false);
	}
	
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		drawLight(batch, 203, 240);
		
		super.draw(batch, parentAlpha);
	}
	private void drawLight(SpriteBatch batch,float x,float y)
	{
		batch.draw(tx_K, x, y);
		// Lights sit 100 px apart inside the frame: with the frame at (203,240), light i is drawn
		// at x=255+100i, y=256.
		for(int i=0;i<lightStep;i++)
			batch.draw(tx_light, 52+x+i*100,16+y);
	}
	
	public void act(float delta)
	{
		if(isVisible())
		{
		time+=delta;
		if(time>1)
		{
			// Resetting the timer to zero instead of subtracting 1 throws away the overshoot, so
			// each step takes slightly more than a second.
			time=0;
			lightStep++;
			switch(lightStep)
			{
			case 1:
				MyMusic.getMusic().playSound(13);
				break;
			case 2:
				MyMusic.getMusic().playSound(13);
				break;
			case 3:
				MyMusic.getMusic().playSound(14);
				break;
			}
			if(lightStep>3)
				{
				lightStep=3;
				isOver=true;
				setVisible(false);
				}
		}
		super.act(delta);
		}
	}
	public boolean isOver()
	{
		return isOver;
	}
	@Override
	public void dispose() {
		tx_K=null;
		tx_light=null;

	}


}
