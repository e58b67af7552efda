/*
 * Shows one ZanZhuSHang_Data entry as an animated card. After an optional delay, frame 0 pops in
 * by scaling, the seven zzshd frames cycle, and then the card slides down showing its icon, texts,
 * amounts and start and end dates. loadFinish must run before setZZS and drawing, because it
 * fetches the regions from RestMenu_SCREEN's atlas. setZZS then picks the entry, computes the
 * dates and attaches the two button images as children. draw moves a three-step state machine
 * forward once per call, while act counts down the delay and runs the slide action.
 */
package com.fenmeno.cdzy.rank;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.MyFont;
import com.fenmeno.cdzy.restmenu.RestMenu_SCREEN;
import com.fenmeno.cdzy.sportdata.Sport_Data;
import com.fenmeno.cdzy.sportdata.ZanZhuSHang_Data;
import com.fenmeno.cdzy.tools.Def;
import com.fenmeno.cdzy.tools.Num;

public class ZanZhuShang extends Group implements Disposable, LoadState 
{
	private TextureRegion tx_ICON;
	
	private TextureRegion tx_zzsK;
	private TextureRegion []tx_zzsText;
	
	private int startYear;
	private int startMonth;
	private int startDay;
	private int endYear;
	private int endMonth;
	private int endDay;
	
	private float tx_size=0.1f;
	private int sizeStep=0;
	
	private int zzsText_Index=0;
	private int zzsText_Count=0;
	
	/**
	 * 0 is the scale pop of frame 0, 1 is the frame cycle and 2 is the card; only draw moves it
	 * forward.
	 */
	private int state=0;
	private float waitTime;
	
	private int ID;
	
	public void load() 
	{
	}
	public void loadFinish()
	{
		state=0;
		tx_size=0.1f;
		zzsText_Count=0;
		
		tx_zzsK=RestMenu_SCREEN.restmenu_screen.tlas_CW_ZanZhu.findRegion("zzsTS");
		tx_zzsText=new TextureRegion[7];
		for(int i=0;i<7;i++)
			tx_zzsText[i]=RestMenu_SCREEN.restmenu_screen.tlas_CW_ZanZhu.findRegion("zzshd",i);
		
		setVisible(false);
	}
	public void setZZS(int ID,Image no_key,Image yes_key,boolean isWait)
	{
		this.ID=ID;
		tx_ICON=RestMenu_SCREEN.restmenu_screen.tlas_CW_ZanZhu.findRegion("s"+(ID+1));
		
		// waitTime is in seconds because act subtracts delta; until it reaches zero, draw shows
		// nothing, children included.
		if(isWait)
			waitTime=2;
		
		int LongTime=ZanZhuSHang_Data.ZZS_Data[ID][0];
		// Run_Day becomes a date with 360-day years and 30-day months counted from 2014; for
		// example, Run_Day 400 gives year 2015, month 400/30%12+1 = 2 and day 400%30+1 = 11.
		startYear=Sport_Data.Run_Day/360+2014;
		startMonth=Sport_Data.Run_Day/30%12+1;
		startDay=Sport_Data.Run_Day%30+1;
		// Adding the length in months rolls into the next year once it passes 12: start month 11
		// plus 3 gives month 2 of the following year. The day is copied unchanged.
		if(startMonth+LongTime>12){
			endYear=startYear+1;
			endMonth=startMonth+LongTime-12;
			endDay=startDay;
		}else{
			endYear=startYear;
			endMonth=startMonth+LongTime;
			endDay=startDay;
		}
		
		no_key.setPosition(this.getX(), this.getY());
		// The yes image sits 340 to the right of the no image, and both use the group's current
		// position.
		yes_key.setPosition(this.getX()+440f-100f,this.getY());
		
		this.addActor(yes_key);
		this.addActor(no_key);
		setVisible(true);
	}
	
	public void draw(SpriteBatch batch, float parentAlpha) 
	{
		if(waitTime>0)return;
		
		switch(state)
		{
		case 0:
			// Grows by 0.05 per frame until it passes 1.2, then shrinks back to exactly 1 and
			// moves to state 1; from 0.1 this takes roughly 23 frames up and 4 or 5 down.
			if(sizeStep==0){
				tx_size+=0.05;
				if(tx_size>1.2){ tx_size=1.2f;sizeStep=1;}
			}else if(sizeStep==1){
				tx_size-=0.05;
				if(tx_size<1f){ tx_size=1f;state=1;}
			}
			// Drawn centred on (400, 240) with the origin at the region's own centre, so the scale
			// grows from the middle.
			batch.draw(tx_zzsText[0]
					,400-tx_zzsText[0].getRegionWidth()/2
					,240-tx_zzsText[0].getRegionHeight()/2
					,tx_zzsText[0].getRegionWidth()/2
					,tx_zzsText[0].getRegionHeight()/2
					,tx_zzsText[0].getRegionWidth()
					,tx_zzsText[0].getRegionHeight()
					,tx_size,tx_size,0);
			break;
		case 1:
			// Steps one frame whenever Def.time_count is a multiple of 4. Each wrap past frame 6
			// bumps zzsText_Count, so after four full cycles (28 steps) the next step switches to
			// state 2 and starts a one-second slide 430 down.
			if(Def.time_count%4==0)
			{
				if(zzsText_Count<4)
				{
					zzsText_Index++;
					if(zzsText_Index>6){
						zzsText_Index=0;zzsText_Count++;
					}
				}else {
					state=2;
					addAction(Actions.moveBy(0, -430, 1,Interpolation.pow5Out));
				}
			}
			batch.draw(tx_zzsText[zzsText_Index]
					,400-tx_zzsText[zzsText_Index].getRegionWidth()/2
					,240-tx_zzsText[zzsText_Index].getRegionHeight()/2);
			break;
		case 2:
			// The card follows getX/getY, so it is drawn moving along with the slide action.
			drawZZS(batch, this.getX(), this.getY());
			break;
		}
		
		super.draw(batch, parentAlpha);
	}
	
	private void drawZZS(SpriteBatch batch,float x,float y)
	{
		if(!isVisible())return;
		
		batch.draw(tx_zzsK, x, y);
		//画赞助商头像
		batch.draw(tx_ICON, x - 122 + 126, y + 301);
		//赞助商名称
		MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(), ZanZhuSHang_Data.st_ZZS[ID][0], x - 122 + 215, y + 368, 156, Color.WHITE, 1);
		
		//赞助时长
		MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(), ZanZhuSHang_Data.ZZS_Data[ID][0]+"个月", x - 122 + 319, y + 326, 60, Color.WHITE, 1);
		//赞助费用
		MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(), ZanZhuSHang_Data.ZZS_Data[ID][1]+"", x - 122 + 473, y + 366, 72, Color.WHITE, 1);
		//赛事奖金
		MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(), ZanZhuSHang_Data.ZZS_Data[ID][2]+"", x - 122 + 473, y + 326, 72, Color.WHITE, 1);
		
		//赞助开始日期
		Num.drawNum_right(batch, Num.getNum_2(), startYear, x - 122 + 215, y + 261);
		Num.drawNum_right(batch, Num.getNum_2(), startMonth, x - 122 + 289, y + 261);
		Num.drawNum_right(batch, Num.getNum_2(), startDay, x - 122 + 365, y + 261);
		//赞助结束日期
		Num.drawNum_right(batch, Num.getNum_2(), endYear, x - 122 + 215, y + 225);
		Num.drawNum_right(batch, Num.getNum_2(), endMonth, x - 122 + 289, y + 225);
		Num.drawNum_right(batch, Num.getNum_2(), endDay, x - 122 + 365, y + 225);
		
		//条款
		drawTiaoKuan_jiangjin(batch, x - 122 + 134, y + 173);
		drawTiaoKuan_quXiao(batch, x - 122 + 134, y + 87);
	}
	/**
	 * 绘制获得奖金条款
	 */
	private void drawTiaoKuan_jiangjin(SpriteBatch batch , float x,float y)
	{
		MyFont.drawTextforLineLeft(batch, MyFont.getFont_Large(), ZanZhuSHang_Data.st_ZZS[ID][2], x, y, 418, Color.WHITE, 1);
		
	}
	/**
	 * 绘制取消条件
	 */
	private void drawTiaoKuan_quXiao(SpriteBatch batch , float x,float y)
	{
		MyFont.drawTextforLineLeft(batch, MyFont.getFont_Large(), ZanZhuSHang_Data.st_ZZS[ID][3], x, y, 418, Color.WHITE, 1);
		
	}
	
	public void act(float delta)
	{
		// Nothing advances while hidden, neither the delay nor the slide action.
		if(!isVisible())return;
		
		if(waitTime>0)
			waitTime-=delta;
		
		super.act(delta);
	}
	public void dispose() 
	{
		// Clears children (the button images), listeners and actions, then detaches from the
		// parent.
		clear();
		getListeners().clear();
		this.clearActions();
		this.getChildren().clear();
		
		this.remove();
	} 
	  
}
