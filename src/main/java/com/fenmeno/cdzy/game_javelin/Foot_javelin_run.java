/*
 * Runs one foot tap target, left for -1 and right for any other value, used during the run-up.
 * OpenFoot resets the target to y 0 and slides it up 100 px over 0.2 s while it fades in. The
 * touch handler ignores taps until that slide finishes. It then credits the player through
 * setTouch_True when this side matches PlayerManage_javelin's KeyLeftOrRight; otherwise it reports
 * a wrong foot. act hides the foot whenever the focused player's STATE_Type is not 1, and it
 * advances the fade and outcome timers once per frame.
 */
package com.fenmeno.cdzy.game_javelin;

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
import com.fenmeno.cdzy.planegame.music.MyMusic;

public class Foot_javelin_run extends Actor implements Disposable,LoadState{

	/**
	 * Side of this foot: -1 means left, and anything else means right; it is fixed at
	 * construction.
	 */
	private final int LeftOrRight;
	
	public boolean isfootVisible=false;
	
	private Sprite sp_foot;
	private float alpha_foot;
	/**
	 * Whether the last outcome was a success; only a success fades sp_foot_true in act.
	 */
	private boolean isTouchFootisTrue=false;
	/**
	 * Fixed at the raised position, y 100, and used as the anchor for the hit effects and
	 * particles.
	 */
	private Sprite sp_foot_true;
	/**
	 * True while the outcome timer time_true_false is running down.
	 */
	private boolean isDrawTrue_false=false;
	
	
	public Foot_javelin_run(int LOR)
	{
		isfootVisible=false;
		
		this.LeftOrRight=LOR;
		
		if(LOR==-1)
		{
			sp_foot=new Sprite(PublicRes.tx_footL);
			sp_foot_true=new Sprite(PublicRes.tx_footL);
			
			// The left foot starts at x 78, y 0; OpenFoot's slide lifts it to y 100.
			setBounds(78, 0, sp_foot.getWidth(), sp_foot.getHeight());
			
			sp_foot_true.setPosition(78, 100);
		}
		else 
		{
			sp_foot=new Sprite(PublicRes.tx_footR);
			sp_foot_true=new Sprite(PublicRes.tx_footR);
			
			// The right foot is mirrored so its right edge sits at x 722.
			setBounds(722-sp_foot.getWidth(), 0, sp_foot.getWidth(), sp_foot.getHeight());
			
			sp_foot_true.setPosition(722-sp_foot.getWidth(), 100);
		}
		listener();
	}
	
	public void load() {}
	public void loadFinish() {}
	
	public void listener()
	{
		addListener(new ClickListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				// Taps count only in PlayerManage_javelin state 2 while the focused player is in
				// STATE_Type 1; otherwise the foot is hidden.
				if(PlayerManage_javelin.State_state==2)
				{
					if(PlayerManage_javelin.playerManage.getPlayerFoucs().STATE_Type==1)
					{
						// Blocks taps during the 0.2 s slide-up that OpenFoot starts.
						if(time<=0)
						{
							if(LeftOrRight==PlayerManage_javelin.playerManage.KeyLeftOrRight)
							{
								setTouch_True();
							}
							else 
							{
								// Reports the opposite side: tapping the left foot (-1) passes 1,
								// and tapping the right passes -1.
								PlayerManage_javelin.playerManage.TouchWrongFoot
								(LeftOrRight==-1?1:-1);
								
								Game_javelin_screen.eff.addFlyTexture(0, sp_foot_true.getX()+sp_foot_true.getWidth()/2,
										sp_foot_true.getY()+150);
								
								MyMusic.getMusic().playSound(3);
							}
						}
					}
					else isfootVisible=false;
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}
	
	/**
	 * 设置 点触成功
	 */
	public void setTouch_True()
	{
		// Counts at most once per opening, because it clears isfootVisible.
		if(isfootVisible)
		{
			Game_javelin_screen.eff.addFlyTexture(1, sp_foot_true.getX()+sp_foot_true.getWidth()/2,
					sp_foot_true.getY()+150);
			
			isfootVisible=false;
			isDrawTrue_false=true;
			// Starts a one-unit outcome timer and a full-alpha fade for the success mark.
			time_true_false=1f;
			alpha_spFoot_true=1f;
			isTouchFootisTrue=true;
			
			PlayerManage_javelin.playerManage.TouchFoot();
			PublicRes.particle.add( 
					sp_foot_true.getX()+sp_foot_true.getWidth()/2, 
					sp_foot_true.getY()+sp_foot_true.getWidth()/2, 
					0);
			MyMusic.getMusic().playSound(4);
		}
		
	}
	
	/**
	 * Ends the opening as a miss, with no effects, sound or fade of sp_foot_true.
	 */
	public void setTouch_False()
	{
		if(isfootVisible)
		{
			isfootVisible=false;
			isDrawTrue_false=true;
			time_true_false=1f;
			isTouchFootisTrue=false;
		}
		
	}
	
	public void draw(SpriteBatch batch, float parentAlpha) {
		
		if(isfootVisible)
			{
				sp_foot.draw(batch);
			}
		super.draw(batch, parentAlpha);
	}
	
	private float time=0;
	private float time_true_false=0;
	private float alpha_spFoot_true=1f;
	
	
	public void act(float delta) {
		
		// Hides the foot as soon as the focused player leaves STATE_Type 1.
		if(PlayerManage_javelin.playerManage.getPlayerFoucs().STATE_Type!=1)
		{
			isfootVisible=false;
		}
		
		
		// Keeps the sprite on the actor, so the moveBy action in OpenFoot moves what is drawn.
		sp_foot.setPosition(getX(), getY());
		// Fades in by 0.05 per frame; starting from OpenFoot's 0.1, it reaches 1 after 18 frames.
		alpha_foot+=0.05f;
		if(alpha_foot>1)alpha_foot=1;
		
		sp_foot.setColor(1, 1, 1, alpha_foot);
		
		// Counts the input lock down in real seconds and clamps it at 0.
		if(time>0)
		{
			time-=delta;
			if(time<0)time=0;
		}
		
		if(isDrawTrue_false)
		{
			if(isTouchFootisTrue)
			{
				// Fades by 0.05 per frame, reaching 0 after about 20 frames, in step with
				// time_true_false.
				alpha_spFoot_true-=0.05;
				if(alpha_spFoot_true<0)alpha_spFoot_true=0;
				sp_foot_true.setColor(1, 1, 1, alpha_spFoot_true);
			}
			time_true_false-=0.05f;
			if(time_true_false<0)
			{
				time_true_false=0;
				isDrawTrue_false=false;
			}
		}
		
		super.act(delta);
	}
	
	@Override
	public void dispose() {}
	
	/**
	 * 开启 脚步
	 */
	public void OpenFoot(int LOR)
	{
		//Left start
		if(LOR==-1)
		{setBounds(78, 0, sp_foot.getWidth(), sp_foot.getHeight());}
		else 
		{setBounds(722-sp_foot.getWidth(), 0, sp_foot.getWidth(), sp_foot.getHeight());}
		alpha_foot=0.1f;
		sp_foot.setColor(1, 1, 1, alpha_foot);
		// Drops any unfinished slide so moves do not stack; with the bounds reset above, each
		// opening runs from y 0 to y 100.
		getActions().clear();
		addAction(Actions.moveBy(0, 100, 0.2f, Interpolation.pow2Out));
		// Lock length equals the slide duration.
		time=0.2f;
		isDrawTrue_false=false;
		time_true_false=1f;
		alpha_spFoot_true=1f;
		isfootVisible=true;
	}
	
	/**
	 * Ends the opening with the success flag set, so the same fade runs as for a hit, but
	 * TouchFoot, effects and sound are not triggered.
	 */
	public void CloseFoot()
	{
		isfootVisible=false;
		isDrawTrue_false=true;
		time_true_false=1f;
		alpha_spFoot_true=1f;
		isTouchFootisTrue=true;
	}

}
