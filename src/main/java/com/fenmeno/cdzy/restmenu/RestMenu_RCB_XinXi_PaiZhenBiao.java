/*
 * Draws a lineup table panel over a half-transparent black screen, showing one head, one flag and
 * an optional loss mark per occupied cell. loadFinish caches the head regions indexed by sex, skin
 * and head, plus 16 flags, then hides the group. setData picks the table texture and that day's
 * lineup data, slides the panel down into view and sets both the instance flag open and the static
 * isPaiZHenOpen. A touch while open slides it back up, and act hides the group once the one-second
 * exit has run out. Every draw call also steps the pulse of the highlight frame.
 */
package com.fenmeno.cdzy.restmenu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.App;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.npcdata.NpcData;
import com.fenmeno.cdzy.sportdata.Sport_Data;

/**********************************
 * 类名：排阵表
 *********************************/
public class RestMenu_RCB_XinXi_PaiZhenBiao extends Group implements LoadState,Disposable
{
	private TextureRegion tx_pzb;
	private TextureRegion tx_xzK;
	private TextureRegion tx_lose;
	private TextureRegion tx_head[][][];
	private TextureRegion tx_Country[];
	private boolean open = false;
	private float closeTime = 0;
	private float xzK_alpha = 0.1f;
	private boolean is_xzK_alpha = false;
	private short table_data[][][];
	public static boolean isPaiZHenOpen = false;//排阵表打开
	@Override
	public void load()
	{
	}

	@Override
	public void loadFinish()
	{
		// The atlases on RestMenu_SCREEN.restmenu_screen must already be loaded. Region names join
		// the three indices, so [1][0][2] reads "head102".
		tx_head = new TextureRegion[2][3][3];
		for(int i=0; i<2; i++)
		{
			for(int j=0; j<3; j++)
			{
				for(int k=0; k<3; k++)
				{
					tx_head[i][j][k] = RestMenu_SCREEN.restmenu_screen.tlas_pzb.findRegion("head"+i+j+k);
				}
			}
		}
		
		// Flags are looked up by the names "0" to "15", so every value CountryID returns must fall
		// in that range.
		tx_Country = new TextureRegion[16];
		for (int i = 0; i < tx_Country.length; i++) 
		{
			tx_Country[i]=RestMenu_SCREEN.restmenu_screen.tlas_GQ_pzb.findRegion(""+i);
		}
		tx_xzK=RestMenu_SCREEN.restmenu_screen.tlas_pzb.findRegion("fg");
		this.setVisible(false);
	}
	
	public void setData(int ID,int Day)
	{
		
		tx_pzb = RestMenu_SCREEN.restmenu_screen.tlas_pzb.findRegion(ID+"");
		this.tx_lose=RestMenu_SCREEN.restmenu_screen.tlas_pzb.findRegion("tt");
		// Day is split with 30-day months that wrap after 12. For example, Day 395 gives month
		// (395/30)%12 = 13%12 = 1 and day 395%30 = 5.
		table_data = Sport_Data.getMonthSport_PZB((Day/30)%12, Day%30);
		this.setVisible(true);
		AddListener();
		AddAction();
		open = true;
		isPaiZHenOpen = true;
	}
	
	private void AddAction()
	{
		getActions().clear();
		// The panel starts one full screen height above, then eases down to 0 over one second.
		setPosition(0, 480);
		this.addAction(Actions.moveTo(0, 0, 1, Interpolation.exp5Out));
	}
	
	private void ReMoveAction()
	{
		getActions().clear();
		this.addAction(Actions.moveTo(0, 480, 1, Interpolation.exp5In));
		// closeTime matches the one-second move, so act hides the group only after the panel has
		// slid out.
		closeTime = 1f;
		open = false;
	}	
	
	private void AddListener()
	{
		this.setBounds(0, 0, 800,480);
		this.addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x,float y, int pointer, int button)
			{
				// Only a touch made while open starts closing. Touches during the exit slide do
				// nothing.
				if(open)
				{
					ReMoveAction();
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		// The dim overlay uses fixed screen coordinates and not getX/getY, so it stays in place
		// while the panel slides.
		App.drawRect_TM(batch, 0.5f, 0, 0, 800, 480, Color.BLACK);//设置透明值，划屏幕黑色
		// 400,240 is the centre of the 800x480 area. drawPZB centres the texture there and passes
		// the bottom-left corner on to the cells.
		drawPZB(batch, getX()+400, getY()+240);
		super.draw(batch, parentAlpha);
	}
	private void drawPZB(SpriteBatch batch,float x ,float y)
	{
		batch.draw(tx_pzb, x-tx_pzb.getRegionWidth()/2, y-tx_pzb.getRegionHeight()/2);
		drawTable_Head(batch, x-tx_pzb.getRegionWidth()/2, y-tx_pzb.getRegionHeight()/2);
	}
	private void drawTable_Head(SpriteBatch batch,float x,float y)
	{	
		// Each cell uses four shorts: [0] is the state, where -1 means empty and 4 adds the loss
		// mark; [1] is the npc id; [2] and [3] are the offsets from the table's bottom-left
		// corner.
		for(int i=0; i<table_data.length; i++)
		{
			for(int j=0; j<table_data[i].length; j++)
			{
				if(table_data[i][j][0]!=-1)
				{
					// The frame is drawn 5 px left of and below the cell, and the head 1 px in.
					// The batch colour is restored right after, so later draws stay opaque.
					if(table_data[i][j][1]==0)//主角头像,框移动效果
					{
						batch.setColor(1, 1, 1, xzK_alpha);
						batch.draw(tx_xzK, table_data[i][j][2]+x-5, table_data[i][j][3]+y-5);
						batch.setColor(1, 1, 1, 1);
					}
					batch.draw(getHeadTx(table_data[i][j][1]), table_data[i][j][2]+x + 1, table_data[i][j][3]+y + 1);
					if(table_data[i][j][0]==4)
					{
						// 状态4叠加 tx_lose
						batch.draw(tx_lose, table_data[i][j][2]+x + 1, table_data[i][j][3]+y + 1);
					}
					// The flag sits 22 px right of and 20 px above the head's corner.
					batch.draw(tx_Country[CountryID(table_data[i][j][1])], table_data[i][j][2]+x + 1+22, table_data[i][j][3]+y + 1+20);
				}
			}
		}
		// The alpha steps by 0.05 on each draw call and not by delta. It starts at 0.1 and falls,
		// so the first fade takes 2 draws and each full swing after that takes 20.
		if(is_xzK_alpha)
		{
			xzK_alpha+=0.05;
			if(xzK_alpha>1)
			{
				xzK_alpha =1;
				is_xzK_alpha=false;
			}
		}
		else
		{
			xzK_alpha-=0.05;
			if(xzK_alpha<0)
			{
				xzK_alpha =0;
				is_xzK_alpha=true;
			}
		}
	}
	
	private TextureRegion getHeadTx(int nameID)
	{
		// npcExternal row entries [0], [1] and [2] must stay below 2, 3 and 3 to index tx_head;
		// entry [4] is the flag index.
		int sex = NpcData.npcExternal[nameID][0];
		int skin = NpcData.npcExternal[nameID][1];
		int head = NpcData.npcExternal[nameID][2];
		return tx_head[sex][skin][head];
		
	}
	private int CountryID(int nameID)
	{
		return NpcData.npcExternal[nameID][4];
		
	}
	@Override
	public void act(float delta) 
	{
		super.act(delta);
		if(isPaiZHenOpen)
		{
			// The group is hidden only after ReMoveAction has cleared open and closeTime has
			// dropped below zero. The static flag is cleared at the same moment.
			if(!open)
			{
				closeTime-=delta;
				if(closeTime<0f)
				{
					isPaiZHenOpen = false;
					this.setVisible(false);
				}
			}
		}
	}

	@Override
	public void dispose() {
	}
	

}
