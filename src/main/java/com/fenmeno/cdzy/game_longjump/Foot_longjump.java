/*
 * Draws one tappable foot, left or right, that slides up into view and fades in when opened, and
 * reports taps to PlayerManage_longjump. A tap counts only while the manager's State_state is 2,
 * the focused player's STATE_Type is 1 and the slide-in has finished. A tap on the side the
 * manager expects goes to setTouch_True; otherwise the manager is told of a wrong foot. act runs
 * the per-frame fades and the slide timer, and hides the foot whenever the focused player leaves
 * STATE_Type 1.
 */
package com.fenmeno.cdzy.game_longjump;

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

/**
 * 舞台的脚
 *
 */
public class Foot_longjump extends Actor implements Disposable, LoadState {

	//脚
	private Sprite sp_foot;
	/**
	 * Copy of the foot fixed at y 100, the resting height after the slide; its position and size
	 * place the hit effects.
	 */
	private Sprite sp_foot_true;//效果位置

	//显示
	public boolean isfootVisible = false;
	//触摸标志
	private boolean isTouchFootisTrue = false;

	//成功和失败的箭头是否绘制
	private boolean isDrawTrue_false = false;

	//移动时间
	private float time = 0;
	//时间
	private float time_true_false = 0f;
	//脚的透明度
	private float alpha_foot;
	//透明通道
	private float alpha_spFoot_true = 1f;

	//左脚还是右脚 -1左 1 右
	private final int LeftOrRight;


	/**
	 * A value of -1 selects the left texture at x 78; any other value selects the right texture,
	 * placed so its right edge is at x 722. The actor starts at y 0, hidden until OpenFoot.
	 */
	public Foot_longjump(int LeftOrRight) {
		this.LeftOrRight = LeftOrRight;
		if(this.LeftOrRight==-1)
		{
			sp_foot = new Sprite(PublicRes.tx_footL);
			sp_foot_true = new Sprite(PublicRes.tx_footL);
			setBounds(78f, 0, sp_foot.getWidth(), sp_foot.getHeight());

			sp_foot_true.setPosition(78f, 100);
		}
		else
		{
			sp_foot = new Sprite(PublicRes.tx_footR);
			sp_foot_true = new Sprite(PublicRes.tx_footR);
			setBounds(722f-sp_foot.getWidth(), 0, sp_foot.getWidth(), sp_foot.getHeight());

			sp_foot_true.setPosition(722f-sp_foot.getWidth(), 100);
		}
		listener();

		isfootVisible = false;
	}

	@Override
	public void load() {
	}

	@Override
	public void loadFinish() {
	}

	public void listener() {
		addListener(new ClickListener() {


			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {

				if(PlayerManage_longjump.State_state==2)
				{
					if(PlayerManage_longjump.playerManage.getPlayerFoucs().STATE_Type==1)
					{
						// time stays above 0 during the 0.2 s slide started by OpenFoot, so taps
						// during the slide are ignored.
						if(Foot_longjump.this.time<=0)
						{
							if(LeftOrRight ==PlayerManage_longjump.playerManage.KeyLeftOrRight)
							{
								setTouch_True();
							}
							else
							{
								// Passes the opposite of this foot's side, so a tap on the right
								// foot (1) reports -1.
								PlayerManage_longjump.playerManage.TouchWrongFoot(LeftOrRight!=-1?-1:1);
								Game_longjump_screen.eff.addFlyTexture(0, sp_foot_true.getX()+sp_foot_true.getWidth()/2f,sp_foot_true.getY()+150f);
								MyMusic.getMusic().playSound(3);
							}
						}
					}
					else
					{
						// Tapping while the focused player is not in type 1 just hides this foot.
						isfootVisible = false;
					}

				}

				return super.touchDown(event, x, y, pointer, button);
			}

		});
	}

	public void setTouch_True()
	{
		// Guarded by visibility so only the first correct tap counts; it hides the foot and starts
		// the countdown, which falls from 1 by 0.05 per frame and so lasts 20 frames.
		if(isfootVisible)
		{
			Game_longjump_screen.eff.addFlyTexture(1, sp_foot_true.getX()+sp_foot_true.getWidth()/2f,sp_foot_true.getY()+150f);

			isfootVisible = false;
			isDrawTrue_false = true;
			time_true_false = 1f;
			alpha_spFoot_true = 1f;
			isTouchFootisTrue = true;

			PlayerManage_longjump.playerManage.TouchFoot();
			PublicRes.particle.add(sp_foot_true.getX()+sp_foot_true.getWidth()/2, sp_foot_true.getY()+sp_foot_true.getWidth()/2,0);
			MyMusic.getMusic().playSound(4);
		}
	}

	public void setTouch_False()
	{
		// Marks a miss: hides the foot and runs the same countdown, but because isTouchFootisTrue
		// is false the effect copy's alpha is left alone.
		if(isfootVisible)
		{
			isfootVisible = false;
			isDrawTrue_false = true;
			time_true_false = 1f;
			isTouchFootisTrue = false;
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if(isfootVisible)
		{
			sp_foot.draw(batch);
		}
		super.draw(batch, parentAlpha);
	}

	@Override
	public void act(float delta) {
		//修正
		if(PlayerManage_longjump.playerManage.getPlayerFoucs().STATE_Type!=1)
		{
			// Re-checked every frame, so the foot vanishes as soon as the focused player leaves
			// type 1.
			isfootVisible = false;
		}

		sp_foot.setPosition(getX(), getY());

		//透明通道变大
		alpha_foot+=0.05f;
		// The fade-in steps once per frame rather than by delta: from OpenFoot's 0.1 it reaches 1
		// after 18 frames.
		if(alpha_foot>1f)
		{
			alpha_foot = 1f;
		}
		sp_foot.setColor(1f, 1f, 1f,alpha_foot);

		// The slide timer counts down in seconds and clamps at 0, which re-enables taps.
		if(time>0)
		{
			time-=delta;
			if(time<0)
			{
				time = 0f;
			}
		}

		//画真假
		if(isDrawTrue_false)
		{
			// Only a correct tap or CloseFoot fades the effect copy; the countdown from 1 ends
			// this phase after 20 frames.
			if(isTouchFootisTrue)
			{
				alpha_spFoot_true-=0.05;
				if(alpha_spFoot_true<0f)
				{
					alpha_spFoot_true = 0f;
				}
				sp_foot_true.setColor(1f, 1f, 1f,alpha_spFoot_true);
			}

			time_true_false-=0.05f;
			if(time_true_false<0f)
			{
				time_true_false = 0f;
				isDrawTrue_false = false;
			}
		}

		super.act(delta);
	}

	/**
	 * 开启脚
	 */
	public void OpenFoot(int LeftOrRight)
	{
		// Uses the argument, not the constructor's side, to pick x; y is reset to 0 so the
		// 100-unit slide always ends at y 100.
		if(LeftOrRight==-1)
		{
			setBounds(78f, 0, sp_foot.getWidth(), sp_foot.getHeight());
		}
		else
		{
			setBounds(722f-sp_foot.getWidth(), 0, sp_foot.getWidth(), sp_foot.getHeight());
		}

		alpha_foot = 0.1f;
		sp_foot.setColor(1f, 1f, 1f,alpha_foot);

		// Clearing old actions keeps an unfinished slide from stacking with the new one.
		this.getActions().clear();
		this.addAction(Actions.moveBy(0,100,0.2f,Interpolation.pow2Out));
		time = 0.2f;

		isDrawTrue_false = false;
		time_true_false = 1f;
		alpha_spFoot_true = 1f;

		isfootVisible = true;
	}

	/**
	 * 关闭脚
	 */
	public void CloseFoot()
	{
		// Hides the foot and starts the fade as if it had been tapped correctly, without notifying
		// the manager.
		isfootVisible = false;
		isDrawTrue_false = true;
		time_true_false = 1f;
		alpha_spFoot_true = 1f;
		isTouchFootisTrue = true;
	}

	@Override
	public void dispose() {
	}

}
