/*
 * Builds a modal quit-confirmation window once and shows it on demand. OpenDialog places the
 * window high up and drops it with a bounce onto the given stage. The yes button ends the
 * application. The no button only removes the window from its stage, so the same instance can be
 * opened again. An inner actor draws the message centered across the window width.
 */
package com.fenmeno.cdzy.exitDialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.fenmeno.cdzy.app.MyFont;

public class ExitDialog 
{
  private TextureAtlas talas = new  TextureAtlas("app/message.pack");
  private Window dialogWindow;

  private exitTxt txt = new exitTxt();
  
   
   public ExitDialog()
	{
	   TextureRegionDrawable WindowDrable = new TextureRegionDrawable(new TextureRegion(talas.findRegion("tsk")));
	   Window.WindowStyle style = new Window.WindowStyle(new BitmapFont(), Color.RED, WindowDrable);
	   dialogWindow = new Window("退出", style);
	  
	   dialogWindow.setWidth(WindowDrable.getMinWidth());
	   dialogWindow.setHeight(WindowDrable.getMinHeight());
	   // Centers the window around the point (400, 240); OpenDialog later replaces this position.
	   dialogWindow.setPosition(400 - dialogWindow.getWidth()/2, 240 - dialogWindow.getHeight()/2);
	   dialogWindow.setModal(true);   
	   
	   ImageButton Btn_A_OK = new ImageButton(new TextureRegionDrawable(talas.findRegion("yes")));
	   ImageButton Btn_B_Cancel = new ImageButton(new TextureRegionDrawable(new TextureRegion(talas.findRegion("no"))));
	  
	   Btn_A_OK.addListener(new InputListener()
	   {
		   @Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			Gdx.app.exit();
			return super.touchDown(event, x, y, pointer, button);
		}
	   });
	   Btn_B_Cancel.addListener(new InputListener()
	   {
		   @Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			 dialogWindow.remove();
			return super.touchDown(event, x, y, pointer, button);
		}
	   });
	   
	   Btn_B_Cancel.setPosition(0,0);
	   // Cancel sits at the bottom-left corner. OK is placed one cancel-button width in from the
	   // right edge.
	   Btn_A_OK.setPosition((dialogWindow.getWidth() - Btn_B_Cancel.getWidth()), 0);
	   
	   dialogWindow.addActor(Btn_A_OK); 
	   dialogWindow.addActor(Btn_B_Cancel);	
       dialogWindow.add(txt);     
	}
  public void OpenDialog(Stage stage)
   {
	    // The window starts at y 480 and moves down by 240 minus half its height. For a window 200
	    // high, it moves down 140 and ends at y 340 after two seconds.
	    dialogWindow.setPosition(400 - dialogWindow.getWidth()/2, 640 - 160);
	    // Clearing old actions stops an unfinished drop from an earlier open from adding its
	    // offset on top of this one.
	    dialogWindow.getActions().clear();
	    dialogWindow.addAction(Actions.moveBy(0, -( 240 - dialogWindow.getHeight()/2 ), 2, Interpolation.bounceOut));
	    txt.setTxt("是否退出游戏?");
	   stage.addActor(dialogWindow); 
   }
  
  class exitTxt extends Actor
  {
	  String st_ = "";
	  void setTxt(String st)
	  {
		 st_ = st;
	  }
	  /**
	   * Centers the message across the window's full width at this actor's y position.
	   */
	  public void draw(SpriteBatch batch, float parentAlpha) {
			MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(), 
					st_, 0, getY(), dialogWindow.getWidth(), Color.WHITE, 1);
			super.draw(batch, parentAlpha);
	  }
  }
}
