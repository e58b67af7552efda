/*
 * Simulates one triple-jump athlete as a scene2d Actor. Each act() call does four things in order:
 * it advances a phase machine (start delay, run-up, up to three hops, slowdown, stop), adjusts the
 * run boost, steps the animation and emits dust. Progress is kept in run_metersX on a 0–60 track
 * scale, with the take-off mark at 40. drawX turns that into screen x using Map_triplejump.mapW
 * and the scroll passed to updataForMap. Stats come from player_Data in the constructor, and ID 0
 * is the human athlete. When the athlete comes to rest, the distance past mark 40 is written to
 * Rank.
 */
package com.fenmeno.cdzy.game_triplejump;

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

/**三级跳运动员类*/
public class Player_triplejump extends Actor
{
	/**动作:战立*/
	public static final int ACTION_ZhanLi =0;
	/**动作:跑*/
	public static final int ACTION_pao = 4;
	/**动作:慢跑*/
	public static final int ACTION_manpao = 5;
	/**动作:快跑*/
	public static final int ACTION_kuaipao = 6;
	/**动作:跳1*/
	public static final int ACTION_tiao1 = 20;
	/**动作:跳2*/
	public static final int ACTION_tiao2 = 21;
	/**动作:获胜*/
	public static final int ACTION_shengli = 8;
	/**动作:落败*/
	public static final int ACTION_shibai = 9;
	/**动作:落地*/
	public static final int ACTION_luoDi = 30;
	
	/**状态:自由跑步*/
	public static final int STATE_RUN = 1;
	/**状态:跳跃*/
	public static final int STATE_JUMP = 5;
	/**状态:慢跑*/
	public static final int STATE_Slow = 3;
	/**状态:停止*/
	public static final int STATE_Stop = 4;
	
	/**
	 * Current phase read by setPx: run, then jump past the take-off mark, then slow after landing;
	 * getIsSlowOver latches STATE_Stop.
	 */
	public int STATE_Type = STATE_RUN;
	/**
	 * Last action code passed to setAction; act_smoke and the landing check in updataJump compare
	 * against it.
	 */
	private int action_state = ACTION_ZhanLi;
	/**运动员ID*/
	private final int ID;
	/**跑道*/
	public final int runWay;
	/**
	 * Animated sprite built from this athlete's row in NpcData.npcExternal.
	 */
	private MySprite sp;
	/**跑步距离数据*/
	private float run_metersX;
	/**
	 * Map scroll offset subtracted in drawX and drawShaKengX, supplied each frame through
	 * updataForMap.
	 */
	private float MapMoveX;
	/**起跑时跑道偏移量*/
	private float enter_Offx = 0;
	/**跳跃高度*/
	private float jump_h = 0;
	/**运动员跳跃速度*/
	private float jump_speed = 0;
	/**前两跳的离地速度*/
	private final float jump2MaxSpeed = 4.0f;
	/**运动员跳跃的离地速度*/
	private final float jumpMaxSpeed;
	/**第三跳的前进速度加成*/
	private final float jumpMaxSpeed_BFL;
	/**空中速度变化率*/
	private final float jumpChangeSpeed = 0.185f;
	/**运动员跑步速度*/
	private float speedMin;
	/**运动员最大跑步速度*/
	private float speedMax;
	

	/** 是否是玩家*/
	private boolean isPlayer=false;
	/**名次（-1为无名次）*/
	private int NO_is = -1 ;
	/**跳跃次数*/
	private int Jump_Count = 0;
	/**玩家不同次跳跃数据*/
	private int[] playerJumpData={-1,-1,-1};
	/**玩家跳跃时长，用来确定多少时间之后关闭跳跃提示**/
	private int jump_runtime=0;
	/**随机速度*/
	private float random_Speed=0;
	/**是否落地成功*/
	private boolean isJumpOK= false;
	/**跳跃成功的时候往下出杀坑文字计数*/
	private int shaKeng_index;
	/**是否保存过成绩了*/
	private boolean isSaveRank = false;
	
	float tempMapxJump = 0;
	
	/**
	 * Seconds left before the athlete starts moving; setPx counts it down by delta, and any run
	 * key press clears it.
	 */
	private float startTime;
	
	public Player_triplejump(int PlayerID,int runWay_Num)
	{
		ID = PlayerID;
		if (ID == 0) {
			isPlayer = true;
		}
		else
		{
			isPlayer = false;
		}
		runWay = runWay_Num;
		shaKeng_index = -1;
		
		// Places the actor on its lane's start-line coordinates from Def.StartLine.
		setPosition(Def.StartLine[runWay][0]+enter_Offx, Def.StartLine[runWay][1]);
		sp = new MySprite(NpcData.npcExternal[ID][0],NpcData.npcExternal[ID][1],NpcData.npcExternal[ID][2],NpcData.npcExternal[ID][3]);
		
		setAction(ACTION_pao);
		run_metersX = 0;
		Jump_metersX = 0;
		speedMin = 0.05f;
		shaKeng_index = -1;
		isJumpOK = false;
		isSaveRank = false;
		// About 30 percent of athletes start at once; the rest wait a random 0–1 second.
		if(MathUtils.random(100)<30)
		{
			startTime = 0;
		}
		else
		{
			startTime = MathUtils.random(0.0f, 1.0f);
		}
		if (isPlayer) {
			// Each stat sums final data, initial power and, for the player only, equipment. If the
			// column-3 total is 6 and the column-5 total is 2, jumpMaxSpeed_BFL is 6/3 + 2/10 =
			// 2.2.
			speedMax = player_Data.getNPC_FinalData(ID, 4)+player_Data.getInitPower(4)+player_Data.getPlayerWare(4);
			jumpMaxSpeed = jump2MaxSpeed + player_Data.getNPC_FinalData(ID, 5)+player_Data.getInitPower(5)+player_Data.getPlayerWare(5);
			jumpMaxSpeed_BFL = (player_Data.getNPC_FinalData(ID, 3)+player_Data.getInitPower(3)+player_Data.getPlayerWare(3))/3f+
					(player_Data.getNPC_FinalData(ID, 5)+player_Data.getInitPower(5)+player_Data.getPlayerWare(5))/10f;
		}
		else
		{
			speedMax = player_Data.getNPC_FinalData(ID, 4)+player_Data.getInitPower(4);
			jumpMaxSpeed = jump2MaxSpeed + player_Data.getNPC_FinalData(ID, 5)+player_Data.getInitPower(5);
			jumpMaxSpeed_BFL = (player_Data.getNPC_FinalData(ID, 3)+player_Data.getInitPower(3))/3f+
					(player_Data.getNPC_FinalData(ID, 5)+player_Data.getInitPower(5))/10f;
		}
		
		// Base speed is a third of the maximum, and NPCs lose a further thirtieth: with speedMax
		// 0.3 the player gets 0.1 and an NPC gets 0.09.
		if (isPlayer) {
			speedMin = speedMax/3f;
		} 
		else 
		{
			speedMin = speedMax/3f - speedMax/30f;
		}
	}
	
	/**
	 * 设置玩家
	 */
	public void setIsPlayer(boolean isPlayer)
	{
		this.isPlayer=isPlayer;
		// Marking an athlete as the player also gives it a fixed 2-second start delay.
		startTime = 2.0f;
	}
	
	/**
	 * Only the listed action codes reach the sprite; any other value is stored in action_state
	 * while the sprite keeps its old animation.
	 */
	public void setAction(int Action)
	{
		action_state = Action;
		switch (action_state) 
		{
		case ACTION_pao:
			sp.setAction(action_state);
			break;
		case ACTION_manpao:
			sp.setAction(action_state);
			break;
		case ACTION_kuaipao:
			sp.setAction(action_state);
			break;
		case ACTION_tiao1:
			sp.setAction(action_state);
			break;
		case ACTION_tiao2:
			sp.setAction(action_state);
			break;
		case ACTION_luoDi:
			sp.setAction(action_state);
			break;
		case ACTION_ZhanLi:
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
	 * Either argument clears the start delay, so movement begins on the next setPx.
	 */
	public void setPlayerStart_isFastSpeed(boolean is)
	{
		if (is) {
			startTime = 0;
		}
		else
		{
			startTime = 0;
		}
		
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		
		// The sprite is drawn 60 above the actor's y, and drawPlayer lifts it further by jump_h.
		drawPlayer(batch, parentAlpha, getX()+drawX(), getY()+60);

		
		super.draw(batch, parentAlpha);
	}
	
	private void drawPlayer(SpriteBatch batch, float parentAlpha,float x,float y)
	{
		sp.draw(batch, x-27,y  + jump_h);
		
		drawPlayerJT(batch, x-27,y  + jump_h);
	}
	
	
	public void drawShadow(SpriteBatch batch)
	{
		
		// The shadow ignores jump_h, so it stays on the ground, centred under the sprite.
		batch.draw(PublicRes.tx_playerShadow, -31+getX()+drawX() -  PublicRes.tx_playerShadow.getRegionWidth()/2, getY() + 60 -  PublicRes.tx_playerShadow.getRegionHeight());//根据尺寸定的
	}
	/**画玩家箭头*/
	public void drawPlayerJT(SpriteBatch batch,float x,float y)
	{
		if (isPlayer) {
			// The arrow cycles through 5 frames, changing every 3 ticks of Def.time_count.
			batch.draw(PublicRes.tx_JT_player[Def.time_count/3%5], x-23, y + 100);
		}
	}
	
	
	/**
	 * Jump result in track units past mark 40. A clean final landing sets it to run_metersX - 40,
	 * a foul resets it to 0, and drawShaKengX places the sand effect there.
	 */
	private float Jump_metersX = 0;
	public void drawShaKeng(SpriteBatch batch)
	{
		// -1 means no sand effect. Landing sets it to 0, it advances every 6 ticks, and it holds
		// on frame 4.
		if (shaKeng_index != -1) {
			batch.draw(PublicRes.tx_JumpShaKeng_XG[shaKeng_index], 
					   -31+getX()+drawShaKengX()-PublicRes.tx_JumpShaKeng_XG[shaKeng_index].getRegionWidth()/2,
					   getY() + 60 -  PublicRes.tx_JumpShaKeng_XG[shaKeng_index].getRegionHeight()/2-5);//居中
			if (Def.time_count%6 == 0) {
				shaKeng_index++;
				if (shaKeng_index>4) {
					shaKeng_index = 4;
				}
			}
		}
	}
	
	/**速度影响*/
	private float Type_Run= 0;
	
	public void setPx(float delta)
	{
		if (startTime>0) {
			startTime-=delta;
		}
		else
		{
			switch (STATE_Type ) 
			{
			case STATE_RUN:
				// Run-up steps use speedMin plus a jitter of ±0.004 refreshed every 60 ticks;
				// Type_Run has no effect here.
				if (Def.time_count%60==0) {
					random_Speed = MathUtils.random(-0.004f, 0.004f);
				}
				run_metersX+=(speedMin+random_Speed);
				
				// Take-off zone starts at 37, or 39 in the first tutorial step. An NPC waits until
				// 40, then 80% call setJump. The other 20% enter STATE_JUMP without jumping, so
				// the foul check below fires at once.
				int max = 37;
				if (JiaoXue_data.isJiaoXue_Jump3&&JiaoXue_data.JiaoXue_Jump3_Index==0) {
					max = 39;
				}
				if (run_metersX>max) {
					if (isPlayer)
					{
						STATE_Type = STATE_JUMP;
						PlayerManage_triplejump.playerManage.OpenJumpHurdle();
					}
					else
					{
						
						if (run_metersX>40) {
							STATE_Type = STATE_JUMP;
							if (MathUtils.random(100)<80) {
								setJump();
							}
						}
					}
				}
				else
				{
					if (Type_Run>0) {
						setAction(ACTION_pao);
					}
					else
					{
						setAction(ACTION_pao);
					}
				}
				
				
				break;
			case STATE_Slow:
				run_metersX+=speedMin;
				act_slow();
				// The frame that stops the athlete plays win for rank 0, lose for the last index,
				// or stand otherwise. isSaveRank ensures the result is written to Rank only once.
				if (getIsSlowOver()) {
					if (NO_is == 0) {
						setAction(ACTION_shengli);
						if (isPlayer) {
							MyMusic.getMusic().playSound(24);
						}
					} 
					else
					{
						if (NO_is == PlayerManage_triplejump.playerManage.array_Player.size()-1) 
						{
							setAction(ACTION_shibai);
							if (isPlayer) {
								MyMusic.getMusic().playSound(25);
							}
						}
						else
						{
							setAction(ACTION_ZhanLi);
						}
					}
					
					if (!isSaveRank) {
						isSaveRank = true;
						Rank.getRank().addJampRank(DaySport.Day_ThisTeamCount, ID, Jump_metersX);
						Rank.getRank().setSortJumpRank();
					}
				}
				else
				{
					setAction(ACTION_tiao2);
				}
				
				break;
			case STATE_JUMP://跳啊跳的
				
				// The first two hops move at base speed. After the third take-off, boost and stats
				// add speed: speedMin 0.1, Type_Run 0.03 and BFL 2.2 give 0.1 + 0.01 + 0.55 = 0.66
				// per tick.
				if (Jump_Count<3) {
					run_metersX+=speedMin;
				}
				else
				{
					run_metersX+=(speedMin+Type_Run/3+jumpMaxSpeed_BFL/4);
				}
				updataJump();
				// Past 40, grounded and with no vertical speed, the athlete moves to slowdown. If
				// setJump never ran (isJumpOK false), the result is zeroed, with a failure effect
				// and sound.
				if (run_metersX>40&&jump_h ==0&&jump_speed==0) 
				{
					STATE_Type = STATE_Slow;
					if (!isJumpOK) {
						Jump_metersX = 0;
						Game_triplejump_screen.eff.addFlyTexture(3, getX()+drawX()-27,
								getY()+60+150);
						if (isPlayer) {
							MyMusic.getMusic().playSound(12);
						}
					}
					if (isPlayer) {
						PlayerManage_triplejump.playerManage.CloseJumpHurdle();
					}
				}
				
				break;
				default:
					break;
			}
		}
	}
	
	public void updataForMap(float mapx)
	{
		MapMoveX = mapx;
	}
	
	/**
	 * 小人x绘制坐标
	 */
	public float drawX()
	{
		// With mapW 3000, run_metersX 30 and MapMoveX 1000, the result is 3000*30/60 - 1000 = 500.
		return Map_triplejump.mapW*run_metersX/60-MapMoveX;
	}
	
	public float drawShaKengX()
	{
		// Same scale as drawX, shifted by 40 so the mark sits at the landing point.
		return Map_triplejump.mapW*(Jump_metersX+40)/60-MapMoveX;
	}
	
	/**
	 * Only during run-up: the player defers to the manager, while an NPC every 40 ticks either
	 * adds 0.0008 or halves Type_Run (50/50), floored at 0.
	 */
	private void updataRunKey()
	{
		if (STATE_Type == STATE_RUN) {
			if (isPlayer) {
				PlayerManage_triplejump.playerManage.updataPlayerRun();
			}
			else
			{
				if (Def.time_count %40 == 0) {
					if (MathUtils.random(100)<50) {
						Type_Run += 0.0008f;
					}
					else
					{
						Type_Run -= (Math.abs(Type_Run)/2);
						if (Type_Run<0) {
							Type_Run = 0;
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * 获取最佳跳跃距离
	 */
	private float getBestJumpW(float speed)
	{
		// Counts ticks until jumpMaxSpeed is used up at 0.185 per tick: 4.5 gives 24, since 4.5 -
		// 24*0.185 = 0.06 and the 25th step goes negative. The count is multiplied by speed.
		int runFps = 0;
		float tempSpeed = jumpMaxSpeed;
		while(true)
		{
			tempSpeed-=jumpChangeSpeed;
			if (tempSpeed<0) {
				break;
			}
			else
			{
				runFps++;
			}
		}
		return runFps*speed;
	}
	
	/**
	 * 按键加速
	 */
	public void setRunKey()
	{
		// Each correct press adds 0.001, capped so speedMin + Type_Run never exceeds speedMax.
		Type_Run += 0.001f;
		if (speedMin+Type_Run>speedMax) {
			Type_Run = speedMax-speedMin;
		}
		if (startTime>0) {
			startTime = 0;
		}
	}
	
	/**
	 * 按键失效
	 */
	public void setRunKey_Wrong()
	{
		// For a non-negative boost, x - |x|/2 halves it.
		Type_Run = Type_Run - Math.abs(Type_Run)/2;//减半
		if (Type_Run<0)
		{
			Type_Run = 0;
		}
		if (startTime>0) {
			startTime = 0;
		}
	}
	
	/**
	 * 返回跑步距离
	 */
	public float getRun_Meters()
	{
		return run_metersX;
	}
	
	/**
	 * 返回玩家位置携带跑步动画
	 */
	public float getRunToMapMove()
	{
		// Derived from the lane's start x, for example 160 gives 5 - 160/80 = 3.
		float offYy = Def.StartLine[runWay][0];
		
		float offX = 5-offYy/80;
		
		return offX;
	}
	
	/**
	 * 玩家跳跃
	 */
	public void setPlayerJump()
	{
		// Records a tap for the current hop; updataJump only reads slot 0, because later hops
		// chain automatically on landing.
		if (Jump_Count < 3) {
			playerJumpData[Jump_Count] = 1;
		}
		
	}
	
	/**
	 * 跳跃哟
	 */
	public void setJump()
	{
		// Hops 1 and 2 take off at speed 4 with the run animation; the third uses jumpMaxSpeed and
		// tiao1. Once the count reaches 3, calls only set isJumpOK. The dust position adds
		// MapMoveX back to get map coordinates.
		if (Jump_Count<3) {
			Jump_Count++;
			if (Jump_Count==3) {
				jump_speed = jumpMaxSpeed;
				
				if (action_state != Player_triplejump.ACTION_tiao1) {
					setAction(Player_triplejump.ACTION_tiao1);
				}
				
			}
			else
			{
				jump_speed = 4;
				setAction(Player_triplejump.ACTION_pao);
			}
			if (Jump_Count<3&&isPlayer) {
				PlayerManage_triplejump.playerManage.OpenJumpHurdle();
			}
			PlayerManage_triplejump.playerManage.pSmoke.addSmoke(getX()+drawX()+MapMoveX, getY()+60);
			
		}
		isJumpOK = true;
		
	}
	
	
	private void updataJump()
	{
		// The player's first hop fires only after passing 40 with a recorded tap; without one,
		// setPx's foul check triggers.
		if (isPlayer&&run_metersX>40) {
			if (Jump_Count==0&&playerJumpData[0]==1) {
				setJump();
			}
		}
		
		// Height rises by speed while gravity removes 0.185 per airborne tick.
		jump_h += jump_speed;
		if (jump_h > 0)
		{
			jump_speed -= jumpChangeSpeed;
			
			if (Jump_Count==3) {
				if (jump_speed>0) {
					setAction(Player_triplejump.ACTION_tiao1);
				}
				else
				{
					setAction(Player_triplejump.ACTION_tiao2);
				}
			}
			if(isPlayer)
			{
				// Counts airborne ticks up to 40 and closes the jump prompt at tick 30; landing
				// resets the count.
				if(jump_runtime<40)
				{
					jump_runtime++;
				}
				if(jump_runtime==30)
				{
					PlayerManage_triplejump.playerManage.CloseJumpHurdle();
				}
			}
		}
		// On touchdown, hops 1–2 chain straight into the next setJump. After the third, a landing
		// in the falling animation records the distance: run_metersX 52.5 gives 12.5.
		if (jump_h < 0)
		{
			System.out.println("jump_runtime=="+jump_runtime);
			
			jump_runtime=0;
			jump_h = 0;
			jump_speed = 0;
			
			
			if (Jump_Count<3) {
				setJump();
			}
			else{
				if (action_state == ACTION_tiao2) {
					setAction(ACTION_tiao2);
					STATE_Type = STATE_Slow;
					Jump_metersX = -40+run_metersX;
					shaKeng_index = 0;
					MyMusic.getMusic().playSound(22);
				}
			}
		}
	}
	
	
	public float getJumpH()
	{
		return jump_h;
	}
	
	/**
	 * Position is updated before boost, frame and dust, so those use this tick's state.
	 */
	@Override
	public void act(float delta) {
		setPx(delta);
		updataRunKey();
		nextF();
		act_smoke();
		
		super.act(delta);
		
	}
	
	/**
	 * 动画下一帧
	 */
	public void nextF()
	{
		// Animation advances once every three global ticks.
		if (Def.time_count % 3 == 0)
		{
			sp.nextFrame();
		}

	}
	
	/**
	 * 玩家烟雾特效*/
	private void act_smoke()
	{
		// Dust appears every second tick while grounded in a running animation.
		if ((action_state == ACTION_pao || action_state == ACTION_kuaipao || action_state == ACTION_manpao) && Def.time_count%2==0 && jump_h == 0)
		{
			PlayerManage_triplejump.playerManage.pSmoke.addSmoke(getX()+drawX()+MapMoveX, getY()+60);
		}
	}
	
	/**
	 * Slides toward the start line by speedMax*3 per call until the offset clamps at 0.
	 */
	public void act_Enter()
	{
		if (enter_Offx < 0)
		{
			enter_Offx += speedMax*3;
			if(enter_Offx>0)
			{
				enter_Offx = 0;
			}
		}
		setPosition(Def.StartLine[runWay][0]+enter_Offx, Def.StartLine[runWay][1]);
		nextF();
	}
	
	public boolean getIsEnterOver()
	{
		// Arrival also switches the athlete to the standing animation.
		if (enter_Offx==0) {
			setAction(ACTION_ZhanLi);
			
			return true;
		}
		
		return false;
	}
	
	public void act_slow()
	{
		// Base speed and boost each drop 0.001 per call down to 0: speedMin 0.1 with no boost
		// stops in 100 calls.
		if (speedMin>0) {
			speedMin -=0.001f;
			
			if (speedMin<0) {
				speedMin = 0;
			}
		}
		
		if (Type_Run>0) {
			Type_Run -=0.001f;
			if (Type_Run<0) {
				Type_Run = 0;
			}
		}
		
		nextF();
	}
	
	public boolean getIsSlowOver()
	{
		if (STATE_Type == STATE_Slow||STATE_Type == STATE_Stop) {
			// The stop is latched into STATE_Stop, so later calls keep returning true.
			if (speedMin+Type_Run<0.0001f) 
			{
				STATE_Type = STATE_Stop;
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * 设置获胜失败动作
	 */
	public void setWinLoseAction()
	{
		// Uses the athlete's position in Rank's jump list: first wins, last loses, and others keep
		// their animation.
		int index = Rank.getRank().getJumpIndex_ID(ID);
		if (index == 0) {
			setAction(ACTION_shengli);
		}
		else if (index == Rank.getRank().getJumpSize()-1) {
			setAction(ACTION_shibai);
		}
	}
	
}
