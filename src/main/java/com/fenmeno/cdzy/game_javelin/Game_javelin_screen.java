/*
 * Runs the javelin screen. load picks the day's players and loads each one's four frame-animation
 * values. loadFinish adds the game, effects, menu, tutorial and particles to the shared stage and
 * routes input to that stage. The constructor publishes the instance in the static game100race,
 * which lets Foot_javelin_power reach the tutorial sp, and eff is static so the foot classes can
 * spawn fly textures. render acts and draws only once NowLoading reports that loading has
 * finished, and hide tears everything down through dispose.
 */
package com.fenmeno.cdzy.game_javelin;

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

public class Game_javelin_screen implements Screen,LoadState{

	/**
	 * Set by each constructor call, so it always points at the latest instance.
	 */
	public static Game_javelin_screen game100race;
	
	public Game_javelin game;
	public GameMenu gm;
	public InputMultiplexer mulitiplexer;
	/**
	 * Static and null-checked, so the same Eff instance is reused by later screens.
	 */
	public static Eff eff;
	
	public JiaoXue_Sport sp;

	public Game_javelin_screen()
	{
		game100race=this;
	}

	public int [] players;
	public int [] Load_players;
	
	@Override
	public void load() {
		
		// The day value splits as month = Run_Day/30%12 and day = Run_Day%30; for example, 395
		// gives month 1 and day 5.
		players=DaySport.getHasPlayer_arrays(Sport_Data.Run_Day/30%12, Sport_Data.Run_Day%30);
		Load_players=DaySport.getAllPlayers_array(Sport_Data.Run_Day/30%12, Sport_Data.Run_Day%30);
		for(int i=0;i<Load_players.length;i++)
		{
			System.out.println("\u95c7\ufffd\u7455\u4f7d\u6d47\u934f\u30e8\ue757\u9479\u832c\u6b91 ID="+Load_players[i]);
		}
		
		mulitiplexer=new InputMultiplexer();
		
		if(game==null)game=new Game_javelin();game.load();
		if(gm==null)gm=new GameMenu();
		gm.load();
		if(eff==null)eff=new Eff();eff.load();
		if(sp==null)sp=new JiaoXue_Sport(5);sp.load();
		
		// Each row copies the first four values of that player's npcExternal row; every id in
		// Load_players must index into npcExternal.
		int [][] data=new int[Load_players.length][4];
		
		for(int i=0;i<Load_players.length;i++)
		{
//			需要加载的 选手 ID 在 全部 Npc 中的 ID 啦
			for(int j=0;j<4;j++)
			data
			[i]
			[j]
			=NpcData.npcExternal[Load_players[i]]
							     [j];
		}
		
//		加载 帧动画
		FrameData.load(data);
	}

	public void loadFinish() {
		FrameData.loadFinish();
		
		gm.loadFinish();
		// Id 5 matches the 5 given to DrawRank, Tables and JiaoXue_Sport.
		gm.setGameID(5);
		game.loadFinish();
		eff.loadFinish();
		sp.loadFinish();
		
		MyGdxGame.getGameStage().addActor(game);
		MyGdxGame.getGameStage().addActor(eff);
		MyGdxGame.getGameStage().addActor(gm);
		MyGdxGame.getGameStage().addActor(sp);
		// Particles are added last, so they draw above the game, the menu and the tutorial.
		MyGdxGame.getGameStage().addActor(PublicRes.particle);
		// The stage is the only input processor.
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
		if(NowLoading.getIsLoadFinish())
		{
			// Stage.act() with no argument takes its delta from Gdx.graphics.
			MyGdxGame.getGameStage().act();
			MyGdxGame.getGameStage().draw();
		}
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void hide() {
		// Hiding this screen fully disposes it.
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
		System.out.println("Javelin_Dispose");
		game.dispose();
		gm.dispose();
		mulitiplexer.clear();
		// Clearing removes every actor, including eff, sp and the shared particles, none of which
		// is disposed here.
		MyGdxGame.getGameStage().clear();
	}
}
