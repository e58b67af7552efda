/*
 * Runs a two-button start step. While PlayerManage.State_state is 3, the group shows a left and a
 * right foot button, and touch listeners keep a held flag for each button. Each frame, act calls
 * QiBu, which fires the fast start once both flags are true. If more than one second of state 3
 * passes first, the group removes itself with a different effect and sound. Either way it leaves
 * its parent, so each added instance runs the step once.
 */
package com.fenmeno.cdzy.game100racing;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.jiaoxue.JiaoXue_data;
import com.fenmeno.cdzy.planegame.music.MyMusic;

public class Foot_start extends Group implements Disposable,LoadState{

	//起步按键
	private ImageButton imb_left,imb_right;
	/**
	 * Held state of each button: set on touchDown and cleared on touchUp. QiBu needs both to be
	 * true at the same moment.
	 */
	private boolean isLeftOK,isRightOK;
	
	//时间
	private float time;

	
	@Override
	public void load() {
		
		
		
	}

	@Override
	public void loadFinish() {

		// The buttons are built here rather than in load, so loadFinish must run before act or any
		// touch, or these fields are still null.
		this.imb_left = new ImageButton(new TextureRegionDrawable(PublicRes.tx_footL));
		this.imb_right = new ImageButton(new TextureRegionDrawable(PublicRes.tx_footR));
		
		this.isLeftOK = false;
		this.isRightOK = false;
		
		this.time = 0;
		
		this.imb_left.setPosition(78, 100);
		// Mirrors the left button: the right button's right edge sits at x 722, while the left
		// button's left edge sits at 78.
		this.imb_right.setPosition(722-this.imb_right.getWidth(), 100);
		
		addActor(this.imb_left);
		addActor(this.imb_right);
		
		// The listeners use both buttons, so they are attached only after both exist.
		listener();
		
	}

	//响应左右脚的代码
	private void listener() {
		this.imb_left.addListener(new ClickListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
			
				// A left press counts only while the state is 3. The right listener below sets its
				// flag in any state.
				if(PlayerManage.State_state==3)
				{
					isLeftOK = true;
					
					// In tutorial step 1 the check also runs on the press itself, so the start
					// fires at the touch that completes the pair.
					if(JiaoXue_data.isJiaoXue_100&&JiaoXue_data.JiaoXue_100_Index==1)
					QiBu();
				}
				
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if(PlayerManage.State_state==3)
				{
					isLeftOK = false;
				}
				super.touchUp(event, x, y, pointer, button);
			}
			
		});
		
		this.imb_right.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				isRightOK = true;
				if(JiaoXue_data.isJiaoXue_100&&JiaoXue_data.JiaoXue_100_Index==1)
				QiBu();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				isRightOK = false;
				super.touchUp(event, x, y, pointer, button);
			}
			
		});
	}
	
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		

		// Nothing, the buttons included, is drawn unless the state is 3.
		if(PlayerManage.State_state==3)
		{
			super.draw(batch, parentAlpha);
		
		}
		
		
	}

	@Override
	public void act(float delta) {
		if(PlayerManage.State_state==3)
		{
			time+=delta;
			
			
			// The comparison is strict, so a timer at exactly 1.0 still tries QiBu. At about 60
			// frames per second (delta near 0.0167), the window lasts around 60 frames.
			if(time>1f)
			{	//按键特效
				// Timeout path: effect type 0 instead of the success type 1, no call to
				// PlayerManage, and the whole group leaves the stage.
				Game100Racing_screen.eff.addFlyTexture(0, this.imb_left.getX() + this.imb_left.getWidth()/2,this.imb_left.getY() + 150);
				Game100Racing_screen.eff.addFlyTexture(0, this.imb_right.getX() + this.imb_right.getWidth()/2,this.imb_right.getY() + 150);
				setVisible(false);
				remove();
				MyMusic.getMusic().playSound(3);
			}else
			{
				QiBu();
			}
		
			
			// Child actions advance only in state 3, the same gate that draw uses.
			super.act(delta);
		}
	}
	
	/**
	 * 起步
	 */
	private void QiBu()
	{
		if(this.isLeftOK&&this.isRightOK)
		{
			removeButtom();
			
			// The flags are reset so that any further QiBu call, from act or a touch listener,
			// finds the pair unheld and does nothing.
			this.isLeftOK = false;
			this.isRightOK = false;
			// Only the success path notifies PlayerManage, passing true.
			PlayerManage.playerManage.TouchFoot_Start_FastSpeed(true);
			Game100Racing_screen.eff.addFlyTexture(1, this.imb_left.getX() + this.imb_left.getWidth()/2,this.imb_left.getY() + 150);
			Game100Racing_screen.eff.addFlyTexture(1, this.imb_right.getX() + this.imb_right.getWidth()/2,this.imb_right.getY() + 150);
			setVisible(false);
			remove();
			PublicRes.particle.add(this.imb_left.getX() + this.imb_left.getWidth()/2,this.imb_left.getY() + this.imb_left.getWidth()/2,0);
			PublicRes.particle.add(this.imb_right.getX() + this.imb_right.getWidth()/2,this.imb_right.getY() + this.imb_right.getWidth()/2,0);
		
			MyMusic.getMusic().playSound(20);
			
			// In tutorial step 1, a successful start moves the tutorial to index 1.
			if(JiaoXue_data.isJiaoXue_100&&JiaoXue_data.JiaoXue_100_Index==1)
			Game100Racing_screen.game100race.sp.setCurrentIndex(getStage(),1);
			
		}
	}
	
	private void removeButtom()
	{
		this.imb_left.remove();
		this.imb_right.remove();
	}
	
	
	
	@Override
	public void dispose() {

	}

}
