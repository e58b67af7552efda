/*
 * Manages the long-jump athletes and the jump UI: footprint prompts, hurdle foot, name banner,
 * start light and running smoke. act() runs a state machine of Enter, Ready, Run and Stop, and
 * only while the menu is closed and Game_longjump.State is 1. Athletes are built from
 * Game_longjump_screen.gameLongJump.players, so the screen's load() must run before loadFinish
 * here. Touch methods send the user's taps to the focused athlete, and Map_longjump passes in the
 * scroll offset through upDataForMap.
 */
package com.fenmeno.cdzy.game_longjump;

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

public class PlayerManage_longjump extends Group implements Disposable,LoadState{
	/**
	 * States in the order act() moves through them.
	 */
	public static final int State_Enter=0,State_Ready=1,State_Run=2,State_Stop=3;
	/**
	 * Static, so it is shared by every instance and reset only by rest().
	 */
	public static int State_state=State_Enter;
	public TextureAtlas tatlas;

	
	private int countMax=0;
	
	private float countRunTime=1.0f;
	
	public Vector<Player_longjump> array_Player;
	
//--------------------------------------------
	int INDEX=0;
	/**
	 * When true, the next updataPlayerRun call opens a new footprint prompt.
	 */
	public boolean isMakeFoot=true;//true 产生新脚印
	private Foot_longjump foot_L,foot_R;

	public playerSmoke pSmoke;
	
	public static PlayerManage_longjump playerManage;
	
	private Foot_hurdleJump_longjump foot_hurdle;
	
	private sporterName sName;
	private float ReadyTime=1.0f;
	private starLight sLight;
	
	//当前脚印方向: -1 左, 1 右
	public int KeyLeftOrRight;
	
	public PlayerManage_longjump(){
		playerManage=this;
	}
	
	/* (non-Javadoc)
	 * @see com.fenmeno.cdzy.app.LoadState#load()
	 */
	@Override
	public void load() {
		if(foot_hurdle==null){
			foot_hurdle=new Foot_hurdleJump_longjump();
		}
		foot_hurdle.load();
		
		array_Player=new Vector<Player_longjump>();
		
		pSmoke=new playerSmoke();
		pSmoke.load();
		
		sName=new sporterName();
		sName.load();
		
		sLight=new starLight();
		sLight.load();
	}
/* (non-Javadoc)
 * @see com.fenmeno.cdzy.app.LoadState#loadFinish()
 */
@Override
public void loadFinish() {
	// Cleared first so that a repeated loadFinish does not add duplicate athletes.
	array_Player.removeAllElements();
	for(int i=0;i<Game_longjump_screen.gameLongJump.players.length;i++){
		System.out.println("PlayerManage===载入角色"+Game_longjump_screen.gameLongJump.players[i]);
		if(Game_longjump_screen.gameLongJump.players[i]==0){
			// The second argument is the athlete's position i in players.
			Player_longjump p=new Player_longjump(0,i);
			INDEX=i;
			p.setIsPlayer(true);
			array_Player.addElement(p);
		}else{
			Player_longjump p=new Player_longjump(Game_longjump_screen.gameLongJump.players[i],i);
			array_Player.addElement(p);
		}
	}
	foot_hurdle.loadFinish();
	
	pSmoke.loadFinish();
	
	sName.loadFinish();
	sName.setSporter(Game_longjump_screen.gameLongJump.players);
	
	sLight.loadFinish();

	
	// Footprints are added before the hurdle, banner and light, so they are drawn beneath them.
	addButtom();
	
	addActor(foot_hurdle);
	addActor(sName);
	addActor(sLight);
	
	// Every load restarts at the Enter state.
	rest();

}

public void rest(){
	State_state=State_Enter;
	ReadyTime=1.0f;
	timeStop=0;
}
//-------------脚印添加------------------->>>
private void addButtom(){
	foot_L=new Foot_longjump(-1);
	foot_R=new Foot_longjump(1);
	addActor(foot_L);
	addActor(foot_R);
}
private void OpenLeftFoot(){
	foot_L.OpenFoot(-1);
}
public void CloseLeftFoot(){
	foot_L.CloseFoot();
}
private void OpenRightFoot(){
	foot_R.OpenFoot(1);
}
public void CloseRightFoot(){
	foot_R.CloseFoot();
}
public void OpenJumpHurdle(){
	foot_hurdle.Open();
}
public void CloseJumpHurdle(){
	// The hurdle prompt is closed and then marked as over.
	foot_hurdle.Close();
	foot_hurdle.Over();
}
public void TouchFoot_Start_FastSpeed(boolean isFastSpeed){
	getPlayerFoucs().setPlayerStart_isFastSpeed(isFastSpeed);
}
public void TouchFoot(){
	// A correct tap advances the athlete and asks for the next prompt.
	getPlayerFoucs().setRunKey();
	isMakeFoot=true;
}
public void TouchWrongFoot(int leftRight){
	// -1 marks the left prompt as wrong; any other value marks the right one.
	if(leftRight==-1){
		foot_L.setTouch_False();
	}else{
		foot_R.setTouch_False();
	}
	getPlayerFoucs().setRunKey_Wrong();
	isMakeFoot=true;
}
//-----------脚印添加------end------------------->>>	

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The smoke goes under the athletes, and each athlete draws its pit and shadow before its
		// body. The child prompts drawn by super.draw come last, on top.
		pSmoke.draw(batch, parentAlpha);
		for(int i=0;i<array_Player.size();i++){
				//绘制阴影
		    array_Player.elementAt(i).drawShaKeng(batch);
			array_Player.elementAt(i).drawShadow(batch);
			array_Player.elementAt(i).draw(batch, parentAlpha);		
		}
		super.draw(batch, parentAlpha);
	}	
	
	/**
	 * Counts frames, not seconds.
	 */
	private int timeStop=0;
	@Override
	public void act(float delta) {
		
		// While paused, nothing advances, the child actors included.
		if(!GameMenu.isOpen){
			if(Game_longjump.State==1){
			pSmoke.act(delta);
			switch (State_state) {
			case State_Enter:
				
				//执行跳转ing
				boolean isStart=true;
				// Every athlete steps its entrance each frame, and Ready begins only once all of
				// them report it done; an empty list moves on at once.
				for(int i=0;i<array_Player.size();i++){
					array_Player.elementAt(i).act_Enter();
					if(!array_Player.elementAt(i).getIsEnterOver()){
						isStart=false;
					}
				}
				if(isStart){
					//进入ready 状态
					System.out.println("执行跳转到ready");
					State_state=State_Ready;
					for(int i=0;i<array_Player.size();i++){
						//更换动作
						array_Player.elementAt(i).setAction(0);
					}
					// The name banner is shown for 2 seconds.
					ReadyTime=2.0f;
					sName.joinAction();
				}
				break;
			case State_Ready:
					// The banner time counts down first; at zero the banner goes and the light
					// appears, and from then on each frame checks whether the light has finished
					// before moving to Run.
					if(ReadyTime>0){					
						ReadyTime-=delta;
						if(ReadyTime<=0){
							ReadyTime=0;
							sName.removeAction();		
							sLight.setVisible(true);
							}
						}else{
							if(sLight.isOver()){
							countRunTime-=delta;
							//跳转到run
							State_state=State_Run;
							}
						}
				break;
			case State_Run:
				// Once every athlete reports it has stopped, timeStop counts frames. At the value
				// 50 the win or lose actions start.
				boolean isStop=true;
				for(int i=0;i<array_Player.size();i++){
					array_Player.elementAt(i).act(delta);	
					if(!array_Player.elementAt(i).getIsSlowOver()){
						isStop=false;
					}				
				}
				if(isStop){
					if(timeStop==50){
					for(int i=0;i<array_Player.size();i++){
						array_Player.elementAt(i).setWinLoseAction();
						}
					}
					// The post-increment compares the old value, so Stop is reached on the 202nd
					// stopped frame, when the value tested is 201.
					if(timeStop++>200){
					State_state=State_Stop;
					//跳转结算动画效果--结算界面
					Game_longjump_screen.gameLongJump.game.OpenDrawRank();
					Game_longjump_screen.gameLongJump.gm.setMenuKeyVisible(false);
					}
				}
				break;
			case State_Stop:
				break;
			}
			updataFoot();		
			// Children act after the state logic each unpaused frame.
			super.act(delta);
			}
		}
	}
	/**
	 * Called by Map_longjump.act with its scroll offset, which goes to every athlete and to the
	 * smoke.
	 */
	public void upDataForMap(float mapX){
		for(int i=0;i<array_Player.size();i++){
			array_Player.elementAt(i).updataForMap(mapX);
		}
		pSmoke.act_upDataMapX(mapX);
	}
	private void updataFoot(){
		switch (State_state) {
		case State_Run:
			int t=getPlayerFoucs().STATE_Type;
			break;
		}
	}
	
	public void updataPlayerRun(){
		if(isMakeFoot){
			// MathUtils.random(100) returns 0 to 100 inclusive, so the left foot is picked for 50
			// of 101 values.
			if(MathUtils.random(100)<50){
				KeyLeftOrRight=-1;
				// Closing before opening restarts a prompt that is already showing.
				CloseLeftFoot();
				OpenLeftFoot();
			}else{
				KeyLeftOrRight=1;
				CloseRightFoot();
				OpenRightFoot();}
			isMakeFoot=false;
			}
	}
	
	public Player_longjump getPlayerFoucs(){
		// array_Player must hold an entry at INDEX, or Vector.elementAt throws.
		return array_Player.elementAt(INDEX);
	}

	@Override
	public void dispose() {
		// Drops the athletes, detaches the child actors and removes this group from the map.
		array_Player.removeAllElements();
		getChildren().clear();
		remove();
	}
}
