/*
 * Runs one racer in a 200 m hurdle race, shown as a scene2d actor whose distance is turned into a
 * scrolling screen position. Each act call moves the runner forward by the sum of a base speed and
 * three bonuses (start, run, sprint). It then sets the race phase and animation from the distance,
 * decides hurdle jumps from the hurdle map, and lets NPCs tune their own bonuses at random. The
 * player racer instead gets its bonuses from calls such as setRunKey and playerSpring made by the
 * player manager. At the finish it records rank once and brakes to a stop before a win, loss or
 * standing pose.
 */
package com.fenmeno.cdzy.game200racing_jump;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fenmeno.cdzy.MyGdxGame;
import com.fenmeno.cdzy.app.MyFont;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.data.Rank;
import com.fenmeno.cdzy.frame.MySprite;
import com.fenmeno.cdzy.jiaoxue.JiaoXue_data;
import com.fenmeno.cdzy.npcdata.NpcData;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.sportdata.player_Data;
import com.fenmeno.cdzy.tools.Def;

/**
 * Before the race the act_Enter, act_ready1 and act_ready2 steps drive the entry and set
 * animations; act then drives the race itself.
 */
public class Player_200jump extends Actor {

	public static final int STATE_START = 0;
	public static final int STATE_RUN = 1;
	public static final int STATE_SPRINT = 2;
	public static final int STATE_Slow = 3;
	public static final int STATE_Stop = 4;
	/**
	 * Race phase set by setPx from the distance: below 5 m start, below 170 m run, below 200 m
	 * sprint, then slow.
	 */
	public int STATE_Type = STATE_START;

	public static final int ACTION_ZhanLi = 0;
	public static final int ACTION_gejiugewei = 1;
	public static final int ACTION_yubei = 2;
	public static final int ACTION_yubei2 = 3;
	public static final int ACTION_pao = 4;// 跑2，匀速
	public static final int ACTION_manpao = 5;// 跑1，减速
	public static final int ACTION_kuaipao = 6;// 跑3，跑重心高
	public static final int ACTION_tiao = 7;// 跳
	public static final int ACTION_shengli = 8;// 胜利
	public static final int ACTION_shibai = 9;// 失败

	/**
	 * Animation id last passed to setAction; jump landing and the finish checks read it.
	 */
	private int action_state = ACTION_ZhanLi;

	private float Type_Start = 0;// 开局跑
	private float Type_Run = 0;// 本能跑
	private float Type_Sprint = 0;// 冲刺

	private float MapMoveX;// 背景地图滚动的距离
	private float enter_Offx = -70;// 入场时间特效
	/**
	 * Jump height in pixels added to the drawn y. jump_speed is added to it each frame and falls
	 * by jumpChangeSpeed while airborne.
	 */
	private  float jump_h = 0;
	private  float jump_speed = 0;
	private final float jumpMaxSpeed = 4;
	private final float jumpChangeSpeed = 0.185f;
	

	private boolean isPlayer = false;
	private boolean isSaveRank = false;
	private int runCount = 0;
	/**
	 * Finishing place, taken as the rank list size at the moment this racer passes 200 m; 0 means
	 * first.
	 */
	private int NO_is = -1;


	public TextureRegion tx_scL, tx_scM, tx_scR;
	public final int runWay;

	private MySprite sp;

	private float run_metersX;// 跑到的长度,0~200 m
	private float startTime;// 开场
	private float speedMax;
	private float speedMin;

	private final int ID;

	/**
	 * ID 0 is the player racer. Roughly 30% of racers get a start bonus of half stat 3 with no
	 * delay; the rest wait a random 0 to 1 second with no bonus. speedMax is the NPC top-speed
	 * stat plus the initial power, plus the ware bonus for the player; the base speed is then
	 * fixed at 0.05 m per frame.
	 */
	public Player_200jump(int PlayerID, int runWay_Num) {
		ID = PlayerID;
		if (ID == 0) {
			isPlayer = true;
		} else {
			isPlayer = false;
		}
		tx_scL = PublicRes.tx_score_L;
		tx_scM = PublicRes.tx_score_M;
		tx_scR = PublicRes.tx_score_R;
		runWay = runWay_Num;
		setPosition(Def.StartLine[runWay][0] + enter_Offx,
				Def.StartLine[runWay][1]);

		isSaveRank = false;
		runCount = 0;

		// player
		sp = new MySprite(NpcData.npcExternal[ID][0], NpcData.npcExternal[ID][1], NpcData.npcExternal[ID][2], NpcData.npcExternal[ID][3]);

		setAction(ACTION_pao);
		// ---------------- 跑属性-------
		run_metersX = 0;

		speedMax = player_Data.getNPC_FinalData(ID, 4);// 最高速

		speedMin = speedMax / 3;

		if (MathUtils.random(100) < 30) {
			startTime = 0;
			Type_Start = player_Data.getNPC_FinalData(ID, 3) / 2f;
		} else {
			startTime = MathUtils.random(0f, 1f);
			Type_Start = 0;
		}

		if (isPlayer) {
			speedMax = player_Data.getNPC_FinalData(ID, 4) + player_Data.getInitPower(4) + player_Data.getPlayerWare(4);// 最高速
		} else {
			speedMax = player_Data.getNPC_FinalData(ID, 4) + player_Data.getInitPower(4);// 最高速
		}

		speedMin =0.05f;
	}


	// 设置是否为玩家
	public void setIsPlayer(boolean isPlayer) {
		this.isPlayer = isPlayer;
		startTime = 1;
	}

	public void setAction(int actionState) {
		action_state = actionState;
		switch (action_state) {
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
		case ACTION_tiao:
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

	public void setPlayerStart_isFastSpeed(boolean is) {
		if (is) {
			startTime = 0f;
			Type_Start = player_Data.getNPC_FinalData(ID, 3) / 2f;
		} else {
			startTime = 0;
			Type_Start = 0;
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		drawPlayer(batch, parentAlpha, getX() + drawX(), getY() + 60);
		drawM(batch);
		super.draw(batch, parentAlpha);
	}

	private void drawPlayer(SpriteBatch batch, float parentAlpha, float x, float y) {

		sp.draw(batch, x - 27, jump_h + y);

		drawPlayerJT(batch, x - 27, jump_h + y);
	}

	/**
	 * Only for NPCs more than 50 px off either side of the 800 px view. An edge marker shows their
	 * lead over the focused racer, rounded to hundredths, e.g. 12.3456 against 10 gives 234.56,
	 * rounded to 235, shown as 2.35m.
	 */
	private void drawM(SpriteBatch batch) {
		if (!isPlayer) {
			float offx, offy;
			if (getX() + drawX() < -50) {
				offx = 0;
				offy = getY() + 60 - tx_scL.getRegionHeight() / 2;
				batch.draw(tx_scL, offx, offy);
				float m = (Math.round((getRun_Meters() - PlayerManage_200jump.playerManage.getPlayerFoucs().getRun_Meters()) * 100)) / 100f;
				MyFont.drawTextforLeft(batch, MyFont.getFont(), m + "m", 13 + offx, 22 + offy, Color.WHITE, 1);
				

			} else if (getX() + drawX() > 800 + 50) {
				offx = 800 - tx_scR.getRegionWidth();
				offy = getY() + 60 - tx_scL.getRegionHeight() / 2;
				float m = (Math.round((getRun_Meters() - PlayerManage_200jump.playerManage.getPlayerFoucs().getRun_Meters()) * 100)) / 100f;
				batch.draw(tx_scR, offx, offy);
				MyFont.drawTextforLeft(batch, MyFont.getFont(), m + "m", 13 + offx, 22 + offy, Color.WHITE, 1);
				
			}
		}
	}

	public void drawShadow(SpriteBatch batch) {
		batch.draw(PublicRes.tx_playerShadow,
				-31 + getX() + drawX() - PublicRes.tx_playerShadow.getRegionWidth() / 2, getY() + 60 - (PublicRes.tx_playerShadow.getRegionHeight()));

		
	}

	/**
	 * Arrow over the player, cycling through 5 frames and changing every 3 ticks.
	 */
	public void drawPlayerJT(SpriteBatch batch, float x, float y) {
		if (isPlayer) {
			batch.draw(PublicRes.tx_JT_player[(Def.time_count / 3) % 5], x - 23 , 100 + y);

		}
	}

	/**
	 * Distance grows by a fixed amount per call, not scaled by delta; delta only counts down the
	 * start delay. The finishing rank is stored once, guarded by isSaveRank. The win or loss pose
	 * and its sound are set only while the action is still pao, so they fire once.
	 */
	public void setPx(float delta) {
		runCount++;
		if (startTime > 0) {
			startTime -= delta;
		} else {
			run_metersX += (speedMin + Type_Start + Type_Run + Type_Sprint);

			if (run_metersX < 5) {
				STATE_Type = STATE_START;
				setAction(ACTION_kuaipao);
			} else if (run_metersX < 170) {
				STATE_Type = STATE_RUN;
				if(action_state!=ACTION_tiao)
					if ((Type_Start + Type_Run + Type_Sprint) > 0) {
						setAction(ACTION_pao);
					} else {
						setAction(ACTION_pao);
					}

			} else if (run_metersX < 200) {
				STATE_Type = STATE_SPRINT;
				setAction(ACTION_kuaipao);

				setSpring(delta);

			} else {
				if (!isSaveRank) {
					isSaveRank = true;
					NO_is = Rank.getRank().getRace100Size();
					Rank.getRank().addRace100Rank(Rank.getRank().getRace100Size(), ID, runCount);
				}
				STATE_Type = STATE_Slow;
				act_slow();

				if (getIsSlowOver() && action_state == ACTION_pao) {
					if (NO_is == 0) {
						setAction(ACTION_shengli);
						if (isPlayer)
							MyMusic.getMusic().playSound(24);
					} else if (NO_is == PlayerManage_200jump.playerManage.array_Player.size() - 1) {
						setAction(ACTION_shibai);
						if (isPlayer)
							MyMusic.getMusic().playSound(25);
					} else {
						setAction(ACTION_ZhanLi);
					}
				} else if (!getIsSlowOver()) {
					setAction(ACTION_pao);
				}
				// After the finish the distance is clamped to 205 m.
				if (run_metersX>205) {
					run_metersX=205;
				}
			}

			// The start bonus fades by 0.0005 per frame, so a bonus of 0.05 lasts 100 frames.
			if (Type_Start > 0) {
				Type_Start -= 0.0005f;
				if (Type_Start < 0) {
					Type_Start = 0;
				}
			}
			
			updataJump();
		}
	}

	public void updataForMap(float mapx) {
		MapMoveX = mapx;
	}

	public float drawX() {
		// Meters to pixels: mapW per 200 m, minus the map scroll. For example 100 m on a 4000 px
		// map at scroll 1500 gives 500.
		return Map_200jump.mapW * run_metersX / 200 - MapMoveX;
	}
	
	/**
	 * True while the racer is outside a hurdle window. It is set false on entering the jump window
	 * before a hurdle and set true again once the distance within the 10 m cell is back before the
	 * window.
	 */
	private boolean isRunRoJump = true;
	float tempMapxJump = 0;
	private void updataRunKey() {
		
		if (STATE_Type == STATE_RUN) {

			if (isRunRoJump) {
				
				if (isPlayer) {
					PlayerManage_200jump.playerManage.updataPlayerRun();
					
				} else {
					// NPCs in the run phase, while outside twice the jump width before a cell end,
					// act every 20 ticks. With 90% chance they add 0.001 to the run bonus,
					// otherwise they cut it by 40%.
					if (!(run_metersX % 10 > 10-getBestJumpW(speedMin + Type_Run)*2) ) {
						if (Def.time_count % 20 == 0) {
							if (MathUtils.random(100) < 90) {
								Type_Run += 0.001f;
							} else {
								Type_Run -= Math.abs(Type_Run) / 2.5;
								if (Type_Run < 0) {
									Type_Run = 0;
								}
							}
						}
					}
					
				}

				// Hurdles are mapped per 10 m cell, and the next cell is checked. index is capped
				// at length - 2 so that index + 1 stays in bounds.
				int index = (int) (run_metersX / 10);
				if (index > Map_200jump.map_KL.length - 2) {
					index = Map_200jump.map_KL.length - 2;
				}		
				
				if (Map_200jump.map_KL[(index + 1)] == 1) {


					if (isPlayer) {
						float aab = 2;
						// The player's window is twice the jump width, or 0.9 times it in tutorial
						// step 0. At speed 0.05 the jump width is 1.05 m, so the window starts 7.9
						// m into the cell at factor 2.
						if(JiaoXue_data.isJiaoXue_200_jump && JiaoXue_data.JiaoXue_200Jump_Index == 0){
							aab = 0.9f;
						}
					
						if (run_metersX % 10 > 10-getBestJumpW(speedMin + Type_Run)*aab) {
							isRunRoJump = false;
							PlayerManage_200jump.playerManage.CloseLeftFoot();
							PlayerManage_200jump.playerManage.CloseRightFoot();
							PlayerManage_200jump.playerManage.OpenJumpHurdle();
						}
										
					} else {
						if (run_metersX % 10 >10- getBestJumpW(speedMin + Type_Run)) {
							isRunRoJump = false;
						}
					}
				}
			} else {
				
				// Inside the window an NPC on the ground jumps with 30% chance each frame.
				if (!isPlayer && jump_h == 0) {
					if (MathUtils.random(100) < 30) {
						setJump();
					}
				}

				if (!(run_metersX % 10 >10- getBestJumpW(speedMin + Type_Run)*2)) {
					isRunRoJump = true;
					if(isPlayer){
						PlayerManage_200jump.playerManage.CloseJumpHurdle();
						PlayerManage_200jump.playerManage.isMakeFoot = true;
					}
				}
			}

		}

	}

	// 按跳跃的帧数估算一次跳跃跨过的距离
	private float getBestJumpW(float speed){
		// With a start of 4 and steps of 0.185, the loop counts 21 frames before the speed goes
		// negative. The result is therefore 21 times the given speed per frame.
		float tempSpeed = jumpMaxSpeed;
		int runFps = 0;
		while(true){
			tempSpeed -= jumpChangeSpeed;
			if(tempSpeed < 0){
				break;
			}
			runFps++;
		}
		return (float)runFps * speed;
	}
	
	/**
	 * Each correct key adds 0.001, capped so that base, start and run together do not pass
	 * speedMax; the sprint bonus is not included in the cap.
	 */
	public void setRunKey() {
		Type_Run += 0.001f;
		if ((speedMin + Type_Start + Type_Run) > speedMax) {
			Type_Run = speedMax - speedMin - Type_Start;
		}

	}

	/**
	 * A wrong key cuts the run bonus by 40%, e.g. 0.010 becomes 0.006, and never below zero.
	 */
	public void setRunKey_Wrong() {
		Type_Run -= Math.abs(Type_Run) / 2.5;
		if (Type_Run < 0) {
			Type_Run = 0;
		}
	}
	
	public void setHurdle_wrong(){
		if (Type_Run > 0) {
			Type_Run -= Math.abs(Type_Run) / 2.5;
			if (Type_Run < 0) {
				Type_Run = 0;
			}
		}
		
		if(isPlayer){
			MyGdxGame.myGdx.openShake();
		}
	}

	/**
	 * NPC auto-sprint: every 20 ticks in the sprint phase it adds 0.002, capped so base plus
	 * sprint equals speedMax.
	 */
	private void updataSprint() {
		if (!isPlayer) {
			if (Def.time_count % 20 == 0) {
				if (STATE_Type == STATE_SPRINT) {
					if ((Type_Sprint + speedMin) < speedMax) {
						Type_Sprint += 0.002;
					} else {
						Type_Sprint = speedMax - speedMin;
					}
				}
			}
		}
	}

	private float time_keep_touch = 0;

	/**
	 * Each player sprint tap resets the idle timer used by setSpring and adds 0.0015 under the
	 * same cap.
	 */
	public void playerSpring() {
		time_keep_touch = 0;
		if ((Type_Sprint + speedMin) < speedMax) {
			Type_Sprint += 0.0015;
		} else {
			Type_Sprint = speedMax - speedMin;
		}
	}

	/**
	 * When the player has not tapped for over 1 second, the sprint bonus drains by 0.0004 per
	 * frame, and only after it reaches zero does the run bonus drain.
	 */
	private void setSpring(float delta) {

		if (isPlayer) {
			time_keep_touch += delta;
			if (time_keep_touch > 1) {
				
				if (Type_Sprint > 0) {
					Type_Sprint -= 0.0004;
					if (Type_Sprint < 0) {
						 Type_Sprint = 0;
					}
				} else if (Type_Run > 0) {
					Type_Run -= 0.0004;
					if (Type_Run < 0) {
						Type_Run = 0;
					}
				}
			}
		}

	}

	public float getRun_Meters() {
		return run_metersX;
	}
	
	public float getRunToMapMove(){
		// Takes the lane's start x divided by 80 away from 5; for example x = 160 gives 3.
		float mapx = ((float)Def.StartLine[runWay][0]) / 80f;
		mapx = 5 - mapx;
		return mapx;
	}
	
	public void setJump(){
		jump_speed = jumpMaxSpeed;
		if(action_state!=ACTION_tiao){
			setAction(ACTION_tiao);
		}
	}
	private void updataJump(){
		// Gravity is applied only while airborne. Landing below zero snaps the height to 0 and
		// switches the jump pose back to running.
		jump_h += jump_speed;
		if(jump_h>0){
			jump_speed -= jumpChangeSpeed;
		}
		if(jump_h < 0){
			jump_h = 0;
			jump_speed = 0;
			if(action_state==ACTION_tiao){
				setAction(ACTION_pao);
			}
			
		}
		
	}
	public float getJumpH(){
		return jump_h;
	}

	@Override
	public void act(float delta) {

		// The order matters: the move and phase come first, so the hurdle and sprint logic read
		// this frame's distance and phase.
		setPx(delta);
		updataRunKey();
		updataSprint();

		nextF();

		act_smoke();
		upDataSDX();
		super.act(delta);
	}

	private void upDataSDX() {
		if(isPlayer){
			// Toggles the sdx_g effect on the player's speed. It is opened above two fifths of
			// speedMax and closed at or below it.
			if ((speedMin + Type_Start + Type_Run + Type_Sprint) >(speedMax / 5 * 2)) {
				Game200Racing_jump_screen.game100race.game.sdx_g.setOpen(false);
			} else {
				Game200Racing_jump_screen.game100race.game.sdx_g.setClose();
			}
		}
	}

	public void nextF() {
		// Advances the animation every third tick.
		if (Def.time_count % 3 == 0) {
			sp.nextFrame();
		}
	}

	private void act_smoke() {
		if (action_state == ACTION_pao || action_state == ACTION_kuaipao
				|| action_state == ACTION_manpao) {
			if (Def.time_count % 2 == 0) {
				PlayerManage_200jump.playerManage.pSmoke.addSmoke(getX()
						+ drawX() + MapMoveX, getY() + 60);
			}

		}
	}

	public void act_Enter() {
		// Slides in 1 px per call from -70, so entry takes 70 calls.
		if (enter_Offx < 0) {
			enter_Offx += 1;
			if (enter_Offx > 0) {
				enter_Offx = 0;
			}
		}

		setPosition(Def.StartLine[runWay][0] + enter_Offx,
				Def.StartLine[runWay][1]);

		nextF();
	}

	public boolean getIsEnterOver() {
		boolean isover = false;
		// Reaching the line also switches to the standing pose as a side effect.
		if (enter_Offx == 0) {
			isover = true;

			setAction(ACTION_ZhanLi);
		}
		return isover;
	}

	public void act_ready1() {

		// Moves on to the yubei pose once the gejiugewei animation is on its last frame.
		if (sp.getAction() == ACTION_gejiugewei
				&& sp.getFrame() > sp.getFrameSize() - 2) {
			setAction(ACTION_yubei);
		}

		nextF();
	}

	public boolean getIsReady1Over() {
		boolean is = false;
		if (sp.getAction() == ACTION_yubei) {
			is = true;
		}
		return is;
	}

	public void act_ready2() {
		nextF();
	}

	public boolean getIsReady2Over() {
		boolean is = false;
		if (sp.getAction() == ACTION_yubei2) {
			is = true;
		}
		return is;
	}

	/**
	 * Each frame lowers every speed term, including the base, by 0.001 down to zero, so the racer
	 * coasts to a stop.
	 */
	public void act_slow() {
		if(speedMin>0){
			speedMin-=0.001f;
			if(speedMin<0)
				speedMin=0;
		}
		
		if(Type_Start>0){
			Type_Start-=0.001f;
			if(Type_Start<0)
				Type_Start=0;
		}
		
		if(Type_Run>0){
			Type_Run-=0.001f;
			if(Type_Run<0)
				Type_Run=0;
		}
		
		if(Type_Sprint>0){
			Type_Sprint-=0.001f;
			if(Type_Sprint<0)
				Type_Sprint=0;
		}
		
		nextF();
	}

	public boolean getIsSlowOver() {
		boolean is = false;
		// Finished braking means being in the slow phase with total speed below 0.0001.
		if (STATE_Type == STATE_Slow && (speedMin + Type_Start + Type_Run + Type_Sprint)<0.0001f) {
			is = true;
		}
		return is;
	}
}
