/*
 * Runs the main menu in three steps held in the static step field: the figure animation plays
 * first, a blinking touch hint then waits for a tap, and that tap slides the function buttons and
 * banner image into view. MainMenu_ControlCartoon moves step from STEP_0 to STEP_1 when its wait
 * runs out, and the full-screen listener here moves it on to STEP_2. load must run before
 * loadFinish, which builds the sprites and buttons from the menu screen's atlases and adds them as
 * children. Button listeners pass work to MainMenu_Screen, MyMusic and a MessageBox yes/no prompt,
 * and action_finish jumps straight to the final layout.
 */
package com.fenmeno.cdzy.mainmenu;

import RMS.MyRms;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.MainActivity;
import com.fenmeno.cdzy.MyGdxGame;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.MessageBox;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.tools.Def;

/**
 * 主菜单的主要控制状态
 * 
 * */
public class MainMenu_Control extends Group implements Disposable,LoadState{
	private ImageButton imb_key_start;  				//开始游戏
	private ImageButton imb_key_continue;				//继续游戏
	private ImageButton imb_key_about;				    //关于游戏
	private ImageButton imb_key_help;					//游戏帮助
	private ImageButton imb_key_exit;					//退出游戏
	private ImageButton imb_key_sound;					//开关音效
	private Image im_Top;
	private Image im_Top2;

	private MainMenu_ControlCartoon mm_cc; //动画人物
	private MessageBox mBox;
	/**游戏主菜单阶段*/
	public static int step = 0;
	public final static int STEP_0=0;       //动画阶段
	public final static int STEP_1=1;       //点击一下屏幕进入下一步
	public final static int STEP_2=2;       //功能按钮操作阶段
	/**
	 * Tap hint, drawn only during STEP_1 and blinking with Def.time_count.
	 */
	private Sprite sp_touchKey;//触控
	/**
	 * Background layers: sp_bg is stretched 1.6 times wide from its lower-left corner, and sp_bj
	 * spins about its own centre behind it every frame.
	 */
	private Sprite sp_bg;
	private Sprite sp_bj;
	/**
	 * Drawn over the sound button in STEP_2 to show whether MyMusic is on.
	 */
	private TextureRegion tx_key_soundON;
	private TextureRegion tx_key_soundOFF;
	
	@Override
	public void load() {
		// The children are created only once, so a repeat load reuses them and only reruns their
		// load.
		if(mm_cc == null){
			mm_cc = new MainMenu_ControlCartoon();
		}
		mm_cc.load();
		if(mBox == null){
			mBox = new MessageBox();
		}
		mBox.load();
	}
	@Override
	public void loadFinish() {
		// Reads atlases from MainMenu_Screen.menu_screen, so that screen must already hold them
		// when this runs.
		sp_touchKey = new Sprite(MainMenu_Screen.menu_screen.talas_control.findRegion("touchkey"));
		sp_touchKey.setPosition(14,11);
		sp_bg = new Sprite(MainMenu_Screen.menu_screen.talas_menubj.findRegion("bj"));
		sp_bg.setPosition(0,0);
		sp_bg.setOrigin(0,0);
		sp_bg.setScale(1.6f,1f);
		sp_bj=  new Sprite(MainMenu_Screen.menu_screen.talas_menubj.findRegion("bj2"));
		// Centres the region on (400,190); with the origin at its middle, both the 2.4 scale and
		// the per-frame rotation in act pivot about that point.
		sp_bj.setPosition(400-sp_bj.getRegionWidth()/2, 190-sp_bj.getRegionHeight()/2);
		sp_bj.setOrigin(sp_bj.getRegionWidth()/2, sp_bj.getRegionHeight()/2);
		sp_bj.setScale(2.4f);
		if(mm_cc != null){
			mm_cc.loadFinish();
		}
		mBox.loadFinish();
		// The cartoon is added first so it is drawn beneath the buttons and banner images.
		addActor(mm_cc);
		
		// addbottom creates every button and banner image, so it has to run before the addActor
		// calls below, which would otherwise receive null.
		addbottom();
		addActor(imb_key_start);
		addActor(imb_key_continue);
		addActor(imb_key_about);
		addActor(imb_key_help);
		addActor(imb_key_exit);
		addActor(imb_key_sound);
		addActor(im_Top);
		addActor(im_Top2);
		im_Top2.clearActions();
		// im_Top2 starts at y=480, just above the screen, and after 2 seconds drops 212 to y=268
		// with a swing.
		im_Top2.addAction(Actions.delay(2f,Actions.moveBy(0,-212,1,Interpolation.swingOut)));
		addListener();
	}
	
	private void addListener(){
		
		// Covering the full 800x480 screen lets a tap anywhere reach the group's own listener, not
		// only taps on its children.
		setBounds(0,0,800,480);
		addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				// Only a tap in STEP_1 has an effect: it advances to STEP_2 and sends im_Top2 up
				// 480, from y=268 to y=748, off the screen.
				if(step == STEP_1){
					nextStep();
					im_Top2.clearActions();
					im_Top2.addAction(Actions.moveBy(0,480,1, Interpolation.swingIn));
					
					//音效
					MyMusic.getMusic().playSound(21);
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}
	
	private void addbottom(){
		imb_key_start = new ImageButton(new TextureRegionDrawable(MainMenu_Screen.menu_screen.talas_control.findRegion("startkey")));
		// The buttons begin below the bottom edge, the large ones at y=-130 and the small ones at
		// y=-52; addKeyAction raises each by exactly that amount, to y=0.
		imb_key_start.setPosition(650, -130);  
		imb_key_continue = new ImageButton(new TextureRegionDrawable(MainMenu_Screen.menu_screen.talas_control.findRegion("continuekey")));
		imb_key_continue.setPosition(500, -130);
		
		imb_key_sound = new ImageButton(new TextureRegionDrawable(MainMenu_Screen.menu_screen.talas_control.findRegion("soundkey")));
		imb_key_sound.setPosition(10, -52);
		imb_key_help = new ImageButton(new TextureRegionDrawable(MainMenu_Screen.menu_screen.talas_control.findRegion("helpkey")));
		imb_key_help.setPosition(70, -52);
		imb_key_about = new ImageButton(new TextureRegionDrawable(MainMenu_Screen.menu_screen.talas_control.findRegion("aboutkey")));
		imb_key_about.setPosition(130, -52);
		imb_key_exit = new ImageButton(new TextureRegionDrawable(MainMenu_Screen.menu_screen.talas_control.findRegion("exitkey")));
		imb_key_exit.setPosition(190, -52);
		
		im_Top = new Image(MainMenu_Screen.menu_screen.talas_control.findRegion("top"));
		im_Top.setPosition(437, 480);
		im_Top2 = new Image(MainMenu_Screen.menu_screen.talas_control.findRegion("top"));
		im_Top2.setPosition(0, 480);
		
		tx_key_soundON = MainMenu_Screen.menu_screen.talas_control.findRegion("soundon");
		tx_key_soundOFF = MainMenu_Screen.menu_screen.talas_control.findRegion("soundoff");
		imb_key_start.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Shrinks the button image to 0.8 about its centre while pressed; touchUp restores
				// it to 1.
				imb_key_start.getImage().setOrigin(imb_key_start.getWidth()/2, imb_key_start.getHeight()/2);
				imb_key_start.getImage().setScale(0.8f);
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				System.out.println("按键开始");
				imb_key_start.getImage().setScale(1f);
				// When a save exists, a new game first asks for confirmation, because the prompt
				// warns that the save will be cleared; without a save the game starts directly.
				if(MyRms.is_Save){ //判断有没有数据
					OpenNewGame();
				}else{
					MainMenu_Screen.menu_screen.OpenStart();
				}
				//音效
				MyMusic.getMusic().playSound(17);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		imb_key_continue.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				imb_key_continue.getImage().setOrigin(imb_key_continue.getWidth()/2, imb_key_continue.getHeight()/2);
				imb_key_continue.getImage().setScale(0.8f);
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				imb_key_continue.getImage().setScale(1f);
				// Continuing needs a save; without one a message is shown instead of the prompt.
				if(MyRms.is_Save){
					OpenContinue();
				}else{
					//没有存档提示
					MyGdxGame.OpenMessage_AllUI("没有存档");
				}
				//音效
				MyMusic.getMusic().playSound(17);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		imb_key_sound.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				//音效开关
				System.out.println("按键音乐");
				// Flips MyMusic's on/off state; on the next frame draw picks the matching overlay
				// from MyMusic.isOpen.
				if(MyMusic.isOpen){
					MyMusic.getMusic().setPlayMusic(false);
				}else{
					MyMusic.getMusic().setPlayMusic(true);
				}
				MyMusic.getMusic().playSound(1);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		imb_key_help.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("按键帮助");
				MainMenu_Screen.menu_screen.OpenMenuHelp();
				//音效
				MyMusic.getMusic().playSound(1);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		imb_key_about.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("按键关于");
				//音效
				MyMusic.getMusic().playSound(1);
				
				MainMenu_Screen.menu_screen.OpenMenuAbout();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		imb_key_exit.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				OpenExit();
				MyMusic.getMusic().playSound(1);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}
	/**
	 * Clears pending actions, then slides the buttons and im_Top into place; the small buttons are
	 * staggered 0.2 s apart, e.g. sound starts after 1.5 s and exit after 2.1 s, each moving for 1
	 * s, so the last one settles about 3.1 s after the tap, while im_Top drops from y=480 to
	 * y=268.
	 */
	private void addKeyAction(){
		imb_key_start.clearActions();
		imb_key_continue.clearActions();
		imb_key_sound.clearActions();
		imb_key_help.clearActions();
		imb_key_about.clearActions();
		imb_key_exit.clearActions();
		im_Top.clearActions();
		imb_key_start.addAction(Actions.delay(1.5f,Actions.moveBy(0,130,1,Interpolation.pow5Out)));
		imb_key_continue.addAction(Actions.delay(1.5f,Actions.moveBy(0,130,1,Interpolation.pow5Out)));
	    imb_key_sound.addAction(Actions.delay(1.5f,Actions.moveBy(0,52,1,Interpolation.pow5Out)));
	    imb_key_help.addAction(Actions.delay(1.7f,Actions.moveBy(0,52,1,Interpolation.pow5Out)));
	    imb_key_about.addAction(Actions.delay(1.9f,Actions.moveBy(0,52,1,Interpolation.pow5Out)));
	    imb_key_exit.addAction(Actions.delay(2.1f,Actions.moveBy(0,52,1,Interpolation.pow5Out)));
	    im_Top.addAction(Actions.delay(1.5f,Actions.moveBy(0,-212,1,Interpolation.swingOut)));
	}
	
	     /**
	      * 退出游戏
	      * */
	     private void OpenExit(){
	    	 MainActivity.ActivityExit();
	     }
	/**
	 * Skips the intro: cancels every running slide, puts the buttons at their resting y=0, returns
	 * both banner images to y=480, replays only im_Top's drop after 0.5 s, moves the figures to
	 * their end positions and sets STEP_2 directly.
	 */
	public void action_finish(){
		imb_key_start.clearActions();
		imb_key_continue.clearActions();
		imb_key_sound.clearActions();
		imb_key_help.clearActions();
		imb_key_about.clearActions();
		imb_key_exit.clearActions();
		im_Top.clearActions();
		im_Top2.clearActions();
		imb_key_start.setPosition(650,0);
		imb_key_continue.setPosition(500,0);
		
		imb_key_sound.setPosition(10, 0);
		imb_key_help.setPosition(70, 0);
		imb_key_about.setPosition(130, 0);
		imb_key_exit.setPosition(190, 0);
		im_Top.setPosition(437, 480);
		im_Top2.setPosition(0, 480);
		im_Top.addAction(Actions.delay(0.5f,Actions.moveBy(0,-212,1,Interpolation.swingOut)));
		mm_cc.action_finish();
		step = STEP_2;
	}
	
	   /**
	    * 继续游戏
	    * */
	   private void OpenContinue(){
		   // Builds a fresh yes/no pair on each call; yes opens the continue path on
		   // MainMenu_Screen, and either answer closes the MessageBox.
		   Image im_yes = new Image(PublicRes.tx_TiShi_Yes);
		   Image im_no = new Image(PublicRes.tx_TiShi_No);
		   //添加监听
		   im_yes.addListener(new InputListener(){
			   @Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
				   MainMenu_Screen.menu_screen.OpenContinue();
				   mBox.removeMessage();
				   //音效
				   MyMusic.getMusic().playSound(0);
					return super.touchDown(event, x, y, pointer, button);
				}
		   });
		   im_no.addListener(new InputListener(){
			   @Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
				   mBox.removeMessage();
				   //音效
				   MyMusic.getMusic().playSound(7);
					return super.touchDown(event, x, y, pointer, button);
				}
		   });
		   // getStage() supplies where the box is shown, so this group must already be on a stage.
		   mBox.setMessage(im_yes, im_no, "是否继续游戏?", getStage());
	   }
	   /**
	    * 检查新游戏
	    * */
	   private void OpenNewGame(){
		   // Same prompt pattern as OpenContinue, but here yes starts a new game.
		   Image im_yes = new Image(PublicRes.tx_TiShi_Yes);
		   Image im_no = new Image(PublicRes.tx_TiShi_No);
		   im_yes.addListener(new InputListener(){
			   @Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
				   MainMenu_Screen.menu_screen.OpenStart();
				   mBox.removeMessage();
				   //音效
				   MyMusic.getMusic().playSound(0);
					return super.touchDown(event, x, y, pointer, button);
				}
		   });
		   im_no.addListener(new InputListener(){
			   @Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
				   mBox.removeMessage();
				   //音效
				   MyMusic.getMusic().playSound(7);
					return super.touchDown(event, x, y, pointer, button);
				}
		   });
		   mBox.setMessage(im_yes, im_no, "是否开始新游戏?之前的存档将清除!", getStage());
	   }
	/**
	 * Advances at most one step per call: STEP_0 goes to STEP_1, and STEP_1 goes to STEP_2 and
	 * starts the figure slide and the button entry; in STEP_2 it does nothing.
	 */
	public void nextStep(){
		if(step == STEP_0){
			step = STEP_1;
		}else if(step == STEP_1){
			step = STEP_2;
			mm_cc.action_move();
			addKeyAction();
		}
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Draw order sets the layering: the rotating sp_bj, the shared star effect, sp_bg, then
		// the children, then the step-specific overlays on top.
		sp_bj.draw(batch);
		MyGdxGame.star_eff.draw(batch);
		sp_bg.draw(batch);
		super.draw(batch, parentAlpha);
		switch(step){
		case STEP_1:
			// Blinks on a 60-count cycle: shown while time_count%60 is 0 to 29 and hidden from 30
			// to 59.
			if(Def.time_count%60<30){
				sp_touchKey.draw(batch);
			}
			break;
		case STEP_2:
			
			if(MyMusic.isOpen){
				batch.draw(tx_key_soundON, imb_key_sound.getX(), imb_key_sound.getY());
			}else{
				batch.draw(tx_key_soundOFF, imb_key_sound.getX(), imb_key_sound.getY());
			}
			break;
		}
	}
	@Override
	public void act(float delta) {
		// Turns one degree per act call regardless of delta, so the spin speed follows the frame
		// rate.
		sp_bj.rotate(1f);
		switch(step){
		case STEP_0:	
			break;
		case STEP_1:
			break;
		case STEP_2:
			break;
		
		}
		// super.act runs the children's actions, including the cartoon's countdown, which can
		// switch step to STEP_1.
		super.act(delta);
		MyGdxGame.star_eff.act();
	}
	@Override
	public void dispose() {
		// mm_cc is null only if load never ran.
		if(mm_cc != null){
			mm_cc.dispose();
		}
		sp_touchKey = null;
		remove();
	}
}
