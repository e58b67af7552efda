/*
 * Shows a modal dialog that slides down from above the screen and displays two numbers, a current
 * value and a maximum, inside a frame image. load() must run before setMessage(), because it
 * creates the window and the inner drawing actor. Each setMessage() call refills the window and
 * restarts the slide.
 */
package com.fenmeno.cdzy.app;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;

public class MessageJoin extends Actor implements Disposable, LoadState{

	/**
	 * Created once in load() and reused by every later call; setMessage() empties and refills it
	 * each time.
	 */
	private Window dialogWindow;
	private TextureRegion tx_k;
	/**
	 * Kept as strings so the inner actor can print them directly each frame.
	 */
	private String this_tili;
	private String MAX_tili;

	@Override
	public void load() {
		TextureRegionDrawable WindowDrable = new TextureRegionDrawable(PublicRes.tx_TiShiKuang);
		Window.WindowStyle style = new Window.WindowStyle(MyFont.getFont_Large(), Color.RED, WindowDrable);
		tx_k=PublicRes.tx_JoinK;
		mt=new myTexture();
		dialogWindow = new Window("", style);
		dialogWindow.setWidth(WindowDrable.getMinWidth());
		dialogWindow.setHeight(WindowDrable.getMinHeight());
		// The size comes from the background drawable, so the window is centred on (400, 240); for
		// a 300x200 drawable it sits at (250, 140).
		dialogWindow.setPosition(400 - dialogWindow.getWidth() / 2, 240 - dialogWindow.getHeight() / 2);
		// While the window is modal, input does not reach actors behind it.
		dialogWindow.setModal(true);
	}

	@Override
	public void loadFinish() {

	}

	public void setMessage(Image im_YES, Image im_NO,String st_txt,Stage stage,int tili,int MaxTili){
		this_tili=tili+"";
		MAX_tili=MaxTili+"";
		// Removes the images and inner actor from the previous call, so repeated calls do not
		// stack them.
		dialogWindow.clear();
		if(im_NO!=null){
			im_NO.setPosition(0, 0);
			dialogWindow.addActor(im_NO);
		}
		if(im_YES!=null){
			// Because scene2d's origin is bottom-left, NO sits in the lower-left corner and YES is
			// pushed flush to the lower-right corner.
			im_YES.setPosition(dialogWindow.getWidth() - im_YES.getWidth(), 0);
			dialogWindow.addActor(im_YES);
		}
		// The images bypass table layout through addActor, while the text actor goes into a table
		// cell.
		dialogWindow.add(mt);
		addAction();
		stage.addActor(dialogWindow);
	}
	
	public void removeMessage(){
		dialogWindow.remove();
	}

	// Starts above the screen and slides down to the centre
	private void addAction(){
		// The window starts at y = 480 and moves down by 240 minus half its height; for a height
		// of 200 it moves 140 in one second and ends at y = 340.
		dialogWindow.setPosition(400 - dialogWindow.getWidth() / 2,  480);
		// Dropping pending actions stops a second call during a slide from adding a second move.
		dialogWindow.getActions().clear();
		dialogWindow.addAction(Actions.moveBy(0, -(240 - dialogWindow.getHeight() / 2), 1, Interpolation.exp5Out));
	}

	@Override
	public void dispose() {

	}
	myTexture mt;
	/**
	 * Draws at the fixed point (203, 78), which is half of 406 x 156. The frame is centred there,
	 * and both numbers start 35 px to the right, the current value 5 px above and the maximum 25
	 * px below.
	 */
	class myTexture extends Actor{
		@Override
		public void draw(SpriteBatch batch, float parentAlpha) {
			super.draw(batch, parentAlpha);
			drawTxt(batch, 406 / 2, 156 / 2);
		}
		private void drawTxt(SpriteBatch batch,float x,float y){
			batch.draw(tx_k, x - tx_k.getRegionWidth() / 2,y-tx_k.getRegionHeight()/2);
			MyFont.drawTextforLeft(batch,MyFont.getNumFont() , this_tili,x+35, y+ 5, Color.WHITE, 1);
			MyFont.drawTextforLeft(batch,MyFont.getNumFont() , MAX_tili, x+35, y- 25, Color.WHITE, 1);
		}
	}
}
