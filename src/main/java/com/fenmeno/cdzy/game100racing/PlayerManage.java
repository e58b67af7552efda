/*
 * Owns every runner of the 100 m race and drives the race flow. load creates the helpers, and
 * loadFinish builds one Player per lane from the screen's players array: the array index is the
 * lane and the value is the runner ID, with 0 as the human whose lane goes into INDEX. When the
 * menu is closed and Game.State is 1, act advances State_state through Enter, Ready, Ready_2, Run
 * and Stop, calling each runner's phase methods. Then updataFoot opens the next left or right foot
 * prompt. The Touch* methods route input to the focused runner, and the static playerManage lets
 * Player reach this group.
 */
package com.fenmeno.cdzy.game100racing;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.app.playerSmoke;
import com.fenmeno.cdzy.app.sporterName;
import com.fenmeno.cdzy.jiaoxue.JiaoXue_data;
import com.fenmeno.cdzy.menu.GameMenu;
import com.fenmeno.cdzy.tools.Def;

import java.util.Vector;

/**
 * 100米赛跑角色列表
 *
 */
public class PlayerManage extends Group implements Disposable,LoadState{
	
	/**
	 * Assigned in the constructor; Player reads it for the runner list, the smoke and the focused
	 * runner.
	 */
	public static PlayerManage playerManage;
	public Vector<Player> array_Player;
	
	public TextureAtlas tatlas;
	public playerSmoke pSmoke;										//烟雾
	
	/**
	 * Lane index of the human runner; stays 0 if no lane holds ID 0.
	 */
	int INDEX=0;													//哪个是玩家
	
	private Foot_start foot_start;
	private Foot_Spring foot_spring;
	private Foot foot_L;
	private Foot foot_R;
	private sporterName sName;
	
	/**
	 * Side of the current foot prompt: -1 left, 1 right.
	 */
	public int KeyLeftOrRight;
	/**
	 * True when a new foot prompt is due; the touch handlers set it and updataFoot clears it after
	 * opening one prompt.
	 */
	public boolean isMakeFoot=true;
	
	public PlayerManage(){
		playerManage=this;
	}
	@Override
	public void load() {
		
		
		foot_start=new Foot_start();
		
		foot_start.load();
		foot_spring=new Foot_Spring();
		foot_spring.load();
		
		array_Player=new Vector<Player>();
		
		pSmoke=new playerSmoke();
		pSmoke.load();
		
		sName=new sporterName();
		sName.load();
	}
	@Override
	public void loadFinish() {
		// Cleared first so a repeated loadFinish does not duplicate runners.
		array_Player.removeAllElements();
		for(int i=0;i<Game100Racing_screen.game100race.players.length;i++){
			System.out.println("PlayerManage===载入角色"+Game100Racing_screen.game100race.players[i]);
			if(Game100Racing_screen.game100race.players[i]==0){
				Player p=new Player(0, i);
				INDEX=i;
				// setIsPlayer gives the human a 1 s start wait until a start tap arrives.
				p.setIsPlayer(true);
				array_Player.addElement(p);
			}else{
				Player p=new Player(Game100Racing_screen.game100race.players[i], i);
				array_Player.addElement(p);
			}
		}
		
		foot_start.loadFinish();
		foot_spring.loadFinish();
		pSmoke.loadFinish();
		sName.loadFinish();
		sName.setSporter(Game100Racing_screen.game100race.players);
		
		addButtom();
		addActor(foot_start);
		addActor(foot_spring);
		addActor(sName);
		rest();
	}
	
	private void addButtom(){
		foot_L=new Foot(-1);
		foot_R=new Foot(1);
		this.addActor(foot_L);
		this.addActor(foot_R);
	}
	
	/**
	 * Returns to the entry state with fresh timers.
	 */
	public void rest(){
		State_state=State_Enter;
		ReadyTime=1;
		timeStop=0;
	}
	
	
	private void OpenLeftFoot(){
		foot_L.OpenFoot(-1);
	}
	private void CloseLeftFoot(){
		
	}
	private void OpenRightFoot(){
		foot_R.OpenFoot(1);
	}
	private void CloseRightFoot(){
		
	}
	
	
	public void TouchFoot_Start_FastSpeed(boolean is){
		getPlayerFoucs().setPlayerStart_isFastSpeed(is);
	}
	public void TouchFoot_Spring(){
		getPlayerFoucs().playerSpring();
	}
	public void TouchFoot(){
		getPlayerFoucs().setRunKey();
		isMakeFoot=true;
	}
	
	
	/**
	 * -1 marks the left foot; any other value marks the right.
	 */
	public void TouchWrongFoot(int LR){
		
		if(LR==-1){
			foot_L.setTouch_False();
		}else{
			foot_R.setTouch_False();
		}
		getPlayerFoucs().setRunKey_Wrong();
		isMakeFoot=true;
	}
	
	
	
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		
		pSmoke.draw(batch, parentAlpha);
		//绘制角色
		for(int i=0;i<array_Player.size();i++){
			array_Player.elementAt(i).drawShadow(batch);
			array_Player.elementAt(i).draw(batch, parentAlpha);
		}
		//绘制冲刺特效
		drawSDX_XG(batch);
		//绘制进度条
		drawJinDu(batch, 400, 420);
		super.draw(batch, parentAlpha);
	}
	
	private void drawJinDu(SpriteBatch batch,float x,float y){
		float pRun=getPlayerFoucs().getRun_Meters();
		float Max=100;
		if(pRun<0){
			pRun=0;
		}else if(pRun>100){
			pRun=100;
		}
		
		// Clamped distance mapped onto a 210 px bar, e.g. 50 m → 105 px.
		float moveX=210*pRun/Max;
		batch.draw(PublicRes.tx_jinDuK, 
				x-PublicRes.tx_jinDuK.getRegionWidth()/2, y);
		batch.draw(PublicRes.tx_jinDu, 
				x-PublicRes.tx_jinDuK.getRegionWidth()/2-PublicRes.tx_jinDu.getRegionWidth()/2+13+moveX, 14+y);
	}
	/**
	 * Ping-pong frame order for the sprint effect.
	 */
	private int[] sdx_Index=new int[]{
			0,
			1,
			2,
			1
	};
	private void drawSDX_XG(SpriteBatch batch){
		if(getPlayerFoucs().STATE_Type==Player.STATE_SPRINT){
			// One 400×240 frame is drawn four times with ±1 scales around origins (0,240) and
			// (400,240), mirroring it into each quadrant of an 800×480 area.
			batch.draw(PublicRes.tx_sdx_XG[sdx_Index[Def.time_count/2%sdx_Index.length]],0,240, 0, 0, 400, 240, 1, 1, 0);
			batch.draw(PublicRes.tx_sdx_XG[sdx_Index[Def.time_count/2%sdx_Index.length]],0,240, 0, 0, 400, 240, 1, -1, 0);
			batch.draw(PublicRes.tx_sdx_XG[sdx_Index[Def.time_count/2%sdx_Index.length]],0,240, 400, 0, 400, 240, -1, 1, 0);
			batch.draw(PublicRes.tx_sdx_XG[sdx_Index[Def.time_count/2%sdx_Index.length]],0,240, 400, 0, 400, 240, -1, -1, 0);
		}
	}
	
	
	
	public static final int State_Enter=0;						//出场
	public static final int State_Ready=1;						//预备
	public static final int State_Ready_2=2;					//最终预备
	public static final int State_Run=3;						//跑
	public static final int State_Stop=4;						//结束							
	/**
	 * Static, so it outlives this instance until rest resets it.
	 */
	public static int State_state=0;
	/**
	 * Seconds to hold a ready pose once every runner has reached it.
	 */
	private float ReadyTime=1.0f;
	/**
	 * Frames counted after all runners stop; post-increment opens the rank on the 202nd such
	 * frame.
	 */
	private int timeStop=0;
	
	@Override
	public void act(float delta) {
		if(!GameMenu.isOpen){
			if(Game.State==1){
				
				pSmoke.act(delta);
				
				switch(State_state){
				case State_Enter:
					boolean isStart=true;
					
					for(int i=0;i<array_Player.size();i++){
						array_Player.elementAt(i).act_Enter();
						if(array_Player.elementAt(i).getIsEnterOver()==false){
							isStart=false;
						}
					}
					
					if(isStart){
						System.out.println("执行跳转到ready");
						Game100Racing_screen.game100race.game.map.cp.setState(1);
						State_state=State_Ready;
						for(int i=0;i<array_Player.size();i++){
							array_Player.elementAt(i).setAction(Player.ACTION_gejiugewei);
						}
						
						// Hold the set pose for 2 s once every runner has finished its animation.
						ReadyTime=2;
						sName.joinAction();
					}
					
					
					break;
				case State_Ready:
					
					boolean isReady=true;
					for(int i=0;i<array_Player.size();i++){
						array_Player.elementAt(i).act_ready1();
						if(array_Player.elementAt(i).getIsReady1Over()==false){
							isReady=false;
						}
					}
					
					if(isReady){
						ReadyTime-=delta;
						if(ReadyTime<0){
							State_state=State_Ready_2;
							for(int i=0;i<array_Player.size();i++){
								array_Player.elementAt(i).setAction(Player.ACTION_yubei2);
							}
							ReadyTime=2;
							sName.removeAction();
						}
					}
					break;
				case State_Ready_2:
					
					boolean isReady2=true;
					for(int i=0;i<array_Player.size();i++){
						array_Player.get(i).act_ready2();
						if(array_Player.get(i).getIsReady2Over()==false){
							isReady2=false;
						}
					}
					
					if(isReady2){
						ReadyTime-=delta;
						if(ReadyTime<0){
							State_state=State_Run;
							ReadyTime=1;
							Game100Racing_screen.game100race.game.map.cp.setState(3);
							
							if(JiaoXue_data.isJiaoXue_100 && JiaoXue_data.JiaoXue_100_Index==0){
								Game100Racing_screen.game100race.sp.setCurrentIndex(getStage(), 0);
							}
						}
					}
					break;
				case State_Run:
					// The race ends only when every runner has drained its speed to zero.
					boolean isStop=true;
					for(int i=0;i<array_Player.size();i++){
						array_Player.elementAt(i).act(delta);
						if(array_Player.elementAt(i).getIsSlowOver()==false){
							isStop=false;
						}
					}
					if(isStop){
						if(timeStop++>200){
							State_state=State_Stop;
							Game100Racing_screen.game100race.game.OpenDrawRank();
							Game100Racing_screen.game100race.gm.setMenuKeyVisible(false);
						}
					}
					
					break;
				}
				
				updataFoot();
				
				super.act(delta);
			}
		}
	}
	
	public void upDataForMap(float mapX){
		for(int i=0;i<array_Player.size();i++){
			array_Player.elementAt(i).updataForMap(mapX);
		}
		
		pSmoke.act_upDataMapX(mapX);
	}
	
	/**
	 * Foot prompts appear only in the Run state while the focused runner is in its run phase, one
	 * per correct or wrong tap.
	 */
	private void updataFoot(){
		switch(State_state){
		
		case State_Run:
			switch(getPlayerFoucs().STATE_Type){
			case Player.STATE_RUN:
				if(isMakeFoot){
					int random=MathUtils.random(100);
					
					// Tutorial step 2 forces a right prompt (100 ≥ 50) and step 4 forces a left
					// one (1 < 50).
					if(JiaoXue_data.isJiaoXue_100){
						if(JiaoXue_data.JiaoXue_100_Index==2){
							random=100;
						}else if(JiaoXue_data.JiaoXue_100_Index==4){
							random=1;
						}
					}
					
					// random(100) yields 0..100, so left gets 50 of 101 outcomes.
					if(random<50){
						KeyLeftOrRight=-1;
						CloseLeftFoot();
						OpenLeftFoot();
					}else{
						KeyLeftOrRight=1;
						CloseRightFoot();
						OpenRightFoot();
					}
					
					isMakeFoot=false;
				}
				break;
			case Player.STATE_START:
				break;
			default:
				break;
			}
			break;
		}
	}
	
	public Player getPlayerFoucs(){
		return array_Player.elementAt(INDEX);
	}
	
	@Override
	public void dispose() {
		array_Player.removeAllElements();
		getChildren().clear();
		remove();
	}
	
	
}
