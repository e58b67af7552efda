/*
 * Draws the background, title, back button and animated start button for the creation screen.
 * loadFinish takes regions from the screen's main atlas and the shared back texture, places the
 * buttons in corners of an 800x480 layout and attaches listeners: back shrinks on press and calls
 * BackMainMenu on release, while start calls CreateNewPlayer on press. draw() paints the
 * background and title under the children, then overlays a start frame chosen from Def.time_count.
 */
package com.fenmeno.cdzy.createplayer;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.tools.Def;

public class CreatePlayer_UI extends Group implements Disposable,LoadState{
	//背景图片
	private TextureRegion tx_bg;
	
	//APP界面名字图片
	private TextureRegion tx_name;
	
	//开始图片
	private Image im_Start;
	private TextureRegion[] tx_starts;
	
	//返回图标
	private Image im_back;
	
	private int Index=0;

	public CreatePlayer_UI(){}
	
	@Override
	public void load() {}

	@Override
	public void loadFinish() {
		tx_bg=CreatePlayer_Screen.cp_SCREEN.talas.findRegion("bj");
		tx_name=CreatePlayer_Screen.cp_SCREEN.talas.findRegion("name");
		
		tx_starts=new TextureRegion[7];
		// Looks up the seven "start" regions by name and index, 0 through 6.
		for (int i = 0; i < tx_starts.length; i++) {
			tx_starts[i]=CreatePlayer_Screen.cp_SCREEN.talas.findRegion("start", i);
		}
		
		im_back=new Image(PublicRes.tx_back);
		// Top-right corner: x = 800 minus the width, y = 480 minus the height.
		im_back.setPosition(800-PublicRes.tx_back.getRegionWidth(), 480-PublicRes.tx_back.getRegionHeight());
		
		im_Start=new Image(tx_starts[0]);
		// Bottom-right corner, using the first frame's size for all seven frames.
		im_Start.setPosition(800-tx_starts[0].getRegionWidth(), 0);
		
		addActor(im_back);
		addActor(im_Start);
		addListener();
	}
	
	private void addListener(){
		im_back.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				im_back.setOrigin(im_back.getWidth() / 2, im_back.getHeight() / 2);
				im_back.setScale(0.8f);
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// ClickListener accepts the press, so touchUp arrives; navigating on release lets
				// the shrunken button show first, and the scale is restored before leaving.
				im_back.setScale(1);
				
				CreatePlayer_Screen.cp_SCREEN.BackMainMenu();
				MyMusic.getMusic().playSound(0);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		im_Start.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				// Acts on press, and CreateNewPlayer disposes the screen before the sound call
				// below runs.
				OpenStart();
				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}
	
	private void OpenStart(){
		CreatePlayer_Screen.cp_SCREEN.CreateNewPlayer();
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Drawn before super.draw so the buttons and the animated frame appear above the
		// background and title.
		batch.draw(tx_bg, 0, 0);
		batch.draw(tx_name, 134, 352);
		
		super.draw(batch, parentAlpha);
		
		// Integer division holds each frame for four ticks: time_count 30 gives 30/4 = 7 and 7 % 7
		// = 0, while 45 gives 11 % 7 = 4; the frame is drawn at the start image's position, over
		// that image.
		batch.draw(tx_starts[(Def.time_count/4)%7], im_Start.getX(), im_Start.getY());
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	
	@Override
	public void dispose(){
		// Drops the frame array and detaches both buttons and this group from the stage.
		tx_starts=null;
		
		im_back.clearActions();
		im_back.remove();
		
		im_Start.clearActions();
		im_Start.remove();
		this.clearActions();
		this.remove();
	}
}
