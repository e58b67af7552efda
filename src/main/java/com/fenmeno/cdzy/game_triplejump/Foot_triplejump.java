/*
 * One foot prompt actor, left when constructed with -1 and right otherwise, that the player must
 * tap when it matches the expected side. OpenFoot puts the actor at y=0, slides it up 100 units
 * over 0.2 s and fades its sprite in. During the slide, touches are blocked by the time countdown.
 * A tap counts only when PlayerManage_triplejump.State_state is 2 and the focused player's
 * STATE_Type is 1. A correct side calls setTouch_True and TouchFoot; a wrong side reports
 * TouchWrongFoot with an effect and a sound. act hides the prompt whenever the focused player
 * leaves STATE_Type 1.
 */
package com.fenmeno.cdzy.game_triplejump;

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

public class Foot_triplejump extends Actor implements Disposable, LoadState
{
	/**
	 * sp_foot follows the actor; sp_foot_true stays fixed at the raised position (y=100) and
	 * anchors the feedback effects and particles.
	 */
	private Sprite sp_foot, sp_foot_true;
	public boolean isfootVisible = false;
	/**
	 * Chooses whether act fades sp_foot_true while feedback runs.
	 */
	private boolean isTouchFootisTrue = false;// 点击脚是否是true
	private boolean isDrawTrue_false = false;// 点击反馈
	/**
	 * Touch lock in seconds; OpenFoot sets it to 0.2 and act reduces it by delta down to 0.
	 */
	private float time = 0;
	/**
	 * Feedback countdown from 1 that act reduces by 0.05 per call, so it lasts 20 frames
	 * regardless of delta.
	 */
	private float time_true_false = 0;
	private float alpha_spFoot_true = 1;
	private final int LeftOrRight;// -1=左 其他=右
	private float alpha_foot;

	public Foot_triplejump(int LeftOrRight)
	{

		this.LeftOrRight = LeftOrRight;

		if (LeftOrRight == -1)
		{
			sp_foot = new Sprite(PublicRes.tx_footL);
			sp_foot_true = new Sprite(PublicRes.tx_footL);
			// The left foot starts at x=78, y=0; the right foot is mirrored so its right edge is
			// at x=722.
			setBounds(78, 0,
					sp_foot.getWidth(), sp_foot.getHeight());
			sp_foot_true
					.setPosition(78, 100);
		}
		else
		{
			sp_foot = new Sprite(PublicRes.tx_footR);
			sp_foot_true = new Sprite(PublicRes.tx_footR);
			setBounds(722
					- sp_foot.getWidth(), 0, sp_foot.getWidth(),
					sp_foot.getHeight());
			sp_foot_true
					.setPosition(722 - sp_foot.getWidth(), 100);
		}

		listener();
		isfootVisible = false;
	}

	@Override
	public void load()
	{

	}

	@Override
	public void loadFinish()
	{

	}

	/**
	 * 按钮点击事件
	 */
	public void listener()
	{
		addListener(new ClickListener()
		{

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button)
			{
				// If State_state is 2 but the player is not in STATE_Type 1, the tap only hides
				// the foot.
				if (PlayerManage_triplejump.State_state == 2)
				{
					if (PlayerManage_triplejump.playerManage
							.getPlayerFoucs().STATE_Type == 1)
					{
						// Taps during the 0.2 s slide-in are ignored.
						if (time <= 0)
						{
							if (LeftOrRight == PlayerManage_triplejump
									.playerManage.KeyLeftOrRight)
							{
								
								setTouch_True();
							}
							else
							{
								PlayerManage_triplejump.playerManage
										.TouchWrongFoot(LeftOrRight != -1 ? -1
												: 1);

								Game_triplejump_screen.eff.addFlyTexture(0,
										sp_foot_true.getX()
												+ sp_foot_true.getWidth() / 2,
										sp_foot_true.getY() + 150);

								MyMusic.getMusic().playSound(3);
							}
						}
					}
					else
					{
						isfootVisible = false;
					}
				}

				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}

	/**
	 * 设置点TRUE
	 */
	public void setTouch_True()
	{
		// Only a visible foot scores, and it hides itself here, so a second tap cannot score
		// twice.
		if (isfootVisible)
		{
			
			Game_triplejump_screen.eff.addFlyTexture(1,
					sp_foot_true.getX() + sp_foot_true.getWidth() / 2,
					sp_foot_true.getY() + 150);

			isfootVisible = false;
			isDrawTrue_false = true;
			time_true_false = 1f;
			alpha_spFoot_true = 1;
			isTouchFootisTrue = true;
			PlayerManage_triplejump.playerManage.TouchFoot();
			PublicRes.particle
					.add(sp_foot_true.getX() + sp_foot_true.getWidth() / 2,
							sp_foot_true.getY() + sp_foot_true.getWidth() / 2,
							0);

			MyMusic.getMusic().playSound(4);
		}
	}

	/**
	 * 设置点FALSE
	 */
	public void setTouch_False()
	{
		if (isfootVisible)
		{

			isfootVisible = false;
			isDrawTrue_false = true;
			time_true_false = 1f;
			isTouchFootisTrue = false;
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		if (isfootVisible)
		{
			sp_foot.draw(batch);
		}

		super.draw(batch, parentAlpha);
	}

	@Override
	public void act(float delta)
	{

		// Clears a leftover prompt as soon as the focused player is no longer in STATE_Type 1.
		if (PlayerManage_triplejump.playerManage.getPlayerFoucs()
				.STATE_Type != 1)
		{
			isfootVisible = false;
		}

		// Copies the actor position each frame, so the moveBy action carries the drawn sprite with
		// it.
		sp_foot.setPosition(getX(), getY());

		// Frame-based fade-in: starting from 0.1 in OpenFoot, alpha reaches 1 after 18 act calls.
		alpha_foot += 0.05f;
		if (alpha_foot > 1)
		{
			alpha_foot = 1;
		}
		sp_foot.setColor(1, 1, 1, alpha_foot);

		if (time > 0)
		{
			time -= delta;
			if (time < 0)
			{
				time = 0;
			}
		}

		if (isDrawTrue_false)
		{

			if (isTouchFootisTrue)
			{
				// Fades the marker from 1 to 0 over the same 20 frames as the feedback countdown.
				alpha_spFoot_true -= 0.05;
				if (alpha_spFoot_true < 0)
				{
					alpha_spFoot_true = 0;
				}

				sp_foot_true.setColor(1, 1, 1, alpha_spFoot_true);
			}

			time_true_false -= 0.05f;
			if (time_true_false < 0)
			{
				time_true_false = 0;
				isDrawTrue_false = false;
			}
		}

		super.act(delta);
	}

	/**
	 * The side here comes from the argument, but the texture is still the one chosen in the
	 * constructor.
	 */
	public void OpenFoot(int LeftOrRight)
	{
		if (LeftOrRight == -1)
			setBounds(78, 0,
					sp_foot.getWidth(), sp_foot.getHeight());
		else
			setBounds(722
					- sp_foot.getWidth(), 0, sp_foot.getWidth(),
					sp_foot.getHeight());

		alpha_foot = 0.1f;

		sp_foot.setColor(1, 1, 1, alpha_foot);

		// Clears earlier actions so repeated opens do not stack moves; each open restarts at y=0
		// and ends at y=100.
		getActions().clear();
		addAction(Actions.moveBy(0, 100, 0.2f, Interpolation.pow2Out));

		time = 0.2f;

		// Cancels any running feedback and resets it for the next tap.
		isDrawTrue_false = false;
		time_true_false = 1f;
		alpha_spFoot_true = 1;
		isfootVisible = true;

	}

	/**
	 * Hides the prompt and starts feedback as if the tap were correct, so act fades sp_foot_true.
	 */
	public void CloseFoot()
	{
		isfootVisible = false;
		isDrawTrue_false = true;
		time_true_false = 1f;
		alpha_spFoot_true = 1;
		isTouchFootisTrue = true;

	}

	@Override
	public void dispose()
	{

	}

}
