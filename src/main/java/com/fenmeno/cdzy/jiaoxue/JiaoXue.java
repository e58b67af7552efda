/*
 * Runs a step-by-step tutorial overlay in which a numeric step index, kept in the static
 * JiaoXue_data.JiaoXue_RestMenu_Index, selects either a text message in a modal window or a
 * pointer drawn by this actor. load must run before loadFinish, which builds the window and its
 * full-size tap image, and setCurrentIndex then moves from one step to the next. Message steps
 * fetch their text from JiaoXue_data and slide the window in. A tap removes the window, sets
 * RestMenu_BS_RiChengBiao.is_RunTime to true and advances from the same index. Other steps only
 * change the index, and draw and act render an arrow or effect for some of them.
 */
package com.fenmeno.cdzy.jiaoxue;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.MyFont;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.restmenu.RestMenu_BS_RiChengBiao;
import com.fenmeno.cdzy.tools.Def;

public class JiaoXue extends Actor implements LoadState ,Disposable{
	private Stage stage;
	private Window dialogWindow;
	private Image im_close;
	private String st;
	private float runTimeOver=0;
	/**
	 * Bounce offsets in pixels, rising from 0 to 4 and falling back, so arrows move up and down in
	 * a loop of eight frames.
	 */
	private int [] jt_0={0,1,2,3,4,3,2,1};
	/**
	 * Arrow x positions for seven buttons, spaced 89 apart from 220 to 754; only column 0 is read.
	 */
	private int [][] im_keyXY={
			{247-27,0},
			{336-27,0},
			{425-27,0},
			{514-27,0},
			{603-27,0},
			{692-27,0},
			{781-27,0},
	};
	private exitTxt txt;
	/**
	 * Frame of the step 129 effect, reset to 0 in setCurrentIndex(128) and capped at 10 in act.
	 */
	private int JiaoXueEff_Index=0; 
	
	public JiaoXue()
	{		
	}
	
	@Override
	public void load() 
	{
		txt=new exitTxt();
	}
	@Override
	public void loadFinish() 
	{
		TextureRegionDrawable WindowDrable = new TextureRegionDrawable(PublicRes.tx_TalkK);
		Window.WindowStyle style = new Window.WindowStyle(MyFont.getFont_Large(), Color.RED, WindowDrable);
		
		dialogWindow = new Window("", style); 
		dialogWindow.setWidth(WindowDrable.getMinWidth());
		dialogWindow.setHeight(WindowDrable.getMinHeight());
		// Centres the window in an 800 by 480 layout; addAction later overrides this start
		// position.
		dialogWindow.setPosition(400-dialogWindow.getWidth()/2, 240-dialogWindow.getHeight()/2);
		dialogWindow.setModal(true); //设置是否无法锁定当前窗体，而去选择其他可操作的 
		
		
		// Uses the same texture as the window background and sits at 0,0, so a tap anywhere on the
		// window closes it.
		im_close=new Image(PublicRes.tx_TalkK);
		im_close.setPosition(0, 0);
		im_close.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				removeMessage();
				MyMusic.getMusic().playSound(7);
				return super.touchDown(event, x, y, pointer, button);
			}
			
		});	
	}
	/**
	 * Shows the message for stIndex; a missing text returns early and leaves both the window and
	 * the step index unchanged.
	 */
	private void setJiaoXuanIndex(Stage stage,int stIndex)
	{
		this.stage=stage;
		
		st=JiaoXue_data.getString_index(stIndex+"");
		if (st==null)
		{
			System.out.println("JiaoXue.setJiaoXuanIndex()  st==null");
			return;
		}
	
		
		// Makes draw and act treat the shown message as the current step, so removeMessage later
		// advances from it.
		JiaoXue_data.JiaoXue_RestMenu_Index=stIndex;//教学的索引
		
		dialogWindow.clearActions();
		dialogWindow.clear();
		// Resets the window's children, actions and listeners, so a window that is shown again
		// does not stack a second copy of the image, text or animation.
		dialogWindow.getListeners().clear();
		dialogWindow.addActor(im_close);
		dialogWindow.addActor(txt);
	    addAction();
		stage.addActor(dialogWindow);
	}
	public void removeMessage()   //移除信息窗体
	{
		// Read before remove(), because a removed actor no longer has a stage, and setCurrentIndex
		// needs one to show the next message.
		Stage stage=dialogWindow.getStage();
		dialogWindow.remove();
		RestMenu_BS_RiChengBiao.is_RunTime=true;//是否允许继续运行环
		setCurrentIndex(stage, JiaoXue_data.JiaoXue_RestMenu_Index);
	}
	private void addAction() 
	{
		dialogWindow.setPosition(400-dialogWindow.getWidth()/2, 480);
		dialogWindow.getActions().clear();		
		// Slides down by 240 minus half the height over half a second; with a height of 200 it
		// starts at y 480 and ends at y 340.
		dialogWindow.addAction(Actions.moveBy(0, -(240-dialogWindow.getHeight()/2), 0.5f, Interpolation.exp5Out));
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		 // Each arrow's y is jt_0 indexed by Def.time_count/5 mod 8, plus a base; for example, a
		 // time_count of 37 gives 7, offset 1 and y 91.
		 switch(JiaoXue_data.JiaoXue_RestMenu_Index)
		 {
		 case 103:
			 draw_103(batch);
			 break;
		 case 106://点击葵花按钮
		 case 1140:
		 case 122:
			 draw_105(batch);
			 break;
		 case 108://动画
			 draw_108(batch);
			 break;
		 case 113://点击耗材
		 case 125:
			 draw_113(batch);
			 break;
		 case 116:
			 draw_116(batch);
			 break;
		 case 129:
			 draw_129(batch);
			 break;
		 }
	}
	/**
	 *    ////////////////////////画教学的指示箭头///////////////////////////////
	 */	
	//103<-->104
	private void draw_103(SpriteBatch batch)
	{
		 // Step 103 marks all seven buttons at once.
		 for(int i=0;i<7;i++)
		 {
			 batch.draw(PublicRes.tx_JiaoXue_JianTou0
					 , im_keyXY[i][0]-PublicRes.tx_JiaoXue_JianTou0.getRegionWidth()/2
					 , jt_0[Def.time_count/5%jt_0.length]+90);
		 }
	}
	
	//105<-->106
	private void draw_105(SpriteBatch batch)
	{		
		batch.draw(PublicRes.tx_JiaoXue_JianTou0
				, im_keyXY[6][0]-PublicRes.tx_JiaoXue_JianTou0.getRegionWidth()/2
				, jt_0[Def.time_count/5%jt_0.length]+90);
	}
	//108<-->109
	private void draw_108(SpriteBatch batch)
	{	
		batch.draw(PublicRes.tx_JiaoXue_JianTou0
				,im_keyXY[1][0]- PublicRes.tx_JiaoXue_JianTou0.getRegionWidth()/2
				,jt_0[Def.time_count/5%jt_0.length]+90);
	}

	//113<-->114
	private void draw_113(SpriteBatch batch)
	{
		// The same offset goes into both x and y, so this arrow bounces diagonally from its base
		// at 704,386.
		batch.draw(PublicRes.tx_JiaoXue_JianTou1
				   ,jt_0[Def.time_count/5%jt_0.length]+720-16
				   ,jt_0[Def.time_count/5%jt_0.length]+320+66);
	}
	//116<-->117
	private void draw_116(SpriteBatch batch)
	{
		batch.draw(PublicRes.tx_JiaoXue_JianTou0
				,663- PublicRes.tx_JiaoXue_JianTou0.getRegionWidth()/2
				,jt_0[Def.time_count/5%jt_0.length]+190);
	}
	
	//129<-->130
	private void draw_129(SpriteBatch batch)
	{
		// Centres the current frame on 773,270 using the size of frame 0, so all frames are taken
		// to share that size.
		batch.draw(PublicRes.tx_jiaoxueEff[JiaoXueEff_Index]
		           ,773-PublicRes.tx_jiaoxueEff[0].getRegionWidth()/2
		           ,270-PublicRes.tx_jiaoxueEff[0].getRegionHeight()/2);
	}

	//103<-->104
	@Override
	public void act(float delta) 
	{
		// Only steps 103 and 129 move on by time; the others wait for setCurrentIndex.
		switch(JiaoXue_data.JiaoXue_RestMenu_Index)
		 {
		 case 103://延时跳转到 104
				// runTimeOver is set to 3 by setCurrentIndex(102); libGDX delta is in seconds, so
				// message 104 appears after about three seconds.
				runTimeOver-=delta;
				if(runTimeOver<0)
				{
					setJiaoXuanIndex(stage,104);
					runTimeOver=0;
				}
				break;
		 case 129:
			        // The frame advances once each time Def.time_count lands on a multiple of 8;
			        // after frame 10 the step ends through setCurrentIndex(129).
			        if(Def.time_count%8==0)
			        {
			        	JiaoXueEff_Index++;
			        	if(JiaoXueEff_Index>10)
			        	{
			        		JiaoXueEff_Index=10;
			        		setCurrentIndex(stage, 129);
			        	}
			        }
		 }
		
	}
	//设置指向的另一个index
	public void setCurrentIndex(Stage stage,int CurrentIndex)
	{
		// Maps a finished step to the next one: cases that call setJiaoXuanIndex open a message,
		// and cases that only assign the index start a waiting step that draw or act handles.
		switch(CurrentIndex)
		{
		//0<-->101<-->102
		case 0: setJiaoXuanIndex(stage,101);break;
		case 101: setJiaoXuanIndex(stage,102);break;
		// Skips any message and starts the timed arrow step, arming the countdown that act reads.
		case 102:
			JiaoXue_data.JiaoXue_RestMenu_Index=103;
			runTimeOver=3;
			break;
		//104<-->105
		case 104: setJiaoXuanIndex(stage,105);break;
		case 105: 
			JiaoXue_data.JiaoXue_RestMenu_Index=106;
			break;
		//106<-->107
		case 106: setJiaoXuanIndex(stage,107);break;
		case 107: 
			JiaoXue_data.JiaoXue_RestMenu_Index=108;
			break;
		//108<-->110<-->111<-->112<->113<--114..1140
		case 108: setJiaoXuanIndex(stage,110); break;
		case 110: setJiaoXuanIndex(stage,111);break;
		case 111: setJiaoXuanIndex(stage,112);break;
		case 112: 
			JiaoXue_data.JiaoXue_RestMenu_Index=113;
			break;
		case 113: setJiaoXuanIndex(stage,114);break;
		// 1140 is a separate waiting state after 114 that draw treats like 106, before message 115
		// is shown.
		case 114: 	JiaoXue_data.JiaoXue_RestMenu_Index=1140;break;
		case 1140: setJiaoXuanIndex(stage,115);break;
		//115<-->116..1160
		case 115: 
			JiaoXue_data.JiaoXue_RestMenu_Index=116;
			break;
		case 116: 	JiaoXue_data.JiaoXue_RestMenu_Index=1160;break;
		case 1160: JiaoXue_data.JiaoXue_RestMenu_Index=1161;break;
		case 1161: setJiaoXuanIndex(stage,119); break;
		//119<-->120<-->121<--122<-->123<-->124<-->125<->126<--127<-->128<-->129<-->130..
		case 119: setJiaoXuanIndex(stage,120);break;
		case 120: setJiaoXuanIndex(stage,121); break;
		case 121: 
			JiaoXue_data.JiaoXue_RestMenu_Index=122;
			break;
		case 122: 
			JiaoXue_data.JiaoXue_RestMenu_Index=123;
			break;
		case 123:
			setJiaoXuanIndex(stage,124);
			break;
		case 124:
			JiaoXue_data.JiaoXue_RestMenu_Index=125;
			break;
		case 125: setJiaoXuanIndex(stage,126);
			break;
		case 126: setJiaoXuanIndex(stage,127);break;
		case 127: setJiaoXuanIndex(stage,128);break;
		case 128: 
			JiaoXue_data.JiaoXue_RestMenu_Index=129;
			JiaoXueEff_Index=0;
			break;
		// The last step sets the index to 130, which draw and act ignore, and clears the tutorial
		// flag in JiaoXue_data.
		case 129:
			JiaoXue_data.JiaoXue_RestMenu_Index=130;
			JiaoXue_data.isJiaoXue_RestMenu=false;
		    break;
		}
		
	}

	@Override
	public void dispose() {
	}
	
	/**
	 * Draws the current message text; as a child of the window at 0,0 its text starts 13 right and
	 * 110 up from the window corner.
	 */
	class exitTxt extends Actor 
	{
		@Override
		public void draw(SpriteBatch batch, float parentAlpha) 
		{			
			// Wraps st to a width of 308 in white using the large font.
			MyFont.drawTextforLineLeft(batch, MyFont.getFont_Large(), st
					, 13+getX(), 110+getY(), 308,Color.WHITE , 1);			
			
			super.draw(batch, parentAlpha);
		}		
	}

	
}
