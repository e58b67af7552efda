/*
 * Shows a three-tab achievement panel as a scene2d group. Tab 0 shows stats and a medal table, tab
 * 1 is a 5×5 grid of titles where one can be picked and equipped, and tab 2 shows up to three MVP
 * rows. loadFinish must run after RestMenu_SCREEN's atlases are ready: it fetches regions, builds
 * the hit rectangles, attaches listeners and calls rest. Touches are hit-tested in local
 * coordinates. draw adds getX/getY so everything moves with the slide-in. act drives the pulsing
 * scale size_ used by the exclamation marks.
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
import com.fenmeno.cdzy.app.MyFont;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.npcdata.NpcData;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.sportdata.ChengJiu_Data;
import com.fenmeno.cdzy.sportdata.Sport_Data;
import com.fenmeno.cdzy.tools.Def;

public class RestMenu_CJ extends Group implements Disposable ,LoadState{
	
	private TextureRegion tx_bg;
	private TextureRegion[] tx_top;
	private TextureRegion[] tx_k;
	private TextureRegion[] tx_topk;
	private TextureRegion[] tx_cjName;
	private TextureRegion[] tx_GQ;			//关卡
	private Rectangle[] rect_Top;
	private TextureRegion[] tx_xz;
	/**
	 * A ping-pong frame sequence; draw_MingCheng picks entry Def.time_count/6 % 6, so each frame
	 * holds for 6 ticks, e.g. time_count 20 gives entry 3, frame 3.
	 */
	private int[] xz_farme={0,1,2,3,2,1};
	private Rectangle[] rect_Icon;
	private Image im_ChengHao;
	private Image im_back;
	
	/**
	 * Only 0, 1 and 2 draw a tab body; drawBiao draws nothing for other values.
	 */
	private int PAGE_ID=0;
	/**
	 * Index 0..24 into the ChengJiu arrays, shared by the grid, the text line and the equip
	 * button.
	 */
	private int Name_ID=0;
	
	
	public RestMenu_CJ() {
		
	}
	@Override
	public void load() {
		
	}
	@Override
	public void loadFinish() {
		
		tx_bg=RestMenu_SCREEN.restmenu_screen.tlas_bg.findRegion("bj");
		tx_k=new TextureRegion[3];
		tx_topk=new TextureRegion[3];
		tx_top=new TextureRegion[3];
		tx_cjName=new TextureRegion[25];
		for(int i=0;i<3;i++){
			tx_k[i]=RestMenu_SCREEN.restmenu_screen.tlas_CJ.findRegion("biao"+i);
			tx_topk[i]=RestMenu_SCREEN.restmenu_screen.tlas_CJ.findRegion("topK"+i);
			tx_top[i]=RestMenu_SCREEN.restmenu_screen.tlas_CJ.findRegion("top"+i);
		}
		for(int i=0;i<25;i++){
			tx_cjName[i]=RestMenu_SCREEN.restmenu_screen.tlas_CJ.findRegion(i+"");
		}
		
		rect_Top=new Rectangle[3];
		for(int i=0;i<3;i++){
			// Tabs are stacked downward 51 px apart (y 342, 291, 240), the same step drawTop uses,
			// so the hit areas match the drawn tabs.
			rect_Top[i]=new Rectangle(96,342-i*51,83,51);
		}
		
		rect_Icon=new Rectangle[25];
		for(int i=0;i<25;i++){
			// Five columns 85 px apart from x 192 and rows 57 px apart from y 333; e.g. i=7 is
			// column 2, row 1, giving (362, 276). This matches draw_MingCheng's base of 179+13 and
			// 46+287.
			rect_Icon[i]=new Rectangle(i%5*85+192,333-i/5*57,80,50);
		}
		
		im_ChengHao=new Image(RestMenu_SCREEN.restmenu_screen.tlas_CJ.findRegion("name"));
		im_ChengHao.setPosition(499, 49);
		
		im_back=new Image(PublicRes.tx_back);
		// Pinned to the top-right corner of the 800×480 area.
		im_back.setPosition(800-im_back.getWidth(), 480-im_back.getHeight());
		
		tx_xz=new TextureRegion[4];
		for(int i=0;i<4;i++){
			tx_xz[i]=RestMenu_SCREEN.restmenu_screen.tlas_xzxg.findRegion("cj"+(i+1));
		}
		
		// Entries are filled only by rest and only for MVP rows that are set; draw_XianSheng uses
		// the same check before drawing them.
		tx_GQ=new TextureRegion[3];					
		
		addListener();
		addActor(im_ChengHao);
		addActor(im_back);
		
		rest();
		
	}
	
	/**
	 * Can be called again to reopen the panel. It refreshes tx_GQ from the current MVP data, then
	 * slides the panel in.
	 */
	public void rest(){
		PAGE_ID=0;
		setPage(PAGE_ID);
		setChengJiuIcon(0);
		for(int i=0;i<3;i++){
			if(ChengJiu_Data.ChengJiu_MVP[i][0]!=-1){
				// The region name is column 4 of npcExternal for the NPC id stored in the MVP row.
				tx_GQ[i]=RestMenu_SCREEN.restmenu_screen.tlas_GQ.findRegion(""+NpcData.npcExternal[ChengJiu_Data.ChengJiu_MVP[i][0]][4]);	//关卡
			}
		}
		ChengJiu_Data.setChengJiu_Open();
		addAction();
	}

	private void addAction(){
		// Clearing first stops an earlier slide from fighting the new one.
		clearActions();
		// random(3) is inclusive, so all four edges can occur. The group starts one screen off and
		// eases to the origin over 1 second.
		int ran=MathUtils.random(3);
		switch(ran){
		case 0:
			setPosition(0,480);
			break;
		case 1:
			setPosition(0,-480);
			break;
		case 2:
			setPosition(800,0);
			break;
		case 3:
			setPosition(-800,0);
			break;
		}
		addAction(Actions.moveTo(0, 0,1,Interpolation.exp5Out));
	}
	
	private void addListener(){
		im_ChengHao.addListener(new ClickListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				im_ChengHao.setOrigin(im_ChengHao.getWidth()/2f, im_ChengHao.getHeight()/2f);
				im_ChengHao.setScale(0.8f);
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				im_ChengHao.setScale(1);
				// -1 marks a title that is not yet obtained; any other value lets it be equipped.
				if(ChengJiu_Data.ChengJiu[Name_ID]!=-1){
					ChengJiu_Data.setChengJiuName(Name_ID);
					MyGdxGame.OpenMessage_AllUI("名称已变更");
					MyMusic.getMusic().playSound(0);
				}else{
					MyGdxGame.OpenMessage_AllUI("称号未获得!");
					MyMusic.getMusic().playSound(12);
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		im_back.addListener(new ClickListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				im_back.setOrigin(im_back.getWidth()/2f, im_back.getHeight()/2f);
				im_back.setScale(0.8f);
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				im_back.setScale(1);
				RestMenu_SCREEN.restmenu_screen.Open_XunLianShi(null);
				ChengJiu_Data.setNewCJtoOld();
				MyMusic.getMusic().playSound(7);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		
		// Bounds cover the whole 800×480 area so the group receives touches anywhere, with x and y
		// in local coordinates.
		setBounds(0, 0, 800, 480);
		this.addListener(new InputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// The loops do not break, but tab rectangles end at x 179 and icons start at 192,
				// so at most one of each can match a touch.
				for(int i=0;i<3;i++){
					if(rect_Top[i].contains(x, y)){
						setPage(i);
						MyMusic.getMusic().playSound(1);
					}
				}
				for(int i=0;i<25;i++){
					if(rect_Icon[i].contains(x, y)){
						setChengJiuIcon(i);
						MyMusic.getMusic().playSound(1);
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			}
			
		});
		
	}

	private void setPage(int ID){
		PAGE_ID=ID;
		// The equip button exists only on the title tab.
		if(PAGE_ID==1){
			im_ChengHao.setVisible(true);
		}else{
			im_ChengHao.setVisible(false);
		}
	}
		
	private void setChengJiuIcon(int icon_ID) {
		Name_ID = icon_ID;
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(tx_bg,0,0);
		MyGdxGame.star_eff.draw(batch);
		
		// These are drawn before the children so the buttons appear on top, and the tab marker is
		// drawn after them so it stays visible.
		drawTop(batch,96+getX(),342+getY());
		drawBiao(batch, 179+getX(), 46+getY());
		
		super.draw(batch, parentAlpha);
		
		drawTanHao(batch,getX(),getY());
	}
	
	private void drawTop(SpriteBatch batch,float x,float y){
		for(int i=0;i<3;i++){
			if(i==PAGE_ID){
				batch.draw(tx_top[i], x, y-i*51);
			}else{
				batch.draw(tx_topk[i], x, y-i*51);
			}
		}
	}

	private void drawBiao(SpriteBatch batch,float x,float y){
		switch(PAGE_ID){
		case 0:
			draw_ShengYa(batch,x,y);
			break;
		case 1:
			draw_MingCheng(batch,x,y);
			break;
		case 2:
			draw_XianSheng(batch, x, y);
			break;
		}
	}

	private void draw_ShengYa(SpriteBatch batch,float x,float y){
		batch.draw(tx_k[0], x, y);
		// The stored day count is shown with 57 subtracted.
		MyFont.drawTextforMiddle(batch, MyFont.getFont(), (Sport_Data.Run_Day-57)+"天", x+114, y+332, 80, Color.WHITE, 1);
		MyFont.drawTextforMiddle(batch, MyFont.getFont(), ChengJiu_Data.ChengJiu_RunSportNum+"次", x+114, y+310, 80, Color.WHITE, 1);
		MyFont.drawTextforMiddle(batch, MyFont.getFont(), ChengJiu_Data.getMaxCup()+"个", x+114, y+288, 80, Color.WHITE, 1);
	
		draw_JiangPai(batch, x+69, y+164);
	}

	private void draw_JiangPai(SpriteBatch batch,float x,float y){
		// Seven columns 50 px apart. Rows 0..2 print CJ_JiangPai[j][i] and row 3 prints their
		// running sum, e.g. 2, 1, 0 gives 3.
		for(int j=0;j<7;j++){
			int all=0;
			for(int i=0;i<4;i++){
				if(i<3){
					MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(), ""+ChengJiu_Data.CJ_JiangPai[j][i], x+j*50, y+31-i*50, 48, Color.WHITE, 1);
					all+=ChengJiu_Data.CJ_JiangPai[j][i];
				}else{
					MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(), ""+all, x+j*50, y+31-i*50, 48, Color.WHITE, 1);
				}
			}
		}
	}
	
	private void draw_MingCheng(SpriteBatch batch,float x,float y){
		batch.draw(tx_k[1], x, y);
		
		for(int i=0;i<25;i++){
			if(ChengJiu_Data.ChengJiu[i]!=-1)batch.draw(tx_cjName[i],x+13+i%5*85,y+287-i/5*57); 
			
			// The animated selection frame is drawn over the chosen cell whether or not its title
			// is obtained.
			if(i==Name_ID)batch.draw(tx_xz[xz_farme[Def.time_count/6%xz_farme.length]],x+13+i%5*85,y+287-i/5*57);
			
		}
		// A locked title shows its unlock hint; an obtained one shows its name.
		if(ChengJiu_Data.ChengJiu[Name_ID]==-1){
			MyFont.drawTextforMiddle(batch,MyFont.getFont_Large(), ChengJiu_Data.st_ChengJiu_UnLock[Name_ID], x+25, y+38, 294, Color.WHITE, 1);
		}else{
			MyFont.drawTextforMiddle(batch,MyFont.getFont_Large(), ChengJiu_Data.st_ChengJiuName[Name_ID], x+25, y+38, 294, Color.WHITE, 1);
		}
		
		// Uses the group offset rather than x and y because rect_Icon already holds positions in
		// group space.
		drawTanHao_ChengHao(batch, getX(), getY());
	}

	private void draw_XianSheng(SpriteBatch batch,float x,float y){
		batch.draw(tx_k[2], x, y);
		for(int i=0;i<3;i++){
			if(ChengJiu_Data.ChengJiu_MVP[i][0]!=-1){
				draw_XianSheng_NameNum(batch,ChengJiu_Data.ChengJiu_MVP[i],x,y-i*100);
				// Rows are drawn 100 px apart, in step with draw_XianSheng_NameNum's y offset.
				batch.draw(tx_GQ[i], x+30,y+205-i*100);
			}
		}
	}
	
	private void draw_XianSheng_NameNum(SpriteBatch batch,int[] data,float x,float y){
		// An id of 0 marks the player's own row, which shows the currently equipped title instead
		// of an NPC name; data[1] is printed in a narrow column to the right.
		if(data[0]==0){
			MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(), ChengJiu_Data.st_ChengJiuName[ChengJiu_Data.MyChengJiuName], x+108, y+245, 132, Color.WHITE, 1);
		}else{
			MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(), NpcData.npcName[data[0]], x+108, y+245, 132, Color.WHITE, 1);
		}
		
		MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(), data[1]+"", x+308, y+245, 30, Color.WHITE, 1);
	}

	private void drawTanHao(SpriteBatch batch,float x,float y){
		if(ChengJiu_Data.getIsNewCJ()){
			// The marker sits by tab 1 while a new title exists. An origin of (10,10) on the 21×21
			// region makes size_ pulse it about its middle.
			batch.draw(PublicRes.tx_tanhao, x+rect_Top[1].getX()-10, y+rect_Top[1].getY()+30, 10, 10, 21, 21, size_, size_, 0);
		}
	}
	
	private void drawTanHao_ChengHao(SpriteBatch batch,float x,float y){
		for(int i=0;i<ChengJiu_Data.ChengJiu.length;i++){
			// A value of 0 gets a marker, so -1 and other values do not.
			if(ChengJiu_Data.ChengJiu[i]==0){
				batch.draw(PublicRes.tx_tanhao, x+rect_Icon[i].getX()-10, y+rect_Icon[i].getY()+35, 10, 10, 21, 21, size_, size_, 0);
			}
		}
	}
	
	boolean isSizeUp=false;
	float size_=1;
	
	@Override
	public void act(float delta) {
		MyGdxGame.star_eff.act();
		
		// pulse the exclamation mark scale between 0.9 and 1.1
		if(isSizeUp){
			size_+=0.01;
			if(size_>1.1){
				// The scale moves 0.01 per act call between 0.9 and 1.1 and flips direction at
				// each bound, so a full cycle takes about 40 calls.
				isSizeUp=!isSizeUp?true:false;
				size_=1.1f;
			}
		}else{
			size_-=0.01;
			if(size_<0.9){
				isSizeUp=!isSizeUp?true:false;
				size_=0.9f;
			}
		}
		
		super.act(delta);
	}
	
	@Override
	public void dispose() {
		im_ChengHao.clearActions();
		im_ChengHao.remove();
		im_back.clearActions();
		im_back.remove();
		// Detaches the children, listeners and actions, then removes the group from its parent;
		// the texture regions come from atlases outside this class and are left alone.
		getListeners().clear();
		getActions().clear();
		remove();
	}

}
