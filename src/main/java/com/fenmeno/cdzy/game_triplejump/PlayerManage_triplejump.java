/*
 * Owns the triple-jump athletes and their on-screen foot and hurdle controls, and runs the race
 * through a static state machine: Enter, Ready, Run, Stop. load creates the helpers. loadFinish
 * builds one athlete per entry in the race's players array and marks the entry equal to 0 as the
 * user's athlete and focus, then calls rest. act does nothing while the game menu is open or
 * Game_triplejump.State is not 1. The map feeds the scroll offset in through upDataForMap, and
 * touch handlers set isMakeFoot, which updataPlayerRun consumes.
 */
package com.fenmeno.cdzy.game_triplejump;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.playerSmoke;
import com.fenmeno.cdzy.app.sporterName;
import com.fenmeno.cdzy.app.starLight;
import com.fenmeno.cdzy.menu.GameMenu;

import java.util.Vector;

public class PlayerManage_triplejump extends Group implements Disposable,LoadState{
	/**
	 * Points at the most recently constructed instance.
	 */
	public static PlayerManage_triplejump playerManage;
	
	public Vector<Player_triplejump> array_Player;//场上好汉
	private Foot_triplejump foot_L,foot_R;
	private Foot_hurdleJump_triplejump foot_hurdle;
	private int countMax=0;
	private float countRunTime=1;
	public TextureAtlas tatlas;
	
	int INDEX=0;
	public boolean isMakeFoot = true;//是否创建伪动画//
	public int KeyLeftOrRight;
	private sporterName sName;//起跑等待字样//
	//状态机//
	public static int State_state = 0;
	public static final int State_Enter = 0;//进场,转身,微笑//.
	public static final int State_Ready = 1;//蹲下,准备第一脚//
	public static final int State_Run = 2;//跑动//
	public static final int State_Stop = 3;//跑完-角色不需要动画//
	
	//开始准备时间//
	private float ReadyTime = 1f;
	private starLight sLight;
	private int timeStop=0;
	public PlayerManage_triplejump(){
		playerManage= this;
	}
	
	public void load(){
		if(foot_hurdle==null)
			foot_hurdle = new Foot_hurdleJump_triplejump();
		foot_hurdle.load();
		
		array_Player = new Vector<Player_triplejump>();
		
		//烟雾动画//
		pSmoke = new playerSmoke();
		pSmoke.load();
		//广播名称//
		sName = new sporterName();
		sName.load();
		//起跑灯光//
		sLight = new starLight();
		sLight.load();
		
	}
	
	public void loadFinish(){
		array_Player.removeAllElements();
		// An entry of 0 selects the user's athlete. INDEX ends at the last such slot and stays 0
		// if there is none.
		for(int i=0;i<Game_triplejump_screen.game100race.players.length;i++){
			System.out.println("PlayerManage===载入角色"+Game_triplejump_screen.game100race.players[i]);
			if(Game_triplejump_screen.game100race.players[i]==0){//设置主角//
				Player_triplejump p = new Player_triplejump(0,i);
				INDEX = i;
				p.setIsPlayer(true);
				array_Player.addElement(p);
			}else{
				Player_triplejump p = new Player_triplejump(Game_triplejump_screen.game100race.players[i],i);
				array_Player.addElement(p);
			}
		}
		
		foot_hurdle.loadFinish();
		
		pSmoke.loadFinish();
		sName.loadFinish();
		//设置比赛国籍//
		sName.setSporter(Game_triplejump_screen.game100race.players);
		sLight.loadFinish();
		addButtom();//添加按钮//
		addActor(foot_hurdle);
		addActor(sName);
		addActor(sLight);
		// Resetting here leaves every new race in State_Enter with fresh timers.
		rest();
	}

	public void rest(){//区域重放//
		State_state = State_Enter;
		ReadyTime = 1f;
		timeStop=0;
	}
	
	private void addButtom(){
		foot_L = new Foot_triplejump(-1);
		foot_R = new Foot_triplejump(1);
		addActor(foot_L);
		addActor(foot_R);
	}
	
	/** 左脚跳 */
	private void OpenLeftFoot(){
		foot_L.OpenFoot(-1);
	}
	/** 左脚弹起 */
	public void CloseLeftFoot(){
		foot_L.CloseFoot();
	}
	/** 右脚跳 */
	private void OpenRightFoot(){
		foot_R.OpenFoot(1);
	}
	/** 右脚弹起 */
	public void CloseRightFoot(){
		foot_R.CloseFoot();
	}
	
	public void OpenJumpHurdle(){
		foot_hurdle.Open();
	}
	
	public void CloseJumpHurdle(){
		foot_hurdle.Close();
		foot_hurdle.Over();
	}
	
	public void TouchFoot_Start_FastSpeed(boolean isFastSpeed){
		getPlayerFoucs().setPlayerStart_isFastSpeed(isFastSpeed);
	}
	/** 玩家按键,流畅奔跑 */
	public void TouchFoot(){
		getPlayerFoucs().setRunKey();//跳跃动作//
		isMakeFoot = true;//创建动画//
	}
	/** 玩家按错键 */
	public void TouchWrongFoot(int leftRight){
		if(leftRight==-1)
			foot_L.setTouch_False();
		else
			foot_R.setTouch_False();
		getPlayerFoucs().setRunKey_Wrong();//跳跃动作//
		isMakeFoot = true;//创建动画//
	}
	
	public void draw(SpriteBatch batch, float parentAlpha) {
		//绘制烟雾//
		pSmoke.draw(batch, parentAlpha);
		
		// For each athlete the sand pit, shadow and body are drawn in that order. super.draw then
		// paints the buttons, name banner and start light above all athletes.
		for(int i=0;i<array_Player.size();i++){
			array_Player.elementAt(i).drawShaKeng(batch);
			array_Player.elementAt(i).drawShadow(batch);
			array_Player.elementAt(i).draw(batch, parentAlpha);
		}
		super.draw(batch, parentAlpha);
	}
	
	public playerSmoke pSmoke;//烟雾动画//
	
	
	public void act(float delta) {
		if(GameMenu.isOpen || Game_triplejump.State != 1)//暂停停止//
			;
		else{
			pSmoke.act(delta);//计算烟雾时间//
			
			switch (State_state) {
			case State_Enter:
				// Moves to Ready only once every athlete reports its entrance finished.
				boolean isStart =true;
				for(int i=0;i<array_Player.size();i++){
					array_Player.elementAt(i).act_Enter();
					if(!array_Player.elementAt(i).getIsEnterOver())
						isStart = false;
				}
				if(isStart){
					System.out.println("执行跳转到ready");
					State_state = State_Ready;
					for(int i=0;i<array_Player.size();i++)
						array_Player.elementAt(i).setAction(0);
					// The name banner stays up for this 2 s countdown before the start light
					// appears.
					ReadyTime = 2.0f;
					sName.joinAction();
				}
				break;
			case State_Ready://发令时刻//
				if(ReadyTime>0){
					ReadyTime-=delta;
					if(ReadyTime<=0){
						ReadyTime = 0;
						
						sName.removeAction();//名称消失//
						sLight.setVisible(true);//灯光开启//
					}
				}else{
					// Running starts once the start light reports its sequence finished, not when
					// the countdown reaches zero.
					if(sLight.isOver()){
						countRunTime-=delta;
						State_state = State_Run;
					}
				}
				break;
			case State_Run:
				boolean isStop=true;
				for(int i=0;i<array_Player.size();i++){
					array_Player.elementAt(i).act(delta);
					if(!array_Player.elementAt(i).getIsSlowOver())
						isStop = false;
				}
				// timeStop counts frames, not seconds, once every athlete has slowed down. Win and
				// lose actions start on frame 51, and the ranking opens when the pre-increment
				// value exceeds 200, which is the 202nd frame.
				if(isStop){
					if(timeStop==50){//设置胜负动作//
						for(int i=0;i<array_Player.size();i++)
							array_Player.elementAt(i).setWinLoseAction();
					}
					if(timeStop++>200){
						State_state = State_Stop;
						Game_triplejump_screen.game100race.game.OpenDrawRank();
						Game_triplejump_screen.game100race.gm.setMenuKeyVisible(false);
					}
				}
				break;

			default:
				break;
			}
			
			updataFoot();
			super.act(delta);
		}
	}
	
	/**
	 * Passes the map scroll to every athlete and the smoke so they stay aligned with the scrolled
	 * track.
	 */
	public void upDataForMap(float mapX) {
		for(int i=0;i<array_Player.size();i++){
			array_Player.elementAt(i).updataForMap(mapX);
		}
		pSmoke.act_upDataMapX(mapX);//烟雾跟随位置//
		
	}

	

	private void updataFoot() {
		switch (State_state) {
		case State_Run://跑步状态时刻刷新//
			int state_l = getPlayerFoucs().STATE_Type;
			break;

		default:
			break;
		}
		
	}
	
	/**播放跳启动画效果 */
	public void updataPlayerRun() {
		// A touch sets isMakeFoot. One random foot button then restarts here, and the flag is
		// cleared so it fires once per touch.
		if(isMakeFoot){
			// MathUtils.random(100) returns 0..100 inclusive, so the left foot wins 50 of 101
			// outcomes.
			if(MathUtils.random(100) < 50){
				KeyLeftOrRight = -1;
				CloseLeftFoot();
				OpenLeftFoot();
			}else{
				KeyLeftOrRight = 1;
				CloseRightFoot();
				OpenRightFoot();
			}
			isMakeFoot = false;
		}
	}
	
	/**
	 * Throws if no athletes were loaded, since elementAt needs a valid INDEX.
	 */
	public Player_triplejump getPlayerFoucs(){
		return array_Player.elementAt(INDEX);
	}

	@Override
	public void dispose() {
		// Clears the athlete list, then drops all children and detaches from the parent.
		array_Player.removeAllElements();
		
		this.getChildren().clear();
		this.remove();//清空游戏中一切信息//
	}

	
}
