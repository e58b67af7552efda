/*
 * Simulates one long-jump athlete as a scene2d Actor: each act call moves it along the run-up in
 * meters, steps it through run, jump, slow and stop states, and draws its sprite, shadow and
 * sand-pit mark, plus a marker arrow when isPlayer is set. Track meters become screen x through
 * the map width and the scroll offset given to updataForMap, so that offset should be updated
 * before drawing. The athlete with isPlayer set changes speed and takes off through outside calls
 * such as setRunKey and setJump, while the others decide by random chance. On stopping, the
 * distance past the 40 m line is stored in Rank once.
 */
package com.fenmeno.cdzy.game_longjump;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.data.Rank;
import com.fenmeno.cdzy.frame.MySprite;
import com.fenmeno.cdzy.jiaoxue.JiaoXue_data;
import com.fenmeno.cdzy.npcdata.NpcData;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.sportdata.DaySport;
import com.fenmeno.cdzy.sportdata.player_Data;
import com.fenmeno.cdzy.tools.Def;

public class Player_longjump extends Actor {
	/**主角状态*/
	/**战立*/
	public final static int ACTION_ZhanLi = 0;
	/**跑*/
	public final static int ACTION_pao = 4;
	/**慢跑*/
	public final static int ACTION_manpao = 5;
	/**快跑*/
	public final static int ACTION_kuaipao = 6;
	/**胜利*/
	public final static int ACTION_shengli = 8;
	/**输了*/
	public final static int ACTION_shibai = 9;
	/**跳起2起跳*/
	public final static int ACTION_tiao1 = 20;
	/**跳起2空中*/
	public final static int ACTION_tiao2 = 21;
	
	/**
	 * 跑状态
	 */
	public final static int STATE_RUN = 1;
	/**
	 * 减速状态
	 */
	public final static int STATE_Slow = 3;
	/**
	 * 停止状态
	 */
	public final static int STATE_Stop = 4;
	/**
	 * 跳状态
	 */
	public final static int STATE_JUMP = 5;
	/**
	 * Current phase of the run-up state machine in setPx; it is public, so other code can read or
	 * change it.
	 */
	public int STATE_Type = STATE_RUN;
	
	private int action_state = ACTION_ZhanLi;
	private MySprite sp;
	public final int runWay;
	
	
	/**
	 * Distance covered in meters; a run of 50 spans the full map width in drawX, and 40 is the
	 * takeoff line.
	 */
	private float run_metersX = 0;
	private int NO_is = -1;
	
	private float MapMoveX;
	
	/**
	 * Extra speed on top of speedMin, in meters per frame; setRunKey raises it and caps the total
	 * at speedMax, while a wrong input halves it and never lets it go below zero.
	 */
	private float Type_Run = 0;
	private float enter_Offx = 0;
	
	private float jump_h = 0;
	private float jump_speed = 0;
	/**
	 * Per-frame pull on jump_speed while airborne, so the rise lasts about jumpMaxSpeed / 0.185
	 * frames.
	 */
	private final float jumpChangeSpeed = 0.185f;
	private float speedMin,speedMax;
	private final float jumpMaxSpeed,jump2MaxSpeed;
	
	
	private float startTime;
	private final int ID;
	private boolean isPlayer = false;
	private boolean isSaveRank = false;
	private int runCount = 0;
	
	
	/**是否二级跳*/
	private boolean isJumpTimeTwo = false;
	/**实际跳起来就置为true,减速要时间,空中可以按二级跳*/
	private boolean isJumpOK = false;
	
	/**
	 * Distance measured from the 40 m line at landing; it can be negative if the athlete lands
	 * short of 40, and it is zero if the athlete reaches 40 without jumping.
	 */
	private float Jump_metersX;
	/**
	 * Frame of the sand-pit animation; -1 hides it, and after landing it runs from 0 up to 4 and
	 * then stays there.
	 */
	private int shaKeng_index = -1;
	
	public Player_longjump(int PlayerID,int runWay_Num) {
		ID = PlayerID;
		if(ID==0){isPlayer = true;}else{isPlayer = false;}
		runWay = runWay_Num;
		setPosition(Def.StartLine[runWay][0]+enter_Offx, Def.StartLine[runWay][1]);
		isSaveRank = false;
		runCount = 0;
		sp = new MySprite(NpcData.npcExternal[ID][0], NpcData.npcExternal[ID][1], NpcData.npcExternal[ID][2], NpcData.npcExternal[ID][3]);

		setAction(ACTION_pao);
		run_metersX = 0;
		Jump_metersX = 0;
		// MathUtils.random(100) returns a value from 0 to 100 inclusive, so roughly 30% of
		// athletes start at once, while the rest wait a random 0 to 2 seconds.
		if(MathUtils.random(100)<30){
			startTime = 0;
		}else{
			startTime = MathUtils.random(0,2f);
		}
		
		isJumpTimeTwo = false;
		isJumpOK = false;
		shaKeng_index = -1;
		// Only isPlayer adds the equipment bonus from getPlayerWare. speedMin is a third of
		// speedMax, so with speedMax 0.09 the base speed is 0.03 m per frame.
		if(isPlayer){
			speedMax = player_Data.getNPC_FinalData(ID,4)+player_Data.getInitPower(4)+player_Data.getPlayerWare(4);
			jumpMaxSpeed = 4+player_Data.getNPC_FinalData(ID,5)+player_Data.getInitPower(5)+player_Data.getPlayerWare(5);
			jump2MaxSpeed = (player_Data.getNPC_FinalData(ID,3)+player_Data.getInitPower(3)+player_Data.getPlayerWare(3))/2f+2;
		}else{
			speedMax = player_Data.getNPC_FinalData(ID,4)+player_Data.getInitPower(4);
			jumpMaxSpeed = 4+player_Data.getNPC_FinalData(ID,5)+player_Data.getInitPower(5);
			jump2MaxSpeed = (player_Data.getNPC_FinalData(ID,3)+player_Data.getInitPower(3))/2f+2;
		}
		speedMin = speedMax/3.0f;
	}
	
	public void setIsPlayer(boolean isPlayer){
		this.isPlayer = isPlayer;
		this.startTime = 2.0f;
	}
	
	public void setAction(int actionState){
		action_state = actionState;
		switch(action_state){
		case ACTION_ZhanLi:
			sp.setAction(action_state);
			break;
		case ACTION_pao:
			sp.setAction(action_state);
			break;
		case ACTION_manpao:
			sp.setAction(action_state);
			break;
		case ACTION_kuaipao:
			sp.setAction(action_state);
			break;
		case ACTION_shengli:
			sp.setAction(action_state);
			break;
		case ACTION_shibai:
			sp.setAction(action_state);
			break;
		case ACTION_tiao1:
			sp.setAction(action_state);
			break;
		case ACTION_tiao2:
			sp.setAction(action_state);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Both branches clear the start delay, so the athlete begins running on the next setPx.
	 */
	public void setPlayerStart_isFastSpeed(boolean is){
		if(is){
			startTime = 0f;
		}else{
			startTime = 0f;
		}
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The sprite sits 60 px above the actor origin, is shifted by the scrolled track position,
		// and rises by jump_h in drawPlayer.
		float x = getX()+drawX();
		float y = getY()+60;
		
		drawPlayer(batch, parentAlpha, x, y);
		
		super.draw(batch, parentAlpha);
	}
	
	private void drawPlayer(SpriteBatch batch, float parentAlpha,float x,float y){
		sp.draw(batch, x - 27, jump_h+y);
		drawPlayerJT(batch, x - 27, jump_h+y);
	}
	
	public void drawShadow(SpriteBatch batch) {
		batch.draw(PublicRes.tx_playerShadow, -31+getX()+drawX()-PublicRes.tx_playerShadow.getRegionWidth() / 2, getY() +60-PublicRes.tx_playerShadow.getRegionHeight());
	}
	
	public void drawPlayerJT(SpriteBatch batch,float x,float y){
		if(isPlayer){
			// Cycles the 5 arrow frames, one step every 3 ticks of Def.time_count.
			batch.draw(PublicRes.tx_JT_player[Def.time_count / 3 % 5], x-23, 100+y);
		}
	}
	public void drawShaKeng(SpriteBatch batch){
		if(shaKeng_index!=-1){
			batch.draw(PublicRes.tx_JumpShaKeng_XG[shaKeng_index], -31+getX()+drawShaKengX()-PublicRes.tx_JumpShaKeng_XG[shaKeng_index].getRegionWidth() / 2, getY() +60-PublicRes.tx_JumpShaKeng_XG[shaKeng_index].getRegionHeight() / 2-5);
			// The pit frame advances only on ticks that divide by 6, no matter how often this draw
			// is called.
			if(Def.time_count%6==0){
				shaKeng_index++;
				if(shaKeng_index>4){shaKeng_index=4;}
			}
		}
	}
	
	public void setPx(float delta) {
		runCount++;
		// Movement starts only after startTime has counted down by the frame deltas; setRunKey and
		// setRunKey_Wrong cut the wait short.
		if(startTime>0){
			startTime-=delta;
		}else{
			
			run_metersX+=speedMin+Type_Run;
		
			
			switch(STATE_Type){
			case STATE_RUN:{
				int max = 35;
				// For isPlayer, the jump phase opens at 35 m, or at 39 m during tutorial step 0.
				// Other athletes wait until past 40 m and then jump 95% of the time; the remaining
				// 5% cross the line on the ground.
				if(JiaoXue_data.isJiaoXue_Jump && JiaoXue_data.JiaoXue_Jump_Index==0){
					max = 39;
				}
				
				if(run_metersX>max){
					if(isPlayer){
						STATE_Type = STATE_JUMP;
						PlayerManage_longjump.playerManage.OpenJumpHurdle();
					}else{
						if(run_metersX>40){
							STATE_Type = STATE_JUMP;
							if(MathUtils.random(100)<95){
								setJump();
							}
						}
					}
				}else{
					if(Type_Run>0){
						setAction(Player_longjump.ACTION_pao);
					}else{
						setAction(Player_longjump.ACTION_pao);
					}
				}
			}break;
			case STATE_JUMP:
				updataJump();
				if(run_metersX>40 ){
					if(jump_h==0){
						
						// Reaching 40 m still on the ground with no takeoff scores 0 and plays the
						// fly effect. After a real landing, updataJump has already set the
						// distance, so only the state change happens here.
						if(!isJumpOK){
							Jump_metersX = 0;
							Game_longjump_screen.eff.addFlyTexture(3, getX()+drawX()-27, getY()+60+150);
							if(isPlayer){MyMusic.getMusic().playSound(12);}
						}
						STATE_Type = STATE_Slow;
						if(isPlayer){
							PlayerManage_longjump.playerManage.CloseJumpHurdle();
						}
					}	
				}
				break;
			case STATE_Slow:
				act_slow();
				if(getIsSlowOver()){
					if(NO_is==0){
						setAction(Player_longjump.ACTION_shengli);
						if(isPlayer){MyMusic.getMusic().playSound(24);}
					}else if(NO_is==PlayerManage_longjump.playerManage.array_Player.size()-1){
						setAction(Player_longjump.ACTION_shibai);
						if(isPlayer){MyMusic.getMusic().playSound(25);}
					}else{
						setAction(Player_longjump.ACTION_ZhanLi);
					}
					//记录排名 场次 ID 距离
					if(!isSaveRank){
						isSaveRank = true;
						Rank.getRank().addJampRank(DaySport.Day_ThisTeamCount,ID,Jump_metersX);
						Rank.getRank().setSortJumpRank();
					}
				}else{
					setAction(Player_longjump.ACTION_tiao2);
				}
	
				break;
			}
		}
	}
	
	public void updataForMap(float mapx){
		MapMoveX = mapx;
	}
	
	public float drawX() {
		// Converts meters to screen x: with a mapW of 1000, 40 m is 800 px, minus the current
		// scroll.
		float x =  Map_longjump.mapW*run_metersX/50 - MapMoveX;
		return x;
	}
	
	public float drawShaKengX() {
		// Places the pit mark at the landing spot, which is Jump_metersX meters past the 40 m
		// takeoff line.
		float x =  Map_longjump.mapW*(Jump_metersX+40)/50 - MapMoveX;
		return x;
	}
	
	private void updataRunKey(){
		if(STATE_Type == STATE_RUN ){
			if(isPlayer){
				PlayerManage_longjump.playerManage.updataPlayerRun();
			}else{
				
				/**
				 * 起跳的距离
				 */
				if(run_metersX%10>10-getBestJumpW(speedMin+Type_Run)*4){
					
				}else if(Def.time_count%20==0){
				
					if(MathUtils.random(100)<70){
						Type_Run+=0.001f;		
					}else{
						Type_Run-=Math.abs(Type_Run)/2f;
						if(Type_Run<0){
							Type_Run = 0;
						}
					}
				}
			}
		}
	}
	private float getBestJumpW(float speed){
		// Counts the frames until gravity turns jumpMaxSpeed negative: 6 / 0.185 gives 32 frames.
		// That count is multiplied by the per-frame speed, so a speed of 0.05 gives 1.6 m.
		float t_speed = jumpMaxSpeed;
		int runFps = 0;
		while(true){
			t_speed -= jumpChangeSpeed;
			if(t_speed<0){
				break;
			}
			runFps++;
		}
		float length = runFps*speed;
		return length;
	}
	
	/**
	 * 按下加速
	 */
	public void setRunKey(){
		Type_Run+=0.001f;		
		if(speedMin+Type_Run>speedMax){
			Type_Run = speedMax-speedMin;
		}
		if(startTime>0){
			startTime = 0;
		}
	}
	/**
	 * 按错减速
	 */
	public void setRunKey_Wrong(){
		Type_Run-=Math.abs(Type_Run)/2f;
		if(Type_Run<0){
			Type_Run = 0;
		}
		if(startTime>0){
			startTime = 0;
		}
	}
	
	public void setHurdle_wrong(){
		if(Type_Run>0){
			Type_Run-=Math.abs(Type_Run)/2f;
			if(Type_Run<0){
				Type_Run = 0;
			}
		}
	}
	
	public float getRun_Meters(){
		return run_metersX;
	}
	
	public float getRunToMapMove(){
		float mm = 5.0f;
		// Offsets a base of 5 by the lane's start x, scaled by 1/80.
		return mm-Def.StartLine[runWay][0]/80f;
	}
	
	public void setJump(){
		jump_speed = jumpMaxSpeed;
		if(action_state!=Player_longjump.ACTION_tiao1){
			setAction(Player_longjump.ACTION_tiao1);
		}
		// Adding MapMoveX back cancels the scroll inside drawX, so the smoke is placed in
		// unscrolled map coordinates.
		PlayerManage_longjump.playerManage.pSmoke.addSmoke(getX()+drawX()+MapMoveX, getY()+60);
		isJumpOK = true;//按了起跳
	}
	
	public void setJump2(){
		jump_speed = jump2MaxSpeed;
		if(action_state!=Player_longjump.ACTION_tiao1){
			setAction(Player_longjump.ACTION_tiao1);
		}
	}
	
	private void updataJump(){
		
		if(!isPlayer){
			if(!isJumpTimeTwo){
				// A computer-run athlete that is falling faster than 1.5 and is still above 30 px
				// has a 15% chance each frame of a single second boost.
				if(jump_speed<-1.5 && jump_h>30 ){
					if(MathUtils.random(100)<15){
						isJumpTimeTwo = true;
						setJump2();
					}
				}
			}
		}
		
		
		// Simple ballistic step: height grows by the current speed, and gravity then applies only
		// while the athlete is above ground.
		jump_h+=jump_speed;
		if(jump_h>0){
			jump_speed-=jumpChangeSpeed;
			if(jump_speed>0){
				setAction(Player_longjump.ACTION_tiao1);
			}else{
				setAction(Player_longjump.ACTION_tiao2);
			}
		}
		if(jump_h<0){
			jump_h=0;
			jump_speed=0;			
			// A landing counts only when the athlete was falling, which means in the tiao2 action.
			// run_metersX kept growing during flight, so leaving at 38 m and landing at 45 m
			// records 5.
			if(action_state==Player_longjump.ACTION_tiao2){
				setAction(Player_longjump.ACTION_tiao2);
				STATE_Type = STATE_Slow;
				/**记录跳多远*/
				Jump_metersX = run_metersX - 40;
				shaKeng_index = 0;
				MyMusic.getMusic().playSound(22);
			}
		}
		
	}
	
	public float getJumpH(){
		return jump_h;
	}
	
	@Override
	public void act(float delta){
		// Order matters: position and state update first, then the computer-run speed choice, the
		// sprite frame and the smoke.
		setPx(delta);
		
		updataRunKey();
		nextF();
		act_smoke();
		super.act(delta);
	}
	
	public void nextF(){
		if(Def.time_count%3==0){
			sp.nextFrame();
		}
	}
	
	private void act_smoke(){
		if(action_state==Player_longjump.ACTION_pao || action_state==Player_longjump.ACTION_kuaipao || action_state==Player_longjump.ACTION_manpao){
			if(Def.time_count%2==0 && jump_h==0)
			PlayerManage_longjump.playerManage.pSmoke.addSmoke(getX()+drawX()+MapMoveX, getY()+60);
		}
	}
	
	public void act_Enter() {
		if(enter_Offx<0){
			// Slides the athlete in toward its lane start by three times speedMax per call and
			// stops exactly at 0.
			enter_Offx+=(speedMax*3f);
			if(enter_Offx>0){enter_Offx=0;}
		}
		setPosition(Def.StartLine[runWay][0]+enter_Offx, Def.StartLine[runWay][1]);
		
		nextF();
	}

	public boolean getIsEnterOver() {
		boolean isOver = false;
		// Checking also has a side effect: once the entry is done, the athlete switches to
		// standing.
		if(enter_Offx==0){
			this.setAction(Player_longjump.ACTION_ZhanLi);
			isOver = true;
		}
		return isOver;
	}
	public void act_slow(){
		// Both speed parts shrink by 0.001 per frame toward zero: a speedMin of 0.03 takes about
		// 30 frames.
		if(speedMin>0){
			speedMin-=0.001f;
			if(speedMin<0){
				speedMin=0;
			}
		}
		if(Type_Run>0){
			Type_Run-=0.001f;
			if(Type_Run<0){
				Type_Run=0;
			}
		}
		nextF();
	}
	public boolean getIsSlowOver() {
		boolean isOver = false;
		// Once the total speed is almost zero, the state locks to STATE_Stop, so this keeps
		// returning true on later frames.
		if((STATE_Type == STATE_Slow ||STATE_Type == STATE_Stop)&& speedMin+Type_Run<0.0001f){
			STATE_Type = STATE_Stop;
			isOver = true;
		}
		return isOver;
	}
	
	public void setWinLoseAction(){
		// Uses the sorted jump ranking: first place wins and last place loses. Middle places keep
		// their current action.
		int index = Rank.getRank().getJumpIndex_ID(ID);
		if(index==0){
			setAction(Player_longjump.ACTION_shengli);
		}else if(index== Rank.getRank().getJumpSize()-1){
			setAction(Player_longjump.ACTION_shibai);
		}
	}

}
