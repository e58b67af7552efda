/*
 * Screen that sets up and runs the race. load picks the players for the current Run_Day, creates
 * or reuses the game, menu, effect and tutorial objects, and hands four values per player to
 * FrameData. loadFinish completes them, puts them on the shared game stage and routes input to
 * that stage. render drives the stage only once NowLoading reports loading done, and hide tears
 * everything down through dispose. The last constructed instance and the effect layer are static,
 * so other classes such as Foot_start can reach them.
 */
package com.fenmeno.cdzy.game100racing;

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

public class Game100Racing_screen implements Screen,LoadState {

	
	public static Game100Racing_screen game100race;
	/**
	 * 场景输入器
	 */
	public InputMultiplexer mulitiplexer;
	/**
	 * 特效
	 */
	public static Eff eff; 
	//场景UI操作按钮
	public GameMenu gm;
	//进行游戏的地图
	public Game game;
	//教学
	public JiaoXue_Sport sp;
	
	/**
	 * IDs of the players drawn in the race. Load_players below lists every ID whose frame data
	 * must be loaded.
	 */
	public 	int[] players ;	//绘制角色的 ID
	
	public 	int[] Load_players ;	//需要加载的 角色
	
	
	public Game100Racing_screen()
	{
		game100race = this;
	}
	
	
	
	
	@Override
	public void load() {
		mulitiplexer = new InputMultiplexer();
		
		 // Run_Day is split into two indices, Run_Day/30%12 and Run_Day%30. For example, Run_Day
		 // 95 gives 3 and 5.
		 players = DaySport.getHasPlayer_arrays(Sport_Data.Run_Day/30%12, Sport_Data.Run_Day%30);
		 
		 Load_players = DaySport.getAllPlayers_array(Sport_Data.Run_Day/30%12, Sport_Data.Run_Day%30);
		 for(int i=0;i<Load_players.length;i++)
			 System.out.println("需要载入角色的 ID="+Load_players[i]);
		
		 if(this.game==null)this.game = new Game();
		this.game.load();
		
		
		if(this.gm==null)this.gm = new GameMenu();
		this.gm.load();
		
		// eff is static and kept across loads, so one Eff object serves every instance of this
		// screen.
		if(eff==null)eff = new Eff();
		eff.load();
		
		if(this.sp==null)this.sp = new JiaoXue_Sport(0);
		this.sp.load();
		
		
		// One row per loaded player, copying the first four columns of that player's npcExternal
		// entry, in the same order as Load_players.
		int[][] data = new int[Load_players.length][4];
		
		for(int i=0;i<Load_players.length;i++)
			for( int j = 0; j < 4; j ++ )
			data[i][j] = NpcData.npcExternal[Load_players[i]][j];
		
		FrameData.load(data);
	}
	@Override
	public void loadFinish() {
		
		FrameData.loadFinish();
		
		this.gm.loadFinish();
		this.gm.setGameID(0);
		this.game.loadFinish();
		
		eff.loadFinish();
		this.sp.loadFinish();
		
		// Add order sets draw order: the game at the back, then effects, menu, tutorial, and the
		// shared particle layer on top.
		MyGdxGame.getGameStage().addActor(this.game);
		MyGdxGame.getGameStage().addActor(eff);
		MyGdxGame.getGameStage().addActor(this.gm);
		
		MyGdxGame.getGameStage().addActor(this.sp);
		
		MyGdxGame.getGameStage().addActor(PublicRes.particle);
		
		// Clearing first keeps a repeated loadFinish from adding the stage to the multiplexer
		// twice.
		mulitiplexer.clear();

		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		Gdx.input.setInputProcessor(mulitiplexer);
		
		//播放背景音乐
		MyMusic.getMusic().PlayMusicForID(2);
		
	}
	
	@Override
	public void show() {

	}
	
	@Override
	public void render(float delta) {
		
		// Until loading finishes, the stage is neither acted nor drawn, so nothing on it moves or
		// shows.
		if(NowLoading.getIsLoadFinish())
		{
			 MyGdxGame.getGameStage().act();
			
			 MyGdxGame.getGameStage().draw();
		}
		
	}
	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void hide() {
		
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
		System.out.println("100race_Dispose");
		this.game.dispose();
		this.gm.dispose();
		mulitiplexer.clear();
		// Clearing the shared stage removes every actor on it, including the effect, tutorial and
		// particle layers added in loadFinish.
		MyGdxGame.getGameStage().clear();
	}

	

}
