/*
 * Simulates one runner in the 100 m race as a scene2d Actor. The constructor places the runner at
 * its lane's start line, builds its sprite and picks either a random start delay or a start boost,
 * and also sets a speed cap. Before the race, PlayerManage drives act_Enter, act_ready1 and
 * act_ready2 and polls the matching getIs*Over checks. During the race, act calls setPx once per
 * frame. setPx adds speedMin+Type_Start+Type_Run+Type_Sprint to run_metersX, which selects the
 * phase and the animation. Touch input (setRunKey, setRunKey_Wrong, playerSpring) steers the human
 * runner, while updataRunKey and updataSprint steer NPCs on frame counts. drawX turns meters into
 * screen x using the map offset pushed in through updataForMap.
 */
package com.fenmeno.cdzy.game100racing;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fenmeno.cdzy.app.MyFont;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.data.Rank;
import com.fenmeno.cdzy.frame.MySprite;
import com.fenmeno.cdzy.npcdata.NpcData;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.sportdata.player_Data;
import com.fenmeno.cdzy.tools.Def;

/**
 * 100米赛跑
 * 
 */
public class Player extends Actor{
	/**
	 * Set by setPx from run_metersX: below 5 m is start, below 70 m is run, below 100 m is sprint,
	 * and from 100 m on the runner slows down.
	 */
	public int STATE_Type=0;											//表示速度阶段;0起跑,1加速跑,2冲刺;3减速,4停止
	public static final int STATE_START=0;
	public static final int STATE_RUN=1;
	public static final int STATE_SPRINT=2;
	public static final int STATE_Slow=3;
	public static final int STATE_Stop=4;
	
	
	private MySprite sp;
	private int action_state=0;											//0站立,1准备,2准备2,3准备3,4跑,5慢跑,6快跑,8撒花,9哭
	
	public static final int ACTION_ZhanLi=0;							//站立
	public static final int ACTION_gejiugewei=1;						//预备
	public static final int ACTION_yubei=2;								// 预备2
	public static final int ACTION_yubei2=3;							//预备3
	public static final int ACTION_pao=4;								//跑
	public static final int ACTION_manpao=5;							//慢跑
	public static final int ACTION_kuaipao=6;							//快跑
	public static final int ACTION_shengli=8;							//撒花
	public static final int ACTION_shibai=9;							//哭
	
	private final int runWay;											//哪条跑道
	private final int ID;												//角色的ID
	
	public TextureRegion tx_scL;
	public TextureRegion tx_scM;
	public TextureRegion tx_scR;
	
	/**
	 * Meters covered, grown once per setPx call rather than scaled by delta; held at 105 once past
	 * the finish.
	 */
	private float run_metersX=0;										//跑了多远
	private float MapMoveX;												//背景移动X轴
	
	private float Type_Start=0;											//起跑力量
	private float Type_Run=0;											//加速力量
	private float Type_Sprint=0;										//冲刺力量
	/**
	 * Upper limit for the summed speed components, enforced by setRunKey, updataSprint and
	 * playerSprint.
	 */
	private float speedMax;												//总力量
	private float speedMin;												//基准力量
	
	/**
	 * Seconds the runner waits before any distance is added; setPx counts it down by delta.
	 */
	private float startTime;												//起跑硬直时间
	
	/**
	 * Entry slide offset: it starts at -70 and act_Enter adds 1 per call, so the runner reaches
	 * the start line after 70 calls.
	 */
	private float enter_Offx=-70f;
	
	
	
	private boolean isPlayer=false;										//是否为玩家
	/**
	 * Guards the finish so the rank is written only once.
	 */
	private boolean isSaveRank=false;								
	/**
	 * Counts setPx calls and is stored as the finishing time in the rank list.
	 */
	private int runCount=0;
	/**
	 * Zero-based finishing position taken from the rank list size at the moment of finishing; -1
	 * until then.
	 */
	private int NO_is=-1;												//第几名
	
	
	
	
	public Player(int PlayerID,int runWayNum){
		ID=PlayerID;
		// ID 0 marks the human-controlled runner.
		if(ID==0){
			isPlayer=true;
		}else{
			isPlayer=false;
		}
		tx_scL=PublicRes.tx_score_L;
		tx_scM=PublicRes.tx_score_M;
		tx_scR=PublicRes.tx_score_R;
		runWay=runWayNum;
		setPosition(Def.StartLine[runWay][0]+enter_Offx, Def.StartLine[runWay][1]);
		isSaveRank=false;
		runCount=0;
		sp=new MySprite(NpcData.npcExternal[ID][0], NpcData.npcExternal[ID][1], NpcData.npcExternal[ID][2], NpcData.npcExternal[ID][3]);
		setAction(ACTION_pao);
		
		run_metersX=0;
		// MathUtils.random(100) yields 0..100, so 30 of 101 outcomes give an instant start with
		// half of stat 3 as boost; the rest wait 0.5–1 s with no boost.
		int IsFast=MathUtils.random(100);
		if(IsFast<30){
			startTime=0;
			Type_Start=player_Data.getNPC_FinalData(ID,3)/2;
		}else{
			startTime=MathUtils.random(0.5f, 1f);
			Type_Start=0;
		}
		
		if(isPlayer){
			speedMax=player_Data.getNPC_FinalData(ID,4)
				+player_Data.getInitPower(4)
				+player_Data.getPlayerWare(4);
		}else{
			speedMax=player_Data.getNPC_FinalData(ID,4)
				+player_Data.getInitPower(4);
		}
		// Base meters per frame: on its own it covers 100 m in 2000 frames.
		speedMin=0.05f;
		
		
		
	}
	
	public void setIsPlayer(boolean isPlayer){
		this.isPlayer=isPlayer;
		// Replaces the random delay with a 1 s wait, which lasts until setPlayerStart_isFastSpeed
		// clears it.
		startTime=1;
	}
	
	
	/**
	 * Each listed action forwards the same value to the sprite; other values are stored in
	 * action_state but never reach the sprite.
	 */
	public void setAction(int action){
		action_state=action;
		switch(action_state){
		case ACTION_ZhanLi:
			sp.setAction(action_state);
			break;
		case ACTION_gejiugewei:
			sp.setAction(action_state);
			break;
		case ACTION_yubei:
			sp.setAction(action_state);
			break;
		case ACTION_yubei2:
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
		}
	}
	
	/**
	 * Both branches drop the start wait so the runner moves at once; only a fast start also gets
	 * the boost.
	 */
	public void setPlayerStart_isFastSpeed(boolean isFast){
		if(isFast){
			startTime=0;
			Type_Start=player_Data.getNPC_FinalData(ID,3)/2;
		}else{
			startTime=0;
			Type_Start=0;
		}
	}
	
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The sprite sits 60 px above the actor's y, and its x follows the runner's distance, not
		// the actor position alone.
		drawPlayer(batch, parentAlpha, getX()+drawX(), getY()+60);
		drawM(batch);
		super.draw(batch, parentAlpha);
	}
	
	private void drawPlayer(SpriteBatch batch, float parentAlpha,float x,float y) {
		sp.draw(batch, x-27, y);
		drawPlayerJT(batch, x-27, y);
	}
	
	/**
	 * For off-screen NPCs (x < -50 or > 850) this draws an edge marker with the gap to the focused
	 * runner, rounded to two decimals, e.g. 12.344 → round(1234.4)=1234 → 12.34 m.
	 */
	private void drawM(SpriteBatch batch){
		if(!isPlayer){
			if(getX()+drawX()<-50){
				float offx=0;
				float offy=getY()+60-tx_scL.getRegionHeight()/2;
				batch.draw(tx_scL, offx, offy);
				float new_m=Math.round((getRun_Meters()-PlayerManage.playerManage.getPlayerFoucs().getRun_Meters())*100)/100f;
				MyFont.drawTextforLeft(batch, MyFont.getFont(), new_m+"m", 13+offx, 22+offy, Color.WHITE, 1);
			}else if(getX()+drawX()>850){
				float offx=800-tx_scR.getRegionWidth();
				float offy=getY()+60-tx_scL.getRegionHeight()/2;
				float new_m=Math.round((getRun_Meters()-PlayerManage.playerManage.getPlayerFoucs().getRun_Meters())*100)/100f;
				batch.draw(tx_scR, offx, offy);
				MyFont.drawTextforLeft(batch, MyFont.getFont(), new_m+"m", 13+offx, 22+offy, Color.WHITE, 1);
			}
		}
	}
	
	public void drawShadow(SpriteBatch batch){
		//绘制阴影
		batch.draw(PublicRes.tx_playerShadow,-31+getX()+drawX()-PublicRes.tx_playerShadow.getRegionWidth()/2,
				getY()+60-PublicRes.tx_playerShadow.getRegionHeight());
	}
	
	public void drawPlayerJT(SpriteBatch batch,float x,float y){
		//绘制箭头
		if(isPlayer){
			// The arrow cycles through 5 frames, moving one frame every 3 ticks.
			batch.draw(PublicRes.tx_JT_player[Def.time_count/3%5],
					x-23,100+y);
		}
	}
	
	public void setPx(float delta){
		runCount++;
		if(startTime>0){
			startTime-=delta;
		}else{
			// Example: speedMin 0.05 plus Type_Run 0.02 advances 0.07 m this frame.
			run_metersX+=speedMin+Type_Start+Type_Run+Type_Sprint;
			
			if(run_metersX<5){
				//起跑
				STATE_Type=STATE_START;
				setAction(ACTION_kuaipao);
			}else if(run_metersX<70){
				//加速
				STATE_Type=STATE_RUN;
				if(Type_Start+Type_Run+Type_Sprint>0){
					setAction(ACTION_pao);
				}else{
					setAction(ACTION_pao);
				}
			}else if(run_metersX<100){
				//冲刺
				STATE_Type=STATE_SPRINT;
				setAction(ACTION_kuaipao);
				setSpring(delta);
			}else{
				// The first runner to finish sees an empty list and gets position 0; each later
				// finisher gets the current list size.
				if(!isSaveRank){
					isSaveRank=true;
					NO_is=Rank.getRank().getRace100Size();
					Rank.getRank().addRace100Rank(NO_is, ID, runCount);
				}
				STATE_Type=STATE_Slow;
				act_slow();
				
				// Fires once, after speed has drained to zero: the new pose leaves ACTION_pao, so
				// later frames skip this branch.
				if(getIsSlowOver()&&action_state==ACTION_pao){
					if(NO_is==0){
						setAction(ACTION_shengli);
						if(isPlayer){
							MyMusic.getMusic().playSound(24);
						}
					}else if(NO_is==PlayerManage.playerManage.array_Player.size()-1){
						setAction(ACTION_shibai);
						
						if(isPlayer){
							MyMusic.getMusic().playSound(25);
						}
					}else{
						setAction(ACTION_ZhanLi);
					}
				}else if(!getIsSlowOver()){
					setAction(ACTION_pao);
				}
				
				if(run_metersX>105){
					run_metersX=105;
				}
			}
			
			// The start boost fades by 0.005 per moving frame, e.g. a 0.1 boost is gone after 20
			// frames.
			if(Type_Start>0){
				Type_Start-=0.005f;
				if(Type_Start<0)Type_Start=0;
			}
		}
		
	}
	
	/**
	 * 地图移动了多远
	 * @param mapx
	 */
	public void updataForMap(float mapx){
		MapMoveX=mapx;
	}
	
	public float drawX(){
		// The runner's share of Map.mapW minus the scroll; e.g. at 50 m this is half of Map.mapW,
		// less MapMoveX.
		return Map.mapW*run_metersX/100-MapMoveX;
	}
	
	/**
	 * NPC key presses: every 20 ticks in the run phase, outcomes 0..91 of 0..100 add 0.001 and the
	 * rest divide Type_Run by 2.5.
	 */
	private void updataRunKey(){
		if(!isPlayer){
			//设置每20帧操作一次
			if(Def.time_count%20==0){
				if(STATE_Type==STATE_RUN){
					int isHitPage=MathUtils.random(100);
					
					if(isHitPage<92){
						Type_Run+=0.001f;
					}else{
						Type_Run/=2.5;
						if(Type_Run<0){
							Type_Run=0;
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * A correct foot tap adds 0.001, clamped so speedMin+Type_Start+Type_Run does not exceed
	 * speedMax.
	 */
	public void setRunKey(){
		Type_Run+=0.001f;
		if(speedMin+Type_Start+Type_Run>speedMax){
			Type_Run=speedMax-speedMin-Type_Start;
		}
	}
	
	/**
	 * A wrong foot tap divides the run speed, e.g. 0.01 → 0.004.
	 */
	public void setRunKey_Wrong(){
		Type_Run/=2.5;
		if(Type_Run<0){
			Type_Run=0;
		}
	}
	
	/**
	 * Every 15 ticks during the sprint, an NPC gains 0.001 sprint speed, until sprint plus
	 * speedMin reaches speedMax.
	 */
	private void updataSprint(){
		//冲刺时
		if(!isPlayer){
			if(Def.time_count%15==0 &&STATE_Type==STATE_SPRINT){
				if(Type_Sprint+speedMin<speedMax){
					Type_Sprint+=+0.001;
				}else{
					Type_Sprint=speedMax-speedMin;
				}
			}
		}
	}
	
	/**
	 * Each sprint tap resets the idle timer that setSpring uses for decay.
	 */
	public void playerSpring(){
		time_keep_touch=0;
		if(Type_Sprint+speedMin<speedMax){
			Type_Sprint+=+0.001;
		}else{
			Type_Sprint=speedMax-speedMin;
		}
	}
	
	/**
	 * Seconds since the last sprint tap by the human runner.
	 */
	private float time_keep_touch=0;
	
	/**
	 * After more than 1 s without a sprint tap, each frame drains 0.0004 from sprint speed, or
	 * from run speed once sprint speed is empty.
	 */
	private void setSpring(float delta){
		
		if(isPlayer){
			time_keep_touch+=delta;
			if(time_keep_touch>1){
				if(Type_Sprint>0){
					
					Type_Sprint-=+0.0004;
					if(Type_Sprint<0){
						Type_Sprint=0;
					}
				}else if(Type_Run>0){
					
					Type_Run-=+0.0004;
					if(Type_Run<0){
						Type_Run=0;
					}
				}
				
			}
			
			
		}
	}
	
	public float getRun_Meters(){
		return run_metersX;
	}
	
	public float getRunToMapMove(){
		// Example: a start line at x=160 gives 5-2=3.
		return 5-Def.StartLine[runWay][0]/80f;
	}
	
	public void act(float delta) {
		// Movement runs first so the AI, effect and smoke steps see this frame's phase and
		// position.
		setPx(delta);
		updataRunKey();
		updataSprint();
		nextF();
		act_smoke();
		upDataSDX();
		super.act(delta);
	}
	
	/**
	 * The sprint effect is shown while the total speed exceeds 40% of speedMax.
	 */
	private void upDataSDX(){
		if(isPlayer){
			if(speedMin+Type_Start+Type_Run+Type_Sprint>speedMax/5*2){
				Game100Racing_screen.game100race.game.sdx_g.setOpen(false);
			}else{
				Game100Racing_screen.game100race.game.sdx_g.setClose();
			}
		}
	}
	
	public void nextF() {
		// Advances the animation one frame every 3 ticks.
		if(Def.time_count%3==0){
			sp.nextFrame();
		}
	}
	
	private void act_smoke(){
		if(action_state==ACTION_pao||action_state==ACTION_kuaipao||action_state==ACTION_manpao){
			if(Def.time_count%2==0){
				// Adds MapMoveX back so the smoke is placed in map coordinates, emitting every 2
				// ticks while a running pose is shown.
				PlayerManage.playerManage.pSmoke.addSmoke(getX()+drawX()+MapMoveX, getY()+60);
			}
		}
	}
	
	public void act_Enter(){
		if(enter_Offx<0){
			enter_Offx+=1;
			if(enter_Offx>0){
				enter_Offx=0;
			}
		}
		setPosition(Def.StartLine[runWay][0]+enter_Offx, Def.StartLine[runWay][1]);
		nextF();
		act_smoke();
	}
	
	/**
	 * Also switches to standing on every call after arrival, because PlayerManage polls it each
	 * frame.
	 */
	public boolean getIsEnterOver(){
		boolean is=false;
		if(enter_Offx==0){
			is=true;
			setAction(ACTION_ZhanLi);
		}
		return is;
	}
	
	public void act_ready1(){
		if(sp.getAction()==ACTION_gejiugewei){
			// Moves to the second ready pose once the set animation reaches its last frame.
			if(sp.getFrame()>sp.getFrameSize()-2)
				setAction(ACTION_yubei);
		}
		nextF();
		
	}
	
	public boolean getIsReady1Over(){
		boolean is=false;
		if(sp.getAction()==ACTION_yubei){
			is=true;
		}
		return is;
	}
	
	public void act_ready2(){
		nextF();
		
	}
	
	public boolean getIsReady2Over(){
		boolean is=false;
		if(sp.getAction()==ACTION_yubei2){
			is=true;
		}
		return is;
	}
	
	
	
	/**
	 * Drains every speed component by 0.001 per frame down to zero; speedMin 0.05 alone takes 50
	 * frames.
	 */
	public void act_slow(){
		//速度过完降低
		if(speedMin>0){
			speedMin-=0.001f;
			if(speedMin<0){
				speedMin=0;
			}
		}
		if(Type_Start>0){
			Type_Start-=0.001f;
			if(Type_Start<0){
				Type_Start=0;
			}
		}
		if(Type_Run>0){
			Type_Run-=0.001f;
			if(Type_Run<0){
				Type_Run=0;
			}
		}
		if(Type_Sprint>0){
			Type_Sprint-=0.001f;
			if(Type_Sprint<0){
				Type_Sprint=0;
			}
		}
		nextF();
	}
	public boolean getIsSlowOver(){
		boolean is=false;
		if(STATE_Type==STATE_Slow){
			// A small threshold rather than exact zero, so float leftovers from the subtractions
			// still count as stopped.
			if((speedMin+Type_Start+Type_Run+Type_Sprint)<0.0001f){
				is=true;
			}
		}
		return is;
	}
}
