/*
 * Runs the main menu screen and swaps which of its three panels is shown on the shared game stage.
 * load() queues four atlases on the shared asset manager and creates the control, help and about
 * panels. loadFinish() must run after that: it fetches the atlases, finishes each panel, shows the
 * control panel, starts music and reads the save record. The Open methods put one panel on the
 * stage and send input through the multiplexer. OpenStart and OpenContinue ask the loader for the
 * next screen, then dispose this one.
 */
package com.fenmeno.cdzy.mainmenu;

import RMS.MyRms;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fenmeno.cdzy.MyGdxGame;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.MessageBottom;
import com.fenmeno.cdzy.jiaoxue.JiaoXue_data;
import com.fenmeno.cdzy.nowload.NowLoading;
import com.fenmeno.cdzy.planegame.music.MyMusic;

public class MainMenu_Screen implements Screen, LoadState
{
	/**
	 * The constructor sets this, so other code reaches the most recently built menu screen.
	 */
	public static MainMenu_Screen menu_screen;

	// 菜单的纹理UI区
	public TextureAtlas talas_control;
	public TextureAtlas talas_menubj;
	public TextureAtlas talas_help;
	public TextureAtlas talas_about;

	public InputMultiplexer mulitiplexer;

	// 当前菜单接口
	private MainMenu_Control MM_control;
	private MainMenu_Help MM_Help;
	private MessageBottom MM_About;

	/**
	 * Only loadFinish reads this: a value of 1 makes the control panel call action_finish. It must
	 * be set through setIsGameToMenu before loading finishes.
	 */
	int isGameToMenu = 0;

	public MainMenu_Screen()
	{
		menu_screen = this;
	}

	@Override
	public void load()
	{
		// These calls only queue the atlases; loadFinish fetches them once the manager has
		// finished.
		NowLoading.aManager.load("mainmenu/mainmenu.pack", TextureAtlas.class);
		NowLoading.aManager.load("mainmenu/menubj.pack", TextureAtlas.class);
		NowLoading.aManager.load("mainmenu/help.pack", TextureAtlas.class);
		NowLoading.aManager.load("restmenu/renwu.pack", TextureAtlas.class);

		// A new multiplexer is built on each load, and every Open method clears and refills it.
		mulitiplexer = new InputMultiplexer();

		// A panel is kept if it already exists; dispose nulls all three, so the next load builds
		// fresh ones.
		if (MM_control == null)
			MM_control = new MainMenu_Control();
		MM_control.load();

		if (MM_Help == null)
			MM_Help = new MainMenu_Help();
		MM_Help.load();

		if (MM_About == null)
			MM_About = new MessageBottom();
		MM_About.load();
	}

	public void setIsGameToMenu(int data)
	{
		isGameToMenu = data;
	}

	@Override
	public void loadFinish()
	{
		// 取出菜单界面的UI图集
		talas_control = NowLoading.aManager.get("mainmenu/mainmenu.pack", TextureAtlas.class);
		talas_menubj = NowLoading.aManager.get("mainmenu/menubj.pack", TextureAtlas.class);
		talas_help = NowLoading.aManager.get("mainmenu/help.pack", TextureAtlas.class);
		talas_about = NowLoading.aManager.get("restmenu/renwu.pack", TextureAtlas.class);

		if (MM_control != null)
			MM_control.loadFinish();
		if (MM_Help != null)
			MM_Help.loadFinish();
		if (MM_About != null)
			MM_About.loadFinish();

		// The control panel is put on the stage before the isGameToMenu check, so action_finish
		// acts on a panel that is already shown.
		OpenMenuControl();

		// 主菜单界面星星特效
		MyGdxGame.star_eff.setStar_Color(false);

		// 开始播放背景音乐
		startMusic();

		// 读取RMS存档
		MyRms.rms.read();

		if (isGameToMenu == 1)
			MM_control.action_finish();
	}

	private void startMusic()
	{
		MyMusic.getMusic().PlayMusicForID(0);
	}

	// 默认的界面
	public void OpenMenuControl()
	{
		// Clearing the stage first leaves the control panel as its only actor, and the stage is
		// the multiplexer's only processor.
		MyGdxGame.getGameStage().clear();

		MyGdxGame.getGameStage().addActor(MM_control);
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		Gdx.input.setInputProcessor(mulitiplexer);
	}

	public void OpenMenuHelp()
	{
		MyGdxGame.getGameStage().clear();

		MyGdxGame.getGameStage().addActor(MM_Help);
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		Gdx.input.setInputProcessor(mulitiplexer);
	}

	public void OpenMenuAbout()
	{
		// Unlike the other Open methods, this shows a message over the current stage and leaves
		// the shown panel in place.
		MM_About.setMessage(MyGdxGame.getGameStage(), "客服联系电话：000-00000000", 1);
		Log.e("candebug", "OpenMenuAbout");
	}
	
	public void OpenExit(){
	}

	public void OpenStart()
	{
		// The save is deleted before the new-game load is requested, so a new game starts without
		// the old record.
		MyRms.rms.del(); // 注意这里是在点击新的游戏按键的时候处理RMS
		NowLoading.NowLoadIng(6, 0);
		dispose();
	}

	public void OpenContinue()
	{
		JiaoXue_data.isJiaoXueScreen_MainMenuToRestMenu = true;
		NowLoading.NowLoadIng(5, 1);
		dispose();
	}

	@Override
	public void render(float delta)
	{
		// Nothing is acted or drawn while the loader reports loading as unfinished.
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
	public void show()
	{
	}

	@Override
	public void hide()
	{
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
		System.out.println("menu  dispose自身释放");

		// Each panel is disposed and nulled, so this must not run again before load() rebuilds
		// them.
		MM_control.dispose();
		MM_control = null;
		MM_Help.dispose();
		MM_Help = null;
		MM_About.dispose();
		MM_About = null;

		mulitiplexer.clear();
		MyGdxGame.getGameStage().clear();
		NowLoading.aManager.unload("mainmenu/mainmenu.pack");
	}

}
