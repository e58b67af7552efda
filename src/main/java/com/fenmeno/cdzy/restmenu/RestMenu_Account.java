/*
 * A modal window slides in to show the shared RestMenu_Account_List content with a close button.
 * load creates the inner text actor and loadFinish builds the window from the tlas_renwu atlas, so
 * both must run before setMessage. setMessage refills the window, restarts its slide and adds it
 * to the given stage. Touching the close image removes the window again.
 */
package com.fenmeno.cdzy.restmenu;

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
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.MyFont;

public class RestMenu_Account  extends Actor implements Disposable,LoadState
{
private Window dialogWindow;
private Image im_close;
	public void load()  
	{
		txt=new exitTxt();
	}
	public void loadFinish()
	{
	 

		TextureRegionDrawable WindowDrable = new TextureRegionDrawable(RestMenu_SCREEN.restmenu_screen.tlas_renwu.findRegion("js"));
		Window.WindowStyle style=new Window.WindowStyle(MyFont.getFont_Large(), Color.RED,WindowDrable);
		dialogWindow = new Window("",style);
		dialogWindow.setWidth(WindowDrable.getMinWidth());
		dialogWindow.setHeight(WindowDrable.getMinHeight());
			// The window is as large as its background region and centred on an 800x480 layout.
			dialogWindow.setPosition(400-dialogWindow.getWidth()/2, 240-dialogWindow.getHeight()/2);
			dialogWindow.setModal(true);
		
		im_close=new Image(RestMenu_SCREEN.restmenu_screen.tlas_renwu.findRegion("qx"));
		// Puts the close image in the window's top-right corner.
		im_close.setPosition( dialogWindow.getWidth()-im_close.getWidth(), dialogWindow.getHeight()-im_close.getHeight());
		im_close.addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				removeMessage();
				return super.touchDown(event, x, y, pointer, button);
			}
			
		});
	}
		public void setMessage(Stage stage)
		{
	 
	// Each call starts from an empty window, with children, listeners and actions cleared, before
	// the close image and text are put back.
	dialogWindow.clear();
	dialogWindow.getListeners().clear();
	dialogWindow.addActor(im_close);
	dialogWindow.addActor(txt);
addAction();
	stage.addActor(dialogWindow);
		}

	private exitTxt txt;
	class exitTxt extends Actor
	{
		public void draw(SpriteBatch batch, float parentAlpha)
		{
			// Draws the singleton list at this actor's position, so it shows whatever
			// RestMenu_Account_List.set stored last.
			RestMenu_Account_List.list.draw(batch, this.getX(), this.getY());
			 
			super.draw(batch, parentAlpha);
		}
	}

	/**
	 * 点击叉移除
	 */
	public void removeMessage() { 
		dialogWindow.remove();
	}
	private void addAction()
	{
		// Starts at y 480, the top of the layout, and clears earlier actions so a reopen does not
		// run two slides at once; it then moves down by 240 minus half the height over one second.
		dialogWindow.setPosition(400-dialogWindow.getWidth()/2, 480);
		dialogWindow.getActions().clear();
		dialogWindow.addAction(Actions.moveBy(0, -(240-dialogWindow.getHeight()/2), 1, Interpolation.exp5Out));
	}
	public void dispose() 
	{
		
	}

}
