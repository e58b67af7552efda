/*
 * Drifting puffs of smoke. addSmoke spawns a puff near a point. act then fades, spins and grows
 * each live puff by small random steps until its alpha reaches zero and it is dropped, and draw
 * renders the puffs still in the list. load must run before addSmoke because it creates the list,
 * and loadFinish sets the shared smoke textures. The map scroll given to act_upDataMapX is
 * subtracted only when positions are set, so puffs stay fixed to the map.
 */
package com.fenmeno.cdzy.app;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

public class playerSmoke  implements Disposable,LoadState{
	class smoke
	{
		Sprite sprite;
		float sx,sy;
		float alpha=1;
		float offx,offy;
		int index,range;
		boolean visible;
		smoke(float x,float y)
		{
			sprite=new Sprite(tx_smoke[0]);
			sprite.setOrigin(sprite.getWidth()/2, sprite.getHeight()/2);
			// The spawn point is jittered left by 50 to 70 and down by up to 10; for example x=300
			// gives an sx between 230 and 250.
			sx=x-MathUtils.random(20)-50;
			sy=y-MathUtils.random(10);
			index=0;
			range=0;
			visible=true;
		}
		public void draw(SpriteBatch batch)
		{
			if(visible)
			{
			sprite.draw(batch,alpha);
			}
		}
		public void act(float delta)
		{
		
			
			if(visible)
			{
				sprite.setPosition(sx+offx-mapOffX, sy+offy);
			
				if(alpha>0)
				{
				// Alpha drops by 0.04 to 0.05 per act call, so a puff lasts roughly 20 to 25
				// calls.
				alpha-=MathUtils.random(0.04f,0.05f);
				sprite.rotate(MathUtils.random(0.5f,1f));
				sprite.scale(MathUtils.random(0.01f,0.05f));
				if(alpha<=0)
				{
					alpha=0;
					visible=false;
				}
				}
			}
			
			
		}
	}
	private float mapOffX=0;
	private Array<smoke>smokes;
private TextureRegion[]tx_smoke;
	@Override
	public void load() {
		smokes=new Array<playerSmoke.smoke>();
		
	}

	@Override
	public void loadFinish() {
		tx_smoke=PublicRes.tx_smokes;
		smokes.clear();
	}
	public void addSmoke(float x,float y)
	{
		smokes.add(new smoke(x,y));
	
	}
	
	public void draw(SpriteBatch batch, float parentAlpha) {
		for(int i=0;i<smokes.size;i++)
		{
			smokes.get(i).draw(batch);
		}
		
	}
	public void act(float delta)
	{
		for(int i=0;i<smokes.size;i++)
		{
			smokes.get(i).act(delta);
			if(!smokes.get(i).visible)
			{
				smokes.removeIndex(i);
			}
		}
	
	}

	public void act_upDataMapX(float offx)
	{
		mapOffX=offx;
	}
	@Override
	public void dispose() {
		
		
	}


}
