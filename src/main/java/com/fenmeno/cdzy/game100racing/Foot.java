/*
 * A tappable foot pad on the left or right of the race screen, which the player must hit to match
 * PlayerManage's expected side. OpenFoot raises the pad and fades it in. Taps are ignored while
 * the short rise timer runs, and when it ends, tutorial steps 2 and 4 may be passed on. A correct
 * tap calls setTouch_True, which scores the hit, plays effects and starts fading the feedback
 * sprite. A wrong tap reports the opposite side unless tutorial steps 1 to 5 are active. The pad
 * hides whenever the focused player's STATE_Type is not 1.
 */
package com.fenmeno.cdzy.game100racing;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.jiaoxue.JiaoXue_data;
import com.fenmeno.cdzy.planegame.music.MyMusic;

public class Foot  extends Actor implements Disposable,LoadState
{
	private Sprite sp_foot_true;
	private Sprite  sp_foot ;
	private float   alpha_foot ;
	/**
	 * Public so outside code can read or clear it; draw shows the pad only while it is true.
	 */
	public  boolean  isfootVisible  =false;
	private boolean  isTouchFootisTrue = false;
	private boolean  isDrawTrue_false  = false;
	private float    time = 0;
	private float    time_true_false = 0;
	private float     alpha_spFoot_true = 1;
	/**
	 * -1 for the left pad and 1 for the right; fixed at construction.
	 */
	private final int   LeftOrRight ;
	public Foot(int LeftOrRight  )// -1 左 1 右
	{
		this.LeftOrRight = LeftOrRight;
		 if(LeftOrRight == -1)
		 {
				  sp_foot = new Sprite(PublicRes.tx_footL);
				  sp_foot_true = new Sprite(PublicRes.tx_footL);
				  setBounds(78, 0, sp_foot.getWidth(),  sp_foot.getHeight());
				  // The feedback sprite sits at y 100, where OpenFoot's rise from y 0 ends.
				  sp_foot_true.setPosition(78, 100);
		 }
		 else
		 {
				  sp_foot = new Sprite(PublicRes.tx_footR);
				  sp_foot_true = new Sprite(PublicRes.tx_footR);
				  // The right pad is placed so that its right edge is at x 722.
				  setBounds(722 - sp_foot.getWidth(),0, sp_foot.getWidth(),  sp_foot.getHeight());
				  sp_foot_true.setPosition(722 - sp_foot.getWidth(), 100);
		 }
		 
		 listener();
		 isfootVisible = false;
	}


	  public void listener()
	  {
		  addListener(new ClickListener(){
			  public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) { 
				  if(PlayerManage.playerManage.getPlayerFoucs().STATE_Type == 1)
				  {				 
					   // A positive time means the pad is still rising, so taps in that 0.2 s
					   // window do nothing.
					   if(time <= 0)
					   {
				            if(LeftOrRight == PlayerManage.playerManage.KeyLeftOrRight)
				            {
			                     setTouch_True();	
			                    }
							else{
								if( JiaoXue_data.isJiaoXue_100)
								{
									if( JiaoXue_data.JiaoXue_100_Index > 0  && JiaoXue_data.JiaoXue_100_Index < 6 )
									{
										return super.touchDown(event, x, y, pointer, button);
									}
									else
									{
										// Passes the side opposite this pad: the left pad (-1)
										// sends 1, and the right pad sends -1.
										PlayerManage.playerManage.TouchWrongFoot((LeftOrRight != -1?-1:1));
										Game100Racing_screen.eff.addFlyTexture(0, sp_foot_true.getX()+sp_foot_true.getWidth()/2, sp_foot_true.getY()+150);
										MyMusic.getMusic().playSound(3);
									}
								}
								else{
								PlayerManage.playerManage.TouchWrongFoot((LeftOrRight != -1?-1:1));
								Game100Racing_screen.eff.addFlyTexture(0, sp_foot_true.getX()+sp_foot_true.getWidth()/2, sp_foot_true.getY()+150);
								MyMusic.getMusic().playSound(3);}
							}
					   }
			     }
				  else
				  {
					  isfootVisible = false;
				  }
				return super.touchDown(event, x, y, pointer, button);
			}}); 
	  }
	  
	  
	
	  public void setTouch_True()
	  {
		  // Only a tap on a visible pad scores. Hiding it here stops a second tap from scoring the
		  // same opening again.
		  if(isfootVisible)
		  {
			  Game100Racing_screen.eff.addFlyTexture(1, sp_foot_true.getX()+sp_foot_true.getWidth()/2, sp_foot_true.getY()+150);
			  isfootVisible = false;
			  isDrawTrue_false = true;
		      time_true_false = 1;
		      alpha_spFoot_true = 1;
		      isTouchFootisTrue = true;
		      PlayerManage.playerManage.TouchFoot();
		      MyMusic.getMusic().playSound(4); 
		      PublicRes.particle.add(  sp_foot_true.getX()+sp_foot_true.getWidth()*0.5f ,  sp_foot_true.getY()+sp_foot_true.getWidth()*0.5f, 0);
			   // In the tutorial, a correct hit at step 3 or 5 gives the tutorial sprite this
			   // pad's side and that step number.
			   if(JiaoXue_data.isJiaoXue_100)
			   {
				  if( JiaoXue_data.JiaoXue_100_Index == 3 )
				  { 
					  Game100Racing_screen.game100race.sp.LeftOrRight = LeftOrRight;
					  Game100Racing_screen.game100race.sp.setCurrentIndex(getStage(), 3);
				  }
				  else if (JiaoXue_data.JiaoXue_100_Index == 5 )
				  { 
					  Game100Racing_screen.game100race.sp.LeftOrRight = LeftOrRight;
					  Game100Racing_screen.game100race.sp.setCurrentIndex(getStage(), 5);
				  }
			   }		
		  }
	  }
	  
	  /**
	   * Starts the same hide-and-feedback sequence as a hit but does not score. With
	   * isTouchFootisTrue false, act does not fade the feedback sprite.
	   */
	  public void setTouch_False()
	  {
		  if(isfootVisible)
		  {
			  isfootVisible = false;
			  isDrawTrue_false = true;
		      time_true_false = 1;
		      isTouchFootisTrue = false;
		  }
	  }

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if(isfootVisible  )
		{
			 sp_foot.draw(batch);
		}
		super.draw(batch, parentAlpha);
	}


	@Override
	public void act(float delta) { 
		 if(  PlayerManage.playerManage.getPlayerFoucs().STATE_Type != 1  )
		 {
		  	 isfootVisible = false;
		 }
		
		// Keeps the drawn sprite on the actor, whose y the rise action changes.
		sp_foot.setPosition(getX(), getY());
			// The fade-in steps once per act call, not per second. From OpenFoot's 0.1 it reaches
			// 1 after about 18 calls.
			alpha_foot += 0.05f;
			if(alpha_foot > 1)
			{alpha_foot = 1;}
		sp_foot.setColor(1, 1, 1,alpha_foot);
		if(time > 0 )
		{
			time -= delta;
			// Runs when the rise timer crosses zero, then resets it to 0 so it does not repeat.
			// Tutorial steps 2 and 4 are passed to the tutorial sprite at this point.
			if(time < 0)
			{
				time = 0;				
				
				if(JiaoXue_data.isJiaoXue_100 )
				{
		    		   if(  JiaoXue_data.JiaoXue_100_Index == 2 )
		    		    {
		    		    	Game100Racing_screen.game100race.sp.LeftOrRight = LeftOrRight;
		    		    	Game100Racing_screen.game100race.sp.setCurrentIndex(getStage(), 2);
		    		    }
		    		    else if ( JiaoXue_data.JiaoXue_100_Index == 4  )
		    		    { 
		    		    	Game100Racing_screen.game100race.sp.LeftOrRight = LeftOrRight;
		    		    	Game100Racing_screen.game100race.sp.setCurrentIndex(getStage(), 4);
		    		    }
				}
			}
		}
		
		if(isDrawTrue_false)
		{
			if(isTouchFootisTrue)
			{ 
				// Also steps once per call. Twenty calls take the feedback alpha from 1 to 0, and
				// time_true_false runs out at the same pace.
				alpha_spFoot_true -= 0.05;
				if(alpha_spFoot_true < 0 )
				{
					alpha_spFoot_true = 0;
				}
			    sp_foot_true.setColor(1, 1, 1,alpha_spFoot_true);
			}
			  
			time_true_false -= 0.05f;
			if(time_true_false < 0)
			{
				time_true_false = 0;
				isDrawTrue_false = false;
			}
		}
		super.act(delta);
	}
	
	public void OpenFoot(  int LeftOrRight )
	{
		if(LeftOrRight == -1)
		{		setBounds(78, 0, sp_foot.getWidth(),  sp_foot.getHeight());
		}
		else
		{ 	setBounds(722 - sp_foot.getWidth(),0, sp_foot.getWidth(),  sp_foot.getHeight());}
		alpha_foot = 0.1f;
	    sp_foot.setColor(1, 1, 1,alpha_foot);
		  // setBounds has just reset y to 0, and clearing actions stops an unfinished earlier rise
		  // from stacking on the new one.
		  getActions().clear();
		  addAction(Actions.moveBy(0, 100, 0.2f,Interpolation.pow2Out));
		  // Matches the 0.2 s rise, so taps are ignored until the pad is in place.
		  time = 0.2f;
		  isDrawTrue_false = false;
		  time_true_false = 1;
		  alpha_spFoot_true = 1;
		  isfootVisible = true;
	}


	@Override
	public void load() {
	}
	@Override
	public void loadFinish() {

	}
	
	@Override
	public void dispose() {
		// Drops the tap listener and detaches the actor from its parent.
		getListeners().clear();
		this.remove();
	}


}
