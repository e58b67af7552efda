/*
 * Shows the sponsor panel of the rest menu, with four slots. Each slot is a row of
 * ZanZhuSHang_Data.ZZS_HasIcon whose first value is a sponsor index, or -1 when the slot is empty.
 * load must run before loadFinish, which takes regions from the atlases on
 * RestMenu_SCREEN.restmenu_screen and builds the back button, the terminate button and the slot
 * hit boxes. Icon_ID is the selected slot: a touch on a slot changes it, draw reads it to fill in
 * the details, and the terminate button is visible only while that slot holds a sponsor.
 * Terminating asks for confirmation through mBox, and setZZS_upData clears slots on cancellation
 * or when the in-game date reaches a contract's end.
 */
package com.fenmeno.cdzy.restmenu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.MyGdxGame;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.MessageBox;
import com.fenmeno.cdzy.app.MyFont;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.sportdata.Sport_Data;
import com.fenmeno.cdzy.sportdata.ZanZhuSHang_Data;
import com.fenmeno.cdzy.tools.Def;
import com.fenmeno.cdzy.tools.Num;

public class RestMenu_CW_ZanZhuShang extends Group implements Disposable,LoadState
{
	
	private TextureRegion tx_bg,tx_K;
	private Image im_back,im_stop;
	private TextureRegion[] tx_iconL,tx_iconS;
	private TextureRegion[] tx_xzk;
	/**
	 * Ping-pong order for the three selection-frame regions, so the highlight runs 0,1,2,1 and
	 * loops without jumping from 2 back to 0.
	 */
	private int[] xzk_frame=new int[]{0,1,2,1};
	
	/**
	 * Hit boxes for the four slots in this group's local coordinates, 102 by 80 each and stepped
	 * 90 apart downwards, matching where drawIconL places the large icons.
	 */
	private Rectangle[] rect_iconL;
	
	private MessageBox mBox;
	/**
	 * Selected slot, 0 to 3; it indexes both ZZS_HasIcon and rect_iconL.
	 */
	private int Icon_ID=0;
	
	@Override
	public void load()
	{
		// mBox and tx_xzk are created once and reused if load runs again; loadFinish relies on
		// both existing.
		if(mBox==null)
		{
			mBox=new MessageBox();
		}
		mBox.load();
		if(tx_xzk==null)
		{
			tx_xzk=new TextureRegion[3];
		}
	}

	@Override
	public void loadFinish()
	{
		mBox.loadFinish();
		tx_bg=RestMenu_SCREEN.restmenu_screen.tlas_bg.findRegion("bj");
		tx_K=RestMenu_SCREEN.restmenu_screen.tlas_CW_ZanZhu.findRegion("zzsK");
		
		im_back=new Image(PublicRes.tx_back);
		im_back.setPosition(800-im_back.getWidth(), 480-im_back.getHeight());
		
		// Sponsor indices stored in ZZS_HasIcon index these arrays, so they must stay within 0 to
		// 15.
		tx_iconL=new TextureRegion[16];
		tx_iconS=new TextureRegion[16];
		int i;
		for(i=0;i<16;i++)
		{
			tx_iconL[i]=RestMenu_SCREEN.restmenu_screen.tlas_CW_ZanZhu.findRegion("l"+(i+1));
			tx_iconS[i]=RestMenu_SCREEN.restmenu_screen.tlas_CW_ZanZhu.findRegion("s"+(i+1));
		}
		rect_iconL=new Rectangle[4];
		for (i=0;i<4;i++)
		{
			rect_iconL[i]=new Rectangle();
			// Same offsets that drawZZS and drawIconL use: the frame is centred on the 800 by 480
			// screen, and slot i sits 13 right and 285 - i*90 up from its corner, so slot 3 is 15
			// up.
			rect_iconL[i].set((800-tx_K.getRegionWidth())/2+13, (480-tx_K.getRegionHeight())/2+285-i*90, 102, 80);
		}
		
		im_stop=new Image(RestMenu_SCREEN.restmenu_screen.tlas_CW_ZanZhu.findRegion("zhongzhi"));
		im_stop.setPosition((800-tx_K.getRegionWidth())/2+281+165, (480-tx_K.getRegionHeight())/2+0);
		
		
		for(i=0;i<3;i++)
		{
			tx_xzk[i]=RestMenu_SCREEN.restmenu_screen.tlas_CW_ZanZhu.findRegion("xzk",i);
		}
		
		addActor(im_back);addActor(im_stop);
		addListener();
		this.Icon_ID=0;
		// Starts on the first slot and shows terminate only if that slot is occupied.
		if(ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][0]!=-1)
		{
			im_stop.setVisible(true);
		}else {
			im_stop.setVisible(false);
		}
	}
	private void addListener() 
	{
		im_back.addListener(new ClickListener()
		{
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) 
			{
				im_back.setOrigin(im_back.getWidth()/2, im_back.getHeight()/2);
				im_back.setScale(0.8f);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) 
			{
				im_back.setScale(1.0f);
				RestMenu_SCREEN.restmenu_screen.Open_XunLianShi(null);
				MyMusic.getMusic().playSound(7);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		im_stop.addListener(new ClickListener()
		{
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) 
			{
				im_stop.setOrigin(im_stop.getWidth()/2, im_stop.getHeight()/2);
				im_stop.setScale(0.8f);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) 
			{
				im_stop.setScale(1.0f);
				OpenMessage();
				MyMusic.getMusic().playSound(0);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		// The group needs a size for touches on its empty areas to hit it; without these bounds
		// the slot listener below would never fire.
		setBounds(0, 0, 800, 480);
		addListener(new InputListener()
		{
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) 
			{
				// The boxes are 80 high on a 90 step, so at most one of them can contain the
				// touch.
				for(int i=0;i<rect_iconL.length;i++)
				{
					if(rect_iconL[i].contains(x, y))
					{
						Icon_ID=i;
						if(ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][0]!=-1)
						{
							im_stop.setVisible(true);
						}else {
							im_stop.setVisible(false);
						}
						MyMusic.getMusic().playSound(1);
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}
	
	public void rest()
	{
		// Slides the panel in again each time it is reopened and resets the selection to the first
		// slot.
		addAction();
		Icon_ID=0;
		if(ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][0]!=-1)
		{
			im_stop.setVisible(true);
		}else {
			im_stop.setVisible(false);
		}
	}
	
	private void addAction()
	{
		this.clearActions();
		// MathUtils.random(3) returns 0 to 3 inclusive, so any of the four off-screen starts can
		// be picked; the panel then eases back to 0,0 over one second.
		switch (MathUtils.random(3))
		{
		case 0:
			this.setPosition(0, 480);
			break;
		case 1:
			this.setPosition(0, -480);
			break;
		case 2:
			this.setPosition(800, 0);
			break;
		case 3:
			this.setPosition(-800, 0);
			break;

		default:
			break;
		}
		addAction(Actions.moveTo(0, 0, 1f, Interpolation.exp5Out));
	}
	
	private void removeZZS(int Index)
	{
		if(ZanZhuSHang_Data.ZZS_HasIcon[Index][0]!=-1)
		{
			ZanZhuSHang_Data.ZZS_HasIcon[Index][0]=-1;
			MyGdxGame.OpenMessage_AllUI("成功终止赞助商协议");
		}else {
			MyGdxGame.OpenMessage_AllUI("没有赞助商");
		}
		// The slot is empty by this point in both branches, so this always hides the terminate
		// button.
		if(ZanZhuSHang_Data.ZZS_HasIcon[Index][0]!=-1)
		{
			im_stop.setVisible(true);
		}else {
			im_stop.setVisible(false);
		}
	}
	
	public void setZZS_upData(String st)
	{
		// Game time uses 30-day months and 360-day years counted from 2014, with month and day
		// 1-based. For example, Run_Day 400 gives year 2015, month 2, day 11, which is compared
		// with the end date held in values 4 to 6.
		int runYear=Sport_Data.Run_Day/360;
		int Month=Sport_Data.Run_Day/30%12;
		int day=Sport_Data.Run_Day%30;
		for(int i=0;i<4;i++)
		{
			if(ZanZhuSHang_Data.ZZS_HasIcon[i][0]!=-1)
			{
				int ZZS_ID=ZanZhuSHang_Data.ZZS_HasIcon[i][0];
				// An auto-close count that has reached its limit ends the contract before the end
				// date is checked.
				if(ZanZhuSHang_Data.ZZS_AutoClose[ZZS_ID]>=ZanZhuSHang_Data.ZZS_FinalClose[ZZS_ID])
				{
					// Only a null st shows a message and stops the schedule clock; any other value
					// clears the slot silently.
					if(st==null)
					{
						RestMenu_SCREEN.restmenu_screen.messageB.setMessage(MyGdxGame.getGameStage(), "糟糕!取消条款生效！赞助商已自动解约!");
						// 暂停游戏
						RestMenu_BS_RiChengBiao.is_RunTime=false;
					}
					ZanZhuSHang_Data.ZZS_HasIcon[i][0]=-1;
				}else {
					// contract end date (year, month, day) reached
					if(ZanZhuSHang_Data.ZZS_HasIcon[i][4]==runYear+2014
							&&ZanZhuSHang_Data.ZZS_HasIcon[i][5]==Month+1
							&&ZanZhuSHang_Data.ZZS_HasIcon[i][6]==day+1)
					{
						if(st==null)
						{
							RestMenu_SCREEN.restmenu_screen.messageB.setMessage(MyGdxGame.getGameStage(), "赞助商"+ZanZhuSHang_Data.st_ZZS[ZZS_ID][0]+"到期,终止赞助");
							// 暂停游戏
						RestMenu_BS_RiChengBiao.is_RunTime=false;
						}
							
						ZanZhuSHang_Data.ZZS_HasIcon[i][0]=-1;
					}
				}
			}
		}
	}
	
	private void OpenMessage()
	{
		Image im_yes=new Image(PublicRes.tx_TiShi_Yes);
		Image im_no=new Image(PublicRes.tx_TiShi_No);
		im_yes.addListener(new InputListener()
		{
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) 
			{
				// Icon_ID is read at tap time, so this acts on whichever slot is selected when yes
				// is pressed.
				removeZZS(Icon_ID);
				mBox.removeMessage();
				return super.touchDown(event, x, y, pointer, button);
			}
			
		});
		im_no.addListener(new InputListener()
		{
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) 
			{
				mBox.removeMessage();
				System.out.println("取消");
				return super.touchDown(event, x, y, pointer, button);
			}
			
		});
		
		mBox.setMessage(im_yes, im_no,"是否终止协议?" ,getStage());
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		// The background is drawn at the screen origin rather than at getX/getY, so it stays still
		// while the panel slides. Children such as the buttons are drawn last by super.draw, on
		// top of everything else.
		batch.draw(tx_bg, 0, 0);
		MyGdxGame.star_eff.draw(batch);
		drawZZS(batch, getX()+(800-tx_K.getRegionWidth())/2, getY()+(480-tx_K.getRegionHeight())/2);
		
		super.draw(batch, parentAlpha);
	}
	
	private void drawZZS(SpriteBatch batch ,float x,float y)
	{
		batch.draw(tx_K, x, y);
		drawIconL(batch, x+13,y+285);
		// Details are drawn only for an occupied slot. Row values 1 to 3 and 4 to 6 appear as two
		// lines of three numbers, and the second line is the end date that setZZS_upData checks.
		if(ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][0]!=-1)
		{
			batch.draw(tx_iconS[ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][0]], x+126, y+301);
			MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(), ZanZhuSHang_Data.st_ZZS[ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][0]][0],x+215, y+368, 156,Color.WHITE, 1f);
			MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(), ZanZhuSHang_Data.ZZS_Data[ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][0]][0]+"个月", x+319, y+326, 60,Color.WHITE, 1f);
			MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(), ZanZhuSHang_Data.ZZS_Data[ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][0]][1]+"", x+473, y+366, 72,Color.WHITE, 1f);
			MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(), ZanZhuSHang_Data.ZZS_Data[ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][0]][2]+"", x+473, y+326, 72,Color.WHITE, 1f);
			
			Num.drawNum_right(batch, Num.getNum_2(), ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][1], x+215, y+261);
			Num.drawNum_right(batch, Num.getNum_2(), ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][2], x+289, y+261);
			Num.drawNum_right(batch, Num.getNum_2(), ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][3], x+365, y+261);
			
			Num.drawNum_right(batch, Num.getNum_2(), ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][4], x+215, y+225);
			Num.drawNum_right(batch, Num.getNum_2(), ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][5], x+289, y+225);
			Num.drawNum_right(batch, Num.getNum_2(), ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][6], x+365, y+225);
			
			drawTiaoKuan_jiangjin(batch, x+134, y+173);
			drawTiaoKuan_quXiao(batch, x+134, y+87);
		}
		// rect_iconL is in local coordinates, so the group's position is added here to keep the
		// highlight on the sliding frame.
		drawXZK(batch,getX()+rect_iconL[Icon_ID].getX(), getY()+rect_iconL[Icon_ID].getY());
	}
	private void drawIconL(SpriteBatch batch ,float x,float y)
	{
		for(int i=0;i<rect_iconL.length;i++)
		{
			if(ZanZhuSHang_Data.ZZS_HasIcon[i][0]!=-1)
			{
				batch.draw(tx_iconL[ZanZhuSHang_Data.ZZS_HasIcon[i][0]], x, y-i*90);
			}
		}
		
	}
	
	private void drawTiaoKuan_jiangjin(SpriteBatch batch ,float x,float y)
	{
		MyFont.drawTextforLineLeft(batch, MyFont.getFont_Large(), ZanZhuSHang_Data.st_ZZS[ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][0]][2],x, y, 418, Color.WHITE, 1f);
	}
	
	private void drawTiaoKuan_quXiao(SpriteBatch batch ,float x,float y)
	{
		MyFont.drawTextforLineLeft(batch, MyFont.getFont_Large(), ZanZhuSHang_Data.st_ZZS[ZanZhuSHang_Data.ZZS_HasIcon[Icon_ID][0]][3],x, y, 418, Color.WHITE, 1f);
	}
	
	private void drawXZK(SpriteBatch batch,float x,float y)
	{
		// Each frame is held for 6 ticks of Def.time_count, so a full 0,1,2,1 cycle takes 24
		// ticks; a count of 14 gives 14/6 = 2, which selects region 2.
		batch.draw(tx_xzk[xzk_frame[Def.time_count/6%xzk_frame.length]], x, y);
	}

	@Override
	public void act(float delta) 
	{
		super.act(delta);
		// star_eff is shared through MyGdxGame and advanced here once per act, since draw also
		// renders it.
		MyGdxGame.star_eff.act();
	}
	

	@Override
	public void dispose()
	{
		// Removes both buttons, then clears the group's own listeners and actions and detaches the
		// group from its parent; the texture regions belong to the atlases and are not released
		// here.
		im_back.clearActions();im_back.remove();
		im_stop.clearActions();im_stop.remove();
		
		getListeners().clear();
		clearActions();
		remove();
	}
}
