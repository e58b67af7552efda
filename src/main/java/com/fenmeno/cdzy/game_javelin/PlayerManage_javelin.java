/*
 * Runs the javelin race phases for every athlete and owns the foot buttons, power control, smoke,
 * name banner and start light. load() creates these objects and their assets; loadFinish() builds
 * one Player_javelin per entry of the race's player list, marking an entry equal to 0 as the human
 * whose index becomes the focus, then adds the controls as children. act() steps a static state
 * machine Enter → Ready → Run → Stop, but only while the game menu is closed and
 * Game_javelin.State is 1. The static playerManage and State_state let other classes reach the
 * last-built instance and the current phase.
 */
package com.fenmeno.cdzy.game_javelin;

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

/**
 * 玩家管理类
 * 
 * 
 */
public class PlayerManage_javelin extends Group implements Disposable,
		LoadState {
	public static final int State_Enter = 0;
	public static final int State_Ready = 1;
	public static final int State_Run = 2;
	public static final int State_Stop = 3;
	public static int State_state = 0;
	/**
	 * Set by the constructor, so it refers to the most recently constructed manager.
	 */
	public static PlayerManage_javelin playerManage;
	private Foot_javelin_run foot_L;
	private Foot_javelin_run foot_R;
	private Foot_javelin_power foot_hurdle;
	public Vector<Player_javelin> array_Player;

	private int countMax = 0;
	private float countRunTime = 1.0f;
	/**
	 * Index of the human player in array_Player; if several entries are 0, the last one wins.
	 */
	int INDEX = 0;

	public TextureAtlas tatlas;
	/**
	 * When true, the next updataPlayerRun() shows a new random foot prompt; the touch handlers set
	 * it back to true.
	 */
	public boolean isMakeFoot = true;

	public playerSmoke pSmoke;
	private sporterName sName;
	private starLight sLight;
	/**
	 * Seconds left in the Ready phase; rest() sets it to 1 and entering Ready sets it to 2.
	 */
	private float ReadyTime = 1;// 预备时间倒计时
	/**
	 * Counts act() calls after every player has stopped, so its timing depends on frame rate.
	 */
	private int timeStop = 0;// 结束时停止时间

	public PlayerManage_javelin() {
		playerManage = this;
	}

	@Override
	public void load() {
		if (foot_hurdle == null) {
			foot_hurdle = new Foot_javelin_power();
		}
		foot_hurdle.load();

		array_Player = new Vector<Player_javelin>();

		pSmoke = new playerSmoke();
		pSmoke.load();

		sName = new sporterName();
		sName.load();

		sLight = new starLight();
		sLight.load();
	}

	@Override
	public void loadFinish() {
		// Clears players from any earlier loadFinish() so they are not duplicated.
		array_Player.removeAllElements();
		for (int i = 0; i < Game_javelin_screen.game100race.players.length; i++) {
			System.out.println("PlayerManage===载入角色"
					+ Game_javelin_screen.game100race.players[i]);
			if (Game_javelin_screen.game100race.players[i] == 0) {
				Player_javelin p = new Player_javelin(0,i);
				INDEX = i;
				p.setIsPlayer(true);
				array_Player.addElement(p);
			} else {
				Player_javelin p = new Player_javelin(
						Game_javelin_screen.game100race.players[i],i);
				array_Player.addElement(p);
			}
		}
		foot_hurdle.loadFinish();

		pSmoke.loadFinish();
		sName.loadFinish();
		sName.setSporter(Game_javelin_screen.game100race.players);

		sLight.loadFinish();

		addButtom();
		addActor(foot_hurdle);
		addActor(sName);
		addActor(sLight);
		// Returns to the Enter phase with fresh timers.
		rest();

	}

	public void rest() {
		State_state = State_Enter;
		this.ReadyTime = 1;
		this.timeStop = 0;

	}

	private void addButtom() {
		foot_L = new Foot_javelin_run(-1);
		foot_R = new Foot_javelin_run(1);

		addActor(foot_L);
		addActor(foot_R);

	}

	private void OpenLeftFoot() {
		foot_L.OpenFoot(-1);
	}

	public void CloseLeftFoot() {
		foot_L.CloseFoot();
	}

	private void OpenRightFoot() {
		foot_R.OpenFoot(1);

	}

	public void CloseRightFoot() {
		foot_R.CloseFoot();
	}

	public void OpenJumpHurdle() {
		foot_hurdle.Open();

	}

	public void CloseJumpHurdle() {
		foot_hurdle.Close();
		foot_hurdle.Over();
	}

	public void TouchFoot_Start_FastSpeed(boolean isFastSpeed) {
		getPlayerFoucs().setPlayerStart_isFastSpeed(isFastSpeed);
	}

	public void TouchFoot() {
		getPlayerFoucs().setRunKey();
		isMakeFoot = true;

	}

	public void TouchWrongFoot(int leftRight) {

		// -1 marks the left button wrong and any other value the right; both paths then request a
		// new prompt.
		if (leftRight == -1) {
			foot_L.setTouch_False();
		} else {
			foot_R.setTouch_False();
		}
		getPlayerFoucs().setRunKey_Wrong();
		isMakeFoot = true;

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Each player's shadow is drawn just before its body, drawM runs in a second pass above
		// all bodies, and the child controls are drawn last, on top.
		pSmoke.draw(batch, parentAlpha);
		for (int i = 0; i < array_Player.size(); i++) {
			array_Player.elementAt(i).drawShadow(batch);
			array_Player.get(i).draw(batch, parentAlpha);
		}
		for (int i = 0; i < array_Player.size(); i++) {
			array_Player.get(i).drawM(batch);
		}
		super.draw(batch, parentAlpha);
	}

	@Override
	public void act(float delta) {
		if (!GameMenu.isOpen && Game_javelin.State == 1) {

			pSmoke.act(delta);

			switch (State_state) {
			case State_Enter:
				// Every player is stepped through its entrance each frame, and Ready begins only
				// once all of them report that it is over.
				boolean isStart = true;
				for (int i = 0; i < array_Player.size(); i++) {
					array_Player.get(i).act_Enter();
					if (!array_Player.get(i).getIsEnterOver()) {
						isStart = false;
					}
				}
				// 场景跳转代码,准备转入STATE_READY
				if (isStart) {
					System.out.println("执行跳转到ready");
					State_state = State_Ready;
					for (int i = 0; i < array_Player.size(); i++) {
						array_Player.get(i).setAction(0);
					}
					this.ReadyTime = 2f;
					sName.joinAction();
				}
				break;
			case State_Ready:
				// Counts down to 0, then hides the name banner and shows the start light; Run
				// begins when the light reports it is over.
				if (ReadyTime > 0) {
					ReadyTime -= delta;
					if (ReadyTime <= 0) {
						ReadyTime = 0;
						sName.removeAction();
						sLight.setVisible(true);
					}
				} else {
					if (sLight.isOver()) {
						// 跳转到 STATE_RUN
						State_state = State_Run;
					}
				}
				break;
			case State_Run:
				// The race stops once every player reports its slowdown finished.
				boolean isStop = true;
				for (int i = 0; i < array_Player.size(); i++) {
					array_Player.get(i).act(delta);
					if (!array_Player.get(i).getIsSlowOver()) {
						isStop = false;
					}
				}
				if (isStop) {
					// On the 50th counted frame the players play their win/lose actions; once the
					// counter passes 200 the ranking opens and the menu key is hidden.
					if (timeStop == 50) {
						for (int i = 0; i < array_Player.size(); i++) {
							array_Player.elementAt(i).setWinLoseAction();
						}
					}
					if (timeStop++ > 200) {
						// 游戏结束转入命令层
						State_state = State_Stop;
						Game_javelin_screen.game100race.game.OpenDrawRank();
						Game_javelin_screen.game100race.gm.setMenuKeyVisible(false);
					}
				}
				break;
			case State_Stop:
				break;
			default:
				break;
			}
			updataFoot();
			super.act(delta);
		}

	}

	/**
	 * Forwards the map offsets to each player and the horizontal offset to the smoke.
	 */
	public void upDataForMap(float mapX, float mapY) {
		for (int i = 0; i < array_Player.size(); i++) {
			array_Player.get(i).updataForMap(mapX, mapY);
		}

		pSmoke.act_upDataMapX(mapX);
	}

	private void updataFoot() {
		switch (State_state) {
		case State_Run:
			int LorR = getPlayerFoucs().STATE_Type;
			break;
		case State_Stop:
			break;

		default:
			break;
		}
	}

	public int KeyLeftOrRight;

	public void updataPlayerRun() {

		if (isMakeFoot) {
			// MathUtils.random(100) returns 0–100 inclusive, so the left foot is chosen for 50 of
			// 101 values; each chosen button is closed before being reopened.
			if (MathUtils.random(100) < 50) {
				KeyLeftOrRight = -1;
				CloseLeftFoot();
				OpenLeftFoot();
			} else {
				KeyLeftOrRight = 1;
				CloseRightFoot();
				OpenRightFoot();
			}
			isMakeFoot = false;
		}
	}

	public Player_javelin getPlayerFoucs() {
		// Throws if array_Player is empty, for example before loadFinish().
		return array_Player.get(INDEX);
	}

	@Override
	public void dispose() {

		array_Player.removeAllElements();
		this.getChildren().clear();
		remove();
	}

}
