/*
 * Runs the long-jump event screen in two loading phases, following the LoadState contract. load()
 * picks the day's athletes from Sport_Data.Run_Day, queues resources for the game, menu, effects
 * and tutorial, and passes FrameData each athlete's appearance row. loadFinish() completes those
 * loads, stacks the actors on the shared game stage, sends input to that stage and starts the
 * music. render only steps and draws the stage once NowLoading reports the load as finished, and
 * hide tears everything down through dispose.
 */
package com.fenmeno.cdzy.game_longjump;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.fenmeno.cdzy.MyGdxGame;
import com.fenmeno.cdzy.app.Eff;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.frame.FrameData;
import com.fenmeno.cdzy.jiaoxue.JiaoXue_Sport;
import com.fenmeno.cdzy.menu.GameMenu;
import com.fenmeno.cdzy.nowload.NowLoading;
import com.fenmeno.cdzy.npcdata.NpcData;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.sportdata.DaySport;
import com.fenmeno.cdzy.sportdata.Sport_Data;

public class Game_longjump_screen implements Screen,LoadState {

	/**
	 * Set by the constructor so that PlayerManage_longjump can read players and reach game and gm
	 * without holding a reference.
	 */
	public static Game_longjump_screen gameLongJump;
	public static Eff eff;
	public InputMultiplexer mulitiplexer;
	
	public Game_longjump game;
	
	public GameMenu gm;
	
	/**
	 * Passed to PlayerManage_longjump, where an entry equal to 0 becomes the user-controlled
	 * athlete.
	 */
	public int[] players;
	
	/**
	 * Each entry is used as a row index into NpcData.npcExternal when building the FrameData
	 * table.
	 */
	public int[] Load_players;
	
	public JiaoXue_Sport sp;
	
	public Game_longjump_screen(){
		gameLongJump=this;
	}
	/* (non-Javadoc)
	 * @see com.fenmeno.cdzy.app.LoadState#load()
	 */
	@Override
	public void load() {
		// Both lookups take the same day pair; for example Run_Day=400 gives 400/30=13, 13%12=1
		// and 400%30=10.
		players= DaySport.getHasPlayer_arrays( Sport_Data.Run_Day/30%12,Sport_Data.Run_Day%30);
		Load_players= DaySport.getAllPlayers_array( Sport_Data.Run_Day/30%12,Sport_Data.Run_Day%30);
		
		for(int i=0;i<Load_players.length;i++){
			System.out.println("需要载入角色的 ID="+Load_players[i]);
		}
		
		
		mulitiplexer=new InputMultiplexer();
		// Instances survive a reload and are only created once, but load() is called on them every
		// time.
		if(game==null){
			game=new Game_longjump();
		}
		game.load();
		if(gm==null){
			gm=new GameMenu();		
		}
		gm.load();
		if(eff==null){
			eff=new Eff();
		}
		eff.load();
		if(sp==null){
			sp=new JiaoXue_Sport(3);
		}
		sp.load();
		
		// Row i copies the first four columns of the npcExternal row for Load_players[i], so the
		// table order matches Load_players.
		int[][] data=new int[Load_players.length][4];
		for(int i=0;i<Load_players.length;i++){
			for(int j=0;j<4;j++){
				data[i][j]=NpcData.npcExternal[Load_players[i]][j];
			}
		}
		
		FrameData.load(data);
		
	}
/* (non-Javadoc)
 * @see com.fenmeno.cdzy.app.LoadState#loadFinish()
 */
@Override
public void loadFinish() {
	FrameData.loadFinish();
	gm.loadFinish();
	gm.setGameID(3);
	game.loadFinish();
	eff.loadFinish();
	sp.loadFinish();
	// A stage draws its actors in the order they were added, so the game is at the bottom and the
	// shared particle layer is on top.
	MyGdxGame.getGameStage().addActor(game);
	MyGdxGame.getGameStage().addActor(eff);
	MyGdxGame.getGameStage().addActor(gm);
	MyGdxGame.getGameStage().addActor(sp);
	MyGdxGame.getGameStage().addActor(PublicRes.particle);
	
	
	// Clearing first stops a repeated loadFinish from registering the stage twice.
	mulitiplexer.clear();
	mulitiplexer.addProcessor(MyGdxGame.getGameStage());
	Gdx.input.setInputProcessor(mulitiplexer);
	
	MyMusic.getMusic().PlayMusicForID(2);
}
	@Override
	public void show() {

	}

	@Override
	public void render(float delta) {
		// Until loading completes, this screen neither updates nor draws the stage.
		if(NowLoading.getIsLoadFinish()){
			MyGdxGame.getGameStage().act();
			MyGdxGame.getGameStage().draw();
		}

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void hide() {
		// Leaving the screen releases it, so showing it again needs a fresh load and loadFinish.
		dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		System.out.println("LongJump_Dispose");	
		// Only game and gm are disposed here; clearing the stage detaches every actor added in
		// loadFinish, eff and sp included.
		game.dispose();
		gm.dispose();
		mulitiplexer.clear();
		MyGdxGame.getGameStage().clear();
	}

	

}
