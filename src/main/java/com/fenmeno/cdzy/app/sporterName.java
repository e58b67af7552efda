/*
 * Slide-in name plates for a list of competitors. setSporter builds one plate image per entry,
 * stacked 40 px apart from y=290 downward. joinAction and removeAction slide the plates 230 px
 * left or right one after another, and draw paints each plate with its number, banner and name. An
 * entry value of 0 marks the player, whose name is the current achievement title and blinks; other
 * values index the NPC tables. This actor acts and draws the plate images itself, so setSporter
 * must run before act or draw.
 */
package com.fenmeno.cdzy.app;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.npcdata.NpcData;
import com.fenmeno.cdzy.sportdata.ChengJiu_Data;
import com.fenmeno.cdzy.tools.Def;

public class sporterName extends Actor implements Disposable,LoadState{
 private Image[]im_k;
 private int []sporter;
	@Override
	public void load() {
		
		
	}

	@Override
	public void loadFinish() {
		
		
	}

	public void setSporter(int[]sporter)
	{
		this.sporter=sporter;
		im_k=new Image[sporter.length];
		for(int i=0;i<im_k.length;i++)
			
		{
			if(sporter[i]==0)
			{
				// The player gets plate texture 1, and every NPC gets plate texture 0.
				im_k[i]=new Image(PublicRes.tx_sportNameK[1]);
			}
			else
			{
		    im_k[i]=new Image(PublicRes.tx_sportNameK[0]);
			}
		    im_k[i].setPosition(800, 290-i*40);
		}
	}
	public void joinAction()
	{
		for(int i=0;i<im_k.length;i++)
		{
			im_k[i].clearActions();
			// Each row waits 0.3 s longer than the row above it; for example, row 2 starts after
			// 0.6 s and ends at x=570 after starting from 800.
			im_k[i].addAction(Actions.delay(0.3f*i,Actions.moveBy(-230, 0,0.5f,Interpolation.pow5Out)));
		}
	}
	public void removeAction()
	{
		for(int i=0;i<im_k.length;i++)
		{
			im_k[i].clearActions();
			im_k[i].addAction(Actions.delay(0.3f*i, Actions.moveBy(230, 0,0.5f,Interpolation.pow5In)));
		}
	}
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		for(int i=0;i<sporter.length;i++)
		{
			im_k[i].draw(batch, parentAlpha);
			if(sporter[i]==0)//我是玩家
			{
				// The name shows only for counter remainders 21 to 39 out of every 40, which makes
				// it blink.
				if(Def.time_count%40>20)
				drawName(batch, i, im_k[i].getX(), im_k[i].getY());
				
			}
			else
			{
			drawName(batch, i, im_k[i].getX(), im_k[i].getY());
			}
		}
	
		super.draw(batch, parentAlpha);
	}
	private void drawName(SpriteBatch batch,int index,float x,float y)
	{
		batch.draw(PublicRes.tx_sportNum[index], 19+x, 4+y);
		// The banner is chosen by column 4 of the entry's NPC external record, and the name is
		// centred in a 146-wide box starting 84 px into the plate.
		batch.draw(PublicRes.tx_Banner[NpcData.npcExternal[sporter[index]][4]], 55+x, 3+y);
		if(sporter[index]==0)//我是玩家
		{
			MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(),ChengJiu_Data.st_ChengJiuName[ChengJiu_Data.MyChengJiuName], 84+x, 29+y,146, Color.WHITE, 1f);
		}
		else
		MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(),NpcData.npcName[sporter[index]], 84+x, 29+y,146, Color.WHITE, 1f);
	}
	public void act(float delta)
	{
		for(int i=0;i<sporter.length;i++)
		{
			im_k[i].act(delta);
		}
		super.act(delta);
	}
	@Override
	public void dispose() {
		
		
	}
}
