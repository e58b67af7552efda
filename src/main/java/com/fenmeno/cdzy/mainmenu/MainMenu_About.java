/*
 * Modal "about" dialog that slides down from the top of an 800x480 stage. Call load first to
 * create the text list, then loadFinish to build the window and close button from the about atlas,
 * which MainMenu_Screen.menu_screen must already hold. Calling setMessage before both throws
 * NullPointerException because the fields are still null. Each setMessage call clears the window,
 * re-adds the close image and text, restarts the slide and attaches the window to the given stage.
 * Touching the close image detaches the window again.
 */
package com.fenmeno.cdzy.mainmenu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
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
import com.fenmeno.cdzy.restmenu.RestMenu_KeFu_List;

public class MainMenu_About extends Group implements Disposable, LoadState {
	private Image im_close;
	private Window dialogWindow;

	/**
	 * Text content shown inside the window, created in load and added as a child on every
	 * setMessage.
	 */
	private RestMenu_KeFu_List txt;

	public MainMenu_About() {
	}

	@Override
	public void load() {
		txt = new RestMenu_KeFu_List();
	}

	@Override
	public void loadFinish() {

		TextureRegionDrawable WindowDrable = new TextureRegionDrawable(
				MainMenu_Screen.menu_screen.talas_about.findRegion("js"));
		Window.WindowStyle style = new Window.WindowStyle(
				MyFont.getFont_Large(), Color.YELLOW, WindowDrable);

		// The window's size comes from the "js" region's minimum size, and it starts centred on
		// (400, 240), the middle of an 800x480 stage.
		dialogWindow = new Window("", style);
		dialogWindow.setWidth(WindowDrable.getMinWidth());
		dialogWindow.setHeight(WindowDrable.getMinHeight());
		dialogWindow.setPosition(
				400.0F - dialogWindow.getWidth() / 2,
				240.0F - dialogWindow.getHeight() / 2);
		dialogWindow.setModal(true);

		im_close = new Image(MainMenu_Screen.menu_screen.talas_about
				.findRegion("qx"));
		// Puts the close image in the window's top-right corner, since scene2d places children
		// from the bottom-left.
		im_close.setPosition(
				dialogWindow.getWidth() - im_close.getWidth(),
				dialogWindow.getHeight() - im_close.getHeight());
		im_close.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				MainMenu_About.this.removeMessage();
				// The default InputListener.touchDown returns false, so this listener gets no
				// touchUp or drag events for the touch.
				return super.touchDown(event, x, y, pointer, button);
			}
		});

	}

	public void setMessage(Stage stage) {
		// 清除所有的控件,动画,监听
		dialogWindow.clear();
		dialogWindow.getListeners().clear();
		// 重新添加控件等其它变化
		dialogWindow.addActor(im_close);
		// Only the window itself is added to the stage. This Group never holds the window, so
		// removing or hiding this Group leaves the dialog on screen.
		dialogWindow.addActor(txt);
		addAction();

		stage.addActor(dialogWindow);
	}

	/**
	 * 移除关于窗口
	 */
	public void removeMessage() {
		dialogWindow.remove();
	}

	@Override
	public void dispose() {
	}

	// 增加移动动画
	private void addAction() {
		// Starts the window with its bottom edge at y=480, the top of the stage.
		dialogWindow
				.setPosition(
						400.0F
								- dialogWindow.getWidth() / 2,
						480.0F);
		dialogWindow.getActions().clear();

		// Slides it down over 1 second with exp5Out easing, by 240 minus half the window height.
		// For a 200-pixel-high window that is a drop of 140, ending at y=340. Clearing earlier
		// actions first means a repeated call starts a fresh slide instead of stacking moves.
		dialogWindow.addAction(Actions.moveBy(
				0,
				-(240.0F - dialogWindow.getHeight() / 2),
				1f, Interpolation.exp5Out));
	}

}
