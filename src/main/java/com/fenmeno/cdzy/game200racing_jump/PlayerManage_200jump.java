/*
 * Runs the race scene's runners. It builds one runner per entry of the screen's players array,
 * steps them all through a state machine (enter, ready 1, ready 2, run, stop) and draws them with
 * their shadows, hurdles, a progress bar and corner speed lines. load must be called before
 * loadFinish, which creates the runners and foot buttons and adds the touch controls as child
 * actors. The Touch methods send input to the focus runner at INDEX. The static playerManage and
 * State_state let other classes reach this manager and its phase.
 */
package com.fenmeno.cdzy.game200racing_jump;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.app.playerSmoke;
import com.fenmeno.cdzy.app.sporterName;
import com.fenmeno.cdzy.menu.GameMenu;
import com.fenmeno.cdzy.tools.Def;

import java.util.Vector;

public class PlayerManage_200jump extends Group implements Disposable,LoadState {


	/**
	 * Set by the constructor, so it points at the most recently constructed manager.
	 */
	public static PlayerManage_200jump playerManage;




	public static final int State_Enter = 0;//入场
	public static final int State_Ready = 1;//就位1
	public static final int State_Ready_2 = 2;//就位2
	public static final int State_Run = 3;//进行
	public static final int State_Stop = 4;
	/**
	 * Static, so it is shared by every instance; rest() puts it back to State_Enter.
	 */
	public static int State_state = 0;

	public playerSmoke pSmoke;
	private sporterName sName;

	private HurdleManage_200jump hurdle;
	
	private Foot_hurdleJump_200jump foot_hurdle;

	private Foot_start_200jump foot_start;
	private Foot_Spring_200jump foot_spring;
	
	
	private Foot_200jump foot_L;
	private Foot_200jump foot_R;
	/**
	 * Index in array_Player of the user-controlled runner; it stays 0 if no players entry is 0.
	 */
	int INDEX = 0;
	public Vector<Player_200jump> array_Player;
	public PlayerManage_200jump (){
		playerManage = this;
	}
	public TextureAtlas tatlas;
	@Override
	public void load() {
		foot_start = new Foot_start_200jump();
		foot_start.load();
		foot_spring = new Foot_Spring_200jump();
		foot_spring.load();
		// hurdle and foot_hurdle are kept across repeated load calls, while the other parts are
		// created anew each time.
		if(hurdle==null){
			hurdle = new HurdleManage_200jump();
		}
		
		hurdle.load();
		
		
		if(foot_hurdle == null){
			foot_hurdle = new Foot_hurdleJump_200jump();
		}
		foot_hurdle.load();
		
		
		array_Player = new Vector<Player_200jump>();

		pSmoke = new playerSmoke();
		pSmoke.load();
		
		sName = new sporterName();
		sName.load();
	}

	@Override
	public void loadFinish() {

		// Emptying the list first keeps a second loadFinish from adding duplicate runners.
		array_Player.removeAllElements();

		for (int i = 0; i < Game200Racing_jump_screen.game100race.players.length;i++){

			System.out.println("PlayerManage===载入角色"+Game200Racing_jump_screen.game100race.players[i]);

			// A value of 0 marks the user's runner; if several entries are 0, INDEX ends at the
			// last one.
			if (Game200Racing_jump_screen.game100race.players[i] == 0){//0是角色
				Player_200jump p = new Player_200jump(0,i);
				INDEX = i;
				p.setIsPlayer(true);
				array_Player.addElement(p);

			}else {

				Player_200jump p = new Player_200jump(Game200Racing_jump_screen.game100race.players[i],i);
				array_Player.addElement(p);
			}
		}


		foot_start.loadFinish();
		foot_spring.loadFinish();
		foot_hurdle.loadFinish();
		hurdle.loadFinish();
		pSmoke.loadFinish();
		sName.loadFinish();

		sName.setSporter(Game200Racing_jump_screen.game100race.players);

		// addActor order sets the child draw order: both foot buttons first, then the start,
		// spring and hurdle buttons, with sName on top.
		addButtom();
		addActor(foot_start);
		addActor(foot_spring);
		addActor(foot_hurdle);
		addActor(sName);
		rest();
	}

	public void rest(){
		State_state = State_Enter;

		// The Enter branch sets ReadyTime to 2 before the first countdown, so this value is
		// replaced before it is read.
		ReadyTime = 1;
		timeStop = 0;
	}
	private void addButtom(){
		foot_L = new Foot_200jump(-1);
		foot_R = new Foot_200jump(1);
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

	/**
	 * 打开跳跃按钮
	 */
	public void OpenJumpHurdle(){
		foot_hurdle.Open();
	}
	/**
	 * 关闭跳跃按钮
	 */
	public void CloseJumpHurdle(){
		foot_hurdle.Close();	
		foot_hurdle.Over();
	}
	/**
	 * 执行跑的速度快
	 */
	public void TouchFoot_Start_FastSpeed(boolean isFastSpeed){
		getPlayerFoucs().setPlayerStart_isFastSpeed(isFastSpeed);

	}
	/**
	 * 执行 跳跃
	 * 
	 */
	public void TouchFoot_Spring(){
		getPlayerFoucs().playerSpring();
	}


	/**
	 * 执行跑步
	 */
	public void TouchFoot() {
		getPlayerFoucs().setRunKey();
		isMakeFoot = true;
	}
	/**
	 * 按错误 按键
	 */
	public void TouchWrongFoot(int leftRight) {		
		// -1 means the left button; any other value is treated as the right one.
		if (leftRight == -1){
			foot_L.setTouch_False();
		}else {
			foot_R.setTouch_False();
		}		
		getPlayerFoucs().setRunKey_Wrong();
		isMakeFoot = true;
	}

	/**
	 * 绘制人物
	 */
	public void draw(SpriteBatch batch, float parentAlpha) {
		
		// Smoke is drawn under everything. Each runner is drawn after its shadow and hurdle, so
		// later runners overlap earlier ones. The child buttons come last and sit on top.
		pSmoke.draw(batch, parentAlpha);
		
		for (int i = 0; i < array_Player.size();i++){				
			      array_Player.elementAt(i).drawShadow(batch);
			      
			      hurdle.draw(batch, array_Player.elementAt(i));
			
			      array_Player.elementAt(i).draw(batch, parentAlpha);		
		}

		drawSDX_XG(batch);
		drawJinDu(batch,400,420);
		super.draw(batch, parentAlpha);
	}
	private void drawJinDu(SpriteBatch batch,float x,float y){
		float pRun = getPlayerFoucs().getRun_Meters();
		float Max = 200;
		// Clamping keeps the marker inside the frame; for example 100 m gives moveX = 210*100/200
		// = 105.
		if(pRun < 0){pRun = 0;}else if(pRun > Max){pRun = Max;}
		
		
		float moveX = 210*pRun/Max;
		
		batch.draw(PublicRes.tx_jinDuK, x-PublicRes.tx_jinDuK.getRegionWidth()/2, y);//进度 框
		
		batch.draw(PublicRes.tx_jinDu, (x-PublicRes.tx_jinDuK.getRegionWidth()/2) - PublicRes.tx_jinDu.getRegionWidth()/2 + 13 + moveX, 14+y);//进度
	}
	private void drawSDX_XG(SpriteBatch batch){
		
		// 冲刺状态时绘制四角的速度线
		if(getPlayerFoucs().STATE_Type == 2){
			// The four calls flip one 400x240 region around an origin at x 0 or 400 with scale ±1,
			// filling all four corners. The frame advances every second tick, for example
			// time_count 6 → 3 % 4 = 3 → frame 1.
			batch.draw(PublicRes.tx_sdx_XG[sdx_Index[(Def.time_count/2)%sdx_Index.length]], 0, 240, 0, 0, 400, 240, 1, 1, 0);
			batch.draw(PublicRes.tx_sdx_XG[sdx_Index[(Def.time_count/2)%sdx_Index.length]], 0, 240, 0, 0, 400, 240, 1, -1, 0);
			batch.draw(PublicRes.tx_sdx_XG[sdx_Index[(Def.time_count/2)%sdx_Index.length]], 0, 240, 400, 0, 400, 240, -1, 1, 0);
			batch.draw(PublicRes.tx_sdx_XG[sdx_Index[(Def.time_count/2)%sdx_Index.length]], 0, 240, 400, 0, 400, 240, -1, -1, 0);
		}
		
		
		
	}
	/**
	 * The frame sequence 0,1,2,1 loops the animation back and forth.
	 */
	private int[] sdx_Index = new int[]{0,1,2,1};

	/**
	 * 时间
	 */
	private float ReadyTime = 1.0f;
	private int timeStop = 0;
	/**
	 * Set by each touch; updataPlayerRun uses it up to show exactly one new foot button.
	 */
	public boolean isMakeFoot = true; 

	/**
	 * 运行人物
	 */
	public void act(float delta) {
		// Everything, including the smoke, freezes while the menu is open or Game_200jump.State is
		// not 1.
		if(GameMenu.isOpen || Game_200jump.State != 1){return;}
		pSmoke.act(delta);
				switch (State_state) {
				/**
				 * 入场
				 */
				case State_Enter:
					boolean isStart = true;
					for (int i = 0; i < array_Player.size(); i++) {
						array_Player.elementAt(i).act_Enter();
						if (!array_Player.elementAt(i).getIsEnterOver()) {
							isStart = false;
						}
					}
					// The map's cp object is told about each phase change (1 here, 3 when the run
					// starts).
					if (isStart) {
						System.out.println("执行跳转到ready");
						Game200Racing_jump_screen.game100race.game.map.cp
								.setState(1);
						State_state = State_Ready;

						for (int i = 0; i < array_Player.size(); i++) {
							array_Player.elementAt(i).setAction(1);
						}
						ReadyTime = 2f;
						sName.joinAction();
					}
					break;
				/**
				 * 准备1
				 */
				case State_Ready:

					boolean isReady = true;
					for (int i = 0; i < array_Player.size(); i++) {
						array_Player.elementAt(i).act_ready1();
						if (!array_Player.elementAt(i).getIsReady1Over()) {
							isReady = false;
						}
					}
					// The 2-second countdown only runs once every runner has finished its ready-1
					// animation.
					if (isReady) {
						ReadyTime -= delta;
						if (ReadyTime < 0) {
							State_state = State_Ready_2;
							for (int i = 0; i < array_Player.size(); i++) {
								array_Player.elementAt(i).setAction(3);
							}
							ReadyTime = 2f;
							sName.removeAction();
						}
					}

					break;
				/**
				 * 准备2
				 */
				case State_Ready_2:

					boolean isReady2 = true;
					for (int i = 0; i < array_Player.size(); i++) {
						array_Player.elementAt(i).act_ready2();
						if (!array_Player.elementAt(i).getIsReady2Over()) {
							isReady2 = false;
						}
					}

					if (isReady2) {
						ReadyTime -= delta;
						if (ReadyTime < 0) {
							State_state = State_Run;
							ReadyTime = 1f;
							Game200Racing_jump_screen.game100race.game.map.cp
									.setState(3);
						}
					}

					break;
				/**
				 * 游戏进行
				 */
				case State_Run:

					boolean isStop = true;
					for (int i = 0; i < array_Player.size(); i++) {
						array_Player.elementAt(i).act(delta);
						if (!array_Player.elementAt(i).getIsSlowOver()) {
							isStop = false;
						}
					}

					if (isStop) {
						// timeStop counts frames, not seconds, and only while every runner has
						// finished slowing; the post-increment means the switch happens on the
						// 202nd such frame.
						if (timeStop++ > 200) {
							State_state = State_Stop;
							
							Game200Racing_jump_screen.game100race.game.OpenDrawRank();
							Game200Racing_jump_screen.game100race.gm.setMenuKeyVisible(false);//不显示暂停
						}
					}
					
					break;
					
				case State_Stop :
					break;
				}
			updataFoot();
		  // The hurdles receive the negated map offset rather than delta.
		  hurdle.act(-Map_200jump.getMapOffX());
		super.act(delta);
	}

	/**
	 * 更新人物实际x坐标 镜头,或者其它原因
	 */
	public void upDataForMap(float mapX) {
		// Shifts every runner and the smoke by the camera's map X so they move along with the
		// scrolling track.
		for (int i = 0; i < array_Player.size(); i++){
		   array_Player.elementAt(i).updataForMap(mapX);
		}
		pSmoke.act_upDataMapX(mapX);
	}


	// ===============执行机制

	private void updataFoot(){//更新脚状态
		
		// In the Run state the switch on the focus runner's STATE_Type has only a default branch,
		// so this currently changes nothing.
		switch (State_state) {
		case State_Run:
			switch (getPlayerFoucs().STATE_Type) {
			default:
				break;
			}

			break;
		}
	}
	
	
	public int KeyLeftOrRight;
	
	/**
	 * 每每跑一步后,就make 出另一只脚
	 */
	public void updataPlayerRun(){
		
		
		if(isMakeFoot){
			// MathUtils.random(100) returns 0 to 100 inclusive, so the left foot is chosen 50
			// times in 101.
			if(MathUtils.random(100) < 50){
				KeyLeftOrRight = -1;
				// Closing before opening restarts the button even if it was already shown.
				CloseLeftFoot();		
				OpenLeftFoot();			
			}else {
				KeyLeftOrRight = 1;
				CloseRightFoot();		
				OpenRightFoot();			
			}		
			isMakeFoot = false;
		}
	}
	
	public Player_200jump getPlayerFoucs(){
		// Vector.elementAt throws ArrayIndexOutOfBoundsException if loadFinish has not filled the
		// list.
		return array_Player.elementAt(INDEX);
	}

	
	@Override
	public void dispose() {
		// Clears the runners and child actors, then detaches this group from its parent.
		array_Player.removeAllElements();
		
		this.getChildren().clear();
		
		remove();
	}






}
