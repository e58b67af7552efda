/*
 * A spring button shown during one phase of the race. act watches the focused player's STATE_Type.
 * When it is 2, state moves from 0 (hidden) to 1 (shown and tappable); when it is 3, state moves
 * to 2 (button removed). loadFinish must run before act reaches state 1, because it creates the
 * button. Each press in state 1 shrinks the button, reports a spring touch and plays effects, and
 * release restores its size.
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

public class Foot_Spring extends Group implements Disposable,LoadState
{
	private ImageButton imb_spring;
	private int state;
	
	
	@Override
	public void load() {
		// Resets to hidden; the button itself is built in loadFinish.
		state = 0;
	}
	@Override
	public void loadFinish() {
		imb_spring = new ImageButton(new TextureRegionDrawable(PublicRes.tx_foot2));  
		imb_spring.setPosition(600, 100);
		listener();
		addActor(imb_spring);
		setVisible(false);
	}
	
	
	private void listener()
	{
		imb_spring.addListener(new ClickListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(state == 1)
				{
					// Scaling around the button's center makes the press effect shrink in place.
					imb_spring.getImage().setOrigin(imb_spring.getWidth()/2, imb_spring.getHeight()/2);
					imb_spring.getImage().setScale(0.8f);
				    setPlayerAddSpring();
				}
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if(state == 1)
				{
					imb_spring.getImage().setScale(1);
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}
	
	
	
	private void removeButtom()
	{
		imb_spring.remove();
		// Clearing listeners as well as removing the button leaves no tap handler on the detached
		// button.
		imb_spring.getListeners().clear();
	}
	
	private void setPlayerAddSpring()
	{ 
			PlayerManage.playerManage.TouchFoot_Spring();
			Game100Racing_screen.eff.addFlyTexture( 2, imb_spring.getX()+imb_spring.getWidth()/2, imb_spring.getY()+150);
			PublicRes.particle.add(  imb_spring.getX()+imb_spring.getWidth()*0.5f ,  imb_spring.getY()+imb_spring.getWidth()*0.5f, 0);
			MyMusic.getMusic().playSound(16);
			// At tutorial step 7, a spring tap passes step 7 to the tutorial sprite.
			if(  JiaoXue_data.isJiaoXue_100 &&  JiaoXue_data.JiaoXue_100_Index == 7 )
		   {
				Game100Racing_screen.game100race.sp.setCurrentIndex(getStage(), 7);
		   }
	}
	

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}


	@Override
	public void act(float delta) {
		if(  PlayerManage.playerManage.getPlayerFoucs().STATE_Type == 2  )
		{
			if(state == 0 )
			{
				this.setVisible(true);
				state = 1;
				// Step 6 is passed only as the button appears, because state leaves 0 here and
				// this branch does not run again.
				if(JiaoXue_data.isJiaoXue_100 && JiaoXue_data.JiaoXue_100_Index == 6 )
				{
					Game100Racing_screen.game100race.sp.setCurrentIndex(getStage(), 6);
				}
			}
		}
		else if(  PlayerManage.playerManage.getPlayerFoucs().STATE_Type == 3 )
		{
			// Only a shown button is removed. If STATE_Type 3 comes while state is still 0, the
			// group simply stays hidden.
			if(state == 1 )
			{
				removeButtom();
				this.setVisible(false);
				state = 2;
			}
		}
		super.act(delta);
	}


	@Override
	public void dispose() {
		
	}
}
