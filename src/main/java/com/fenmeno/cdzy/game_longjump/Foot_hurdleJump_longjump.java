/*
 * Shows two touch pads that drive a two-stage jump gesture: the player first presses both pads at
 * once, then drags each pad upward past a threshold. Touch listeners on the pads record press and
 * drag state in shared fields. The private step methods move state from 0 to 1 to 2 only when both
 * sides agree, and each step triggers the focused player's jump, effects, a sound and a tutorial
 * page. draw and act do nothing unless isVisible is true, which Open sets and Close clears.
 * loadFinish must run before Open or any drawing, since it creates the pads and fetches the
 * textures.
 */
package com.fenmeno.cdzy.game_longjump;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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
import com.fenmeno.cdzy.tools.Def;

/**
 * 第二跳
 */
public class Foot_hurdleJump_longjump extends Group implements Disposable, LoadState {

	//跳
	private TextureRegion tx_left;
	//上推标志
	private TextureRegion tx_moveUpK;
	//力量上升
	private TextureRegion tx_moveUp_D0, tx_moveUp_D1;

	private ImageButton imb_left;//Left
	private ImageButton imb_right;// right

	/**
	 * Set while a finger is down on that pad and cleared on touch up; step 0 needs both true at
	 * the same moment, so both pads must be held together.
	 */
	private boolean isLeftOK, isRightOK;//是否按下
	/**
	 * Latched true once the drag on that pad exceeds moveMax, after which that pad's drag distance
	 * stops updating until touch up.
	 */
	private boolean isLeftOK_Up, isRightOK_UP;//是否按上
	/**
	 * Touch-down y in pad-local coordinates, used as the origin for the drag distance.
	 */
	private float tempLeftMy = 0f;//起始Y坐标
	private float tempRightMy = 0f;//起始Y坐标
	/**
	 * Current upward drag offset, which also lifts the drawn finger graphic; reset to 0 on touch
	 * down and touch up.
	 */
	private float moveLeftMy = 0f;//y距离
	private float moveRightMy = 0f;//y距离

	/**
	 * Upward drag distance in pad-local units that counts as a push: a touch at y 20 dragged to y
	 * 130 gives 110, which passes.
	 */
	private int moveMax = 100;
	private boolean isVisible = false;

	public boolean isOpen = false;

	/**
	 * 状态
	 * 0：初始 1：第一次跳跃 2：第二次跳跃
	 * */
	private int state = 0;
	/**
	 * Which of the three indicator marks is highlighted in state 1; cycles 0, 1, 2.
	 */
	private int index = 0;

	//教学时间
	private float Jiaoxue_time = 0;

	@Override
	public void load() {
	}

	@Override
	public void loadFinish() {
		// Hidden until Open, so the listeners ignore touches and draw and act do nothing.
		isVisible = false;
		tx_left = PublicRes.tx_touch_MoveUP;
		tx_moveUpK = PublicRes.tx_touch_MoveUPK;
		tx_moveUp_D0 = PublicRes.tx_touch_MoveUP_D0;
		tx_moveUp_D1 = PublicRes.tx_touch_MoveUP_D1;



		imb_left = new ImageButton(new TextureRegionDrawable(PublicRes.tx_touch_MoveUP_bm));
		imb_right = new ImageButton(new TextureRegionDrawable(PublicRes.tx_touch_MoveUP_bm));
		isLeftOK = false;
		isRightOK = false;

		imb_left.setPosition(78f, 100);
		// The right pad is placed so its right edge lands at x 722, mirroring the left pad's x of
		// 78.
		imb_right.setPosition(722 - imb_right.getWidth(), 100);

		listener();

		addActor(imb_left);
		addActor(imb_right);

		imb_left.setVisible(false);
		imb_right.setVisible(false);

		isOpen = false;

		Jiaoxue_time = 0f;
	}

	private void listener() {
		imb_left.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				// Touches are ignored while hidden, so presses before Open or after Close change
				// no state.
				if(isVisible)
				{
					isLeftOK = true;
					tempLeftMy = y;
					moveLeftMy = 0f;
					// Only the first stage reacts to presses; setStep0_OK itself checks that the
					// other pad is also held.
					if(state==0)
					{
						setStep0_OK();
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			}


			@Override
			public void touchDragged(InputEvent event, float x, float y,
									 int pointer) {
				if(isVisible)
				{
					isLeftOK = true;
					if(!isLeftOK_Up)
					{
						// Positive when the finger moves up, since scene2d y grows upward.
						moveLeftMy = y-tempLeftMy;
						if(moveLeftMy>moveMax)
						{
							isLeftOK_Up = true;
							if(state==1)
							{
								setStep1_OK();
							}
						}
					}
				}

				super.touchDragged(event, x, y, pointer);
			}


			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
								int button) {
				if(isVisible)
				{
					// Releasing drops the pad's held flag and snaps its finger graphic back onto
					// the pad.
					isLeftOK = false;
					moveLeftMy= 0f;
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});

		imb_right.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				if(isVisible)
				{
					isRightOK = true;
					tempRightMy = y;
					moveRightMy = 0f;
					if(state==0)
					{
						setStep0_OK();
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
									 int pointer) {
				if(isVisible)
				{
					isRightOK = true;
					if(!isRightOK_UP)
					{
						moveRightMy = y-tempRightMy;
						if(moveRightMy>moveMax)
						{
							isRightOK_UP = true;
							if(state==1)
							{
								setStep1_OK();
							}
						}
					}
				}
				super.touchDragged(event, x, y, pointer);

			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
								int button) {
				if(isVisible)
				{
					isRightOK = false;
					moveRightMy = 0f;
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}

	/**
	 * Guarded by isOpen, so repeated calls while open do nothing; Over clears that guard without
	 * hiding the pads, and Close hides them without clearing it.
	 */
	public void Open()
	{
		if(!isOpen)
		{
			isOpen = true;
			isVisible = true;

			isLeftOK = false;
			isRightOK = false;

			imb_left.setVisible(true);
			imb_right.setVisible(true);

			Jiaoxue_time = 0f;
			// In tutorial mode at its first step, switches the tutorial display to index 0.
			if(JiaoXue_data.isJiaoXue_Jump&&JiaoXue_data.JiaoXue_Jump_Index==0)
			{
				Game_longjump_screen.gameLongJump.sp.setCurrentIndex(getStage(), 0);
			}
		}
	}

	public void Over()
	{
		isOpen = false;
	}

	public void Close()
	{
		isVisible = false;
		isLeftOK = false;
		isRightOK =false;
		imb_left.setVisible(false);
		imb_right.setVisible(false);
	}


	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if(isVisible)
		{
			switch(state)
			{
				case 1:
					// The push markers are drawn before super.draw, so the pads, painted as
					// children, appear over them.
					batch.draw(tx_moveUpK, imb_left.getX(),imb_left.getY());
					batch.draw(tx_moveUpK,imb_right.getX(),imb_right.getY());
					for(int i=0;i<3;i++)
					{
						if(index==i)
						{
							// Three marks are stacked above each pad at 120, 156 and 192 above its
							// y (220, 256 and 292 for pads at y 100). They are centred using the
							// D0 region width, and the mark matching index uses D1.
							batch.draw(tx_moveUp_D1, imb_left.getX()+imb_left.getWidth()/2f-tx_moveUp_D0.getRegionWidth()/2,
									imb_left.getY()+120f+i*36);
							batch.draw(tx_moveUp_D1, imb_right.getX()+imb_right.getWidth()/2f-tx_moveUp_D0.getRegionWidth()/2,
									imb_right.getY()+120f+i*36);
						}
						else
						{
							batch.draw(tx_moveUp_D0, imb_left.getX()+imb_left.getWidth()/2f-tx_moveUp_D0.getRegionWidth()/2,
									imb_left.getY()+120f+i*36);
							batch.draw(tx_moveUp_D0, imb_right.getX()+imb_right.getWidth()/2f-tx_moveUp_D0.getRegionWidth()/2,
									imb_right.getY()+120f+i*36);
						}
					}
					break;
				default:
					break;
			}


			super.draw(batch, parentAlpha);

			// The finger graphic is drawn last, over the pads, and raised by the current drag
			// offset so it follows the swipe.
			batch.draw(tx_left, imb_left.getX(),imb_left.getY()+moveLeftMy);
			batch.draw(tx_left,imb_right.getX(),imb_right.getY()+moveRightMy);

		}
	}

	@Override
	public void act(float delta) {
		if(isVisible)
		{
			switch(state)
			{
				case 1:
					// The tutorial timer runs only in state 1; once more than half a second has
					// passed at tutorial step 2, page 2 is requested on every frame while that
					// holds.
					if(JiaoXue_data.isJiaoXue_Jump)
					{
						Jiaoxue_time+=delta;
						if(Jiaoxue_time>0.5f&&JiaoXue_data.JiaoXue_Jump_Index==2)
						{
							Game_longjump_screen.gameLongJump.sp.setCurrentIndex(getStage(), 2);
						}
					}
					// Advances the highlight once every 5 ticks of the global counter, so the
					// marks step 0, 1, 2 and then wrap.
					if(Def.time_count%5==0)
					{
						index++;
						if(index>2)
						{
							index = 0;
						}
					}
					break;
				default:
					break;
			}
			// The children's actions advance only while the pads are visible.
			super.act(delta);
		}
	}

	private void setStep0_OK()
	{
		// Called from either pad's touch down, so the jump fires on whichever press completes the
		// pair.
		if(isLeftOK&&isRightOK)
		{
			setJump();
			state = 1;

			// The fly effects appear 150 above each pad's bottom edge, centred horizontally; the
			// particle y uses half the pad width as its offset.
			Game_longjump_screen.eff.addFlyTexture(2, imb_left.getX()+imb_left.getWidth()/2f,imb_left.getY()+150);
			Game_longjump_screen.eff.addFlyTexture(2, imb_right.getX()+imb_right.getWidth()/2f,imb_right.getY()+150);

			PublicRes.particle.add(imb_left.getX()+imb_left.getWidth()/2, imb_left.getY()+imb_left.getWidth()/2,0);
			PublicRes.particle.add(imb_right.getX()+imb_right.getWidth()/2, imb_right.getY()+imb_right.getWidth()/2,0);

			MyMusic.getMusic().playSound(21);

			if(JiaoXue_data.isJiaoXue_Jump&&JiaoXue_data.JiaoXue_Jump_Index==1)
			{
				Game_longjump_screen.gameLongJump.sp.setCurrentIndex(getStage(), 1);
			}
		}
	}

	private void setStep1_OK()
	{
		// Both pads must have latched an upward drag; the second jump then hides the pads through
		// Close and moves to state 2.
		if(isLeftOK_Up&&isRightOK_UP)
		{
			setJump2();
			removeButtom();
			state = 2;

			System.out.println("跳跃2");

			Game_longjump_screen.eff.addFlyTexture(2, imb_left.getX()+imb_left.getWidth()/2f,imb_left.getY()+150);
			Game_longjump_screen.eff.addFlyTexture(2, imb_right.getX()+imb_right.getWidth()/2f,imb_right.getY()+150);

			PublicRes.particle.add(imb_left.getX()+imb_left.getWidth()/2, imb_left.getY()+imb_left.getWidth()/2,0);
			PublicRes.particle.add(imb_right.getX()+imb_right.getWidth()/2, imb_right.getY()+imb_right.getWidth()/2,0);

			MyMusic.getMusic().playSound(15);
			if(JiaoXue_data.isJiaoXue_Jump&&JiaoXue_data.JiaoXue_Jump_Index==3)
			{
				Game_longjump_screen.gameLongJump.sp.setCurrentIndex(getStage(), 3);
			}
		}
	}

	/**
	 * Delegates to Close, which hides both pads and stops input and drawing; isOpen stays set.
	 */
	private void removeButtom()
	{
		Close();
	}
	/**
	 * 设置两只脚
	 */
	private void setJump()
	{
		// Forwards to the player that PlayerManage_longjump currently focuses; setJump2 does the
		// same for the second stage.
		PlayerManage_longjump.playerManage.getPlayerFoucs().setJump();
	}

	private void setJump2()
	{
		PlayerManage_longjump.playerManage.getPlayerFoucs().setJump2();
	}

	@Override
	public void dispose() {
	}

}
