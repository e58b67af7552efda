/*
 * Shows a modal popup holding one message and a close button. loadFinish builds the window from
 * PublicRes art; it must follow load and come before setMessage. Each setMessage call refills the
 * window with the close button and one text actor that draws the current message. It then slides
 * the window in from the top of the 800x480 stage. Tapping close removes the window and lets
 * RestMenu_BS_RiChengBiao resume its timing.
 */
package com.fenmeno.cdzy.app;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.restmenu.RestMenu_BS_RiChengBiao;

public class MessageBottom extends Actor implements LoadState,Disposable{
	private String st;
	private Window dialogWindow;
	private Image im_close;
	private exitTxt txt;
	private exitTxtHp txtHp;
	public MessageBottom() {
		
	}
	@Override
	public void load() {
		txt=new exitTxt();
		txtHp=new exitTxtHp();
	}

	@Override
	public void loadFinish() {
		TextureRegionDrawable WindowDrable=new TextureRegionDrawable(PublicRes.tx_TiShiKuang);
		Window.WindowStyle style=new Window.WindowStyle(MyFont.getFont_Large(), Color.RED, WindowDrable);
		dialogWindow=new Window("", style);
		dialogWindow.setWidth(WindowDrable.getMinWidth());
		dialogWindow.setHeight(WindowDrable.getMinHeight());
		// Centers the window on the 800x480 stage, though addAction moves it again each time it is
		// shown.
		dialogWindow.setPosition(400f-dialogWindow.getWidth()/2, 240f-dialogWindow.getHeight()/2);
		dialogWindow.setModal(true);
		im_close=new Image(PublicRes.tx_Close);
		// Places the close button in the window's top-right corner.
		im_close.setPosition(dialogWindow.getWidth()-im_close.getWidth(), dialogWindow.getHeight()-im_close.getHeight());
		im_close.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// The listener sits on im_close, so clearing the window's own listeners in
				// setMessage does not remove it.
				removeMessage();
				MyMusic.getMusic().playSound(7);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}
		public void setMessage(Stage stage,String st){
			this.st=st;
			dialogWindow.clear();
			// Clearing children first means repeated calls never stack old text or close actors.
			dialogWindow.getListeners().clear();
			dialogWindow.addActor(im_close);
			dialogWindow.addActor(txt);
			addAction();
			stage.addActor(dialogWindow);
		}
		public void setMessage(Stage stage,String st,int fontHp){
			this.st=st;
			dialogWindow.clear();
			dialogWindow.getListeners().clear();
			dialogWindow.addActor(im_close);
			dialogWindow.addActor(txtHp);
			addAction();
			stage.addActor(dialogWindow);
		}
		public void removeMessage(){
			dialogWindow.remove();
			//退出消息框的时候，RestMenu_BS_RiChengBiao的is_RunTime还原成正常计时状态
			RestMenu_BS_RiChengBiao.is_RunTime=true;
		}
		private void addAction(){
			// The window starts at y 480, just above the stage, and moves down by 240 minus half
			// its height over one second; a 200-pixel-tall window moves down 140.
			dialogWindow.setPosition(400f-dialogWindow.getWidth()/2, 480f);
			// Dropping unfinished moves stops a second call during the slide from adding its
			// distance to the first.
			dialogWindow.getActions().clear();
			dialogWindow.addAction(Actions.moveBy(0, -(240f-dialogWindow.getHeight()/2), 1, Interpolation.exp5Out));
		}
		@Override
		public void dispose() {
		}
		class exitTxt extends Actor {
			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(), st, 20+getX(), 90+getY(), 366
						, Color.WHITE, 1);
				super.draw(batch, parentAlpha);
			}
		}
		class exitTxtHp extends Actor {
			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				MyFont.drawTextforLineMiddle(batch, MyFont.getFontHp(), st, 20+getX(), 90+getY(), 366
						, Color.WHITE, 1);
				super.draw(batch, parentAlpha);
			}
		}
}
