/*
 * Builds a full-screen 800x480 panel that draws the main player's stats, hired trainer portraits,
 * equipped items and character sprite, and pops up text messages when certain regions are tapped.
 * load() allocates the trainer and equipment hit rectangles, and loadFinish() must run afterwards,
 * since it fills those rectangles with positions, looks up atlas regions through
 * RestMenu_SCREEN.restmenu_screen, attaches the back button and listeners, and picks the character
 * sprites. setRest() refreshes the sprites and slides the group in from a random screen edge.
 * Drawing reads player, bag, buff and achievement data statically on every frame, so the values
 * shown follow whatever those classes hold at draw time.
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
import com.fenmeno.cdzy.sportdata.Bag_Data;
import com.fenmeno.cdzy.sportdata.Buff_Data;
import com.fenmeno.cdzy.sportdata.ChengJiu_Data;
import com.fenmeno.cdzy.sportdata.Ware_Data;
import com.fenmeno.cdzy.sportdata.player_Data;
import com.fenmeno.cdzy.tools.Def;
import com.fenmeno.cdzy.tools.Num;

public class RestMenu_GR_NengLi extends Group implements Disposable,LoadState{

	/**
	 * Frame order for the status indicator animation: it runs 0 up to 4 and back down to 1, so the
	 * eight-step loop returns smoothly to frame 0.
	 */
	private  int[] zt_Farme = {0,1,2,3,4,3,2,1};
	//底图
	private TextureRegion tx_bg;
	private TextureRegion tx_nlK;
	private TextureRegion tx_JLK;
	private TextureRegion [] tx_zbK;
	//返回按钮
	private Image im_back;
	//图标列表
	private TextureRegion[] tx_icon;
	
	//人物显示  身体头部 服装 
	private TextureRegion tx_head,tx_body,tx_clothes;
	
	//经验等级图片
	private TextureRegion tx_lv,tx_lvHalf,tx_lvBuff,tx_exp;
	private TextureRegion[] tx_JL_head;
	
	//区域信息
	private Rectangle rect_ZT,rect_ZH;
	private Rectangle[] rect_JL;
	private Rectangle[] rect_ZB;
	
	@Override
	public void load() {
		// Allocates only when null, so repeated load() calls keep the same Rectangle objects;
		// their positions are set later in loadFinish(), which fails with a NullPointerException
		// if load() has not run first.
		if(rect_JL==null){
			rect_JL = new Rectangle[6];
			for(int i=0;i<rect_JL.length;i++){
				rect_JL[i] = new Rectangle();
			}
		}
		if(rect_ZB==null){
			rect_ZB = new Rectangle[4];
			for(int i=0;i<rect_ZB.length;i++){
				rect_ZB[i] = new Rectangle();
			}
		}
	}
	
	@Override
	public void loadFinish() {
		//固定图片
		tx_bg = RestMenu_SCREEN.restmenu_screen.tlas_bg.findRegion("bj");
		tx_nlK = RestMenu_SCREEN.restmenu_screen.tlas_GeRen_nengLi.findRegion("nengliK");
		tx_JLK = RestMenu_SCREEN.restmenu_screen.tlas_GeRen_nengLi.findRegion("jiaolian");
		// Three slot frames, "zbl1" to "zbl3", drawn over the equipment icons in drawZhuangBei.
		tx_zbK = new TextureRegion[3];
		for(int i=0;i<tx_zbK.length;i++){
			tx_zbK[i] = RestMenu_SCREEN.restmenu_screen.tlas_ZB_UI.findRegion("zbl"+(i+1));
		}
		//按钮
		im_back = new Image(PublicRes.tx_back);
		// Pins the back button to the top-right corner of the 800x480 layout.
		im_back.setPosition(800-im_back.getWidth(),  480-im_back.getHeight());
		//道具图标
		tx_icon = new TextureRegion[46];
		for(int i=0;i<tx_icon.length;i++){
			tx_icon[i] = RestMenu_SCREEN.restmenu_screen.tlas_ShopICON.findRegion("s"+i);
		}
		// Three portraits for each of six trainer slots: slot i with hired level j uses index
		// i*3+j, so slot 2 at level 1 gives index 7.
		tx_JL_head = new TextureRegion[6*3];
		for(int i=0;i<tx_JL_head.length;i++){
			tx_JL_head[i] = RestMenu_SCREEN.restmenu_screen.tlas_GeRen_nengLi.findRegion("" + i);
		}
		rect_ZT = new Rectangle();
		rect_ZT.set(134, 116, 80, 80);
		rect_ZH = new Rectangle();
		rect_ZH.set(215, 333, 80, 80);
		// Six trainer cells 70 px apart, starting at x=145: cell 0 spans 145 to 205, and cell 5
		// starts at 495.
		for(int i=0;i<rect_JL.length;i++){
			rect_JL[i].set(i*70+145, 24, 60, 60);
		}
		for(int i=0;i<rect_ZB.length;i++){
			// Index i gets y = 314-(i-1)*90, so index 1 is at 314, 2 at 224 and 3 at 134; index 0
			// lands at 404 and is skipped by both the touch handler and drawZhuangBei.
			rect_ZB[i].set(477, 314-(i-1)*90,78,78);;
		}
		//添加其他项目
		addActor(im_back);
		addListener();
		initSHuXing();
		//设置人物身体配置显示
		setShowPlayer();
	}
	
	//界面激活
	public void setRest(){
		setShowPlayer();
		addAction();
	}
	
	private void addAction(){
		// Clears any running slide so that a second activation restarts from a fresh edge instead
		// of stacking moveTo actions.
		clearActions();
		// MathUtils.random(3) returns 0 to 3 inclusive, which picks one of four off-screen starts
		// (above, below, right or left) before the group eases to the origin over one second.
		switch (MathUtils.random(3)) {
		case 0:setPosition(0, 480);	break;
		case 1:setPosition(0, -480);	break;
		case 2:setPosition(800, 0);	break;
		case 3:setPosition(-800, 0);	break;
		}
		addAction(Actions.moveTo(0,0, 1, Interpolation.exp5Out));
	}

	private void addListener() {
		im_back.addListener(new ClickListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Scales around the centre so the button shrinks in place while it is pressed.
				im_back.setOrigin(im_back.getWidth()/2,im_back.getHeight()/2);
				im_back.setScale(0.8f);
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				im_back.setScale(1f);
				RestMenu_SCREEN.restmenu_screen.Open_XunLianShi(null);
				MyMusic.getMusic().playSound(7);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		// The bounds cover the whole 800x480 layout, so the group hit-tests touches anywhere and
		// the listener below receives them in local coordinates.
		setBounds(0, 0, 800, 480);
		addListener(new InputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				//状态
				if(rect_ZT.contains(x, y)){
					openZT_Message();
					MyMusic.getMusic().playSound(0);
				}else if(rect_ZH.contains(x, y)){
					openZH_Message();
					MyMusic.getMusic().playSound(0);
				}
				//教练显示
				for(int i=0;i<rect_JL.length;i++){
					if(rect_JL[i].contains(x, y)){
						setJL_Message(i);
						MyMusic.getMusic().playSound(1);
					}
				}
				//装备显示
				for(int i=0;i<rect_ZB.length;i++){
					if(i>0&&rect_ZB[i].contains(x, y)){
						setZB_Message(i);
						MyMusic.getMusic().playSound(1);
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}
	
	//设置显示玩家信息 
	private void setShowPlayer(){
		//0是主玩家,根据配置显示头部身体服装
		tx_head = RestMenu_SCREEN.restmenu_screen.tlas_head.findRegion("head"+NpcData.npcExternal[0][0]+NpcData.npcExternal[0][1]+NpcData.npcExternal[0][2]);
		tx_body = RestMenu_SCREEN.restmenu_screen.tlas_body.findRegion("body"+NpcData.npcExternal[0][0]+NpcData.npcExternal[0][1]);
		if(NpcData.npcExternal[0][3]==-1){
			tx_clothes = null;
		}else{
			tx_clothes = RestMenu_SCREEN.restmenu_screen.tlas_clothes.findRegion("clothes"+NpcData.npcExternal[0][0]+NpcData.npcExternal[0][3]);
		}
	}
	
	//获得体力上限 
	private int getTiLiMax(){
		// The maximum is capped at 26, so any type-0 total of 20 or more gives 26, while a total
		// of 15 gives 21.
		int num = player_Data.getPlayer_AllPOWER_Type(0)+ 6;
		if(num>26){
			num = 26;
		}
		return num;
	}
	
	//教练介绍
	private void setJL_Message(int index){
		String st_nameType = "";
		switch (index) {
		case 0:st_nameType = "体力教练:";break;
		case 1:st_nameType = "力量教练:";break;
		case 2:st_nameType = "耐力教练:";break;
		case 3:st_nameType = "爆发力教练:";break;
		case 4:st_nameType = "速度教练:";break;
		case 5:st_nameType = "弹跳教练:";break;
		}
		String st = "";
		// A value of -1 means no trainer is hired; any other value selects the row of
		// RestMenu_GR_GuYong.st_JiaoLian whose first two strings are joined with a comma.
		if(player_Data.buy_JiaoLian[index]!=-1){
			st = st_nameType + RestMenu_GR_GuYong.st_JiaoLian[index][player_Data.buy_JiaoLian[index]][0]+","+RestMenu_GR_GuYong.st_JiaoLian[index][player_Data.buy_JiaoLian[index]][1];
		}else{
			st = "没有雇佣教练,请在雇佣界面下雇佣教练";
		}
		MyGdxGame.OpenMessage_AllUI(st);
	}
	//装备介绍
	private void setZB_Message(int index){
		String st ="";
		// Called from the touch handler only with indices 1 to 3; an ID of -1 marks an empty slot.
		int wareID = Bag_Data.getPlayerZB_ID(index);
		if(wareID!=-1){
			st = Ware_Data.getName_ID(wareID)+":"+Ware_Data.getSt_POWER(wareID);
		}else{
			st = "当前位置没有装备";
		}
		MyGdxGame.OpenMessage_AllUI(st);
	}
	
	// 状态弹框
	private void openZT_Message(){
		// Player_ZT[0] values 0 to 4 each have a message, and the same value selects the indicator
		// row in drawZhuangTai; any other value shows nothing.
		switch (Buff_Data.Player_ZT[0]) {
		case 0:MyGdxGame.OpenMessage_AllUI("当前状态为<超水平>");	break;
		case 1:MyGdxGame.OpenMessage_AllUI("当前状态为<积极>");	break;
		case 2:MyGdxGame.OpenMessage_AllUI("当前状态为<正常>");	break;
		case 3:MyGdxGame.OpenMessage_AllUI("当前状态为<失落>");	break;
		case 4:MyGdxGame.OpenMessage_AllUI("当前状态为<差到底>");break;
		}
	}
	//综合能力弹框
	private void openZH_Message(){
		// Adds the same +18 offset as drawZongHeNengLi, so the popup matches the number shown on
		// the panel.
		MyGdxGame.OpenMessage_AllUI("当前综合实力为:"+(player_Data.getPlayer_POWER()+18));
	}
	
	//显示绘制
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The background and star effect use fixed screen coordinates, while the panels add
		// getX()/getY() and so move with the entry slide.
		batch.draw(tx_bg, 0, 0);
		//星星特效
		MyGdxGame.star_eff.draw(batch);
		//自己面板
		drawNLK(batch,  getX()+60f,  getY()+113f);
		//教练
		drawJLK(batch,  getX()+60f,  getY()+15f);
		//人物
		drawPlayer(batch,  getX()+620f,  getY()+10f);
		
		// Children, the back button, are drawn last so they appear over the panels.
		super.draw(batch, parentAlpha);
	}
	
	private void drawNLK(SpriteBatch batch, float x, float y){
		batch.draw(tx_nlK, x, y);
		drawTiLi(batch, x+109,164+y);
		drawMoney(batch, x+109,106+y);
		drawZongHeNengLi(batch, x + 161, y +227);
		drawZhuangTai(batch, x+76, y+8);
		drawZongFansNum(batch, x +166, y+5);
		drawShuXingAll(batch, x +201+40, y);
		drawZhuangBei(batch, x, y);
	}
	private void drawTiLi(SpriteBatch batch, float x, float y){
		//体力
		MyFont.drawTextforMiddle(batch, MyFont.getNumFont(), player_Data.Player_TiLi+"/"+(getTiLiMax()), x, y+21, 127, Color.WHITE, 1f);
	}
	private void drawMoney(SpriteBatch batch, float x, float y){
		//金钱
		MyFont.drawTextforMiddle(batch, MyFont.getNumFont(), Bag_Data.getMoney()+"", x, y+21, 127, Color.WHITE, 1f);
	}
	private void drawZongHeNengLi(SpriteBatch batch, float x, float y){
		// The digits are drawn at y+2, since 20-17-1 = 2.
		Num.drawNum(batch, Num.getNum_5(), player_Data.getPlayer_POWER() + 18, x+3, 20 +y -17-1);
	}
	private void drawZongFansNum(SpriteBatch batch, float x, float y){
		MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(), player_Data.Fans+"", x, y+22, 60, Color.WHITE, 1f);
	}
	//装备
	private void drawZhuangBei(SpriteBatch batch, float x, float y){
		// Subtracting 60 and 113 cancels the offset that draw passes to drawNLK, so each icon
		// lands on its rect_ZB touch rectangle plus the group's position.
		for(int i = 1;i<4;i++){
			if(i>0){
			if(Bag_Data.getPlayerZB_ID(i)!=-1)
				batch.draw(tx_icon[Bag_Data.getPlayerZB_ID(i)],rect_ZB[i].getX() +x-60,rect_ZB[i].getY()+y-113);
			}
		}
		// The slot frames are drawn after the icons so they overlay them; frame i sits at 477 and
		// 314-i*90 once the panel offset is added, which matches rect_ZB[i+1].
		for(int i = 0;i<3;i++){
			batch.draw(tx_zbK[i], 417 +x, 201+y - i*90);
		}
		
	}
	private void drawJLK(SpriteBatch batch, float x, float y){
		batch.draw(tx_JLK, x, y);
		// Portraits are spaced 70 px apart at x offset 85 from the panel, which is 145 from the
		// group origin and lines up with rect_JL.
		for(int i=0;i<6;i++){
		int JL_ID = player_Data.buy_JiaoLian[i];
		if(JL_ID!=-1){
			batch.draw(tx_JL_head[i*3+JL_ID], 85+x+i*70, 9+y);
		}
		}
	}
	private void drawPlayer(SpriteBatch batch, float x, float y){
		batch.draw(tx_body, x+0, y+0);
		if(tx_clothes!=null)
		batch.draw(tx_clothes, x+0, y+0);
		// The head is drawn last, 28 px left and 143 px up, so it covers the body and clothes.
		batch.draw(tx_head, x-28, 143+y);
	}
	
	private void initSHuXing(){
		tx_lv = RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion("lv");
		tx_lvBuff = RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion("lvbuff");
		tx_lvHalf = RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion("lvhalf");
		tx_exp = RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion("exp");
	}
	//各种属性一起绘制
	private void drawShuXingAll(SpriteBatch batch, float x, float y){
		drawShuXing(batch, x ,y);
	}
	
	
	private void drawShuXing(SpriteBatch batch, float x, float y){
		MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(), ChengJiu_Data.st_ChengJiuName[ChengJiu_Data.MyChengJiuName], x + 17, y + 291-4, 135, Color.WHITE, 1f);		
		for(int i=0;i<6;i++){
			// Six stat rows, each 44 px below the previous one, starting 224 px above the panel.
			drawNengLi_LV(batch, i, 45+x, 224+y-i*44);
		}
	}
	
	//绘制能力等级
	private void drawNengLi_LV(SpriteBatch batch,int type, float x, float y){
		//等级信息 buff信息
		int lv = player_Data.getPlayer_POWER_Type(type);
		int lvBuff = player_Data.getPlayer_POWER_Type_Buff(type);
		//经验比例
		float exp100 = (float)player_Data.Player_Exp[0][type]/(float)1000;
		
		// Pips are 6 px apart, with buff pips first and normal pips after; the i<=19 check caps
		// the row at 20, so lv 18 with buff 4 draws 4 buff pips and 16 normal ones.
		for(int i=0;i<lv + lvBuff;i++){
			if(i<=19){
				if(i<lvBuff){
					batch.draw(tx_lvBuff, i*6 + x, 11 + y);
				}else if(i<lv+lvBuff){
					batch.draw(tx_lv, i*6 + x, 11+ y);
				}
			}
		}
		
		// Scaling from origin 0,0 makes the bar grow rightward from its left edge.
		batch.draw(tx_exp, x, y, 0, 0, tx_exp.getRegionWidth(), tx_exp.getRegionHeight(), exp100, 1, 0);
	}
	// 玩家状态指示器
	private void drawZhuangTai(SpriteBatch batch, float x,float y){
		// The frame advances once every 3 ticks of Def.time_count and cycles through the eight
		// zt_Farme entries, so a full loop takes 24 ticks.
		batch.draw(PublicRes.tx_zhuangtai[Buff_Data.Player_ZT[0]][zt_Farme[Def.time_count/3%zt_Farme.length]], x, y);
	}

	@Override
	public void act(float delta) {
		// The star effect is advanced here because draw renders it every frame.
		MyGdxGame.star_eff.act();
		super.act(delta);
		
	}


	@Override
	public void dispose() {
		// Detaches the back button and the group and drops their listeners and actions; the atlas
		// regions are not released here.
		im_back.clearActions();
		im_back.remove();
		getListeners().clear();
		clearActions();
		remove();
	}
	
}
