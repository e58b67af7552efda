/*
 * Runs one round of the event for every competitor. It builds one Player_qianqiu per lane from the
 * race's player list, drives a shared enter, ready, run and stop sequence, and opens the rank
 * board once everyone has finished. load must run before loadFinish, which fills the list and
 * calls rest. After that, act advances the sequence each frame while the menu is closed and the
 * game state is 1. Players are not children of this group, so their act and draw are called here
 * by hand.
 */
package com.fenmeno.cdzy.game_QianQiu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.starLight;
import com.fenmeno.cdzy.menu.GameMenu;

import java.util.Vector;

public class PlayerManage_qianqiu extends Group implements Disposable,LoadState{
	public final static int State_Enter=0;//进场
	public final static int State_Ready=1;//准备
	public final static int State_Run=2;//助跑
	public final static int State_Stop=3;
	/**
	 * Static, so one phase is shared by all instances; rest returns it to State_Enter.
	 */
	public static int State_state=0;
	/**
	 * Set by the constructor to the latest instance; players reach OpenJumpHurdle and
	 * CloseJumpHurdle through it.
	 */
	public static PlayerManage_qianqiu playerManage;

	public Vector<Player_qianqiu>array_Player;	
	public TextureAtlas tatlas;
	private Foot_qianqiu_power foot_hurdle;//脚印
	
	private int countMax=0;
	/**
	 * Seconds left in the entry phase; it starts at 1, so the ready light appears one second after
	 * rest.
	 */
	private float countRunTime=1;
	
	/**玩家的什么位置**/
	int INDEX=0;
	private starLight sLight;
	private float ReadyTime=1;
	
	
	public PlayerManage_qianqiu(){
		playerManage=this;
	}
	@Override
	public void load() {
		if(foot_hurdle==null){
			foot_hurdle=new Foot_qianqiu_power();
		}
		foot_hurdle.load();
		array_Player=new Vector<Player_qianqiu>();
		sLight=new starLight();
		sLight.load();
	}

	@Override
	public void loadFinish() {
		array_Player.removeAllElements();
		
		// Each entry is a character ID and its position is the lane, so a list of four entries
		// gives lanes 0 to 3.
		for(int i=0;i<Game_qianqiu_screen.game100race.players.length;i++){
			System.out.println("PlayerManage===载入角色"+Game_qianqiu_screen.game100race.players[i]);
			if(Game_qianqiu_screen.game100race.players[i]==0){//玩家自己角色
				Player_qianqiu p=new Player_qianqiu(0,i);
				// Lane of the user's character, read by getPlayerFoucs; if several entries are 0,
				// the last one wins.
				INDEX=i;
				p.setIsPlayer(true);
				array_Player.addElement(p);
			}else{//对手角色
				Player_qianqiu p=new Player_qianqiu(Game_qianqiu_screen.game100race.players[i],i);
				array_Player.addElement(p);
			}
		}
		
		sLight.loadFinish();
		
		
		foot_hurdle.loadFinish();
		addActor(foot_hurdle);
		addActor(sLight);
		rest();
	}
	public void rest(){
		State_state=State_Enter;
		timeStop=0;
		countMax=0;
		countRunTime=1;
		
		foot_hurdle.rest();
		for(int i=0;i<array_Player.size();i++){//重置所有角色
			array_Player.get(i).rest();
		}
	}
	public void OpenJumpHurdle(){//打开跳远踏板
		foot_hurdle.Open();
	}
	public void CloseJumpHurdle(){//关闭跳远踏板
		foot_hurdle.Close();
		foot_hurdle.Over();
	}
	
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Only the entry with ID 0 is drawn, shadow first so the body covers it; the children (the
		// foot_hurdle actor and the light) are drawn after it, on top.
		for (int i = 0; i < array_Player.size(); i++) {
			if (array_Player.get(i).ID == 0) {
				array_Player.elementAt(i).drawShadow(batch);
				array_Player.get(i).draw(batch, parentAlpha);
			}
		}
		super.draw(batch, parentAlpha);
	}
	private int timeStop=0;
	@Override
	public void act(float delta) {
		if(!GameMenu.isOpen){
		if(Game_qianqiu.State==1){
		switch(State_state){
		case State_Enter:
			countRunTime-=delta;
			if(countRunTime<0){
				State_state=State_Ready;
				sLight.setVisible(true);
			}
			break;
		case State_Ready:
			if(sLight.isOver()){
				State_state=State_Run;
			}
			break;
		case State_Run:
			boolean isStop=true;
			for(int i=0;i<array_Player.size();i++){
				array_Player.get(i).act(delta);
				if(!array_Player.get(i).getIsOver()){
					isStop=false;
				}
			}
			// Because && short-circuits, timeStop only counts frames where every player is over;
			// the phase ends on the 402nd such frame.
			if(isStop&&timeStop++>400){
				State_state=State_Stop;
				Game_qianqiu_screen.game100race.game.OpenDrawRank();//打开计分板
				Game_qianqiu_screen.game100race.gm.setMenuKeyVisible(false);
			}
			break;
		case State_Stop:
			break;
		}
		updataFoot();
		super.act(delta);
		}}
	}
	private void updataFoot(){
		switch(State_state){
		case State_Run:
			int STATE_Type=getPlayerFoucs().STATE_Type;
			break;
		}
	}
	public Player_qianqiu getPlayerFoucs(){
		return array_Player.get(INDEX);
	}
	
	@Override
	public void dispose() {
		foot_hurdle.clear();
		array_Player.removeAllElements();
		
		getChildren().clear();
		remove();
	}
}
