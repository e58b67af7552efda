/*
 * Models one competitor: its sprite, its stats and a throw that is settled at the moment of
 * release. The user's character advances through setPx and nextF each frame. It waits out
 * startTime, spins for five seconds while setAddPower and setAddSpeed swing the angle and speed
 * values, then throws. setFly simulates the flight step by step and posts the distance to Rank.
 * Other competitors pick a random angle and speed and throw on their first act call. getIsOver
 * reports STATE_Stop, which PlayerManage_qianqiu polls to end the round.
 */
package com.fenmeno.cdzy.game_QianQiu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.data.Rank;
import com.fenmeno.cdzy.frame.MySprite;
import com.fenmeno.cdzy.jiaoxue.JiaoXue_data;
import com.fenmeno.cdzy.npcdata.NpcData;
import com.fenmeno.cdzy.sportdata.DaySport;
import com.fenmeno.cdzy.sportdata.player_Data;
import com.fenmeno.cdzy.tools.Def;
import com.fenmeno.cdzy.tools.FUNC;

public class Player_qianqiu extends Actor {
	public static final int STATE_wait=1;//定位
	public static final int STATE_Power=5;//每次释放出能量，都来
	public static final int STATE_Stop=4;//完成一次
	public static final int STATE_Throw=6;
	public static final int STATE_Fly=7;

	public static final int ACTION_ZhanLi=0;
	public static final int ACTION_XuanZhuan=14;
	public static final int ACTION_rengQianQiu=15;

	public int STATE_Type=STATE_wait;//默认为等待状态
	private int action_state=ACTION_ZhanLi;
	
	private float X_speed=0;//速度
	private float Type_Run=0;//每次释放需要消耗的体力
	private float jump_h=0;
	private boolean isPlayer=false;
	
	private float powerSpeed=0;
	private float powerMax=0;
	
	private float rangle_QQ=0;//标枪角度
	private boolean rangle_QQ_up_Down=false;
	
	
	private float Speed_QQ=0;//标枪速度
	private boolean Speed_QQ_up_Down=false;
	
	private float Power_time=0;//能量释放的时间
	private float lianqiu_Offy=0;



    public final int ID;//你是谁
    public final int runWay;//此对象在第几道 
	private MySprite sp;
	private float run_metersX;
	private float MapMoveX;

	/**
	 * Seconds to wait before setPx starts the sequence; rest and setIsPlayer set it to 1.
	 */
	private float startTime;
	private float speedMax;
	private float speedMin;
	float rangle_x;
	float rangle_y;
	float tempMapxJump=0;
	float BQ_offX=0;
	
	private float player_buff_speed=0;
	
	public TextureRegion tx_biaoqiang=PublicRes.tx_javelin;
	public TextureRegion tx_biaoqiang_2=PublicRes.tx_javelin_2;
	public TextureRegion tx_biaoqiang_JT=PublicRes.tx_javelin_angle;
	
	public TextureRegion tx_scL=PublicRes.tx_score_L;
	public TextureRegion tx_scM=PublicRes.tx_score_M;
	public TextureRegion tx_scR=PublicRes.tx_score_R;

	public Player_qianqiu(int PlayerID,int runWay_Num){
	    ID=PlayerID;
	    if(ID==0){
	    	isPlayer=true;
	    }else{
	    	isPlayer=false;
	    }
	    runWay=runWay_Num;
		sp = new MySprite(NpcData.npcExternal[ID][0],
				NpcData.npcExternal[ID][1],
				NpcData.npcExternal[ID][2],
				NpcData.npcExternal[ID][3]);
		setAction(ACTION_ZhanLi);
		run_metersX=0;
		Power_time=0;
		
		// MathUtils.random(100) includes 100, so the chance of no delay is 30 in 101, close to
		// 30%.
		if(MathUtils.random(100)<30){//30%几率第一个起跳
			startTime=0;
		}else{
			startTime=MathUtils.random(0f,1f);
		}
		if(isPlayer){
			// Stat slots 4, 1 and 3 feed speedMax, powerSpeed and powerMax; only the user's
			// character adds equipment bonuses from getPlayerWare.
			speedMax=player_Data.getNPC_FinalData(ID, 4)+player_Data.getInitPower(4)+player_Data.getPlayerWare(4);
			powerSpeed=player_Data.getNPC_FinalData(ID, 1)+player_Data.getInitPower(1)+player_Data.getPlayerWare(1);
			powerMax=player_Data.getNPC_FinalData(ID, 3)+player_Data.getInitPower(3)+player_Data.getPlayerWare(3);
		}else{
			speedMax=player_Data.getNPC_FinalData(ID, 4)+player_Data.getInitPower(4);
			powerSpeed=player_Data.getNPC_FinalData(ID, 1)+player_Data.getInitPower(1);
			powerMax=player_Data.getNPC_FinalData(ID, 3)+player_Data.getInitPower(3);
		}
		
		// A third of speedMax, e.g. 9 gives 3; it is the base of player_buff_speed at the throw.
		speedMin=speedMax/3;
	}
	public void setIsPlayer(boolean isPlayer){
		this.isPlayer=isPlayer;
		startTime=1;
	}
	public void setAction(int actionState){
		action_state=actionState;
		switch(action_state){
		case ACTION_ZhanLi:
			sp.setAction(action_state);
			break;
		case ACTION_XuanZhuan:
			sp.setAction(action_state);
			break;
		case ACTION_rengQianQiu:
			sp.setAction(action_state);
			break;
		}
	}
	public void rest(){
		STATE_Type=STATE_wait;
		action_state=ACTION_ZhanLi;
		setAction(action_state);
		
		run_metersX=0;
		X_speed=0;
		Type_Run=0;
		jump_h=0;
		startTime=0;
		startTime=1;
		lianqiu_Offy=0;
		rangle_QQ=0;
		Speed_QQ=0;
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Only map state 0 draws the body, always at screen 400,60; nextF sets map state 1 when
		// the user's throw ends, which stops this drawing.
		switch (Map_qianqiu.MapState_state) {
		case 0:
			drawPlayer(batch,parentAlpha,400,60);
			break;
		}
		
		super.draw(batch, parentAlpha);
	}
	private void drawPlayer(SpriteBatch batch,float parentAlpha,float x,float y){//绘制角色
		sp.draw(batch, x, y);
	}
	public void drawShadow(SpriteBatch batch){
		// Centered horizontally on getX()+drawX(), with its top edge at getY()+60.
		batch.draw(PublicRes.tx_playerShadow, getX()+drawX()-PublicRes.tx_playerShadow.getRegionWidth()/2, (getY()+60-PublicRes.tx_playerShadow.getRegionHeight()));
	}
	public void drawQianQiu_map0(SpriteBatch batch,TextureRegion tx_lianqiu,float x,float y){
		if(action_state==ACTION_rengQianQiu){
			// Drawn at a fixed spot beside the body, rotated 80 degrees about its centre and
			// shifted up by lianqiu_Offy, which grows by 5 each throw step.
			batch.draw(tx_lianqiu, 
					400-tx_lianqiu.getRegionWidth()/2+34,
					60-tx_lianqiu.getRegionHeight()/2+144+lianqiu_Offy, 
					tx_lianqiu.getRegionWidth()/2,
					tx_lianqiu.getRegionHeight()/2, 
					tx_lianqiu.getRegionWidth(),
					tx_lianqiu.getRegionHeight(),
					1,1,80);
		}
	}
	public void setPx(float delta){
		if(startTime>0){
			startTime-=delta;
		}else{
		switch (STATE_Type) {
		case STATE_wait:
			// Five seconds of spin; the countdown pauses while the tutorial flag is set.
			Power_time=5;
			STATE_Type=STATE_Power;
			if(isPlayer){
				PlayerManage_qianqiu.playerManage.OpenJumpHurdle();
			}
			setAction(ACTION_XuanZhuan);
			
			break;
		case STATE_Power:
			if(!JiaoXue_data.isJiaoXue_QianQiu){
				Power_time-=delta;
			}
			if(Power_time<0){
				// The user's character computes its throw through setThrow and closes the
				// foot_hurdle actor; the other branch only switches to the throw state.
				if(isPlayer){
					setThrow();
					PlayerManage_qianqiu.playerManage.CloseJumpHurdle();
				}else{
					STATE_Type=STATE_Throw;
					setAction(ACTION_rengQianQiu);
					player_buff_speed=speedMin+Type_Run;
				}
			}
			break;
		case STATE_Throw:
			run_metersX+=player_buff_speed;
			lianqiu_Offy+=5;
			
			break;
		case STATE_Fly:
			run_metersX+=X_speed;
			break;
		}
		}
	}
	
	public float drawX(){
		// 200 meters span mapW pixels: with mapW 800, 50 meters gives 200, before MapMoveX is
		// subtracted.
		return (Map_qianqiu.mapW*run_metersX/200)-MapMoveX;
	}
	public void setAddPower(){
		// Swings rangle_QQ between 20 and 60 by 3.6 minus powerSpeed per call; with powerSpeed 1.6
		// the step is 2, so one sweep takes 20 calls. It starts at 0 heading down, so the first
		// call clamps it to 20 and turns it upward.
		if(rangle_QQ_up_Down){
			rangle_QQ+=(3.6-powerSpeed);
			if(rangle_QQ>60){
				rangle_QQ=60;
				rangle_QQ_up_Down=false;
			}
		}else{//往下减少
			rangle_QQ-=(3.6-powerSpeed);
			if(rangle_QQ<20){
				rangle_QQ=20;
				rangle_QQ_up_Down=true;
			}
		}
	}
	public float getPower_angle(){
		return rangle_QQ;
	}
	public void setAddSpeed(){
		// Same swing for Speed_QQ over 0 to 180; starting at 0 heading down, the first call clamps
		// it to 0 and reverses it.
		if(Speed_QQ_up_Down){
			Speed_QQ+=(3.6-powerSpeed);
			if(Speed_QQ>180){
				Speed_QQ=180;
				Speed_QQ_up_Down=false;
			}
		}else{//往下减少
			Speed_QQ-=(3.6-powerSpeed);
			if(Speed_QQ<0){
				Speed_QQ=0;
				Speed_QQ_up_Down=true;
			}
		}
	}
	public float getPower_Speed(){
		return Speed_QQ;
	}
	
	public void setThrow(){
		STATE_Type=STATE_Throw;
		setAction(ACTION_rengQianQiu);
		// setFly runs at once, so the distance is fixed and ranked at release, before the
		// animation plays.
		player_buff_speed=speedMin+Type_Run;
		setFly();
	}
	public float getJumpH(){
		return jump_h;
	}
	@Override
	public void act(float delta) {
		if(isPlayer){
			setPx(delta);
			nextF();
		}else{
			if(STATE_Type!=STATE_Stop){
				// Inclusive integer ranges, applied once: the state becomes STATE_Stop straight
				// after, so this competitor counts as over immediately.
				Speed_QQ=MathUtils.random(110, 170);
				rangle_QQ=MathUtils.random(20,80);
				setThrow();
				STATE_Type=STATE_Stop;
			}
		}
		super.act(delta);
	}
	public void nextF() {
		// Frames advance on every third global tick; during the throw each step divides
		// player_buff_speed by 1.2, so after 3 steps it is about 58% of its start.
		if (Def.time_count % 3 == 0) {
			sp.nextFrame();  
			if(action_state==ACTION_rengQianQiu){
				player_buff_speed/=1.2f;
				
				if(sp.getFrame()==sp.getFrameSize()-1){
					STATE_Type=STATE_Fly;		
					setAction(ACTION_ZhanLi);
				
					if(isPlayer==true){
						// The user's character goes straight to STATE_Stop, passing over
						// STATE_Fly.
						Map_qianqiu.MapState_state=1;
						STATE_Type=STATE_Stop;
					}
				}
			}
		}
	}
	float Fanil_flyM=0;
	public void  setFly(){
		float Gchange=-0.015f;
		// The launch speed is sqrt(Speed_QQ)/3*Final_Power/pi, so Speed_QQ 144 and powerMax 1 give
		// 12/3*20/pi, about 25.5. The local powerSpeed shadows the field, which keeps its role as
		// the swing step.
		float Final_Power=powerMax*10*2;
		if(rangle_QQ>80){
			rangle_QQ=80;
		}else if(rangle_QQ<10){
			rangle_QQ=10;
		}
		if(Speed_QQ<90){
			Speed_QQ=90;
		}
		float powerSpeed=(float)Math.sqrt(Speed_QQ)/3*Final_Power/3.1415927f;

		float tH=0;
		float flyM=0;
		float HSpeed=FUNC.getX_(rangle_QQ, powerSpeed);
		float VSpeed=FUNC.getY_(rangle_QQ, powerSpeed);
		System.out.println("rangle_QQ=="+rangle_QQ+"   Speed_QQ=="+Speed_QQ+
				"  powerMax=="+powerMax+"  powerSpeed=="+powerSpeed+
				"   HSpeed="+HSpeed+"  VSpeed=="+VSpeed);
		int time=0;
		// Each step adds VSpeed to the height, lowers VSpeed by time*0.015 (a pull that grows
		// every step) and adds HSpeed to the distance. The check comes before the step, so at
		// least one step always runs and the step that dips below zero still adds distance.
		while(true){
			if(tH<0){break;}
			tH+=VSpeed;
			VSpeed+=time*Gchange;
			time++;
			flyM+=HSpeed;
		}
		//当前在第多少米
		
		Fanil_flyM=flyM;
		// Recorded under the current team count, and the rank list is re-sorted at once.
		Rank.getRank().addJampRank(DaySport.Day_ThisTeamCount, ID, getflyM());
		Rank.getRank().setSortJumpRank();
	}
	private float getflyM(){
		// Rounds to two decimals: 123.456 becomes 12346 hundredths, then 123.46.
		return (Math.round(Fanil_flyM*100)/100f);
	}
	public boolean getIsOver(){
		if(STATE_Type==STATE_Stop){
			return true;
		}
		return false;
	}
}
