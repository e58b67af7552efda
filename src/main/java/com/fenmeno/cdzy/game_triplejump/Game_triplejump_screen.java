/*
 * Screen for the triple-jump event; it loads the game group, menu, effects layer and tutorial and
 * puts them on the shared game stage. load picks the participants and the players to load from the
 * current day. It collects their four appearance values and passes them to FrameData. loadFinish
 * finishes every part, adds them to the stage, routes input to the stage and starts music. render
 * acts and draws only once loading is done. hide disposes the screen, which clears the stage.
 */
package com.fenmeno.cdzy.game_triplejump;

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

public class Game_triplejump_screen implements Screen, LoadState
{
	/**
	 * Set in the constructor; the foot classes use it to reach sp, so the most recently
	 * constructed screen is the one they see.
	 */
	public static Game_triplejump_screen game100race;
	/**
	 * Static effects layer shared with the foot classes; it is created once and reused.
	 */
	public static Eff eff;// 特效
	public Game_triplejump game;
	public GameMenu gm;
	public InputMultiplexer mulitiplexer;
	public JiaoXue_Sport sp;
	public int[] players;//参赛的人物 ID
	public int[] Load_players;//需要加载的人物 ID

	public Game_triplejump_screen()
	{
		game100race = this;
	}

	@Override
	public void load()
	{
		// Run_Day is split as Run_Day/30%12 and Run_Day%30; for example, 75 gives 2 and 15.
		players = DaySport.getHasPlayer_arrays(Sport_Data.Run_Day / 30 % 12,
				Sport_Data.Run_Day % 30);
		
		Load_players = DaySport.getAllPlayers_array(Sport_Data.Run_Day / 30 % 12,
				Sport_Data.Run_Day % 30);
		
		for (int i = 0; i < Load_players.length; i++)
		{
			System.out.println("需要载入角色的 ID=" + Load_players[i]);
		}

		mulitiplexer = new InputMultiplexer();

		if (game == null)
			game = new Game_triplejump();
		game.load();

		if (gm == null)
			gm = new GameMenu();
		gm.load();

		if (eff == null)
			eff = new Eff();
		eff.load();
		

		if (sp == null)
			sp = new JiaoXue_Sport(4);
		sp.load();
		
		//载入服装外观
		int[][] data = new int[Load_players.length][4];
		
		for (int i = 0; i < Load_players.length; i++)
		{
			for (int j = 0; j < 4 ; j++)
			{
				data[i][j] =NpcData.npcExternal[Load_players[i]][j];
			}
		}
		
		FrameData.load(data);
	}

	@Override
	public void loadFinish()
	{
		
		FrameData.loadFinish();
		
		gm.loadFinish();
		gm.setGameID(4);
		game.loadFinish();
		eff.loadFinish();
		sp.loadFinish();

		// Stage order is draw order: game first, then effects, menu, tutorial and particles on
		// top.
		MyGdxGame.getGameStage().addActor(game); // 地图所属的Actor
		MyGdxGame.getGameStage().addActor(eff);
		MyGdxGame.getGameStage().addActor(gm);
		MyGdxGame.getGameStage().addActor(sp);
		MyGdxGame.getGameStage().addActor(PublicRes.particle);

		// Clearing first keeps the stage from being registered twice when the screen is reloaded.
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		Gdx.input.setInputProcessor(mulitiplexer);

		MyMusic.getMusic().PlayMusicForID(2);

	}

	@Override
	public void show()
	{

	}

	@Override
	public void render(float delta)
	{
		// Until loading reports finished, the stage is neither updated nor drawn.
		if (NowLoading.getIsLoadFinish())
		{
			MyGdxGame.getGameStage().act();
			MyGdxGame.getGameStage().draw();
		}
	}

	@Override
	public void resize(int width, int height)
	{

	}

	@Override
	public void hide()
	{
		// Leaving the screen tears it down completely.
		dispose();
	}

	@Override
	public void pause()
	{

	}

	@Override
	public void resume()
	{

	}

	@Override
	public void dispose()
	{
		System.out.println("Jump3_Dispose");
		game.dispose();

		mulitiplexer.clear();

		// Removes every actor from the shared stage, including the effects layer and particles
		// added in loadFinish.
		MyGdxGame.getGameStage().clear();
	}
}
