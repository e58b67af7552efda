/*
 * Screen for this event. load picks the day's players, builds or reuses the game group, menu,
 * effects and tutorial sprite, and passes each player's animation data to FrameData. loadFinish
 * adds them all to the shared stage and sends input to that stage. The constructor publishes
 * itself through the static game100race, which the control class reads along with the static eff,
 * so both must be set before the control's handlers run.
 */
package com.fenmeno.cdzy.game_QianQiu;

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

public class Game_qianqiu_screen implements Screen,LoadState{
	public Game_qianqiu game;
	public int []players;
	public int[]Load_players;
	public static Eff eff;
	public InputMultiplexer mulitiplexer;
	public static Game_qianqiu_screen game100race;
	public GameMenu gm;
	public JiaoXue_Sport sp;
	public Game_qianqiu_screen() {
		game100race=this;
	}
	@Override
	public void load() {
		// Run_Day is split into two indexes: Run_Day/30%12 and Run_Day%30. For example, 45 gives 1
		// and 15, and 400 gives 1 and 10.
		players=DaySport.getHasPlayer_arrays(Sport_Data.Run_Day/30%12, Sport_Data.Run_Day%30);
		Load_players=DaySport.getAllPlayers_array(Sport_Data.Run_Day/30%12, Sport_Data.Run_Day%30);
		for (int i = 0; i < Load_players.length; i++) {
			System.out.println("需要载入角色的 ID="+Load_players[i]);	
		}
	
		mulitiplexer=new InputMultiplexer();
		if(game==null){
			game=new Game_qianqiu();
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
			sp=new JiaoXue_Sport(6);
		}
		sp.load();
		// 载入所有角色所需的动画数据
		int[][] data = new int[Load_players.length][4];
		for (int i = 0; i < Load_players.length; i++) {
			for (int j = 0; j < 4; j++) {
				data[i][j] = NpcData.npcExternal[Load_players[i]][j];
			}
		}
		FrameData.load(data);
	}

	@Override
	public void loadFinish() {
		FrameData.loadFinish();
		gm.loadFinish();
		gm.setGameID(6);
		game.loadFinish();
		eff.loadFinish();
		sp.loadFinish();
		// The add order sets the draw order: the game is at the bottom and the particles are on
		// top.
		MyGdxGame.getGameStage().addActor(game);
		MyGdxGame.getGameStage().addActor(eff);
		MyGdxGame.getGameStage().addActor(gm);
		MyGdxGame.getGameStage().addActor(sp);
		MyGdxGame.getGameStage().addActor(PublicRes.particle);
		// Cleared first, so the stage is the only input processor even when loadFinish runs again.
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
		// The stage acts and draws only after loading reports finished, so nothing updates before
		// loadFinish has added the actors.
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
		// Leaving the screen tears it down. The static eff object survives, and a later load
		// reuses it.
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
		System.out.println("QianQiu_Dispose");
		eff.dispose();
		game.dispose();
		gm.clear();
		gm.remove();
		mulitiplexer.clear();
		// Clearing the stage removes every actor on it, including the shared particle actor.
		MyGdxGame.getGameStage().clear();
	}
	
	
}
