/*
 * Top-level game object that owns every screen and switches between them using a state code, plus
 * a sport index from 0 to 6 for the game screens. Each screen is created once by its init method,
 * which also calls load() on every call. The matching finish method calls loadFinish(), and
 * setGameSCREEN shows the screen. So init must run before finish or show for the same screen.
 * Static fields share the instance, an 800x480 game stage whose camera is shifted each frame for
 * screen shake, and a message stage drawn over every screen.
 */
package com.fenmeno.cdzy;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fenmeno.cdzy.Logo.Logo;
import com.fenmeno.cdzy.app.App;
import com.fenmeno.cdzy.app.FPS;
import com.fenmeno.cdzy.app.MyFont;
import com.fenmeno.cdzy.app.MyMessage;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.app.Star_Eff;
import com.fenmeno.cdzy.createplayer.CreatePlayer_Screen;
import com.fenmeno.cdzy.exitDialog.ExitDialog;
import com.fenmeno.cdzy.game100racing.Game100Racing_screen;
import com.fenmeno.cdzy.game200racing.Game200Racing_screen;
import com.fenmeno.cdzy.game200racing_jump.Game200Racing_jump_screen;
import com.fenmeno.cdzy.game_QianQiu.Game_qianqiu_screen;
import com.fenmeno.cdzy.game_javelin.Game_javelin_screen;
import com.fenmeno.cdzy.game_longjump.Game_longjump_screen;
import com.fenmeno.cdzy.game_triplejump.Game_triplejump_screen;
import com.fenmeno.cdzy.mainmenu.MainMenu_Screen;
import com.fenmeno.cdzy.nowload.NowLoading;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.restmenu.RestMenu_SCREEN;
import com.fenmeno.cdzy.tools.Def;
import com.fenmeno.cdzy.tools.Num;

public class MyGdxGame extends Game {
	private OrthographicCamera cam;
	public static final int GAME_STATE_LOGO = 0;// LOGO
	public static final int GAME_STATE_MENU = 1;// 菜单
	public static final int GAME_STATE_GAME = 2;// 游戏
	public static final int GAME_STATE_LOADING = 3;// 游戏加载中
	public static final int GAME_STATE_CG = 4;// 游戏CG动画
	public static final int GAME_STATE_RESTMENU = 5;// 游戏休息主菜单
	public static final int GAME_STATE_CREATEPLAYER = 6;// 游戏创建人物

	//logo
	private Logo logo;

	//游戏状态
	public static int GAME_state = 0;

	//创建人物
	private CreatePlayer_Screen cp_screen;
	
	//游戏休息主菜单
	private RestMenu_SCREEN restMenu;

	//游戏 SCREEN
	public Game100Racing_screen g100race;
	public Game200Racing_screen g200race;
	public Game200Racing_jump_screen g200race_jump;
	public Game_longjump_screen gJump;//跳远
	public Game_triplejump_screen gJump3;//三级跳远
	public Game_qianqiu_screen gQianqiu;
	public Game_javelin_screen gJavelin;//标枪
	
	private MainMenu_Screen menu;
	private NowLoading nowloading;
	
	public ExitDialog exit;
	/**
	 * Static so screens can reach it through getGameStage; its camera is cam, which render moves
	 * for the shake.
	 */
	private static Stage stage_Game;
	/**
	 * Drawn after the current screen in render, so the FPS counter and messages sit on top of
	 * every screen.
	 */
	public static Stage stage_message;

	public static Star_Eff star_eff;
	private static MyMessage myMessage;

	/**
	 * Set in create so other classes can reach the screen-switching and sport methods without
	 * holding a reference.
	 */
	public static MyGdxGame myGdx;
	
	//体育项目存档ID
	private int sport_SaveID=0;
	
	//-第一次加载时，加载屏幕效果
	@Override
	public void create() {
		float w = Gdx.graphics.getWidth();//获取当前分辨率
		float h = Gdx.graphics.getHeight();
		// Ratio of the real screen to the 800x480 virtual size, e.g. a 1280x720 display gives
		// SCALE_X 1.6 and SCALE_Y 1.5.
		Def.SCALE_X = w / 800;
		Def.SCALE_Y = h / 480;

		myGdx = this;// 初始化当前类对象
		stage_Game = new Stage(800, 480, false) {//初始化游戏conuter
			// Every screen takes input through this stage, so the caught Back key asks to quit here.
			@Override
			public boolean keyDown(int keycode) {
				if (keycode == Keys.BACK) {
					// exit is assigned later in create, before the render loop starts, so it
					// exists by the time a key event arrives.
					exit.OpenDialog(this);
				}
				return super.keyDown(keycode);
			}
		};
		stage_message = new Stage(800, 480, false);
		cam = new OrthographicCamera(800, 480);
		stage_Game.setCamera(cam);//设置camera
		stage_message.addActor(new FPS());
		// The logo must exist before setScreen(logo) below; the loading screen is created here so
		// setGameSCREEN can show it later.
		initLoad();
		initLogo();
		App.init();
		new PublicRes();
		new MyFont();
		new Num();
		
		exit = new ExitDialog();
		
		star_eff = new Star_Eff();
		
		this.setScreen(logo);
		MyMusic.getMusic();
		// Without catching, Back would leave the app instead of reaching the stage's keyDown.
		Gdx.input.setCatchBackKey(true);
		myMessage=new MyMessage();
		myMessage.loadFinish();
		stage_message.addActor(myMessage);
	}

	public void initLogo() {
		if (logo == null) {
			logo = new Logo();
		}
	}
	
	/**
	 * The menu instance is reused, but load runs on every call; data is only passed on to
	 * setIsGameToMenu.
	 */
	public void initMenu(int data){//data 只用于从游戏的暂停菜单回到-主菜单用的。其他状态这里传0即可
		if (menu == null) {
			menu = new MainMenu_Screen();
		}
		menu.load();
		menu.setIsGameToMenu(data);
	}
	
	/**
	 * Needs an earlier initMenu, since menu is only created there.
	 */
	public void finishMenu(){
		menu.loadFinish();
	}
	
	public void initCreatPlayer(){
		if(cp_screen==null){
			cp_screen=new CreatePlayer_Screen();
		}
		cp_screen.load();
	}
	
	public void finishCreatPlayer(){
		cp_screen.loadFinish();
	}
	
	public void initRestMenu(int NewOrContinue){
		if(restMenu==null){
			restMenu=new RestMenu_SCREEN();
		}
		restMenu.load();
		System.out.println("进入休息菜单 NewOrContinue="+NewOrContinue);
		restMenu.setIsContinue(NewOrContinue);
	}
	
	public void finishRestMenu(){
		restMenu.loadFinish();
	}

	/**
	 * Sport ids 0 to 6 map to the same screens here, in finishGame, setGameSCREEN, OpenSportLJT
	 * and getSportTurnIndex; any other id does nothing.
	 */
	public void initGame(int sportID){
		switch (sportID) {
		case 0:
			if (g100race == null) {
				g100race = new Game100Racing_screen();
			}
			g100race.load();
			break;
		case 1:
			if (g200race == null) {
				g200race = new Game200Racing_screen();
			}
			g200race.load();
			break;
		case 2:
			if (g200race_jump == null) {
				g200race_jump = new Game200Racing_jump_screen();
			}
			g200race_jump.load();
			break;
		case 3:
			if (gJump == null) {
				gJump = new Game_longjump_screen();
			}
			gJump.load();
			break;
		case 4:
			if (gJump3 == null) {
				gJump3 = new Game_triplejump_screen();
			}
			gJump3.load();
			break;
		case 5:
			if (gJavelin == null) {
				gJavelin = new Game_javelin_screen();
			}
			gJavelin.load();
			break;
		case 6:
			if (gQianqiu == null) {
				gQianqiu = new Game_qianqiu_screen();
			}
			gQianqiu.load();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Expects initGame to have run with the same sportID, since the screen is only created there.
	 */
	public void finishGame(int sportID){
		switch (sportID) {
		case 0:
			g100race.loadFinish();
			break;
		case 1:
			g200race.loadFinish();
			break;
		case 2:
			g200race_jump.loadFinish();
			break;
		case 3:
			gJump.loadFinish();;
			break;
		case 4:
			gJump3.loadFinish();;
			break;
		case 5:
			gJavelin.loadFinish();;
			break;
		case 6:
			gQianqiu.loadFinish();;
			break;
		default:
			break;
		}
	}
	
	// ------------------------------------------------暂时加载过程loading-----------------------------------------------------
	private void initLoad() {
		if (nowloading == null) {
			nowloading = new NowLoading();
		}
	}
	
	/**
	 * GAME_state is stored before the switch; data is read only for GAME_STATE_GAME. GAME_STATE_CG
	 * has no case, so the state changes but the screen stays.
	 */
	public void setGameSCREEN(int GameState,int data) {
		GAME_state = GameState;
		switch (GAME_state) {
		case GAME_STATE_LOGO:
			this.setScreen(logo);
			break;
		case GAME_STATE_MENU:
			this.setScreen(menu);
			break;
		case GAME_STATE_LOADING:
			this.setScreen(nowloading);
			break;
		case GAME_STATE_GAME:
			switch (data) {
			case 0:
				this.setScreen(g100race);
				break;
			case 1:
				this.setScreen(g200race);
				break;
			case 2:
				this.setScreen(g200race_jump);
				break;
			case 3:
				this.setScreen(gJump);
				break;
			case 4:
				this.setScreen(gJump3);
				break;
			case 5:
				this.setScreen(gJavelin);
				break;
			case 6:
				this.setScreen(gQianqiu);
				break;
			default:
				break;
			}
			break;
		case GAME_STATE_RESTMENU:
			this.setScreen(restMenu);
			break;
		case GAME_STATE_CREATEPLAYER:
			this.setScreen(cp_screen);
			break;
		default:
			break;
		}
	}

	/**
	 * Frames of shake left; 0 means no shake is running.
	 */
	private int iTime = 0;
	private int Offx = 0;
	private int Offy = 0;

	/**
	 * Only starts a shake when none is running, so repeated calls do not make it longer.
	 */
	public void openShake() {
		if (iTime == 0) {
			iTime = 5;
		}
	}

	/**
	 * Per frame: iTime goes 5 to 4 (new random offset), 3 (kept), 2 (new), 1 (kept), 0 (reset to
	 * no offset), so a shake lasts five frames with offsets within 10 pixels.
	 */
	private void updataShake() {
		if (iTime > 0) {
			iTime--;
			if (iTime % 2 == 0) {
				Offx = MathUtils.random(-10, 10);
				Offy = MathUtils.random(-10, 10);
			}
			if (iTime == 0) {
				Offx = 0;
				Offy = 0;
			}
		}
	}
	
/**
 * Plays sound 23, hides the sport screen's menu key and calls OpenLingJiangTai on its game; the
 * screen must already be created by initGame.
 */
public void OpenSportLJT(int sportType){
	MyMusic.getMusic().playSound(23);
	switch (sportType) {
	case 0:
		g100race.gm.setMenuKeyVisible(false);
		g100race.game.OpenLingJiangTai();
		break;
	case 1:
		g200race.gm.setMenuKeyVisible(false);
		g200race.game.OpenLingJiangTai();
		break;
	case 2:
		g200race_jump.gm.setMenuKeyVisible(false);
		g200race_jump.game.OpenLingJiangTai();
		break;
	case 3:
		gJump.gm.setMenuKeyVisible(false);
		gJump.game.OpenLingJiangTai();
		break;
	case 4:
		gJump3.gm.setMenuKeyVisible(false);
		gJump3.game.OpenLingJiangTai();
		break;
	case 5:
		gJavelin.gm.setMenuKeyVisible(false);
		gJavelin.game.OpenLingJiangTai();
		break;
	case 6:
		gQianqiu.gm.setMenuKeyVisible(false);
		gQianqiu.game.OpenLingJiangTai();
		break;
	default:
		break;
	}
}

/**
 * Reads RunTurnIndex from the chosen sport's game; an unknown id returns 0.
 */
public int getSportTurnIndex(int sportType){
	int num=0;
	switch (sportType) {
	case 0:
		num=g100race.game.RunTurnIndex;
		break;
	case 1:
		num=g200race.game.RunTurnIndex;
		break;
	case 2:
		num=g200race_jump.game.RunTurnIndex;
		break;
	case 3:
		num=gJump.game.RunTurnIndex;
		break;
	case 4:
		num=gJump3.game.RunTurnIndex;
		break;
	case 5:
		num=gJavelin.game.RunTurnIndex;
		break;
	case 6:
		num=gQianqiu.game.RunTurnIndex;
		break;
	default:
		break;
	}
	return num;
}

@Override
public void dispose(){
	super.dispose();
	// Ends the process once the Game has disposed its current screen.
	System.exit(0);
}

public MyGdxGame() {
	
	}
	public static Stage getGameStage() {
		return stage_Game;
	}
	
	/**
	 * Static so any screen can show a message; myMessage is set at the end of create.
	 */
	public static void OpenMessage_AllUI(String st){
		myMessage.setMessage(st);
	}
	
	public void EXIT() {
		Gdx.app.exit();
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// -----屏震-------
		updataShake();
		// ---------------------
		cam.update();
		// Centres the 800x480 view at (400, 240), moved by the current shake offset.
		cam.position.set(Offx + 400, Offy + 240, 0);
		cam.viewportWidth = 800;
		cam.viewportHeight = 480;
		super.render();
		stage_message.act();//先更新actors状态
		stage_message.draw();// 绘制消息层
		// Frame counter shared through Def; it wraps to 0 once it passes 1,000,000.
		Def.time_count++;
		if (Def.time_count > 1000000) {
			Def.time_count = 0;
		}
	}

	@Override
	public void resize(int width, int height) {
		// The current screen always receives the fixed virtual size, not the real window size.
		super.resize(800, 480);
	}

	@Override
	public void pause() {
		super.pause();
	}

	@Override
	public void resume() {
		super.resume();
	}
}
