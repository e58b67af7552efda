/*
 * Builds and drives the training-room hub: a scene2d Group that draws a background, a
 * date/money/stamina bar and the player's figure, plus a bobbing row of bottom keys whose taps go
 * to screens owned by RestMenu_SCREEN.restmenu_screen. The owner must call load() and then
 * loadFinish() once the atlases on restmenu_screen are ready; loadFinish builds, positions and
 * layers every Image and wires the listeners. restXLS() then collapses the popups and plays a
 * slide-in each time the room is shown. The finance, personal and start keys each expand into two
 * sub-buttons, tracked by isOpenCW, isOpenGR and isOpenStart; a key only opens its popup when none
 * is open, so at most one is ever open. Every handler first checks the static tutorial step in
 * JiaoXue_data and the static isOpen flags of the task and help panels, and act() polls static
 * flags to raise the settlement and game-over dialogs.
 */
package com.fenmeno.cdzy.restmenu;

import android.util.Log;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.MainActivity;
import com.fenmeno.cdzy.MyGdxGame;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.MessageBottom;
import com.fenmeno.cdzy.app.MessageBox;
import com.fenmeno.cdzy.app.MessageJoin;
import com.fenmeno.cdzy.app.MyFont;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.jiaoxue.JiaoXue_data;
import com.fenmeno.cdzy.npcdata.NpcData;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.sportdata.Bag_Data;
import com.fenmeno.cdzy.sportdata.ChengJiu_Data;
import com.fenmeno.cdzy.sportdata.DaySport;
import com.fenmeno.cdzy.sportdata.RenWu_Data;
import com.fenmeno.cdzy.sportdata.Sport_Data;
import com.fenmeno.cdzy.sportdata.ZanZhuSHang_Data;
import com.fenmeno.cdzy.sportdata.player_Data;
import com.fenmeno.cdzy.tools.Def;

/**
 * 描述：修炼室界面的方法类
 */
public class RestMenu_XLS extends Group implements Disposable,LoadState{

	/**
	 * Attribute panel; created in load(), reset by restXLS() and drawn as a child above the key
	 * row.
	 */
	private RestMenu_XLS_ShuXing rm_xls_sx;//属性界面
	/**
	 * Shared yes/no dialog used for the back-to-menu, jump and game-over prompts; each prompt
	 * builds fresh buttons and hands them to it.
	 */
	private MessageBox mBox;//提示信息
	/**
	 * Separate dialog used only for the match confirmation, since that prompt also shows the
	 * stamina cost and the current stamina.
	 */
	private MessageJoin mJoin;
	private RestMenu_RenWu_Group rr_Group;
	/**
	 * Settlement view, opened from act() when RestMenu_Account_List.isNewData is raised.
	 */
	private RestMenu_Account rm_Account;//结算界面
	private RestMenu_Help rm_help;//帮助界面
	/**
	 * Bottom message view reused here for the customer-service notice.
	 */
	private MessageBottom rm_KeFu;//客服界面
	
	private TextureRegion tx_moneyK;//钱框
	
	private TextureRegion tx_bg;//背景图
	private Image im_link;//链接按钮
	private Image im_RenWu;//任务按钮
	private Image im_Help;//帮助按钮
	private Image im_KeFu;//客服按钮
	
	/**
	 * Overlay region picked by NpcData.npcExternal[0][4] and drawn over the figure at the group
	 * origin.
	 */
	private TextureRegion tx_GQ;//人物显示
	private TextureRegion tx_head;//人物显示
	private TextureRegion tx_body;//人物显示
	/**
	 * Null when NpcData.npcExternal[0][3] is -1, in which case drawShowPlayer skips the clothes
	 * layer.
	 */
	private TextureRegion tx_clothes;//人物显示
	
	private Image im_CJ;//成就
	private Image im_RCB;//日程表
	private Image im_CW;//财务
	private Image im_SD;//商店
	private Image im_ZB;//装备
	private Image im_GR;//个人
	private Image im_Start;//比赛
	/**
	 * Stands in the Start slot on days with no scheduled match and opens the jump prompt directly;
	 * setStartKey keeps exactly one of it and im_Start attached.
	 */
	private Image im_TiaoZhuan_NOW;
	
	/**
	 * The six sub-buttons below sit collapsed at their parent key's spot at scale 0.1 until the
	 * matching Open method tweens them out.
	 */
	private Image im_CW_YuSuan;//预算
	private Image im_CW_ZanZhuShang;//赞助商
	private Image im_GR_NengLi;//个人能力
	private Image im_GR_GuYong;//雇佣
	private Image im_Start_BiSai;//开始比赛
	private Image im_Start_TiaoZhuan;//跳转
	
	/**
	 * Back button in the top-right corner; it anchors the vertical stack of link, task, help and
	 * service buttons below it.
	 */
	private Image im_back;//返回
	
	private Image im_addJinBi;//增加金币
	private Image im_addTiLi;//增加体力
	
	//各种界面的打开状态
	private boolean isOpenCW = false;
	private boolean isOpenGR = false;
	private boolean isOpenStart = false;
	
	/**
	 * Raised by loadFinish when money is negative and consumed by act(), which calls OpenOver once
	 * and clears it there.
	 */
	private boolean isOver = false;
	
	/**
	 * Rest positions of the seven bottom keys in CJ, RCB, CW, SD, ZB, GR, Start order; x steps by
	 * 89 from 180 to 714 and y is the screen bottom.
	 */
	private int[][] im_keyXY = {
			{180,0},//CJ
			{269,0},//RCB
			{358,0},//CW
			{447,0},//SD
			{536,0},//ZB
			{625,0},//GR
			{714,0}};//Start
	
	/**
	 * Vertical offsets in pixels that one bob cycle walks through, rising to 4 and falling back
	 * over eight steps.
	 */
	private final int im_key_Move[] = {
			0,1,2,3,4,3,2,1} ;//移动轨迹
	/**
	 * Per-key cursor into im_key_Move; the keys start at different cursors so the row moves as a
	 * wave, e.g. CJ starts at offset 0, CW at 2 and ZB at 4. Only the first seven entries are
	 * read.
	 */
	private int[] im_key_index = {
			0,1,2,3,4,3,2,1} ;//移动轨迹下标
	
	/**
	 * Construction does nothing; all setup waits for load() and loadFinish().
	 */
	public RestMenu_XLS(){
		
	}
	
	/**
	 * First loading phase: creates each sub-view on first use and lets it load, so a second call
	 * reuses the existing objects instead of building new ones.
	 */
	@Override
	public void load() {
		if(rm_xls_sx==null)rm_xls_sx = new RestMenu_XLS_ShuXing();
		rm_xls_sx.load();
		if(mBox==null)mBox = new MessageBox();
		mBox.load();
		if(mJoin==null)mJoin = new MessageJoin();
		mJoin.load();
		if(rr_Group==null)rr_Group = new RestMenu_RenWu_Group();
		rr_Group.load();
		if(rm_Account==null)rm_Account = new RestMenu_Account();
		rm_Account.load();
		if(rm_help==null)rm_help = new RestMenu_Help();
		rm_help.load();
		if(rm_KeFu==null)rm_KeFu = new MessageBottom();
		rm_KeFu.load();
	}

	/**
	 * Second loading phase, run after load() and once the restmenu_screen atlases exist; every
	 * region lookup below depends on those atlases.
	 */
	@Override
	public void loadFinish() {
		rm_xls_sx.loadFinish();
		rr_Group.loadFinish();
		// The background comes from its own atlas, the keys from tlas, the plus buttons from
		// tlas_jfd.
		tx_bg = RestMenu_SCREEN.restmenu_screen.tlas_bg.findRegion("bj");
		tx_moneyK = RestMenu_SCREEN.restmenu_screen.tlas.findRegion("moneyK");
		
		// btm0 to btm5 map to the six fixed keys in im_keyXY order; start0 and startK1 share the
		// seventh slot.
		im_CJ = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion("btm0"));
		im_RCB = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion("btm1"));
		im_CW = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion("btm2"));
		im_SD = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion("btm3"));
		im_ZB = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion("btm4"));
		im_GR = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion("btm5"));
		im_Start = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion("start0"));
		im_TiaoZhuan_NOW = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion("startK1"));
		
		im_CW_YuSuan = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion("ys"));
		im_CW_ZanZhuShang = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion("zzs"));
		im_GR_NengLi = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion("nl"));
		im_GR_GuYong = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion("gy"));
		im_Start_BiSai = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion("start2"));
		im_Start_TiaoZhuan = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion("start1"));
		im_link = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion("info"));
		im_RenWu = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion("renwu"));
		im_Help = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion("help"));
		im_KeFu = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion("kefu"));
		
		mBox.loadFinish();
		mJoin.loadFinish();
		rm_Account.loadFinish();
		rm_help.loadFinish();
		rm_KeFu.loadFinish();
		
		// Layout assumes an 800x480 stage: the back button's top-right corner meets the stage's
		// top-right corner.
		im_back = new Image(PublicRes.tx_back);
		im_back.setPosition(800 - im_back.getWidth(), 480 - im_back.getHeight());
		
		// The two plus buttons sit on the top bar at y 440, next to the money and stamina figures
		// drawn by drawMoney.
		im_addJinBi =new Image(RestMenu_SCREEN.restmenu_screen.tlas_jfd.findRegion("jiajinqian"));
		im_addJinBi.setPosition(280,440);
		im_addTiLi =new Image(RestMenu_SCREEN.restmenu_screen.tlas_jfd.findRegion("jiatili"));
		im_addTiLi.setPosition(410,440);
		
		// Initial placement only; act() rewrites these positions every frame with the bob offset
		// added.
		im_CJ.setPosition(im_keyXY[0][0], im_keyXY[0][1]);
		im_RCB.setPosition(im_keyXY[1][0], im_keyXY[1][1]);
		im_CW.setPosition(im_keyXY[2][0], im_keyXY[2][1]);
		im_SD.setPosition(im_keyXY[3][0], im_keyXY[3][1]);
		im_ZB.setPosition(im_keyXY[4][0], im_keyXY[4][1]);
		im_GR.setPosition(im_keyXY[5][0], im_keyXY[5][1]);
		im_Start.setPosition(im_keyXY[6][0], im_keyXY[6][1]);
		im_TiaoZhuan_NOW.setPosition(im_keyXY[6][0], im_keyXY[6][1]);
		
		// Each pair of sub-buttons starts on top of its parent key so the open tween appears to
		// grow out of it.
		im_CW_YuSuan.setPosition(im_CW.getX(), im_CW.getY());
		im_CW_ZanZhuShang.setPosition(im_CW.getX(), im_CW.getY());
		im_GR_NengLi.setPosition(im_GR.getX(), im_GR.getY());
		im_GR_GuYong.setPosition(im_GR.getX(), im_GR.getY());
		im_Start_BiSai.setPosition(im_Start.getX(), im_Start.getY());
		im_Start_TiaoZhuan.setPosition(im_Start.getX(), im_Start.getY());
		// The side buttons are stacked 5 px from the right edge, 50 px apart, under the back
		// button; if the back button were 60 high its y would be 420, so the link button's top
		// would sit at 405 and the task button's at 350.
		im_link.setPosition(800 - im_link.getWidth()-5, (im_back.getY()-15) - im_link.getHeight());
		im_RenWu.setPosition(800 - im_RenWu.getWidth()-5, (im_back.getY()-20-50) - im_RenWu.getHeight());
		im_Help.setPosition(800 - im_Help.getWidth()-5, (im_back.getY()-20-50-50) - im_Help.getHeight());
		im_KeFu.setPosition(800 - im_KeFu.getWidth()-5, (im_back.getY()-20-50-50-50) - im_KeFu.getHeight());
		
		
		// Centred origins make the scale tweens and the 0.8 press effect shrink toward the middle
		// rather than the lower-left corner.
		im_CW_YuSuan.setOrigin(im_CW_YuSuan.getWidth()/2, im_CW_YuSuan.getHeight()/2);
		im_CW_ZanZhuShang.setOrigin(im_CW_ZanZhuShang.getWidth()/2, im_CW_ZanZhuShang.getHeight()/2);
		im_GR_NengLi.setOrigin(im_GR_NengLi.getWidth()/2, im_GR_NengLi.getHeight()/2);
		im_GR_GuYong.setOrigin(im_GR_GuYong.getWidth()/2, im_GR_GuYong.getHeight()/2);
		im_Start_BiSai.setOrigin(im_Start_BiSai.getWidth()/2, im_Start_BiSai.getHeight()/2);
		im_Start_TiaoZhuan.setOrigin(im_Start_TiaoZhuan.getWidth()/2, im_Start_TiaoZhuan.getHeight()/2);
		im_link.setOrigin(im_link.getWidth()/2, im_link.getHeight()/2);
		im_RenWu.setOrigin(im_RenWu.getWidth()/2, im_RenWu.getHeight()/2);
		im_Help.setOrigin(im_Help.getWidth()/2, im_Help.getHeight()/2);
		im_KeFu.setOrigin(im_KeFu.getWidth()/2, im_KeFu.getHeight()/2);
		
		// Add order sets drawing order: sub-buttons go in before the keys so, while collapsed,
		// they stay hidden under their key, and the panels go in after so they cover the keys.
		addActor(im_CW_YuSuan);
		addActor(im_CW_ZanZhuShang);
		addActor(im_GR_NengLi);
		addActor(im_GR_GuYong);
		addActor(im_Start_BiSai);
		addActor(im_Start_TiaoZhuan);
		addActor(im_back);
		addActor(im_link);
		addActor(im_RenWu);
		addActor(im_Help);
		addActor(im_KeFu);
		addActor(im_CJ);
		addActor(im_RCB);
		addActor(im_CW);
		addActor(im_SD);
		addActor(im_GR);
		addActor(im_ZB);
		// The panels are children of this group, so they slide in with it.
		addActor(rm_xls_sx);
		addActor(rr_Group);
		addActor(rm_help);
		addActor(rm_KeFu);
		
		addActor(im_addJinBi);
		addActor(im_addTiLi);
		
		// im_Start and im_TiaoZhuan_NOW are not added here; setStartKey, run from restXLS,
		// attaches whichever one today needs.
		addListener();
		setShowPlayer();
		
		// A negative balance on entry ends the career; the dialog itself waits for act() so it
		// opens once the group is on a stage.
		if(Bag_Data.getMoney()<0){
			isOver = true;
		}
		
	}

	/**
	 * 设置开始按钮和跳转按钮
	 */
	private void setStartKey(){
		// Schedules repeat every 360 days, so the day index wraps; for example Run_Day 365 reads
		// row 5.
		int day = Sport_Data.Run_Day%360;
		System.out.println("day="+day);
		// Column 2 of the day's schedule row holds the match id, and a negative value means no
		// match that day.
		int sportID = Sport_Data.sport_YearDate[day][2];
		if(sportID>=0){
			im_TiaoZhuan_NOW.remove();
			// Column 4 of the match row is its stamina cost; when it exceeds current stamina the
			// match sub-button shows the locked texture, though its listener still checks again
			// before acting.
			if(Sport_Data.sport_Data[sportID][4]>player_Data.Player_TiLi){//体力不足
				im_Start_BiSai.setDrawable(new TextureRegionDrawable(RestMenu_SCREEN.restmenu_screen.tlas.findRegion("start2lock")));
			}else{
				im_Start_BiSai.setDrawable(new TextureRegionDrawable(RestMenu_SCREEN.restmenu_screen.tlas.findRegion("start2")));
			}
			// addActor reparents an actor that is already a child, so repeated resets keep a
			// single copy, now at the top of the draw order.
			addActor(im_Start);
		}else{
			im_Start.remove();
			addActor(im_TiaoZhuan_NOW);
		}
	}
	/**
	 * 设置人物显示
	 */
	public void setShowPlayer(){
		// Row 0 of NpcData.npcExternal describes the player; its columns are joined into region
		// names, so body and head both share column 0 and the head adds columns 1 and 2.
		tx_GQ = RestMenu_SCREEN.restmenu_screen.tlas_GQ.findRegion(""+NpcData.npcExternal[0][4]);
		tx_head= RestMenu_SCREEN.restmenu_screen.tlas_head.findRegion("head"+
																NpcData.npcExternal[0][0]+
																NpcData.npcExternal[0][1]+
																NpcData.npcExternal[0][2]);//脸
		tx_body = RestMenu_SCREEN.restmenu_screen.tlas_body.findRegion("body"+
																  NpcData.npcExternal[0][0]+
																  NpcData.npcExternal[0][1]);//身体
		// A clothes value of -1 means no outfit region is looked up and none is drawn.
		if(NpcData.npcExternal[0][3]==-1){
			tx_clothes = null;
		}else{
			tx_clothes = RestMenu_SCREEN.restmenu_screen.tlas_clothes.findRegion("clothes"+
																		   NpcData.npcExternal[0][0]+
																		   NpcData.npcExternal[0][3]);//衣服		
		}
	}
	
	
	/**
	 * 描述：修炼室恢复默认
	 */
	public void restXLS(){
		// Pending open or close tweens are cancelled first; otherwise they would keep moving the
		// buttons away from the reset pose.
		im_Start_BiSai.clearActions();
		im_Start_TiaoZhuan.clearActions();
		im_CW_YuSuan.clearActions();
		im_CW_ZanZhuShang.clearActions();
		im_GR_GuYong.clearActions();
		im_GR_NengLi.clearActions();
		
		// These coordinates match the targets of CloseStart, CloseCW and CloseGR, so the reset
		// pose equals the fully closed pose.
		im_Start_BiSai.setPosition(718, 0);
		im_Start_TiaoZhuan.setPosition(718, 0);
		im_CW_YuSuan.setPosition(358, 0);
		im_CW_ZanZhuShang.setPosition(358,0);
		im_GR_GuYong.setPosition(624, 0);
		im_GR_NengLi.setPosition(624, 0);
		
		im_Start_BiSai.setScale(0.1f);
		im_Start_TiaoZhuan.setScale(0.1f);
		im_CW_YuSuan.setScale(0.1f);
		im_CW_ZanZhuShang.setScale(0.1f);
		im_GR_GuYong.setScale(0.1f);
		im_GR_NengLi.setScale(0.1f);
		
		// Flags are cleared together with the poses so the next key tap treats every popup as
		// closed.
		isOpenStart = false;
		isOpenCW = false;
		isOpenGR = false;
		rm_xls_sx.restShuXing();
		// Start-key choice, slide-in and task refresh run on every reset, so today's match state
		// and stamina are reread each time the room is shown.
		setStartKey();
		addAction();
		
		//初始化任务
		setUpData_RenWu();
	}
	/**
	 * 设置教学
	 */
	public void setJiaoXue(){
		// Only acts while the rest-menu tutorial is running.
		if(JiaoXue_data.isJiaoXue_RestMenu){
			// On arrival from the main menu at step 1160 the tutorial is moved to step 113 and the
			// arrival flag is cleared, so this jump happens once per arrival.
			if(JiaoXue_data.isJiaoXueScreen_MainMenuToRestMenu && JiaoXue_data.JiaoXue_RestMenu_Index==1160){
				JiaoXue_data.JiaoXue_RestMenu_Index = 113;
				JiaoXue_data.isJiaoXueScreen_MainMenuToRestMenu = false;
			}
			// Shows whatever step is current, including the one just set above.
			RestMenu_SCREEN.restmenu_screen.jiaoxue.setCurrentIndex(getStage(), JiaoXue_data.JiaoXue_RestMenu_Index);
		}
	}
	
	/**
	 * 设置进场动画
	 */
	private void addAction(){
		// Earlier slide actions are cleared so repeated resets do not stack moves.
		this.clearActions();
		// MathUtils.random(2) is inclusive, so all three cases occur: enter from above, from the
		// left or from the right, one screen size away.
		switch (MathUtils.random(2)) {
		case 0:
			setPosition(0, 480);
			break;
		case 1:
			setPosition(-800,0);
			break;
		case 2:
			setPosition(800,0);
			break;
		}
		// Draw offsets children and most layers by getX/getY, so this tween slides the whole room
		// into place over one second.
		addAction(Actions.moveTo(0, 0, 1f,Interpolation.exp5Out));
	}
	
	/**
	 * 描述：设置监听
	 * 1.未打开其他界面
	 * 2.教学状态
	 */
	private void addListener(){
		// All seven key listeners share one gate: step 103 blocks them, steps 106, 108, 1140, 116
		// and 122 show a hint telling the player which button the step needs, and otherwise, with
		// the task and help panels closed, a tap first closes any open popup and only a tap with
		// none open runs the key's own action.
		im_CJ.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				if(JiaoXue_data.JiaoXue_RestMenu_Index != 103){
					if(JiaoXue_data.JiaoXue_RestMenu_Index == 106){//时间跳转
						MyGdxGame.OpenMessage_AllUI("请点击 <跳转> 键进行时间跳转。");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 108){
						MyGdxGame.OpenMessage_AllUI("请点击<日程表>查询详细比赛内容。");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 1140){
						MyGdxGame.OpenMessage_AllUI("现在请点击<比赛>按钮去争夺第一名吧！");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 116){
						MyGdxGame.OpenMessage_AllUI("现在请点击<比赛>按钮并确认.");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 122){
						MyGdxGame.OpenMessage_AllUI("现在请点击<跳转>按钮吧!");
					}else if(!RestMenu_RenWu_Group.isOpen && !RestMenu_Help.isOpen){
						if(isOpenCW){
							CloseCW();
						}else if(isOpenGR){
							CloseGR();
						}else if(isOpenStart){
							CloseStart();
						}else{
							RestMenu_SCREEN.restmenu_screen.Open_ChengJi();
						}
						MyMusic.getMusic().playSound(0);
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		// Step 108 is left off this key's hint list because the schedule is what that step asks
		// for; opening it then moves the tutorial on through setCurrentIndex.
		im_RCB.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				if(JiaoXue_data.JiaoXue_RestMenu_Index != 103){
					if(JiaoXue_data.JiaoXue_RestMenu_Index == 106){//时间跳转
						MyGdxGame.OpenMessage_AllUI("请点击 <跳转> 键进行时间跳转。");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 1140){
						MyGdxGame.OpenMessage_AllUI("现在请点击<比赛>按钮去争夺第一名吧！");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 116){
						MyGdxGame.OpenMessage_AllUI("现在请点击<比赛>按钮并确认.");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 122){
						MyGdxGame.OpenMessage_AllUI("现在请点击<跳转>按钮吧!");
					}else if(!RestMenu_RenWu_Group.isOpen && !RestMenu_Help.isOpen){
						if(isOpenCW){
							CloseCW();
						}else if(isOpenGR){
							CloseGR();
						}else if(isOpenStart){
							CloseStart();
						}else{
							RestMenu_SCREEN.restmenu_screen.Open_RiChengBiao(false);
							if(JiaoXue_data.JiaoXue_RestMenu_Index == 108){
								RestMenu_SCREEN.restmenu_screen.jiaoxue.setCurrentIndex(MyGdxGame.getGameStage(), 108);
							}
						}
						MyMusic.getMusic().playSound(0);
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		// Tapping this key while its own popup is open closes it, so the key toggles the finance
		// popup.
		im_CW.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				if(JiaoXue_data.JiaoXue_RestMenu_Index != 103){
					if(JiaoXue_data.JiaoXue_RestMenu_Index == 106){//时间跳转
						MyGdxGame.OpenMessage_AllUI("请点击 <跳转> 键进行时间跳转。");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 108){
						MyGdxGame.OpenMessage_AllUI("请点击<日程表>查询详细比赛内容。");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 1140){
						MyGdxGame.OpenMessage_AllUI("现在请点击<比赛>按钮去争夺第一名吧！");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 116){
						MyGdxGame.OpenMessage_AllUI("现在请点击<比赛>按钮并确认.");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 122){
						MyGdxGame.OpenMessage_AllUI("现在请点击<跳转>按钮吧!");
					}else if(!RestMenu_RenWu_Group.isOpen && !RestMenu_Help.isOpen){
						if(isOpenGR){
							CloseGR();
						}else if(isOpenStart){
							CloseStart();
						}else if(isOpenCW){
							CloseCW();
						}else{
							OpenCW();
						}
						MyMusic.getMusic().playSound(0);
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		im_SD.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				if(JiaoXue_data.JiaoXue_RestMenu_Index != 103){
					if(JiaoXue_data.JiaoXue_RestMenu_Index == 106){//时间跳转
						MyGdxGame.OpenMessage_AllUI("请点击 <跳转> 键进行时间跳转。");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 108){
						MyGdxGame.OpenMessage_AllUI("请点击<日程表>查询详细比赛内容。");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 1140){
						MyGdxGame.OpenMessage_AllUI("现在请点击<比赛>按钮去争夺第一名吧！");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 116){
						MyGdxGame.OpenMessage_AllUI("现在请点击<比赛>按钮并确认.");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 122){
						MyGdxGame.OpenMessage_AllUI("现在请点击<跳转>按钮吧!");
					}else if(!RestMenu_RenWu_Group.isOpen && !RestMenu_Help.isOpen){
						if(isOpenCW){
							CloseCW();
						}else if(isOpenGR){
							CloseGR();
						}else if(isOpenStart){
							CloseStart();
						}else{
							RestMenu_SCREEN.restmenu_screen.Open_ShangDian();
						}
						MyMusic.getMusic().playSound(0);
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		// Same toggle pattern as the finance key, for the personal popup.
		im_GR.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				if(JiaoXue_data.JiaoXue_RestMenu_Index != 103){
					if(JiaoXue_data.JiaoXue_RestMenu_Index == 106){//时间跳转
						MyGdxGame.OpenMessage_AllUI("请点击 <跳转> 键进行时间跳转。");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 108){
						MyGdxGame.OpenMessage_AllUI("请点击<日程表>查询详细比赛内容。");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 1140){
						MyGdxGame.OpenMessage_AllUI("现在请点击<比赛>按钮去争夺第一名吧！");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 116){
						MyGdxGame.OpenMessage_AllUI("现在请点击<比赛>按钮并确认.");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 122){
						MyGdxGame.OpenMessage_AllUI("现在请点击<跳转>按钮吧!");
					}else if(!RestMenu_RenWu_Group.isOpen && !RestMenu_Help.isOpen){
						if(isOpenCW){
							CloseCW();
						}else if(isOpenStart){
							CloseStart();
						}else if(isOpenGR){
							CloseGR();
						}else{
							OpenGR();
						}
						MyMusic.getMusic().playSound(0);
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		im_ZB.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				if(JiaoXue_data.JiaoXue_RestMenu_Index != 103){
					if(JiaoXue_data.JiaoXue_RestMenu_Index == 106){//时间跳转
						MyGdxGame.OpenMessage_AllUI("请点击 <跳转> 键进行时间跳转。");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 108){
						MyGdxGame.OpenMessage_AllUI("请点击<日程表>查询详细比赛内容。");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 1140){
						MyGdxGame.OpenMessage_AllUI("现在请点击<比赛>按钮去争夺第一名吧！");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 116){
						MyGdxGame.OpenMessage_AllUI("现在请点击<比赛>按钮并确认.");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 122){
						MyGdxGame.OpenMessage_AllUI("现在请点击<跳转>按钮吧!");
					}else if(!RestMenu_RenWu_Group.isOpen && !RestMenu_Help.isOpen){
						if(isOpenCW){
							CloseCW();
						}else if(isOpenGR){
							CloseGR();
						}else if(isOpenStart){
							CloseStart();
						}else{
							RestMenu_SCREEN.restmenu_screen.Open_ZhuangBei();
						}
						MyMusic.getMusic().playSound(0);
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		
		// Step 1140 is not hinted here: the tap opens the start popup and reports step 1140 to the
		// tutorial. This key also plays a different sound from the others.
		im_Start.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				if(JiaoXue_data.JiaoXue_RestMenu_Index != 103){
					if(JiaoXue_data.JiaoXue_RestMenu_Index == 106){//时间跳转
						MyGdxGame.OpenMessage_AllUI("请点击 <跳转> 键进行时间跳转。");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 108){
						MyGdxGame.OpenMessage_AllUI("请点击<日程表>查询详细比赛内容。");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 116){
						MyGdxGame.OpenMessage_AllUI("现在请点击<比赛>按钮并确认.");
					}else if(!RestMenu_RenWu_Group.isOpen && !RestMenu_Help.isOpen){
						if(isOpenCW){
							CloseCW();
						}else if(isOpenGR){
							CloseGR();
						}else if(isOpenStart){
							CloseStart();
						}else{
							OpenStart();
							if(JiaoXue_data.JiaoXue_RestMenu_Index == 1140){
								RestMenu_SCREEN.restmenu_screen.jiaoxue.setCurrentIndex(MyGdxGame.getGameStage(), 1140);
							} 
						}
						MyMusic.getMusic().playSound(17);
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		// Only step 103 and the open panels block this key; no hints are shown, so it works in
		// every other tutorial step.
		im_TiaoZhuan_NOW.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				if(JiaoXue_data.JiaoXue_RestMenu_Index != 103){//教学
					if(!RestMenu_RenWu_Group.isOpen && !RestMenu_Help.isOpen){
						OpenAsk_TiaoZhuan();
						MyMusic.getMusic().playSound(0);
						
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		// The sub-button listeners act only while their popup flag is set, so taps on a collapsed
		// button do nothing.
		im_CW_YuSuan.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				if(!RestMenu_RenWu_Group.isOpen && !RestMenu_Help.isOpen){
					if(isOpenCW){
						RestMenu_SCREEN.restmenu_screen.Open_CW_YuSuan();
						MyMusic.getMusic().playSound(1);
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		im_CW_ZanZhuShang.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				if(!RestMenu_RenWu_Group.isOpen && !RestMenu_Help.isOpen){
					if(isOpenCW){
						RestMenu_SCREEN.restmenu_screen.Open_CW_ZanZhuShang();
						MyMusic.getMusic().playSound(1);
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		im_GR_GuYong.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				if(!RestMenu_RenWu_Group.isOpen && !RestMenu_Help.isOpen){
					if(isOpenGR){
						RestMenu_SCREEN.restmenu_screen.Open_GuYong();
						MyMusic.getMusic().playSound(1);
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		im_GR_NengLi.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				if(!RestMenu_RenWu_Group.isOpen && !RestMenu_Help.isOpen){
					if(isOpenGR){
						RestMenu_SCREEN.restmenu_screen.Open_GeRen();
						MyMusic.getMusic().playSound(1);
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		// The cost comes from DaySport.Day_ThisDaySportID rather than from the schedule lookup in
		// setStartKey.
		im_Start_BiSai.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				if(!RestMenu_RenWu_Group.isOpen && !RestMenu_Help.isOpen){
					if(isOpenStart){
						int sport_tiLi = Sport_Data.sport_Data[DaySport.Day_ThisDaySportID][4];
						// For example a cost of 5 with 3 stamina shows the shortage message with
						// both numbers and the error sound, and no dialog opens.
						if(sport_tiLi>player_Data.Player_TiLi){//体力不足
							MyGdxGame.OpenMessage_AllUI("体力不足,比赛需要"+sport_tiLi+"个体力,当前拥有"+player_Data.Player_TiLi+"个体力!");
							MyMusic.getMusic().playSound(12);
						}else{
							OpenAsk_BiSai(sport_tiLi);
							MyMusic.getMusic().playSound(0);
							// During step 116 the tutorial advances once the confirmation dialog
							// is up.
							if(JiaoXue_data.JiaoXue_RestMenu_Index == 116){
								RestMenu_SCREEN.restmenu_screen.jiaoxue.setCurrentIndex(MyGdxGame.getGameStage(), 116);
							}
						}
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		// Unlike the keys, this button is not blocked at step 103; at step 116 it shows a hint
		// instead of acting.
		im_Start_TiaoZhuan.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				
				if(JiaoXue_data.JiaoXue_RestMenu_Index == 116){
					MyGdxGame.OpenMessage_AllUI("现在请点击<比赛>按钮并确认.");
				}else if(!RestMenu_RenWu_Group.isOpen && !RestMenu_Help.isOpen){
					if(isOpenStart){
						OpenAsk_TiaoZhuan();
						MyMusic.getMusic().playSound(0);
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		// The ClickListener buttons split press and release: touchDown shrinks the button to 0.8
		// as feedback and touchUp restores it and performs the action.
		im_back.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(JiaoXue_data.JiaoXue_RestMenu_Index != 103){

					if(JiaoXue_data.JiaoXue_RestMenu_Index == 106){//时间跳转
						MyGdxGame.OpenMessage_AllUI("请点击 <跳转> 键进行时间跳转。");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 108){
						MyGdxGame.OpenMessage_AllUI("请点击<日程表>查询详细比赛内容。");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 1140){
						MyGdxGame.OpenMessage_AllUI("现在请点击<比赛>按钮去争夺第一名吧！");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 116){
						MyGdxGame.OpenMessage_AllUI("现在请点击<比赛>按钮并确认.");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 122){
						MyGdxGame.OpenMessage_AllUI("现在请点击<跳转>按钮吧!");
					}else if(!RestMenu_RenWu_Group.isOpen && !RestMenu_Help.isOpen){
						// The origin is centred here at press time, since loadFinish does not set
						// one for the back button.
						im_back.setOrigin(im_back.getWidth()/2, im_back.getHeight()/2);
						im_back.setScale(0.8f);
					}
					
				}
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(JiaoXue_data.JiaoXue_RestMenu_Index != 103){//教学

					// During hint steps the release does nothing because touchDown already showed
					// the hint.
					if(JiaoXue_data.JiaoXue_RestMenu_Index == 106//时间跳转
							|| JiaoXue_data.JiaoXue_RestMenu_Index == 108//查看日程
							|| JiaoXue_data.JiaoXue_RestMenu_Index == 1140//比赛教学
							|| JiaoXue_data.JiaoXue_RestMenu_Index == 116//比赛确认
							|| JiaoXue_data.JiaoXue_RestMenu_Index == 122//跳转确认
							){
						
					}
					else if(!RestMenu_RenWu_Group.isOpen && !RestMenu_Help.isOpen){
						im_back.setScale(1f);
						OpenBackMenu();
						MyMusic.getMusic().playSound(7);
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		// The link, task, help, service and plus buttons reverse the back button's pattern:
		// touchDown stays silent during hint steps and touchUp shows the hint.
		im_link.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				if(JiaoXue_data.JiaoXue_RestMenu_Index != 103){//教学

					if(JiaoXue_data.JiaoXue_RestMenu_Index == 106//时间跳转
							|| JiaoXue_data.JiaoXue_RestMenu_Index == 108//查看日程
							|| JiaoXue_data.JiaoXue_RestMenu_Index == 1140//比赛教学
							|| JiaoXue_data.JiaoXue_RestMenu_Index == 116//比赛确认
							|| JiaoXue_data.JiaoXue_RestMenu_Index == 122//跳转
							){

					}else if(!RestMenu_RenWu_Group.isOpen && !RestMenu_Help.isOpen){
						
						im_link.setOrigin(im_link.getWidth()/2, im_link.getHeight()/2);
						im_link.setScale(0.8f);
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				if(JiaoXue_data.JiaoXue_RestMenu_Index != 103){//教学
					if(JiaoXue_data.JiaoXue_RestMenu_Index == 106){//时间跳转
						MyGdxGame.OpenMessage_AllUI("请点击 <跳转> 键进行时间跳转。");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 108){
						MyGdxGame.OpenMessage_AllUI("请点击<日程表>查询详细比赛内容。");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 1140){
						MyGdxGame.OpenMessage_AllUI("现在请点击<比赛>按钮去争夺第一名吧！");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 116){
						MyGdxGame.OpenMessage_AllUI("现在请点击<比赛>按钮并确认.");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 122){
						MyGdxGame.OpenMessage_AllUI("现在请点击<跳转>按钮吧!");
					}else if(!RestMenu_RenWu_Group.isOpen && !RestMenu_Help.isOpen){

						im_link.setScale(1f);
						OpenLink();
						MyMusic.getMusic().playSound(0);
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		im_RenWu.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				if(JiaoXue_data.JiaoXue_RestMenu_Index != 103){//教学

					if(JiaoXue_data.JiaoXue_RestMenu_Index == 106//时间跳转
							|| JiaoXue_data.JiaoXue_RestMenu_Index == 108//查看日程
							|| JiaoXue_data.JiaoXue_RestMenu_Index == 1140//比赛教学
							|| JiaoXue_data.JiaoXue_RestMenu_Index == 116//比赛确认
							|| JiaoXue_data.JiaoXue_RestMenu_Index == 122//跳转
							){

					}else if(!RestMenu_RenWu_Group.isOpen && !RestMenu_Help.isOpen){
					
						im_RenWu.setScale(0.8f);
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				if(JiaoXue_data.JiaoXue_RestMenu_Index != 103){//教学
					if(JiaoXue_data.JiaoXue_RestMenu_Index == 106){//时间跳转
						MyGdxGame.OpenMessage_AllUI("请点击 <跳转> 键进行时间跳转。");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 108){
						MyGdxGame.OpenMessage_AllUI("请点击<日程表>查询详细比赛内容。");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 1140){
						MyGdxGame.OpenMessage_AllUI("现在请点击<比赛>按钮去争夺第一名吧！");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 116){
						MyGdxGame.OpenMessage_AllUI("现在请点击<比赛>按钮并确认.");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 122){
						MyGdxGame.OpenMessage_AllUI("现在请点击<跳转>按钮吧!");
					}else if(!RestMenu_RenWu_Group.isOpen && !RestMenu_Help.isOpen){

						im_RenWu.setScale(1f);
						// Opening the task panel sets its static isOpen, which then blocks every
						// other listener in this group until it closes.
						rr_Group.setOpen();
						MyMusic.getMusic().playSound(0);
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		im_Help.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				if(JiaoXue_data.JiaoXue_RestMenu_Index != 103){//教学

					if(JiaoXue_data.JiaoXue_RestMenu_Index == 106//时间跳转
							|| JiaoXue_data.JiaoXue_RestMenu_Index == 108//查看日程
							|| JiaoXue_data.JiaoXue_RestMenu_Index == 1140//比赛教学
							|| JiaoXue_data.JiaoXue_RestMenu_Index == 116//比赛确认
							|| JiaoXue_data.JiaoXue_RestMenu_Index == 122//跳转
							){

					}else if(!RestMenu_RenWu_Group.isOpen && !RestMenu_Help.isOpen){
					
						im_Help.setScale(0.8f);
					}
					
				}
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				if(JiaoXue_data.JiaoXue_RestMenu_Index != 103){//教学
					if(JiaoXue_data.JiaoXue_RestMenu_Index == 106){//时间跳转
						MyGdxGame.OpenMessage_AllUI("请点击 <跳转> 键进行时间跳转。");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 108){
						MyGdxGame.OpenMessage_AllUI("请点击<日程表>查询详细比赛内容。");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 1140){
						MyGdxGame.OpenMessage_AllUI("现在请点击<比赛>按钮去争夺第一名吧！");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 116){
						MyGdxGame.OpenMessage_AllUI("现在请点击<比赛>按钮并确认.");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 122){
						MyGdxGame.OpenMessage_AllUI("现在请点击<跳转>按钮吧!");
					}else if(!RestMenu_RenWu_Group.isOpen && !RestMenu_Help.isOpen){

						im_Help.setScale(1f);
						// The help panel blocks the other listeners the same way through
						// RestMenu_Help.isOpen.
						rm_help.setOpen();
						MyMusic.getMusic().playSound(0);
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		im_KeFu.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				if(JiaoXue_data.JiaoXue_RestMenu_Index != 103){//教学

					if(JiaoXue_data.JiaoXue_RestMenu_Index == 106//时间跳转
							|| JiaoXue_data.JiaoXue_RestMenu_Index == 108//查看日程
							|| JiaoXue_data.JiaoXue_RestMenu_Index == 1140//比赛教学
							|| JiaoXue_data.JiaoXue_RestMenu_Index == 116//比赛确认
							|| JiaoXue_data.JiaoXue_RestMenu_Index == 122//跳转
							){

					}else if(!RestMenu_RenWu_Group.isOpen && !RestMenu_Help.isOpen){
						
						im_KeFu.setScale(0.8f);
					}
					
				}
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				if(JiaoXue_data.JiaoXue_RestMenu_Index != 103){//教学
					if(JiaoXue_data.JiaoXue_RestMenu_Index == 106){//时间跳转
						MyGdxGame.OpenMessage_AllUI("请点击 <跳转> 键进行时间跳转。");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 108){
						MyGdxGame.OpenMessage_AllUI("请点击<日程表>查询详细比赛内容。");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 1140){
						MyGdxGame.OpenMessage_AllUI("现在请点击<比赛>按钮去争夺第一名吧！");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 116){
						MyGdxGame.OpenMessage_AllUI("现在请点击<比赛>按钮并确认.");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 122){
						MyGdxGame.OpenMessage_AllUI("现在请点击<跳转>按钮吧!");
					}else if(!RestMenu_RenWu_Group.isOpen && !RestMenu_Help.isOpen){
						
						im_KeFu.setScale(1f);
						// Shows a fixed service notice through the bottom message view, with mode
						// 1.
						rm_KeFu.setMessage(MyGdxGame.getGameStage(), "客服电话:400-1234567",1);
						Log.e("candebug","addListener");
						MyMusic.getMusic().playSound(0);
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		im_addJinBi.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				if(JiaoXue_data.JiaoXue_RestMenu_Index != 103){//教学

					if(JiaoXue_data.JiaoXue_RestMenu_Index == 106//时间跳转
							|| JiaoXue_data.JiaoXue_RestMenu_Index == 108//查看日程
							|| JiaoXue_data.JiaoXue_RestMenu_Index == 1140//比赛教学
							|| JiaoXue_data.JiaoXue_RestMenu_Index == 116//比赛确认
							|| JiaoXue_data.JiaoXue_RestMenu_Index == 122//跳转
							){

					}else if(!RestMenu_RenWu_Group.isOpen && !RestMenu_Help.isOpen){
						
						// The origin sits at the right edge's middle, so the 0.9 press shrinks
						// toward the right.
						im_addJinBi.setOrigin(im_addJinBi.getWidth(), im_addJinBi.getHeight()/2);
						im_addJinBi.setScale(0.9f);
					}
					
				}
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				if(JiaoXue_data.JiaoXue_RestMenu_Index != 103){//教学
					if(JiaoXue_data.JiaoXue_RestMenu_Index == 106){//时间跳转
						MyGdxGame.OpenMessage_AllUI("请点击 <跳转> 键进行时间跳转。");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 108){
						MyGdxGame.OpenMessage_AllUI("请点击<日程表>查询详细比赛内容。");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 1140){
						MyGdxGame.OpenMessage_AllUI("现在请点击<比赛>按钮去争夺第一名吧！");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 116){
						MyGdxGame.OpenMessage_AllUI("现在请点击<比赛>按钮并确认.");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 122){
						MyGdxGame.OpenMessage_AllUI("现在请点击<跳转>按钮吧!");
					}else if(!RestMenu_RenWu_Group.isOpen && !RestMenu_Help.isOpen){
						
						im_addJinBi.setScale(1f);
						// Purchases go through the static MainActivity entry points.
						buyJinQian();
						MyMusic.getMusic().playSound(11);//买东西
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}
			private void buyJinQian() {
				MainActivity.buyJinQian();
			}
		});
		
		im_addTiLi.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				if(JiaoXue_data.JiaoXue_RestMenu_Index != 103){//教学

					if(JiaoXue_data.JiaoXue_RestMenu_Index == 106//时间跳转
							|| JiaoXue_data.JiaoXue_RestMenu_Index == 108//查看日程
							|| JiaoXue_data.JiaoXue_RestMenu_Index == 1140//比赛教学
							|| JiaoXue_data.JiaoXue_RestMenu_Index == 116//比赛确认
							|| JiaoXue_data.JiaoXue_RestMenu_Index == 122//跳转
							){

					}else if(!RestMenu_RenWu_Group.isOpen && !RestMenu_Help.isOpen){
						
						im_addTiLi.setOrigin(im_addTiLi.getWidth(), im_addTiLi.getHeight()/2);
						im_addTiLi.setScale(0.9f);
					}
					
				}
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				if(JiaoXue_data.JiaoXue_RestMenu_Index != 103){//教学
					if(JiaoXue_data.JiaoXue_RestMenu_Index == 106){//时间跳转
						MyGdxGame.OpenMessage_AllUI("请点击 <跳转> 键进行时间跳转。");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 108){
						MyGdxGame.OpenMessage_AllUI("请点击<日程表>查询详细比赛内容。");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 1140){
						MyGdxGame.OpenMessage_AllUI("现在请点击<比赛>按钮去争夺第一名吧！");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 116){
						MyGdxGame.OpenMessage_AllUI("现在请点击<比赛>按钮并确认.");
					}else if(JiaoXue_data.JiaoXue_RestMenu_Index == 122){
						MyGdxGame.OpenMessage_AllUI("现在请点击<跳转>按钮吧!");
					}else if(!RestMenu_RenWu_Group.isOpen && !RestMenu_Help.isOpen){
						
						im_addTiLi.setScale(1f);
						buyTiLi();
						MyMusic.getMusic().playSound(11);//买东西
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}
			private void buyTiLi() {
				MainActivity.buyTiLi();
			}
		});
		
	}
	
	
	
	/**
	 * 描述：设置任务
	 */
	private void setUpData_RenWu(){
		// Refreshes the task data on each reset; drawTanHao reads RenWu_Data.getIsNewRenWu()
		// afterwards for the task marker.
		RenWu_Data.updata();
	}
	
	/**
	 * 打开结算
	 */
	public void OpenGameJieSuan(){
		// The flag is cleared before the view opens, so act() does not open the settlement again
		// on the next frame.
		RestMenu_Account_List.isNewData = false;
		rm_Account.setMessage(getStage());
	}
	/**
	 * 打开游戏结束
	 */
	public void OpenOver(){
		// The flag is cleared first so act() does not rebuild this dialog every frame.
		isOver = false;
		Image im_yes = new Image(PublicRes.tx_TiShi_Yes);
		im_yes.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				RestMenu_SCREEN.restmenu_screen.BackMenu();
				mBox.removeMessage();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		// No cancel button is passed, so returning to the main menu is the only way out.
		mBox.setMessage(im_yes, null, "您没有足够的金钱来维持生活，您的生涯宣告结束！", getStage());
	}
	
	/**
	 * 打开返回主菜单
	 */
	private void OpenBackMenu(){
		// Each call builds new yes/no Images with their own listeners and hands them to mBox.
		Image im_yes = new Image(PublicRes.tx_TiShi_Yes);
		Image im_no = new Image(PublicRes.tx_TiShi_No);
		im_yes.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				RestMenu_SCREEN.restmenu_screen.BackMenu();
				mBox.removeMessage();
				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		im_no.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				mBox.removeMessage();
				MyMusic.getMusic().playSound(7);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		mBox.setMessage(im_yes, im_no, "是否返回主菜单", getStage());
	}
	/**
	 * 打开是否开始比赛
	 */
	private void OpenAsk_BiSai(int sportTiLi){
		Image im_yes = new Image(PublicRes.tx_TiShi_Yes);
		Image im_no = new Image(PublicRes.tx_TiShi_No);
		im_yes.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				OpenStartSportNOW();
				mJoin.removeMessage();
				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		im_no.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				// At tutorial step 1160 the player cannot decline; the dialog stays and a hint
				// asks for yes.
				if(JiaoXue_data.JiaoXue_RestMenu_Index == 1160){//教学，比赛按钮
					MyGdxGame.OpenMessage_AllUI("现在请点击<是>按钮进入");
				}else{
					mJoin.removeMessage();
					MyMusic.getMusic().playSound(7);
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		// This prompt uses mJoin, so both of its buttons remove mJoin rather than mBox.
		mJoin.setMessage(im_yes, im_no, "是否开始比赛", getStage(),sportTiLi,player_Data.Player_TiLi);
	}
	/**
	 * 打开是否跳转
	 */
	private void OpenAsk_TiaoZhuan(){
		Image im_yes = new Image(PublicRes.tx_TiShi_Yes);
		Image im_no = new Image(PublicRes.tx_TiShi_No);
		im_yes.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				OpenStartTiaoZhuan();
				mBox.removeMessage();
				MyMusic.getMusic().playSound(0);
				// During step 122 confirming the jump also reports the step to the tutorial.
				if(JiaoXue_data.JiaoXue_RestMenu_Index == 122){
					RestMenu_SCREEN.restmenu_screen.jiaoxue.setCurrentIndex(MyGdxGame.getGameStage(), 122);
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		im_no.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				// At step 122 declining is refused with a hint, but the cancel sound still plays.
				if(JiaoXue_data.JiaoXue_RestMenu_Index == 122){
					MyGdxGame.OpenMessage_AllUI("请点击<是>按钮确认!");
				}else{
					mBox.removeMessage();
				}
				MyMusic.getMusic().playSound(7);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		mBox.setMessage(im_yes, im_no, "是否进入跳转", getStage());
	}
	/**
	 * 开始比赛
	 */
	private void OpenStartSportNOW(){
		
		// Stamina is checked again because it may have changed since the dialog opened.
		int sport_tiLi = Sport_Data.sport_Data[DaySport.Day_ThisDaySportID][4];
		if(sport_tiLi>player_Data.Player_TiLi){//体力不足
			MyGdxGame.OpenMessage_AllUI("体力不足,比赛需要"+sport_tiLi+"个体力,当前拥有"+player_Data.Player_TiLi+"个体力!");
		}else{
			// On success stamina is charged after the match screen is requested: a cost of 4 with
			// 10 stamina leaves 6, and the achievement match counter goes up by one.
			RestMenu_SCREEN.restmenu_screen.Open_StartSport();
			player_Data.Player_TiLi -=sport_tiLi;
			ChengJiu_Data.ChengJiu_RunSportNum++;
		}
		// Step 1160 is reported whether or not the match started.
		if(JiaoXue_data.JiaoXue_RestMenu_Index == 1160){
			RestMenu_SCREEN.restmenu_screen.jiaoxue.setCurrentIndex(MyGdxGame.getGameStage(), 1160);
		}
	}
	
	/**
	 * 开始跳转
	 */
	private void OpenStartTiaoZhuan(){
		
		// Same day-of-year lookup as setStartKey, so both agree on whether today has a match.
		int day = Sport_Data.Run_Day%360;
		int sportID = Sport_Data.sport_YearDate[day][2];
		if(sportID>=0){
			// Skipping a day that has a match first calls ZanZhuSHang_Data.setAutoClose(1), then
			// either way the schedule jump screen opens.
			ZanZhuSHang_Data.setAutoClose(1);
		}
		RestMenu_SCREEN.restmenu_screen.Open_BS_RiChengBiao();
		
	}
	/**
	 * 打开链接
	 */
	private void OpenLink(){
		// Opens the same schedule screen as the schedule key, but with true instead of false.
		RestMenu_SCREEN.restmenu_screen.Open_RiChengBiao(true);
	}
	
	/**
	 * Draws in layers: background, star effect, top bar, figure and overlay, then the child
	 * actors, then the marker icons, tutorial and particles on top.
	 */
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The background ignores getX/getY, so it stays still while the rest of the room slides
		// in.
		batch.draw(tx_bg, 0, 0);
		MyGdxGame.star_eff.draw(batch);
		drawMoney(batch,getX()+0,getY()+428);
		drawShowPlayer(batch,getX()+55,getY()+0);
		batch.draw(tx_GQ,getX()+0,getY()+0);
		super.draw(batch, parentAlpha);
		drawTanHao(batch,getX()+0,getY()+0);
		RestMenu_SCREEN.restmenu_screen.jiaoxue.draw(batch, parentAlpha);
		PublicRes.particle.draw(batch, parentAlpha);
	}
	
	/**
	 * 描述：画小图标
	 */
	boolean isSizeUp;
	/**
	 * Shared scale for the marker icons: it moves by 0.01 each frame between 0.9 and 1.1, so one
	 * full pulse takes about 40 frames.
	 */
	float size_ = 1f;
	private void drawTanHao(SpriteBatch batch,float x,float y){
		// Crossing a bound flips direction and clamps; for example 1.105 becomes 1.1 and starts
		// shrinking.
		if(isSizeUp){
			size_ +=0.01;
			if(size_>1.1){
				isSizeUp = isSizeUp==true?false:true;
				size_ = 1.1f;
			}
		}else{
			size_ -=0.01;
			if(size_<0.9){
				isSizeUp = isSizeUp==true?false:true;
				size_ = 0.9f;
			}
		}
		
		// The marker sits near the top-left of the achievement key and follows its bob; it is
		// 21x21, scaled about its point (10,10).
		if(ChengJiu_Data.getIsNewCJ()){//成就感叹号
			batch.draw(PublicRes.tx_tanhao, x+im_CJ.getX()+13, y+im_CJ.getY()+2, 10, 10, 21, 21, size_, size_, 0);
		}
		// The task marker is offset to the upper left of the task button.
		if(RenWu_Data.getIsNewRenWu()){
			batch.draw(PublicRes.tx_tanhao, x+im_RenWu.getX()-10, y+im_RenWu.getY()+30, 10, 10, 21, 21, size_, size_, 0);
		}
		
	}
	
	/**
	 * 画金币
	 */
	private void drawMoney(SpriteBatch batch,float x,float y){
		// The frame is drawn first, then three centred labels: date, money and stamina.
		batch.draw(tx_moneyK,x,y);
		// A year is 360 days of twelve 30-day months; for example Run_Day 395 gives month 395/30 =
		// 13, 13%12+1 = 2, day 395%30+1 = 6, and a year one past the base year.
		int year = Sport_Data.Run_Day/360+2014;
		int month = Sport_Data.Run_Day/30%12+1;
		int day = Sport_Data.Run_Day%30+1;
		MyFont.drawTextforMiddle(batch, MyFont.getNumFont(), year+"/"+month+"/"+day,30+x, 50+y-7, 110,Color.WHITE,1f);
		
		MyFont.drawTextforMiddle(batch, MyFont.getNumFont(), Bag_Data.getMoney()+"",(111+111)+x-22, 50+y-7, 100,Color.WHITE,1f);
		
		// Stamina is shown as current over the cap from getTiLiMax.
		MyFont.drawTextforMiddle(batch, MyFont.getNumFont(), player_Data.Player_TiLi+"/"+getTiLiMax(),(111+111+157)+x-40, 50+y-7, 100,Color.WHITE,1f);

	}
	/**
	 * 画人物显示
	 */
	private void drawShowPlayer(SpriteBatch batch,float x,float y){
		
		// Body, then optional clothes, then the head shifted 28 left and 143 up, so the head
		// covers the top of the body.
		batch.draw(tx_body, x+0, y+0);
		if(tx_clothes!=null){
			batch.draw(tx_clothes, x+0, y+0);
		}
		batch.draw(tx_head, x-28, y+143);
		
	}
	
	/**
	 * 返回体力最大值
	 * @return
	 */
	private int getTiLiMax(){
		// The cap is power type 0 plus 6, limited to 26: a power of 15 gives 21, and 25 gives 31,
		// clamped to 26.
		int num = player_Data.getPlayer_AllPOWER_Type(0) + 6;
		if(num>26){
			num = 26;
		}
		return num;
	}
	
	/**
	 * 描述：打开财务
	 */
	private void OpenCW(){
		// The flag is set before the tween starts, so the sub-buttons accept taps while still
		// moving.
		isOpenCW = true;
		im_CW_YuSuan.clearActions();
		im_CW_ZanZhuShang.clearActions();
		// The two buttons spread from the finance key at x 358 to x 320 and 400 at y 88; they
		// reach full scale in 0.1 s while the move takes 0.5 s.
		im_CW_YuSuan.addAction(Actions.parallel(Actions.moveTo(320,88, 0.5f,Interpolation.pow5Out), Actions.scaleTo(1, 1, 0.1f)));
		im_CW_ZanZhuShang.addAction(Actions.parallel(Actions.moveTo(400, 88, 0.5f,Interpolation.pow5Out), Actions.scaleTo(1, 1, 0.1f)));
	}
	/**
	 * 描述：关闭财务
	 */
	private void CloseCW(){
		isOpenCW = false;
		im_CW_YuSuan.clearActions();
		im_CW_ZanZhuShang.clearActions();
		// Both buttons return to the key's collapsed spot and shrink over the same 0.5 s as the
		// move, ending in the pose restXLS sets.
		im_CW_YuSuan.addAction(Actions.parallel(Actions.moveTo(358, 0, 0.5f,Interpolation.pow5Out), Actions.scaleTo(0.1f, 0.1f, 0.5f)));
		im_CW_ZanZhuShang.addAction(Actions.parallel(Actions.moveTo(358, 0, 0.5f,Interpolation.pow5Out), Actions.scaleTo(0.1f, 0.1f, 0.5f)));
	}
	
	/**
	 * 描述：打开个人
	 */
	private void OpenGR(){
		isOpenGR = true;
		im_GR_GuYong.clearActions();
		im_GR_NengLi.clearActions();
		// The personal popup spreads from x 624 to 587 and 667 at y 88.
		im_GR_GuYong.addAction(Actions.parallel(Actions.moveTo(587,88, 0.5f,Interpolation.pow5Out), Actions.scaleTo(1, 1, 0.1f)));
		im_GR_NengLi.addAction(Actions.parallel(Actions.moveTo(667, 88, 0.5f,Interpolation.pow5Out), Actions.scaleTo(1, 1, 0.1f)));
	}
	/**
	 * 描述：关闭个人
	 */
	private void CloseGR(){
		isOpenGR = false;
		im_GR_GuYong.clearActions();
		im_GR_NengLi.clearActions();
		im_GR_GuYong.addAction(Actions.parallel(Actions.moveTo(624, 0, 0.5f,Interpolation.pow5Out), Actions.scaleTo(0.1f, 0.1f, 0.5f)));
		im_GR_NengLi.addAction(Actions.parallel(Actions.moveTo(624, 0, 0.5f,Interpolation.pow5Out), Actions.scaleTo(0.1f, 0.1f, 0.5f)));
	}
	
	/**
	 * 描述：打开开始
	 */
	private void OpenStart(){
		isOpenStart = true;
		im_Start_BiSai.clearActions();
		im_Start_TiaoZhuan.clearActions();
		// The start popup rises higher, to y 103, with the match button at 635 and the jump button
		// at 718 above its key.
		im_Start_BiSai.addAction(Actions.parallel(Actions.moveTo(635,103, 0.5f,Interpolation.pow5Out), Actions.scaleTo(1, 1, 0.1f)));
		im_Start_TiaoZhuan.addAction(Actions.parallel(Actions.moveTo(718, 103, 0.5f,Interpolation.pow5Out), Actions.scaleTo(1, 1, 0.1f)));
	}
	/**
	 * 描述：关闭开始
	 */
	private void CloseStart(){
		isOpenStart = false;
		im_Start_BiSai.clearActions();
		im_Start_TiaoZhuan.clearActions();
		im_Start_BiSai.addAction(Actions.parallel(Actions.moveTo(718, 0, 0.5f,Interpolation.pow5Out), Actions.scaleTo(0.1f, 0.1f, 0.5f)));
		im_Start_TiaoZhuan.addAction(Actions.parallel(Actions.moveTo(718, 0, 0.5f,Interpolation.pow5Out), Actions.scaleTo(0.1f, 0.1f, 0.5f)));
	}
	/**
	 * 描述：动作
	 */
	@Override
	public void act(float delta) {
		
		// Positions are rebuilt every frame from the rest table plus the current bob offset, so
		// moving a key must be done in im_keyXY, not through setPosition.
		im_CJ.setPosition(im_keyXY[0][0], im_keyXY[0][1]+im_key_Move[im_key_index[0]]);
		im_RCB.setPosition(im_keyXY[1][0], im_keyXY[1][1]+im_key_Move[im_key_index[1]]);
		im_CW.setPosition(im_keyXY[2][0], im_keyXY[2][1]+im_key_Move[im_key_index[2]]);
		im_SD.setPosition(im_keyXY[3][0], im_keyXY[3][1]+im_key_Move[im_key_index[3]]);
		im_ZB.setPosition(im_keyXY[4][0], im_keyXY[4][1]+im_key_Move[im_key_index[4]]);
		im_GR.setPosition(im_keyXY[5][0], im_keyXY[5][1]+im_key_Move[im_key_index[5]]);
		im_Start.setPosition(im_keyXY[6][0], im_keyXY[6][1]+im_key_Move[im_key_index[6]]);
		// The standalone jump key uses the Start slot's cursor so it bobs exactly as im_Start
		// would.
		im_TiaoZhuan_NOW.setPosition(im_keyXY[6][0], im_keyXY[6][1]+im_key_Move[im_key_index[6]]);
		// Cursors advance only on frames where Def.time_count is a multiple of 6, and each wraps
		// from 7 back to 0.
		if(Def.time_count%6==0){
			for(int i = 0;i<im_key_index.length;i++){
				im_key_index[i]++;
				if(im_key_index[i]>im_key_Move.length-1){
					im_key_index[i] = 0;
				}
			}
		}
		MyGdxGame.star_eff.act();
		// Settlement and game-over are triggered by polling static flags here rather than by
		// direct calls.
		if(RestMenu_Account_List.isNewData){
			OpenGameJieSuan();
		}
		if(isOver){
			OpenOver();
		}
		PublicRes.particle.act(delta);
		// super.act runs last, so child tweens and this group's slide advance after the positions
		// above are set.
		super.act(delta);
		
	}
	/**
	 * Drops the region references, removes the images and sub-views and disposes the panels, then
	 * empties this group and detaches it from its parent.
	 */
	@Override
	public void dispose() {
		
		
		tx_bg = null;
		tx_moneyK = null;
		tx_GQ = null;
		tx_head = null;
		tx_body = null;
		tx_clothes = null;
		im_CJ.clearActions();
		im_CJ.remove();
		im_RCB.clearActions();
		im_RCB.remove();
		im_CW.clearActions();
		im_CW.remove();
		im_SD.clearActions();
		im_SD.remove();
		im_ZB.clearActions();
		im_ZB.remove();
		im_GR.clearActions();
		im_GR.remove();
		im_Start.clearActions();
		im_Start.remove();
		im_TiaoZhuan_NOW.clearActions();
		im_TiaoZhuan_NOW.remove();
		
		im_CW_YuSuan.clearActions();
		im_CW_YuSuan.remove();
		im_CW_ZanZhuShang.clearActions();
		im_CW_ZanZhuShang.remove();
		im_GR_NengLi.clearActions();
		im_GR_NengLi.remove();
		im_GR_GuYong.clearActions();
		im_GR_GuYong.remove();
		im_Start_BiSai.clearActions();
		im_Start_BiSai.remove();
		im_Start_TiaoZhuan.clearActions();
		im_Start_TiaoZhuan.remove();
		im_back.clearActions();
		im_back.remove();
		
		// Each panel is disposed and then nulled, so load() would build new ones.
		rm_xls_sx.dispose();
		rm_xls_sx = null;
		rr_Group.dispose();
		rr_Group = null;
		rm_help.dispose();
		rm_help = null;
		rm_KeFu.dispose();
		rm_KeFu = null;
		
		im_link.clearActions();
		im_link.getListeners().clear();
		im_link.remove();
		im_RenWu.clearActions();
		im_RenWu.getListeners().clear();
		im_RenWu.remove();
		
		// clear() removes every remaining child, including those not removed one by one above.
		clear();
		getListeners().clear();
		clearActions();
		remove();
	}

}
