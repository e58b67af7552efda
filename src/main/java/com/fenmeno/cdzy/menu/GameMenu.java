/*
 * Draws an in-game corner menu as a Group: a key that slides out a bar and three option buttons
 * (continue, music toggle, exit). While the menu is open it dims the screen and draws a label on
 * each option. load() queues the atlas and loadFinish() builds the buttons and their listeners, so
 * load() must come first. The static isOpen flag, with isStop, decides whether act advances the
 * slide actions and whether draw adds the dim layer and labels. The exit option moves the sport
 * day counter forward and asks the loader for the next screen.
 */
package com.fenmeno.cdzy.menu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.App;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.data.Rank;
import com.fenmeno.cdzy.game100racing.Game100Racing_screen;
import com.fenmeno.cdzy.game200racing.Game200Racing_screen;
import com.fenmeno.cdzy.game_QianQiu.Game_qianqiu_screen;
import com.fenmeno.cdzy.nowload.NowLoading;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.sportdata.Sport_Data;
import com.fenmeno.cdzy.sportdata.ZanZhuSHang_Data;

public class GameMenu extends Group implements Disposable, LoadState
{
	/**
	 * This flag is static, so all instances share it; load and dispose reset it to false, and
	 * while it is false act skips children.
	 */
	public static boolean isOpen = false; // 是否被打开
	// GAME的值
	public static final int GAME_ID0 = 0; //游戏1：100米竞速
	public static final int GAME_ID1 = 1; //游戏2：200米竞速
	public static final int GAME_ID2 = 2;
	public static final int GAME_ID3 = 3;
	public static final int GAME_ID4 = 4;
	public static final int GAME_ID5 = 5;
	public static final int GAME_ID6 = 6; //千秋
	
	//当前游戏ID
	private int Menu_GameID = 0;
	// 纹理Atals包
	private TextureAtlas tatlas;
	private ImageButton imb_menuKey; // 打开菜单的主按键
	private ImageButton imb_menuTop; // 菜单背后的横条板子
	private ImageButton[] imb_menuK; // 菜单子选项
	private TextureRegion[] tx_menuSt; // 标志上的文字（继续与退出）
	private TextureRegion tx_musicOn;
	private TextureRegion tx_musicOff;
	/**
	 * Holds one press scale per option: 0.9 while the button is held and 1 after release. draw
	 * applies it to that option's label.
	 */
	private float[] scale = { 1, 1, 1 };

	/**
	 * OpenMenu sets this with isOpen and CloseMenu clears both; draw needs both to be true.
	 */
	private boolean isStop = false; // 菜单效果展开结束

	@Override
	public void load()
	{
		isOpen = false;
		NowLoading.aManager.load("gamemenu/menu.pack", TextureAtlas.class);

	}

	@Override
	public void loadFinish()
	{
		tatlas = NowLoading.aManager.get("gamemenu/menu.pack", TextureAtlas.class);

		imb_menuTop = new ImageButton(new TextureRegionDrawable(tatlas.findRegion("menukey")));
		imb_menuTop.setVisible(false);

		// 开关
		imb_menuKey = new ImageButton(new TextureRegionDrawable(tatlas.findRegion("menu")));
		// Places the key in the top-right corner of an 800x480 layout.
		imb_menuKey.setPosition(800 - imb_menuKey.getWidth(),
				480 - imb_menuKey.getHeight());

		// ---------控制按键--------
		imb_menuK = new ImageButton[3];
		for (int i = 0; i < 3; i++)
		{
			// Takes the indexed regions "cdk" 0, 1 and 2, one per option.
			imb_menuK[i] = new ImageButton(new TextureRegionDrawable(tatlas.findRegion("cdk", i)));
			imb_menuK[i].setVisible(false);
		}
		// --标志文字--
		tx_menuSt = new TextureRegion[2];
		tx_menuSt[0] = tatlas.findRegion("jixu");
		tx_menuSt[1] = tatlas.findRegion("tuichu");

		// 声音开关文字标志
		tx_musicOn = tatlas.findRegion("musicon");
		tx_musicOff = tatlas.findRegion("musicoff");

		// Actors are added in draw order (key, bar, then the options), so the options draw on top
		// of the bar.
		addlistener();
		addActor(imb_menuKey);
		addActor(imb_menuTop);
		addActor(imb_menuK[0]);
		addActor(imb_menuK[1]);
		addActor(imb_menuK[2]);
	}

	public void setGameID(int gameID){
		Menu_GameID = gameID;
	}
	
	private void addlistener()
	{
		imb_menuKey.addListener(new ClickListener()
		{
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				if (!isOpen)
				{
					// The origin is set at half the key's size, so the 0.9 press scale shrinks the
					// key about its center.
					imb_menuKey.getImage().setOrigin(
							imb_menuKey.getWidth() / 2,
							imb_menuKey.getHeight() / 2);
					imb_menuKey.getImage().setScale(0.9f);
				}

				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				// The menu opens only if it is closed; OpenMenu also hides the key, so no further
				// taps reach it.
				if (!isOpen)
				{
					imb_menuKey.getImage().setScale(1);
					OpenMenu();
					MyMusic.getMusic().playSound(0);
				}

				super.touchUp(event, x, y, pointer, button);
			}
		});

		imb_menuK[0].addListener(new ClickListener()
		{
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				scale[0] = 0.9f;
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				scale[0] = 1f;
				CloseMenu();
				MyMusic.getMusic().playSound(1);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		imb_menuK[1].addListener(new ClickListener()
		{
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				scale[1] = 0.9f;
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				scale[1] = 1f;

				// The music is toggled from the static MyMusic.isOpen, which draw also reads to
				// pick the on or off label.
				if (MyMusic.isOpen)
					MyMusic.getMusic().setPlayMusic(false);
				else
					MyMusic.getMusic().setPlayMusic(true);

				MyMusic.getMusic().playSound(1);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		imb_menuK[2].addListener(new ClickListener()
		{
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				scale[2] = 0.9f;
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				scale[2] = 1f;
				ExitMenu();
				MyMusic.getMusic().playSound(1);
				super.touchUp(event, x, y, pointer, button);
			}
		});

	}

	private void OpenMenu()
	{
		// The bar starts at x=800, just off the right edge, then moves left by its own width over
		// 1 second, ending flush with the right edge.
		imb_menuTop.setPosition(800, 480 - 120);
		imb_menuTop.setVisible(true);
		imb_menuTop.getActions().clear();
		imb_menuTop.addAction(Actions.delay(
				0,
				Actions.moveBy(-imb_menuTop.getWidth(), 0, 1,
						Interpolation.pow5Out)));

		// 设置选项
		for (int i = 0; i < 3; i++)
		{
			// Option i starts at y = 360 - (i+1)*70, giving 290, 220 and 150, and waits 0.2*(i+1)
			// seconds (0.2, 0.4, 0.6) before sliding in, so the options arrive one after another.
			imb_menuK[i].setPosition(800, 480 - 120 - (i + 1) * 70);
			imb_menuK[i].setVisible(true);
			imb_menuK[i].getActions().clear();
			imb_menuK[i].addAction(Actions.delay(
					(float) 0.2d * (i + 1),
					Actions.moveBy(-imb_menuK[i].getWidth(), 0, 1,
							Interpolation.pow5Out)));
		}

		// 是否展开
		isOpen = true;
		isStop = true;
		imb_menuKey.setVisible(false);
	}

	private void CloseMenu()
	{
		imb_menuTop.setVisible(false);
		imb_menuKey.setVisible(true);
		isOpen = false;
		isStop = false;

		for (int i = 0; i < 3; i++)
		{
			imb_menuK[i].setVisible(false);
			// Clearing the actions stops a slide that is still running; the next OpenMenu sets the
			// start position again.
			imb_menuK[i].getActions().clear(); //清除所有效果
		}
	}
	
	//设置主菜单按键是否可见
	public void setMenuKeyVisible(boolean visible){
		imb_menuKey.setVisible(visible);
	}

	private void ExitMenu(){
		Sport_Data.Run_Day++;//天数加一
		// Every 30th day picks month index Run_Day/30 % 12: day 30 gives 1 and day 360 gives 0.
		if (Sport_Data.Run_Day % 30 == 0) Sport_Data.setMonthSport_PZB(Sport_Data.Run_Day / 30 % 12); // a new month: its lineups
		Rank.getRank().remove_Rank();
		
		NowLoading.NowLoadIng(5, 2);//游戏内退出
		ZanZhuSHang_Data.setAutoClose(1); //自动关闭
	}
	
	//游戏重玩
	private void Rest(){
		// Resets only the game that setGameID chose; IDs 2 to 5 do nothing. Each branch checks the
		// static screen and its game for null first.
		switch (Menu_GameID) {
		case GAME_ID0: //100米
			if (Game100Racing_screen.game100race != null &&
					Game100Racing_screen.game100race.game != null) {
				Game100Racing_screen.game100race.game.restGame();
			}
			break;
		case GAME_ID1: //200米
			if (Game200Racing_screen.game200race != null &&
			Game200Racing_screen.game200race.game != null) {
				Game200Racing_screen.game200race.game.restGame();
			}
			break;
		case GAME_ID2:
			break;
		case GAME_ID3:
			break;
		case GAME_ID4:
			break;
		case GAME_ID5:
			break;
			
		case GAME_ID6://千秋
			if (Game_qianqiu_screen.game100race != null &&
					Game_qianqiu_screen.game100race.game != null) {
					Game_qianqiu_screen.game100race.game.restGame();
			}
			
			break;
			
		default:
			break;
		}
		
		// Once the chosen game is reset, the menu closes and load (1, 0) is requested.
		CloseMenu();
		NowLoading.NowLoadIng(1, 0);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		if ((isStop) && (isOpen))
		{
			// Draws black at 0.5 alpha over the full 800x480 area before the children, so the
			// buttons appear above the dim layer.
			App.drawRect_TM(batch, 0, 0, 800, 480,
					0, 0, 0, 0.5f);
		}
		super.draw(batch, parentAlpha);

		// Labels are drawn after the children so they sit on top, offset (80, 15) from each
		// option's current position, so they follow the slide. Each label's origin is its center,
		// so the press scale shrinks it in place.
		if ((isStop) && (isOpen))
		{
			for (int i = 0; i < 3; i++)
			{
				if (i == 1)
				{
					if (MyMusic.isOpen)
					{
						batch.draw(
								tx_musicOn,
								80 + imb_menuK[i].getX(),
								15 + imb_menuK[i].getY(),
								tx_musicOn.getRegionWidth() / 2,
								tx_musicOn.getRegionHeight() / 2,
								tx_musicOn.getRegionWidth(),
								tx_musicOn.getRegionHeight(),
								scale[1],
								scale[1], 0);
					}
					else
					{
						batch.draw(
								tx_musicOff,
								80 + imb_menuK[i].getX(),
								15 + imb_menuK[i].getY(),
								tx_musicOn.getRegionWidth() / 2,
								tx_musicOn.getRegionHeight() / 2,
								tx_musicOn.getRegionWidth(),
								tx_musicOn.getRegionHeight(),
								scale[1],
								scale[1], 0);
					}
				}
				else
				{
					if (i == 0)
						batch.draw(tx_menuSt[0],
								80 + imb_menuK[0].getX(), 15 + imb_menuK[0].getY(),
								tx_menuSt[0].getRegionWidth() / 2,
								tx_menuSt[0].getRegionHeight() / 2,
								tx_menuSt[0].getRegionWidth(), tx_menuSt[0].getRegionHeight(),
								scale[0], scale[0], 0);
					else if (i == 2)
					{
						batch.draw(
								tx_menuSt[1],
								80 + imb_menuK[2].getX(),
								15 + imb_menuK[2].getY(),
								tx_menuSt[1].getRegionWidth() / 2,
								tx_menuSt[1].getRegionHeight() / 2,
								tx_menuSt[1].getRegionWidth(),
								tx_menuSt[1].getRegionHeight(),
								scale[2],
								scale[2], 0);
					}
				}

				
			}

		}
	}

	@Override
	public void act(float delta)
	{
		// Child actions, including the slide-ins, only advance while the menu is open.
		if (isOpen)
			super.act(delta);

	}

	@Override
	public void dispose()
	{
		imb_menuKey.clearActions();
		imb_menuKey.getListeners().clear(); // 清除所有事件
		imb_menuKey.remove();

		imb_menuTop.clearActions();
		imb_menuTop.clear();
		imb_menuTop.remove();
		// Each option is cleared and removed from this group.
		for (int i = 0; i < imb_menuK.length; i++)
		{
			imb_menuK[i].clear();// 清楚所有按键效果事件
			imb_menuK[i].remove();
		}
		// Resets the shared flag, so a later menu instance starts closed.
		isOpen = false;
	}

}
