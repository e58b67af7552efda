/*
 * Simulates one runner in a 200 race as a scene2d Actor, moving a progress value outward past a
 * turn zone and then back below zero to the finish. Before the race, outside code calls act_Enter,
 * act_ready1 and act_ready2 and polls the matching getIs…Over methods. During the race, act runs
 * the setPx state machine, the AI speed tweaks, frame stepping, smoke and the speed-line effect on
 * each tick. Each tick's step is speedMin plus whichever of Type_Start, Type_Run and Type_Sprint
 * apply in the current state. The human runner (ID 0) adds speed through setRunKey and
 * playerSpring, and its turn result comes from setTurn. PlayerManage200 is told about turn and
 * recovery events, and Rank records the finish order.
 */
package com.fenmeno.cdzy.game200racing;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.data.Rank;
import com.fenmeno.cdzy.frame.MySprite;
import com.fenmeno.cdzy.npcdata.NpcData;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.sportdata.player_Data;
import com.fenmeno.cdzy.tools.Def;

public class Player200 extends Actor
{
	public static final int STATE_START = 0;//蹲起跑
	public static final int STATE_RUN = 1;//前半程
	public static final int STATE_TURNROUND=2;//转身换腿
	public static final int STATE_RUN2=3;//后半程
	public static final int STATE_SPRINT=4;//冲刺
	public static final int STATE_Slow=5;//减速
	public static final int STATE_Stop=6;//停止
	public static final int STATE_Trip=7;//跌倒
	public static final int STATE_Stand=8;//站起
	public static final int STATE_TURNAction=9;//转身换腿动画
	public static final int STATE_TURNROUND_result=10;//转身结果
	/**
	 * Changed only inside setPx; getIsSlowOver, the AI updates and the speed-line check read it to
	 * decide what applies this tick.
	 */
	public int STATE_Type=STATE_START;
	public static final int ACTION_ZhanLi = 0;
	public static final int ACTION_gejiugewei = 1;
	public static final int ACTION_yubei = 2;
	public static final int ACTION_yubei2 = 3;
	public static final int ACTION_pao=4;
	public static final int ACTION_manpao=5;
	public static final int ACTION_kuaipao=6;
	public static final int ACTION_shuaiDao=10;
	public static final int ACTION_zhuanShen=11;
	public static final int ACTION_manpao_fan=24;
	public static final int ACTION_kuaipao_fan=25;
	public static final int ACTION_pao_fan=23;
	public static final int ACTION_shibai=27;
	public static final int ACTION_ZhanLi_fan=28;
	public static final int ACTION_shengli=26;
	public static final int ACTION_QiShen=29;
	private int action_state=ACTION_ZhanLi;
	/**
	 * Progress on a 0 to 100 scale used by drawX: it rises past 100 on the outbound leg, then
	 * falls below 0 on the return leg and is clamped at -4 while slowing.
	 */
	private float run_metersX;
	/**
	 * Seconds of delay before setPx starts moving the runner, counted down by the frame delta.
	 */
	private float startTime;
	
	/**
	 * Ceiling for the summed speed; setRunKey and both sprint paths clamp to it.
	 */
	private float speedMax;
	private float speedMin;
	private float Type_Start=0;
	private float Type_Run=0;
	private float Type_Sprint=0;
	
	/**
	 * Horizontal offset from the start line while entering; after the constructor's random shift
	 * it lies between -160 and -60, and act_Enter raises it to 0.
	 */
	private float enter_Offx=-70;
	public TextureRegion tx_scL;
	public TextureRegion tx_scM;
	public TextureRegion tx_scR; 
	private final int runWay;
	private float MapMoveX;
	/**
	 * Seconds spent lying down after the fall animation nears its end.
	 */
	private float tripTime=0;
	/**
	 * Index into NpcData.npcExternal and player_Data; 0 marks the human runner.
	 */
	private final int ID;
	private  boolean isPlayer=false;
	private MySprite sp;
	private boolean isSaveRank=false;
	/**
	 * Turn outcome, set through setTurn; it decides between the turn animation and a fall once
	 * progress passes 100.
	 */
	private boolean isTurnOK=false;
	/**
	 * Counts every setPx call, including delay ticks, and is stored with the rank as the race
	 * time.
	 */
	private int runCount=0;
	// finishing position, -1 until the finish line is crossed
	private int NO_is=-1;
	public Player200(int PlayerID,int runWay_Num)
	{
		ID=PlayerID;
		if(ID==0)
		{
			isPlayer=true;
		}
		else
		{
			isPlayer=false;
		}
		tx_scL=PublicRes.tx_score_L;
		tx_scM=PublicRes.tx_score_M;
		tx_scR=PublicRes.tx_score_R;
		runWay=runWay_Num;
		// Example: a random value of -90 gives -160, so the runner starts 160 px behind its lane's
		// start line.
		enter_Offx+=MathUtils.random(-90, 10);
		setPosition(Def.StartLine[runWay][0]+enter_Offx, Def.StartLine[runWay][1]);
		
		isSaveRank=false;
		runCount=0;

		sp=new MySprite(NpcData.npcExternal[ID][0], NpcData.npcExternal[ID][1], NpcData.npcExternal[ID][2], NpcData.npcExternal[ID][3]);
		
		setAction(ACTION_pao);
		run_metersX=0;
		// About 30% of runners get no delay and a start bonus of half their stat 3 value; the rest
		// wait a random 0 to 1 s with no bonus.
		if(MathUtils.random(100)<30)
		{
			startTime=0;
			Type_Start=player_Data.getNPC_FinalData(ID ,3)/2;
		}
		else
		{
			startTime=MathUtils.random(0,1f);
			 Type_Start=0;
		}
		
		if(isPlayer)
		{
			// The human's ceiling also adds the equipment value from getPlayerWare(4).
			speedMax=(player_Data.getNPC_FinalData(ID,4)+player_Data.getInitPower(4)+player_Data.getPlayerWare(4));
		}
		else
		{
			speedMax=(player_Data.getNPC_FinalData(ID,4)+player_Data.getInitPower(4));
		}
		
		// Base step per tick; with no bonuses the runner covers the 5-unit start phase in about
		// 100 ticks.
		speedMin=0.05f;
		
	}
	
	public void setIsPlayer(boolean isPlayer)
	{
		this.isPlayer = isPlayer;
		// A fixed one-second delay replaces the random one.
		startTime=1;
	}

	/**
	 * Listed actions are passed to the sprite; any other value changes only action_state.
	 */
	public void setAction(int actionState)
	{
		action_state=actionState;
		switch (action_state)
		{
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
		case ACTION_manpao_fan:
			sp.setAction(action_state);
		    break;
		case ACTION_kuaipao_fan:
			sp.setAction(action_state);
		    break;
		case ACTION_pao_fan:
			sp.setAction(action_state);
		    break;
		case ACTION_shibai:
			sp.setAction(action_state);
		    break;
		case ACTION_ZhanLi_fan:
				sp.setAction(action_state);
		    break;
		case ACTION_shengli:
			sp.setAction(action_state);
		    break;
		case ACTION_zhuanShen:
			sp.setAction(action_state);
		    break;
		case ACTION_shuaiDao:
			sp.setAction(action_state);
		    break;
		case ACTION_QiShen:
			sp.setAction(action_state);
		    break;
		}
	}
	public void setPlayerStart_isFastSpeed(boolean is)
	{
		// Both branches remove the delay; true grants the same bonus as the constructor's
		// fast-start case.
		if(is)
		{
			startTime=0;
			 Type_Start=player_Data.getNPC_FinalData(ID ,3)/2;
		}
		else
		{
			startTime=0;
			 Type_Start=0;
		}
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		// The sprite is drawn 60 px above the actor's y; drawShadow uses the same base so the
		// shadow lines up under the feet.
		drawPlayer(batch,parentAlpha,getX()+drawX(),getY()+60);

		super.draw(batch, parentAlpha);
	}
	private void drawPlayer(SpriteBatch batch, float parentAlpha,float x,float y)
	{
		sp.draw(batch, x-27,y);

		drawPlayerJT(batch, x-27, y);
	}
	public void drawShadow(SpriteBatch ba)
	{
		ba.draw(PublicRes.tx_playerShadow,-31+getX()+drawX()-(PublicRes.tx_playerShadow.getRegionWidth()/2),getY()+60-(PublicRes.tx_playerShadow.getRegionHeight()));
	}
	
	public void drawPlayerJT(SpriteBatch batch,float x,float y)
	{
		if(isPlayer)
		{
			// Cycles marker frames 0 to 4, changing every third tick.
			int frame=Def.time_count/3%5;
			batch.draw(PublicRes.tx_JT_player[frame], x-23,100+y);
		}
	}
	/**
	 * Movement per tick does not depend on delta; only startTime, tripTime and the sprint idle
	 * timer use it.
	 */
	public void setPx(float delta)
	{
		runCount++;
		if(startTime>0)
		{
			startTime-=delta;
		}
		else
		{
			switch (STATE_Type)
			{
			case STATE_START:
				
				run_metersX += speedMin + Type_Start;
				if (run_metersX > 5)
				{
					STATE_Type = STATE_RUN;
					setAction(ACTION_pao);
				}
				else
				{
					setAction(ACTION_kuaipao);
				}
				// The start bonus fades by 0.005 per tick, so a bonus of 0.2 is gone after 40
				// ticks.
				Type_Start -= 0.005f;
				if (Type_Start < 0)
				{
					Type_Start = 0;
				}
				break;
			case STATE_RUN:
				
				run_metersX += speedMin + Type_Start + Type_Run;
				// Past 90 the runner enters the turn zone: an AI runner's outcome is a coin flip,
				// while the human gets the turn prompt and must call setTurn before 100.
				if (run_metersX > 90)
				{
					STATE_Type = STATE_TURNROUND;
					if(!isPlayer)
					setTurn(MathUtils.randomBoolean());
					else
					{
						PlayerManage200.playerManage.OpenTurn();
					}
				}
				else
				{
					if (Type_Start + Type_Run > 0)
					{
						setAction(ACTION_pao);
					}
					else
					{
						setAction(ACTION_pao);
					}
				}

				Type_Start -= 0.005f;
				if (Type_Start < 0)
				{
					Type_Start = 0;
				}

				break;
			case STATE_TURNROUND:
				
				run_metersX += speedMin + Type_Start + Type_Run;
				if (run_metersX > 100)
				{
					// At 100 the outcome is fixed; a human without a successful turn triggers
					// CloseTurnFailed.
					STATE_Type = STATE_TURNROUND_result;
					if(isPlayer&&!isTurnOK)
					{
						PlayerManage200.playerManage.CloseTurnFailed();
					}
				}

				break;
			case STATE_TURNROUND_result:
				
				run_metersX += speedMin + Type_Start + Type_Run;
				if(isTurnOK)
				{
					// Type_Run drops by 0.0015 per tick until it falls below -speedMin/2. Example:
					// from 0.03 it takes about 37 ticks to pass -0.025, and then the turn
					// animation starts.
					if((speedMin+Type_Run)<(speedMin/2))
					{
						STATE_Type = STATE_TURNAction;
						setAction(ACTION_zhuanShen);
					}
					else
					{
						Type_Run-=0.0015f;
						
						setAction(ACTION_pao);
					}
				}
				else
				{
					
					// A failed turn carries the runner 2 units further before the fall; Type_Run
					// is set to half the base speed negated, so the runner restarts slowly.
					if (run_metersX > 102)
					{
						STATE_Type = STATE_Trip;
						tripTime=2;
						Type_Run=-speedMin/2;
						setAction(ACTION_shuaiDao);
					}
				}
				break;
			case STATE_TURNAction:

				// Waits for the sprite frame index to pass frameSize-2 before switching to the
				// return leg.
				if(sp.getFrame()>sp.getFrameSize()-2)
				{
					STATE_Type = STATE_RUN2;
					setAction(ACTION_pao_fan);
					PlayerManage200.playerManage.RestFoot();
				}
				
				break;
			case STATE_RUN2:
				
				
				 // The return leg subtracts the step; a negative Type_Run left by a turn or fall
				 // recovers by 0.001 per tick, for example -0.025 back to 0 in 25 ticks.
				 run_metersX -= speedMin + Type_Start + Type_Run;
				if(Type_Run<0)
				{
					Type_Run+=0.001;
				}
				if (run_metersX < 30)
				{
					STATE_Type = STATE_SPRINT;
					setAction(ACTION_kuaipao_fan);
					setSpring(delta);
				}
				else
				{
					if (Type_Start + Type_Run +Type_Sprint> 0)
					{
						setAction(ACTION_pao_fan);
					}
					else
					{
						setAction(ACTION_pao_fan);
					}
				}
				
				break;
			case STATE_SPRINT:
				
				setSpring(delta);
				run_metersX -= speedMin + Type_Start + Type_Run + Type_Sprint;
				if (run_metersX < 0)
				{
					STATE_Type = STATE_Slow;
					setAction(ACTION_pao_fan);
					// The rank is saved once. NO_is takes the count already ranked, so the first
					// finisher gets 0.
					if (!isSaveRank)
					{
						isSaveRank=true;
						NO_is=Rank.getRank().getRace100Size();
						Rank.getRank().addRace100Rank(Rank.getRank().getRace100Size(), ID,runCount);
					}
				}
				
				break;
			case STATE_Slow:
				
				run_metersX -= speedMin + Type_Start + Type_Run + Type_Sprint;
				// When the speed has faded, first place gets the shengli pose, last place (list
				// size minus one) gets shibai, and others get ZhanLi_fan; only the human hears a
				// sound.
				if(getIsSlowOver())
				{
					STATE_Type = STATE_Stop;
					if(NO_is==0)
					{
						setAction(ACTION_shengli);
						if(isPlayer)
						{
							MyMusic.getMusic().playSound(24);
						}
					}
					else
					{
						if(NO_is==PlayerManage200.playerManage.array_Player.size()-1)
						{
							setAction(ACTION_shibai);
							if(isPlayer)
							{
								MyMusic.getMusic().playSound(25);
							}
						}
						else
						setAction(ACTION_ZhanLi_fan);
					}
					// Zeroing every term keeps the position fixed in STATE_Stop.
					speedMin=Type_Run=Type_Start=Type_Sprint=0;
				}
				else
				{
					setAction(ACTION_pao_fan);
					// Example: speedMin 0.05 fades to 0 in 50 ticks; the sprint bonus fades ten
					// times faster.
					speedMin -= 0.001f;
					if (speedMin < 0)
					{
						speedMin = 0;
					}
					Type_Run -= 0.001f;
					if (Type_Run < 0)
					{
						Type_Run = 0;
					}
					Type_Sprint-=0.01f;
					if (Type_Sprint < 0)
					{
						Type_Sprint = 0;
					}
					
				}

				if (run_metersX < -4)
				{
					run_metersX = -4;
				}

				break;
			case STATE_Stop:
				
				
				break;
			case STATE_Trip:
				
				// The sprite is stepped here because nextF skips this state; near the last frames
				// it holds while tripTime runs out.
				if(sp.getFrame()<sp.getFrameSize()-2)
				sp.nextFrame();
				else
				{
					tripTime-=delta;
					if(tripTime<0)
					{
						STATE_Type = STATE_Stand;
						
						setAction(ACTION_QiShen);
					}
				}
				
				break;
			case STATE_Stand:
				
				if(sp.getFrame()>sp.getFrameSize()-2)
				{
					STATE_Type = STATE_RUN2;
					setAction(ACTION_pao_fan);
					PlayerManage200.playerManage.RestFoot();
				}

				break;
			}
		}
	}

	public void updataForMap(float mapx)
	{
		MapMoveX=mapx;
	}
	public void setTurn(boolean is)
	{
		isTurnOK=is;
	}
	public float drawX()
	{
		// Maps the 0 to 100 progress onto Map200.mapW pixels and subtracts the camera scroll;
		// progress 50 sits at half the map width before scrolling.
		return (Map200.mapW*run_metersX/100)-MapMoveX;
	}
	
	private void updataRunKey()
	{
		if (!isPlayer)
		{
			// AI runners adjust on every 15th tick, only in RUN or RUN2. Most rolls add 0.001, and
			// the rest divide Type_Run by 2.5.
			if(Def.time_count%15==0)
			{
				boolean is_run_next=(STATE_Type==STATE_RUN)||(STATE_Type==STATE_RUN2);
				if(is_run_next)
				{
					if (MathUtils.random(100) < 92)
					{
						Type_Run += 0.001f;
					}
					else
					{
						Type_Run /= 2.5f;
						if (Type_Run < 0)
							Type_Run = 0;
					}
				}
			}
			
		}
	}
	public void setRunKey()
	{
		Type_Run += 0.001f;
		// Example: with speedMax 0.3, speedMin 0.05 and no start bonus, Type_Run stops at 0.25.
		if ((speedMin + Type_Start + Type_Run) > (speedMax))
		{
			Type_Run=(speedMax-speedMin-Type_Start);
		}

	}
	public void setRunKey_Wrong()
	{
		// A wrong key divides the run bonus, for example 0.1 becomes 0.04; a negative result is
		// reset to 0.
		Type_Run /= 2.5f;
		if (Type_Run < 0)
			Type_Run = 0;
	}
	private void updataSprint()
	{
		if (!isPlayer)
		{

			// The AI sprint grows by 0.001 every 15th tick, capped so that base plus sprint equals
			// speedMax.
			if(Def.time_count%15==0)
			{
				boolean is_run_SPRINT=(STATE_Type==STATE_SPRINT);
				if(is_run_SPRINT)
				{
					if ((Type_Sprint + speedMin)< speedMax)
					{
						Type_Sprint += 0.001;

					}
					else
					{
						Type_Sprint = speedMax - speedMin;
					}
				}
			}
		
		}
	}
	private float time_keep_touch=0;
	public void playerSpring()
	{
		// Resetting the idle timer delays the decay in setSpring by a full second after each tap.
		time_keep_touch=0;
		if ((Type_Sprint + speedMin )< speedMax)
		{
			Type_Sprint += 0.001;

		}
		else
		{
			Type_Sprint = speedMax - speedMin ;
		}
	}
	private void setSpring(float delta)
	{
		// Human only: after more than 1 s without a tap, the sprint bonus drops by 0.0004 per
		// tick, then Type_Run once the sprint bonus is 0.
		if(isPlayer)
		{
			time_keep_touch+=delta;
			if(time_keep_touch>1)
			{
				if(Type_Sprint>0)
				{
					Type_Sprint-=0.0004;
					if(Type_Sprint<0)
					{
						Type_Sprint=0;
					}
				}
				else
				{
					if(Type_Run>0)
					{
						Type_Run-=0.0004;
						if(Type_Run<0)
						{
							Type_Run=0;
						}
					}
				}
			}
		}
	}
	public float getRun_Meters()
	{
		return run_metersX;
	}
	public float getRunToMapMove()
	{
		// Example: a start line at x 160 gives 3.
		return 5-(Def.StartLine[runWay][0]/80f);
	}
	@Override
	public void act(float delta)
	{
		// setPx runs first so the later steps see the state and action chosen for this tick.
		setPx(delta);
		updataRunKey();
		updataSprint();
		nextF();
		act_smoke();
		upDataSDX();
		super.act(delta);
	}

	private void upDataSDX()
	{
		if(isPlayer)
		{
			// The speed-line effect opens when speed exceeds 40% of speedMax during the return
			// leg, for example above 0.12 when speedMax is 0.3.
			if ((speedMin + Type_Start + Type_Run + Type_Sprint)> (speedMax/5*2))
			{
				
				if(STATE_Type==STATE_RUN2||STATE_Type==STATE_SPRINT||(STATE_Type==STATE_Slow))
				{
					Game200Racing_screen.game200race.game.sdx_g.setOpen(true);
				}
				else
					Game200Racing_screen.game200race.game.sdx_g.setOpen(false);
			}
			else
			{
				Game200Racing_screen.game200race.game.sdx_g.setClose();
			}
		}
	}
	public void nextF()
	{
		// Advances one frame every third tick, except in STATE_Trip, where setPx steps the sprite
		// itself.
		if(Def.time_count%3==0&&STATE_Type!=STATE_Trip)
			sp.nextFrame();
	}
	private void act_smoke()
	{
		if(Def.time_count%2==0)
		{
			if(action_state==ACTION_pao||action_state==ACTION_kuaipao||action_state==ACTION_manpao)
			{
				// Adding MapMoveX back gives map coordinates; reversed run actions place the smoke
				// 57 px further right.
				PlayerManage200.playerManage.pSmoke.addSmoke(getX()+drawX()+MapMoveX, getY()+60);
			}
			if(action_state==ACTION_pao_fan||action_state==ACTION_kuaipao_fan||action_state==ACTION_manpao_fan)
			{
				PlayerManage200.playerManage.pSmoke.addSmoke(getX()+drawX()+57+MapMoveX, getY()+60);
			}
			
		}
	}
	public void act_Enter()
	{
		// Moves 1 px per tick, so an offset of -100 takes 100 ticks to reach the line.
		if(enter_Offx<0)
		{
			enter_Offx+=1;
			if(enter_Offx>0)
				enter_Offx=0;
		}
		setPosition(Def.StartLine[runWay][0]+enter_Offx, Def.StartLine[runWay][1]);
		nextF();
		act_smoke();
	}
	public boolean getIsEnterOver()
	{
		if(enter_Offx==0)
		{
			// The standing pose is set as a side effect on the first true result.
			setAction(ACTION_ZhanLi);
			return true;
		}
		else
			return false;
	}
	public void act_ready1()
	{
		// Once the gejiugewei animation reaches its end, the runner switches to yubei, which
		// getIsReady1Over checks.
		if(sp.getAction()==ACTION_gejiugewei)
		{
			if(sp.getFrame()>sp.getFrameSize()-2)
			{

				setAction(ACTION_yubei);
			}
		}
		nextF();
	}
	public boolean getIsReady1Over()
	{
		if(sp.getAction()==ACTION_yubei)
		{
			return true;
		}
		else
			return false;
	}
	public void act_ready2()
	{
		nextF();
	}
	public boolean getIsReady2Over()
	{
		if(sp.getAction()==ACTION_yubei2)
		{
			return true;
		}
		else
			return false;
	}
	public void act_slow()
	{
		// Fades each speed term by 0.001 per tick toward 0, which makes getIsSlowOver true once
		// the sum drops below 0.0001.
		if (speedMin > 0)
		{
			speedMin -= 0.001f;
			if (speedMin < 0)
			{
				speedMin = 0;
			}
		}
		if (Type_Start > 0)
		{
			Type_Start -= 0.001f;
			if (Type_Start < 0)
			{
				Type_Start = 0;
			}
		}
		if (Type_Run > 0)
		{
			Type_Run -= 0.001f;
			if (Type_Run < 0)
			{
				Type_Run = 0;
			}
		}
		
		if (Type_Sprint > 0)
		{
			Type_Sprint -= 0.001f;
			if (Type_Sprint < 0)
			{
				Type_Sprint = 0;
			}
		}
		nextF();
	}
	public boolean getIsSlowOver()
	{
		// True only in STATE_Slow or STATE_Stop with a summed speed under 0.0001.
		if((STATE_Type==STATE_Slow)||STATE_Type==STATE_Stop)
		{
			if((speedMin+Type_Start+Type_Run+Type_Sprint)<0.0001f)
			{
				return true;
			}
			return false;
		}
		return false;
	}

}
