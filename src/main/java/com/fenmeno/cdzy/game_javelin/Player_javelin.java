/*
 * A scene2d actor for one competitor in a javelin event: it runs down a lane, builds power,
 * throws, follows the javelin's flight until it lands, then records the distance in Rank. act()
 * moves the state machine on each frame through setPx (STATE_RUN to STATE_Power to STATE_Throw to
 * STATE_Fly to STATE_Stop), then NPC speed changes, animation and smoke. draw() converts the metre
 * counters run_metersX and run_playerMetersX to pixels and subtracts the map scroll supplied by
 * updataForMap. The human player's speed and aim come from setRunKey, setRunKey_Wrong and
 * setAddPower, while NPCs randomise theirs. Animation pacing relies on the shared Def.time_count
 * frame counter and on the PlayerManage_javelin.playerManage singleton.
 */
package com.fenmeno.cdzy.game_javelin;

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
import com.fenmeno.cdzy.sportdata.DaySport;
import com.fenmeno.cdzy.sportdata.player_Data;
import com.fenmeno.cdzy.tools.Def;
import com.fenmeno.cdzy.tools.FUNC;

public class Player_javelin extends Actor {
	/**
	 * Current phase of the run-throw-flight sequence; setPx switches on it once per act().
	 */
	public int STATE_Type=STATE_RUN;
	public static final int STATE_RUN=1;
	public static final int STATE_Slow=3;
	public static final int STATE_Stop=4;
	public static final int STATE_Power=5;
	public static final int STATE_Throw=6;
	public static final int STATE_Fly=7;
	
	private int action_state=ACTION_ZhanLi;
	public static final int ACTION_ZhanLi=0;
	public static final int ACTION_shengli=8;
	public static final int ACTION_shibai=9;
	public static final int ACTION_pao=12;
	public static final int ACTION_rengBiaoQiang=13;
	
	private boolean isBiaoQiang=true;
	//位移
	private float X_speed=0;
	private float Y_speed=0;
	
	//跑步
	private float Type_Run=0;//跑步增量
	private float enter_Offx=0;//入场初始偏移
	
	/**
	 * NPC only: the distance in metres at which the NPC releases during STATE_Power, chosen
	 * between 24 and 30 when power starts.
	 */
	public float stopPower;//停止能量
	
	//跳跃
	private float jump_h=0;//跳跃高度
	private float jump_speed=0;//跳跃速度
	private final float jumpMaxSpeed=8;
	private final float jumpChangeSpeed=0.051f;//跳跃衰减
	//标枪
	public TextureRegion tx_biaoqiang;
	public TextureRegion tx_biaoqiang_2;
	public TextureRegion tx_biaoqiang_JT;
	private boolean isPlayer=false;
	/**
	 * Finishing position consulted in STATE_Slow: 0 gives the victory pose, the last index of
	 * array_Player gives the defeat pose.
	 */
	private int NO_is=-1;//序号
	
	private float run_metersX;//跑步距离M
	private float run_playerMetersX;//主角跑步距离M
	
	private float powerSpeed=0;//加力速度
	
	private boolean isYingZi_Visible=false;//阴影变大
	private float startTime;//起跑时间
	public TextureRegion tx_scL;
	public TextureRegion tx_scR;
	public TextureRegion tx_scM;
	
	/**
	 * Set when the player runs past 30 m without throwing; setFly then turns the throw into a
	 * foul.
	 */
	private boolean isFlyFaild=false;
	private final int ID;//id
	public final int runWay;//跑道号
	private MySprite sp;
	/**
	 * Frame index of the landing-marker flash; it climbs from 0 to 3 and stays on 3.
	 */
	private int javelin_XG=0;//扔出后，弓闪烁切换
	
	/**
	 * speedMax caps speedMin+Type_Run for the human; speedMin is the base per-frame advance in
	 * metres.
	 */
	private float speedMax;
	private float speedMin;
	/**
	 * Flight heading of the javelin, recomputed from its last two positions while isUpDataRangle
	 * is true; rangle_x and rangle_y are its 94-pixel projection.
	 */
	float rangle=0;//角度
	float rangle_x;
	float rangle_y;
	
	/**
	 * Enabled by OpenRangle at release and disabled on landing; both updataRangle and updataJump
	 * do nothing without it.
	 */
	private boolean isUpDataRangle=false;//是否更新角度
	//半拉半曲线需要数据
	float save_x=0,save_y=0;
	
	/**
	 * Map scroll in pixels, subtracted from every drawn coordinate so positions stay in screen
	 * space.
	 */
	private float MapMoveX;//地图移动距离
	private float MapMoveY;//地图移动距离
	
	/**
	 * PlayerID 0 is the human player and gets its own javelin texture and equipment bonuses on top
	 * of the NPC stats.
	 */
	public Player_javelin(int PlayerID,int runWay_Num){
		if(PlayerID==0)tx_biaoqiang=PublicRes.tx_javelin_player;//标枪
		else tx_biaoqiang=PublicRes.tx_javelin;//标枪
		tx_biaoqiang_2=PublicRes.tx_javelin_2;//标枪2
		tx_biaoqiang_JT=PublicRes.tx_javelin_angle;//标枪指示
		tx_scL=PublicRes.tx_score_L;//分数背景
		tx_scM=PublicRes.tx_score_M;//分数背景
		tx_scR=PublicRes.tx_score_R;//分数背景
		
		ID=PlayerID;
		if(ID==0){
			isPlayer=true;
		}else isPlayer=false;
		runWay=runWay_Num;
		// enter_Offx is still 0 here, so the actor starts exactly on its lane's start line.
		setPosition(Def.StartLine[runWay][0]+enter_Offx, Def.StartLine[runWay][1]);
		sp=new MySprite(NpcData.npcExternal[ID][0],NpcData.npcExternal[ID][1],NpcData.npcExternal[ID][2],NpcData.npcExternal[ID][3]);
		setAction(ACTION_pao);
		run_metersX=0;
		run_playerMetersX=0;
		//设置起跑时间
		if(MathUtils.random(100)<30){
			startTime=0;
		}else startTime=MathUtils.random(0f,1f);
		isBiaoQiang=true;
		javelin_XG=0;
		if(isPlayer){
			speedMax=player_Data.getNPC_FinalData(ID,4)+player_Data.getInitPower(4)+player_Data.getPlayerWare(4);
			powerSpeed=player_Data.getNPC_FinalData(ID,1)+player_Data.getInitPower(1)+player_Data.getPlayerWare(1);
			System.out.println("player_Data.getNPC_FinalData(ID, 1)==="+player_Data.getNPC_FinalData(ID,1)+"  player_Data.getInitPower(1)="+player_Data.getInitPower(1)+"  player_Data.getPlayerWare(1)="+player_Data.getPlayerWare(1));
		}else {
			speedMax=player_Data.getNPC_FinalData(ID,4)+player_Data.getInitPower(4);		
			powerSpeed=player_Data.getNPC_FinalData(ID,1)+player_Data.getInitPower(1);
		}
		// Halving the stat sum gives the cap; for example, a sum of 0.2 limits speedMin+Type_Run
		// to 0.1 m per frame.
		speedMax=speedMax/2.0f;
		
		speedMin=0.04f;
	}
	
	public void setIsPlayer(boolean isPlayer) {
		this.isPlayer = isPlayer;
		// Any positive startTime holds setPx still; setRunKey or setRunKey_Wrong clears it early.
		this.startTime=2;//主角延迟
	}

	public void setAction(int actionState){
		action_state=actionState;
		switch (action_state) {
		case ACTION_shengli:
			sp.setAction(action_state);
			break;
			//站立
		case ACTION_ZhanLi:
			sp.setAction(action_state);
			break;
			//失败
		case ACTION_shibai:
			sp.setAction(action_state);
			break;
			//跑
		case ACTION_pao:
			sp.setAction(action_state);
			break;
			//抛标枪
		case ACTION_rengBiaoQiang:
			sp.setAction(action_state);
			break;

		default:
			break;
		}
	}

	/**
	 * Both branches reset the start delay, so the argument does not change the result.
	 */
	public void setPlayerStart_isFastSpeed(boolean is) {
		if(is)
			this.startTime=0;
		else{
			this.startTime=0;
		}
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The athlete follows run_playerMetersX and the javelin follows run_metersX, so after
		// release they can separate; 60 is a fixed vertical offset used by every draw.
		drawPlayer(batch, parentAlpha,getX()+drawPlayerX(),getY()-MapMoveY+60);
		drawBiaoQiang(batch, parentAlpha,getX()+drawX(),getY()+drawFlyY()+60);
		super.draw(batch, parentAlpha);
	}
	/**
	 * Draws the distance label: pinned to the left edge below 60 px, to the right edge above 740
	 * px, otherwise centred over the landing point. NPC labels also appear in flight, at the edges
	 * only, with y clamped to 50–350.
	 */
	public void drawM(SpriteBatch batch) {
		if(isPlayer){//如果是主角
			if(isYingZi_Visible){
				if(getX()+drawX()<60){
					float offx=0,offy;
					offy=getY()+60-MapMoveY-tx_scL.getRegionHeight()/2;
					
					batch.draw(tx_scL, offx, offy);
					MyFont.drawTextforLeft(batch, MyFont.getFont(), getFly_Meters()+"m",13+offx, 22+offy,Color.WHITE,1);
				}
				else if(getX()+drawX()>740){
					float offx,offy;
					offx=800-tx_scR.getRegionWidth();
					offy=getY()+60-MapMoveY-tx_scL.getRegionHeight()/2;
					batch.draw(tx_scR, offx,offy);
					MyFont.drawTextforLeft(batch, MyFont.getFont(), getFly_Meters()+"m",13+offx, 22+offy,Color.WHITE,1);
				}
				else{
					float offx,offy;
					//绘制靶子 飞多远
					offx=getX()+drawX()-tx_scL.getRegionWidth()/2-27+biaoqiangX-BQ_offX;
					offy=getY()+60-MapMoveY-tx_scL.getRegionHeight();
					batch.draw(tx_scM, offx,offy);
					MyFont.drawTextforLeft(batch, MyFont.getFont(), getFly_Meters()+"m",13+offx, 22+offy,Color.WHITE,1);
				}
			}
			
		}else{//不是主角的情况下
			if(isYingZi_Visible){//如果阴影可见
				float offx,offy;
				if(drawX()+getX()<60){
					offx=0;
					offy=getY()+60-MapMoveY-tx_scL.getRegionHeight()/2;
					batch.draw(tx_scL, offx, offy);
					MyFont.drawTextforLeft(batch, MyFont.getFont(), getFly_Meters()+"m",13+offx, 22+offy,Color.WHITE,1);
				}
				else if(drawX()+getX()>740){
					offx=800-tx_scR.getRegionWidth();
					offy=getY()+60-MapMoveY-tx_scL.getRegionHeight()/2;
					batch.draw(tx_scR, offx,offy);
					MyFont.drawTextforLeft(batch, MyFont.getFont(), getFly_Meters()+"m",13+offx, 22+offy,Color.WHITE,1);
				}
				else{
					offx=drawX()+getX()-tx_scL.getRegionWidth()/2-27+biaoqiangX-BQ_offX;
					offy=getY()+60-MapMoveY-tx_scL.getRegionHeight();//60是预留位置
					batch.draw(tx_scM, offx,offy);
					MyFont.drawTextforLeft(batch, MyFont.getFont(), getFly_Meters()+"m",13+offx, 22+offy,Color.WHITE,1);
				}
				//绘制分数
			}
			else if(getFly_Meters()>0){//阴影不可见情况下
				//绘制靶子
				float offx,offy;
				if(drawX()+getX()<60){
					offx=0;
					offy=drawFlyY()+getY();
					if(offy<50){
						offy=50;
					}else if(offy>350){
						offy=350;
					}
					batch.draw(tx_scL, offx, offy);
					MyFont.drawTextforLeft(batch, MyFont.getFont(), getFly_Meters()+"m",13+offx, 22+offy,Color.WHITE,1);
				}
				else if(drawX()+getX()>740){
					offx=800-tx_scR.getRegionWidth();
					offy=drawFlyY()+getY();
					if(offy<50){
						offy=50;
					}else if(offy>350){
						offy=350;
					}
					batch.draw(tx_scR, offx,offy);
					MyFont.drawTextforLeft(batch, MyFont.getFont(), getFly_Meters()+"m",13+offx, 22+offy,Color.WHITE,1);
				}
			}
		}
	}
	private void drawPlayer(SpriteBatch batch,float parentAlpha,float x,float y){
		sp.draw(batch, x-27, y);
		drawPlayerJT(batch, x-27, y);
	}
	public void drawShadow(SpriteBatch batch) {
		// Shadow stays at ground level (no jump_h), so it remains under the athlete while the
		// javelin rises.
		batch.draw(PublicRes.tx_playerShadow, -31 +getX()+drawPlayerX()-PublicRes.tx_playerShadow.getRegionWidth()/2, getY()-8-MapMoveY+60);
	}
	public void drawPlayerJT(SpriteBatch batch,float x,float y){
		if(isPlayer){
			// Arrow animation: a new frame every 3 ticks over 5 frames; time_count 17 gives
			// 17/3=5, 5%5=0.
			batch.draw(PublicRes.tx_JT_player[Def.time_count/3%5],x-23,y+100);
		}
	}
	
	/**
	 * Offsets and flight angle are refreshed here, so the heading is sampled once per draw.
	 */
	private void drawBiaoQiang(SpriteBatch batch, float parentAlpha,float x,float y){
		updataBiaoQiang();
		updataRangle();
		// Before the flight the javelin is drawn at the aim angle rangle_BQ; between 40 and 50
		// degrees exclusive the alternate texture marks that band.
		if((STATE_Type==STATE_Power||STATE_Type==STATE_RUN)||STATE_Type==STATE_Throw){
			if(rangle_BQ>40&&rangle_BQ<50){
				batch.draw(tx_biaoqiang_2, biaoqiangX+(x-27-tx_biaoqiang.getRegionWidth()/2), y, tx_biaoqiang.getRegionWidth()/2,tx_biaoqiang.getRegionHeight()/2,
						tx_biaoqiang.getRegionWidth(),tx_biaoqiang.getRegionHeight(), 1, 1, rangle_BQ);//旋转矩形
			}
			else batch.draw(tx_biaoqiang, biaoqiangX+(x-27-tx_biaoqiang.getRegionWidth()/2), y, tx_biaoqiang.getRegionWidth()/2,tx_biaoqiang.getRegionHeight()/2,
					tx_biaoqiang.getRegionWidth(),tx_biaoqiang.getRegionHeight(), 1, 1, rangle_BQ);//旋转矩形
			if(isPlayer&&STATE_Type==STATE_Power){
				batch.draw(tx_biaoqiang_JT,biaoqiangX+(x-27-tx_biaoqiang_JT.getRegionWidth()/2),y,tx_biaoqiang_JT.getRegionWidth()/2,tx_biaoqiang_JT.getRegionHeight()/2,
						tx_biaoqiang_JT.getRegionWidth(),tx_biaoqiang_JT.getRegionHeight(), 1, 1, rangle_BQ);
			}
		}else if(STATE_Type==STATE_Fly){
			batch.draw(tx_biaoqiang, biaoqiangX+(x-27-tx_biaoqiang.getRegionWidth()/2), y, tx_biaoqiang.getRegionWidth()/2,tx_biaoqiang.getRegionHeight()/2,
					tx_biaoqiang.getRegionWidth(),tx_biaoqiang.getRegionHeight(), 1, 1, rangle);//旋转矩形
		}else{
			batch.draw(tx_biaoqiang, biaoqiangX+(x-27-tx_biaoqiang.getRegionWidth()/2), y, tx_biaoqiang.getRegionWidth()/2,tx_biaoqiang.getRegionHeight()/2,
					tx_biaoqiang.getRegionWidth(),tx_biaoqiang.getRegionHeight(), 1, 1, rangle);//旋转矩形
		}
		drawBiaoQiang_YingZi(batch, parentAlpha, x-27+biaoqiangX, y);
	}

	private void drawBiaoQiang_YingZi(SpriteBatch batch, float parentAlpha,float x,float y) {
		if(isYingZi_Visible)
		{
			// Landing markers sit on the lane's ground line; BQ_offX moves them to where the
			// tilted javelin meets the ground.
			batch.draw(PublicRes.tx_javelin_Cp[runWay], x-BQ_offX-3-PublicRes.tx_javelin_Cp[runWay].getRegionWidth()/2, getY()-PublicRes.tx_javelin_Cp[runWay].getRegionHeight()/2+60-MapMoveY);
			batch.draw(PublicRes.tx_javelin_YingZi, x-BQ_offX-3-PublicRes.tx_javelin_YingZi.getRegionWidth()/2, getY()-PublicRes.tx_javelin_YingZi.getRegionHeight()/2+60-MapMoveY);
			batch.draw(PublicRes.tx_javelin_XG[javelin_XG], x-BQ_offX-3-PublicRes.tx_javelin_XG[javelin_XG].getRegionWidth()/2, getY()-PublicRes.tx_javelin_XG[javelin_XG].getRegionHeight()/2+60-MapMoveY);
			// The flash advances every 5 ticks until index 3.
			if(Def.time_count%5==0&&javelin_XG<3){
				javelin_XG++;
			}
		}
	}

	private void updataRangle() {
		if(isUpDataRangle){
			// Metres convert to pixels as mapW/190 per metre, so 190 m span the map width.
			float nX=Map_javelin.mapW*run_metersX/190;
			float nY=jump_h+biaoqiangY;
			rangle=(float) FUNC.getAngle(save_x, save_y, nX, nY);
			save_x=nX;
			save_y=nY;
		}
	}
	private void OpenRangle(){
		// The guard stops a second call from reseeding save_x/save_y, which would reset the
		// heading to a zero-length step.
		if(isUpDataRangle==false){
			isUpDataRangle=true;
			updataJump();
			float nX=Map_javelin.mapW*run_metersX/190;
			float nY=jump_h+biaoqiangY;
			save_x=nX;
			save_y=nY;
		}
	}
	private void CloseRangle(){
		if(isUpDataRangle){
			isUpDataRangle=false;
		}
	}
	//标枪位置对应动画稍微做修正 
	private float biaoqiangX=0;
	/**
	 * biaoqiangX/biaoqiangY are the javelin's hand offset for the current pose; they are frozen in
	 * Stop and Fly, so flight height is jump_h on top of the last hand height.
	 */
	private float biaoqiangY=0;
	private float frame_offy=0;
	private void updataBiaoQiang() {
		if(STATE_Type!=STATE_Stop&&STATE_Type!=STATE_Fly)
		switch (action_state) {
		case ACTION_ZhanLi:
			biaoqiangX=-13;
			biaoqiangY=15;
			break;
		case ACTION_pao:
			biaoqiangX=-26;
			biaoqiangY=44;
			// Running bob from the frame index: frames 0–2 add 0, 3–5 add 1, 6–8 add 2, 9–11 add
			// 3, 12–14 add 2, 15–17 add 1; frame 10 gives biaoqiangY 47.
			if(sp.getFrame()==0||sp.getFrame()==1||sp.getFrame()==2)
				frame_offy=0;
			else if(sp.getFrame()==3||sp.getFrame()==4||sp.getFrame()==5)
				frame_offy=1;
			else if(sp.getFrame()==6||sp.getFrame()==7||sp.getFrame()==8)
				frame_offy=2;
			else if(sp.getFrame()==9||sp.getFrame()==10||sp.getFrame()==11)
				frame_offy=3;
			else if(sp.getFrame()==12||sp.getFrame()==13||sp.getFrame()==14)
				frame_offy=2;
			else if(sp.getFrame()==15||sp.getFrame()==16||sp.getFrame()==17)
				frame_offy=1;
			biaoqiangY=biaoqiangY+frame_offy;
			break;

		default:
			break;
		}
	}
	/**
	 * Per-frame movement, not scaled by delta. The tick on which startTime runs out does not move.
	 */
	public void setPx(float delta) {
		if(startTime>0){
			startTime-=delta;
		}else
		switch (STATE_Type) {
		case STATE_Power://加力
			run_metersX+=speedMin+Type_Run;//加力移动
			run_playerMetersX=run_metersX;
			if(isPlayer){
				// A human who runs past 30 m without throwing fouls: a foul throw, an effect and a
				// sound.
				if(run_metersX>30){
					PlayerManage_javelin.playerManage.CloseJumpHurdle();
					STATE_Type=STATE_Slow;
					setThrow();
					isFlyFaild=true;
					//扔出效果
					Game_javelin_screen.eff.addFlyTexture(3, getX()+drawPlayerX()-27, getY()-MapMoveY+60+150);
					MyMusic.getMusic().playSound(12);
				}
			}
			else{
				// stopPower is at most 30, so NPCs always release before the foul line.
				if(run_metersX>stopPower){
					STATE_Type=STATE_Throw;
					setAction(ACTION_rengBiaoQiang);
					player_buff_speed=speedMin+Type_Run;//地面加速度
					OpenRangle();
				}
			}
			break;
		case STATE_RUN://跑
			run_metersX+=speedMin+Type_Run;
			run_playerMetersX=run_metersX;
			// 20 m marks the end of the run-up; from here STATE_Power accumulates.
			if(run_metersX>20){//障碍栏
				STATE_Type=STATE_Power;
				if(isPlayer){//开启跳远
					PlayerManage_javelin.playerManage.OpenJumpHurdle();
				}
				else {
					stopPower=29+(MathUtils.random(-5f,1f));//停止加力力量
				}
			}
			else setAction(ACTION_pao);
			break;
		// Decelerates by 0.001 per tick, then picks the final pose by NO_is once the state is
		// Stop.
		case STATE_Slow://放慢
			act_slow();
			if(getIsSlowOver()){
				if(NO_is==0){
					setAction(ACTION_shengli);
					if(isPlayer){
						MyMusic.getMusic().playSound(24);
					}
				}
				else if(NO_is==PlayerManage_javelin.playerManage.array_Player.size()-1){
					setAction(ACTION_shibai);
					if(isPlayer)MyMusic.getMusic().playSound(25);
				}
				else{
					setAction(ACTION_ZhanLi);
				}
			}else setAction(ACTION_pao);
			break;
		case STATE_Throw://扔出动画
			// The javelin keeps the speed it had at release, while nextF slows the athlete's body.
			run_metersX+=player_buff_speed;
			break;
		case STATE_Fly://飞翔阶段
			run_metersX+=X_speed;
			updataJump();
			break;
		case STATE_Stop:

			break;
		default:
			break;
		}
	}
	
	public void updataForMap(float mapx,float mapy) {
		this.MapMoveX=mapx;
		this.MapMoveY=mapy;
	}
	//每个跑道y都要加两个坐标
	private float drawFlyY() {
		// Height above the lane in pixels, less the vertical scroll.
		return jump_h+biaoqiangY-MapMoveY;
	}
	//每个跑道x都要加两个坐标
	public float drawX() {
		return Map_javelin.mapW*run_metersX/190-MapMoveX;
	}
	private float drawPlayerX() {//跟踪测量距离
		return Map_javelin.mapW*run_playerMetersX/190-MapMoveX;
	}
	/**
	 * NPC pace: every 20 ticks, about a 60% chance to add 0.001, otherwise Type_Run is halved.
	 */
	private void updataRunKey() {
		float a = 0.001f;
		if(STATE_Type==STATE_RUN){
			if(isPlayer)PlayerManage_javelin.playerManage.updataPlayerRun();
			else{

				if(Def.time_count%20==0){
					int num = MathUtils.random(100);
					if(num<60)
					{
						Type_Run+=a;
					}
					else {
						Type_Run-=Math.abs(Type_Run)/2.0f;
						if(Type_Run<0){
							Type_Run=0;
						}
					}		
				}
			}
		
		}
	}
	//主角按空格调用
	public void setRunKey() {
		float a = 0.001f;
		Type_Run+=a;
		if((speedMin+Type_Run)>speedMax){
			Type_Run=speedMax-speedMin;
		}
		if(startTime>0){
			startTime=0;//提前起跑
		}
	}
	/**
	 * A wrong key halves the speed boost; the clamp only matters if Type_Run is already negative.
	 */
	public void setRunKey_Wrong(){
		Type_Run-=Math.abs(Type_Run)/2.0f;
		if(Type_Run<0) Type_Run=0;
		if(startTime>0){
			startTime=0;//提前起跑
		}
	}

	public void setHurdle_wrong() {
		if(Type_Run>0)
		{
			Type_Run-=Math.abs(Type_Run)/2.0f;
			if(Type_Run<0) Type_Run=0;
		}
		
	}
	public float getFly_() {
		return jump_h+biaoqiangY;
	}
	public float getRun_Meters() {
		return run_metersX;
	}
	private float getFly_Meters() {
		// Distance past the 30 m line, rounded to cents: 52.347 gives 2234.7, rounded to 2235,
		// which is 22.35.
		return (float) (Math.round((getRun_Meters()-30)*100))/100;
	}

	public float getRunToMapMove() {//返回
		// Lane start x of 160 gives 5-2 = 3.
		return 5 - Def.StartLine[runWay][0]/80f;
	}
	//power
	private float rangle_BQ=0;
	/**
	 * Direction of the aim sweep: true means the angle rises.
	 */
	private boolean rangle_BQ_up_Down=false;
	/**
	 * Each call moves the aim angle by 3.6-powerSpeed, bouncing between 20 and 60 degrees; a
	 * powerSpeed of 1.6 gives 2 degrees per call, so higher power sweeps more slowly.
	 */
	public void setAddPower() {
		if(rangle_BQ_up_Down){
			rangle_BQ+=3.6-powerSpeed;//加力角度
			if(rangle_BQ>60){
				rangle_BQ=60;
				rangle_BQ_up_Down=false;
			}
		}else {
			rangle_BQ-=3.6-powerSpeed;//加力角度
			if(rangle_BQ<20){
				rangle_BQ=20;
				rangle_BQ_up_Down=true;
			}
		}
		if(this.ID==0){
			System.out.println("rangle_BQ 角度=="+rangle_BQ);
		}
	}
	public void setThrow() {//起跳
		STATE_Type=STATE_Throw;
		setAction(ACTION_rengBiaoQiang);
		OpenRangle();
		//初始化角度
		player_buff_speed=speedMin+Type_Run;//地面加速度
	}
	
	float tempMapxJump=0; 
	//跳跃更新
	private void updataJump() {
		if(isUpDataRangle){
			jump_h+=jump_speed;
			// Gravity applies only above the ground; jump_h starts at 0, so the first step always
			// adds the full jump_speed.
			if(jump_h>0){
				jump_speed-=jumpChangeSpeed;//下降加速度
			}
			rangle_x=FUNC.getX_(rangle, 94);
			rangle_y=FUNC.getY_(rangle, 94);
			
			// Landing is detected when the javelin tip (height plus the 94-pixel vertical
			// projection) is 3 px below ground. The distance is then recorded and ranked, and the
			// marker is shown.
			if((jump_h+biaoqiangY+rangle_y)<-3){//结束
				STATE_Type=STATE_Stop;
				CloseRangle();
				Rank.getRank().addJampRank(DaySport.Day_ThisTeamCount, ID,getFly_Meters());//传递数值m
				Rank.getRank().setSortJumpRank();
				isYingZi_Visible=true;
				MyMusic.getMusic().playSound(22);
			}
			// Similar triangles: horizontal run of the javelin line from its current height down
			// to the ground.
			BQ_offX=rangle_x*(jump_h+biaoqiangY)/rangle_y;
		}
	}
	float BQ_offX=0;//靶子偏移

	public float getJumpH() {
		return jump_h;
	}
	/**
	 * Ground speed at release; nextF divides it by 1.2 every animation step.
	 */
	private float player_buff_speed=0;
	@Override
	public void act(float delta) {
		setPx(delta);
		updataRunKey();
		nextF();
		act_smoke();
		super.act(delta);
	}
	public void nextF() {
		// On every third tick the throw animation advances and the athlete slides forward by the
		// decaying release speed; the last frame starts the flight.
		if(Def.time_count%3==0){
			sp.nextFrame();
			if(action_state==ACTION_rengBiaoQiang){
				run_playerMetersX+=player_buff_speed;
				player_buff_speed/=1.2f;
				if(sp.getFrame()==sp.getFrameSize()-1){
					STATE_Type=STATE_Fly;//飞翔状态
					setAction(ACTION_ZhanLi);
					isBiaoQiang=false;
					setFly();
				}
			}
		}
	}

	
	private void act_smoke() {
		if(action_state==ACTION_pao)
			{
				if(Def.time_count%2==0){
					// Adding MapMoveX back gives a map coordinate, so smoke stays in place while
					// the map scrolls.
					PlayerManage_javelin.playerManage.pSmoke.addSmoke(getX()+drawX()+MapMoveX, getY()+60);
				}
			}
	}
	private void setFly(){//飞翔
		//获取标枪角度
		if(!isPlayer)rangle_BQ=MathUtils.random(30f,50f);//NPC随机角度
		if(isFlyFaild){
			// A foul throws at -10 degrees with a small negative speed; speedMin 0.04 gives
			// Type_Run -0.008 and a launch speed of 0.032.
			rangle_BQ=-10;//扔摔
			Type_Run=-speedMin/5.0f;
			powerSpeed=0;
		}
		// Launch speed is speedMin+Type_Run+powerSpeed/18: 0.04, 0.06 and 1.8 give 0.2, split by
		// the angle; the vertical part is scaled by 90 into pixels.
		X_speed=FUNC.getX_(rangle_BQ,speedMin+Type_Run+powerSpeed/18);
		Y_speed=FUNC.getY_(rangle_BQ,speedMin+Type_Run+powerSpeed/18)*90;
		if(this.ID==0){
			System.out.println("rangle_BQ 角度=="+rangle_BQ);
		}
		jump_speed=Y_speed;
	}
	public void act_Enter() {//入场
		// Slides in by speedMax*3 per call and clamps at 0 so getIsEnterOver can test equality.
		if(enter_Offx<0){
			enter_Offx+=speedMax*3;
			if(enter_Offx>0){
				enter_Offx=0;
			}
		}
		setPosition(Def.StartLine[runWay][0]+enter_Offx, Def.StartLine[runWay][1]);
		nextF();
	}
	/**
	 * Each call that finds the entry finished also resets the pose to standing.
	 */
	public boolean getIsEnterOver() {
		if(enter_Offx==0){
			setAction(ACTION_ZhanLi);
			return true;
		}
		return false;
	}
	public void act_slow() {
		if(speedMin>0){
			speedMin-=0.001f;
			if(speedMin<0)
			{
				speedMin=0;
			}
		}
		if(Type_Run>0){
			Type_Run-=0.001f;
			if(Type_Run<0)
			{
				Type_Run=0;
			}
		}
		nextF();
	}
	public boolean getIsSlowOver() {
		return STATE_Type==STATE_Stop;
	}
	/**
	 * Uses the final ranking: first place wins, last place loses, and the ranks in between keep
	 * their current pose.
	 */
	public void setWinLoseAction() {
		int index=Rank.getRank().getJumpIndex_ID(this.ID);
		if(index==0){
			setAction(ACTION_shengli);
		}else if(index==Rank.getRank().getJumpSize()-1){
			setAction(ACTION_shibai);
		}
	}
}
