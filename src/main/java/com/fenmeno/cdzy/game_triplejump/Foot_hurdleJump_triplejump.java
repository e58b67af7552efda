/*
 * Shows two touch buttons during a triple-jump step and makes the focused player jump only when
 * both are held down at once. Open shows the buttons and resets the press flags. Each button's
 * touchDown sets its flag and calls setOK, and touchUp clears the flag again. When both flags are
 * true, setOK jumps, calls Over, hides the buttons, spawns effects and may advance the tutorial.
 * loadFinish must run before Open or Close, because it creates the buttons.
 */
package com.fenmeno.cdzy.game_triplejump;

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

public class Foot_hurdleJump_triplejump extends Group implements Disposable,
		LoadState
{
	/**
	 * Gates drawing, acting and whether touches count; Open sets it and Close clears it.
	 */
	private boolean isVisible = false;// 是否刷新

	private ImageButton imb_left;
	private ImageButton imb_right;
	/** 是否点击了 */
	private boolean isLeftOK, isRightOK;

	/**
	 * Blocks Open from running again; only Over clears it, Close does not, so after a plain Close
	 * the buttons cannot be reopened until Over is called.
	 */
	public boolean isOpen = false;

	@Override
	public void load()
	{

	}

	@Override
	public void loadFinish()
	{

		isVisible = false;
		imb_left = new ImageButton(new TextureRegionDrawable(
				PublicRes.tx_touch_MoveUP));
		imb_right = new ImageButton(new TextureRegionDrawable(
				PublicRes.tx_touch_MoveUP));

		isLeftOK = false;
		isRightOK = false;

		imb_left.setPosition(78, 100);
		// Mirrors the left button so the right button's right edge sits at x=722; a 100-wide
		// button lands at x=622.
		imb_right.setPosition(722 - imb_right.getWidth(),
				100);

		listener();

		addActor(imb_left);
		addActor(imb_right);
		// Buttons start hidden and appear only through Open.
		imb_left.setVisible(false);
		imb_right.setVisible(false);

		isOpen = false;

	}

	private void listener()
	{
		imb_left.addListener(new ClickListener()
		{

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button)
			{

				// Presses while the group is hidden are ignored.
				if (isVisible)
				{
					isLeftOK = true;
					setOK();
				}

				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button)
			{
				if (isVisible)
				{
					// Releasing clears the flag, so pressing left, releasing it, then pressing
					// right never triggers a jump.
					isLeftOK = false;
				}
				super.touchUp(event, x, y, pointer, button);
			}

		});

		imb_right.addListener(new ClickListener()
		{

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button)
			{

				if (isVisible)
				{
					isRightOK = true;
					setOK();
				}

				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button)
			{
				if (isVisible)
				{
					isRightOK = false;
				}
				super.touchUp(event, x, y, pointer, button);
			}

		});

	}

	/**
	 * 显示左右按钮
	 */
	public void Open()
	{
		// Ignored while already open, so the flags and tutorial step are not reset in the middle
		// of an attempt.
		if (!isOpen)
		{
			isOpen = true;
			isVisible = true;

			isLeftOK = false;
			isRightOK = false;

			imb_left.setVisible(true);
			imb_right.setVisible(true);

			// On opening, the tutorial is moved to step 0, 2 or 4; setOK handles steps 1, 3 and 5
			// after a success.
			if (JiaoXue_data.isJiaoXue_Jump3)
			{
				if (JiaoXue_data.JiaoXue_Jump3_Index == 0)
				{
					Game_triplejump_screen.game100race.sp.setCurrentIndex(
							getStage(), 0);
				}
				else if (JiaoXue_data.JiaoXue_Jump3_Index == 2)
				{
					Game_triplejump_screen.game100race.sp.setCurrentIndex(
							getStage(), 2);
				}
				else if (JiaoXue_data.JiaoXue_Jump3_Index == 4)
				{
					Game_triplejump_screen.game100race.sp.setCurrentIndex(
							getStage(), 4);
				}
			}
		}
	}

	public void Over()
	{
		isOpen = false;
	}

	/**
	 * 隐藏左右按钮
	 */
	public void Close()
	{
		isVisible = false;

		isLeftOK = false;
		isRightOK = false;

		imb_left.setVisible(false);
		imb_right.setVisible(false);
	}


	@Override
	public void dispose()
	{

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		// While hidden, neither the buttons nor any actions on them are drawn or updated.
		if (isVisible)
			super.draw(batch, parentAlpha);
	}

	@Override
	public void act(float delta)
	{
		if (isVisible)
			super.act(delta);
	}

	private void setOK()
	{
		// Jump, Over and then Close, which clears the flags and isVisible, so extra touches after
		// the jump are ignored.
		if (isLeftOK && isRightOK)
		{
			setJump();
			Over();
			removeButtom();

			// Effects are centered horizontally on each button and placed 150 units above its
			// bottom edge.
			Game_triplejump_screen.eff.addFlyTexture(2,
					imb_left.getX() + imb_left.getWidth() / 2,
					imb_left.getY() + 150);
			Game_triplejump_screen.eff.addFlyTexture(2,
					imb_right.getX() + imb_right.getWidth() / 2,
					imb_right.getY() + 150);

			PublicRes.particle.add(imb_left.getX() + imb_left.getWidth() / 2,
					imb_left.getY() + imb_left.getWidth() / 2, 0);
			PublicRes.particle.add(imb_right.getX() + imb_right.getWidth() / 2,
					imb_right.getY() + imb_right.getWidth() / 2, 0);

			if (JiaoXue_data.isJiaoXue_Jump3){
				if (JiaoXue_data.JiaoXue_Jump3_Index == 1){
					Game_triplejump_screen.game100race.sp.setCurrentIndex(
							getStage(), 1);
				}else if (JiaoXue_data.JiaoXue_Jump3_Index == 3){
					Game_triplejump_screen.game100race.sp.setCurrentIndex(
							getStage(), 3);
				}else if (JiaoXue_data.JiaoXue_Jump3_Index == 5){
					Game_triplejump_screen.game100race.sp.setCurrentIndex(
							getStage(), 5);
				}
			}

		}

	}

	private void removeButtom()
	{
		Close();
	}

	private void setJump()
	{
		// The jump goes to whichever player getPlayerFoucs returns at this moment.
		Player_triplejump p= PlayerManage_triplejump.playerManage
				.getPlayerFoucs();
		p.setPlayerJump();
	}
}
