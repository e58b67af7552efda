/*
 * Modal yes/no popup. load builds the window once. setMessage fills it with buttons supplied by
 * the caller and a line of text, then slides it down from above the stage. removeMessage only
 * takes the window off the stage.
 */
package com.fenmeno.cdzy.app;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;

public class MessageBox extends Actor implements Disposable,LoadState {
	private exitTxt txt;
	private Window dialogWindow;
	public MessageBox() {
	}

	@Override
	public void load() {
		txt=new exitTxt();
		//弹出菜单
		TextureRegionDrawable WindowDrable=new TextureRegionDrawable(PublicRes.tx_TiShiKuang);
		Window.WindowStyle style=new Window.WindowStyle(MyFont.getFont_Large(), Color.RED, WindowDrable);
		dialogWindow=new Window("", style);
		dialogWindow.setWidth(WindowDrable.getMinWidth());
		dialogWindow.setHeight(WindowDrable.getMinHeight());
		dialogWindow.setPosition(400f-dialogWindow.getWidth()/2, 240f-dialogWindow.getHeight()/2);
		dialogWindow.setModal(true);
	}

	@Override
	public void loadFinish() {
		
	}
	public void setMessage(Image im_YES,Image im_NO,String st_txt,Stage stage){
		dialogWindow.clear();
		txt.setTxt(st_txt);
		// Either button may be null and is then left out; NO sits at the bottom-left corner and
		// YES at the bottom-right.
		if (im_NO!=null) {
			im_NO.setPosition(0, 0);
			dialogWindow.addActor(im_NO);
		}
		if (im_YES!=null) {
			im_YES.setPosition(dialogWindow.getWidth()-im_YES.getWidth(), 0);
			dialogWindow.addActor(im_YES);
		}
		// The text goes into a table cell through add, while the buttons are placed by hand
		// through addActor.
		dialogWindow.add(txt);
		addAction();
		stage.addActor(dialogWindow);
	}
	public void removeMessage(){
		dialogWindow.remove();
	}
	private void addAction(){
		dialogWindow.setPosition(400f-dialogWindow.getWidth()/2, 480f);
		// Cleared first so that a call during an unfinished slide does not add a second move on
		// top of the first.
		dialogWindow.getActions().clear();
		dialogWindow.addAction(Actions.moveBy(0, -(240f-dialogWindow.getHeight()/2), 1, Interpolation.exp5Out));
	}
	@Override
	public void dispose() {
		
	}
	class exitTxt extends Actor {
		String st_="";
		void setTxt(String st) {
			st_=st;
		}
		@Override
		public void draw(SpriteBatch batch, float parentAlpha) {
			MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(), st_, (float)19.0, 20+getY(), 370f
					, Color.WHITE, 1);
			super.draw(batch, parentAlpha);
		}
	}
}
