/*
 * Sets up a racing screen in two phases. load() splits Sport_Data.Run_Day into two indices,
 * fetches the owned and to-load player IDs, creates or reuses the game, effect, menu and tutorial
 * objects, and queues each one's assets plus four frame values per character. loadFinish() then
 * finishes each object, adds them to the shared game stage and routes input to that stage through
 * a multiplexer. render only acts and draws the stage once NowLoading reports loading finished,
 * and hide() disposes the screen, which clears the stage.
 */
package com.fenmeno.cdzy.game200racing;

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

public class Game200Racing_screen implements Screen, LoadState {
	public static Game200Racing_screen game200race;
	public Game200Racing_screen() {
		// The static field always points at the most recently constructed instance.
		game200race = this;
	}

	public Game200 game;
	public GameMenu gm;
	public int[] players, Load_players;

	public static Eff eff;
	public InputMultiplexer mulitiplexer;
	public JiaoXue_Sport sp;

	@Override
	public void load() {
		// Run_Day is split into Run_Day / 30 % 12 and Run_Day % 30; for example, 395 gives 13 % 12
		// = 1 and 5.
		players = DaySport.getHasPlayer_arrays(Sport_Data.Run_Day / 30 % 12,
				Sport_Data.Run_Day % 30);// 所有拥有的NPC
		Load_players = DaySport.getAllPlayers_array(Sport_Data.Run_Day / 30 % 12,
				Sport_Data.Run_Day % 30);// 加载ID
		for (int i = 0; i < Load_players.length; i++) {
			System.out.println("需要载入角色的 ID=" + Load_players[i]);
		}

		mulitiplexer = new InputMultiplexer();
		if (game == null) {
			game = new Game200();
		}
		game.load();
		if (eff == null) {
			eff = new Eff();
		}
		eff.load();
		if (gm == null) {
			gm = new GameMenu();
		}
		gm.load();

		if (sp == null) {
			sp = new JiaoXue_Sport(1);
		}
		sp.load();

		// Four values per character are copied from the NpcData.npcExternal row indexed by its ID,
		// so every ID in Load_players must be a valid row of that table.
		int[][] data = new int[Load_players.length][4];
		for (int i = 0; i < Load_players.length; i++) {
			System.out.println("一个角色");
			for (int j = 0; j < 4; j++) {
				data[i][j] = NpcData.npcExternal[Load_players[i]][j];
				System.out.print(" ," + data[i][j]);
			}
			System.out.println();
		}

		FrameData.load(data);
	}

	@Override
	public void loadFinish() {
		// Must run after load(), which creates gm, game, eff and sp; on a fresh instance they
		// would still be null here.
		FrameData.loadFinish();
		gm.loadFinish();
		gm.setGameID(1);
		game.loadFinish();
		eff.loadFinish();
		sp.loadFinish();
		// A Stage draws actors in the order they are added, so the game is painted first and the
		// particles end up on top.
		MyGdxGame.getGameStage().addActor(game);
		MyGdxGame.getGameStage().addActor(eff);
		MyGdxGame.getGameStage().addActor(gm);
		MyGdxGame.getGameStage().addActor(sp);
		MyGdxGame.getGameStage().addActor(PublicRes.particle);
		// Clearing first keeps a repeated loadFinish from registering the stage twice.
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		Gdx.input.setInputProcessor(mulitiplexer);
		// 播放音乐 ID=2
		MyMusic.getMusic().PlayMusicForID(2);
	}

	@Override
	public void show() {
	}

	@Override
	public void render(float delta) {
		if (NowLoading.getIsLoadFinish())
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
		// Hiding disposes right away, so the screen needs load() and loadFinish() again before it
		// is shown again.
		this.dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		System.out.println("200race_Dispose");
		game.dispose();
		gm.dispose();
		mulitiplexer.clear();
		// Clearing the shared stage removes every actor that loadFinish added.
		MyGdxGame.getGameStage().clear();
	}
}
