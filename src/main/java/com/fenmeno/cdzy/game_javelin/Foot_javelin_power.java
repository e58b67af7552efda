/*
 * Shows a throw button that charges the focused javelin player's power while it is held and makes
 * them throw when it is released. loadFinish builds the button hidden, and Open makes it visible
 * once per isOpen cycle. While the button is held, act calls setAddPower every frame and draw
 * spins a charge effect around the button. Releasing the button runs setThrow, which hides the
 * button through Close and tells the focused player to throw. Over clears the isOpen latch so that
 * a later Open can show the button again.
 */
package com.fenmeno.cdzy.game_javelin;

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

public class Foot_javelin_power extends Group implements Disposable,LoadState{

	private ImageButton imb_right;
	/**
	 * True from press to release; it drives both the per-frame power gain in act and the spinning
	 * effect in draw.
	 */
	private boolean isRightOK;
	/**
	 * Gates input handling, drawing and acting; it is separate from isOpen so the button can be
	 * hidden without re-arming Open.
	 */
	private boolean isVisible=false;
	
	/**
	 * Latch set by Open and cleared only by Over, so Close alone does not let Open show the button
	 * again.
	 */
	public boolean isOpen=false;
	
	/**
	 * Rotation of the charge effect; it drops by 8 on each drawn frame while held and is never
	 * reset.
	 */
	private float angle=0;
	
	@Override
	public void load() {}

	@Override
	public void loadFinish() {
		isVisible=false;
		imb_right=new ImageButton(new TextureRegionDrawable(PublicRes.tx_touch_throw));
		isRightOK=false;
		
		// Right-aligns the button so its right edge sits at x 722; for example, a width of 122
		// puts it at x 600, 100 up.
		imb_right.setPosition(722-imb_right.getWidth(), 100);
		
		listener();
		
		addActor(imb_right);
		
		// Kept hidden until Open is called.
		imb_right.setVisible(false);
		
		isOpen=false;
	}

	private void listener() {
		imb_right.addListener(new ClickListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				
				if(isVisible)
				{
					isRightOK=true;
					// Sound 26 plays for the whole hold, and touchUp stops it.
					MyMusic.getMusic().playSound(26);
					System.out.println
					("asdasdadasad-----------------------");
					//这里 进行教学
					if(JiaoXue_data.isJiaoXue_BiaoQiang&&JiaoXue_data.JiaoXue_BiaoQiang_Index==1)
					{
						// When the javelin tutorial is at index 1, pressing the button shows
						// tutorial step 1.
						Game_javelin_screen.game100race.sp.setCurrentIndex(getStage(), 1);
					}
				}
				// Returning super's result lets ClickListener keep tracking the press, so touchUp
				// is delivered.
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				if(isVisible)
				{
					isRightOK=false;
					// Hides the button and throws first; the effects below still read the button's
					// position, which Close leaves unchanged.
					setThrow();
					Game_javelin_screen.eff.addFlyTexture(1, imb_right.getX()+imb_right.getWidth()/2,imb_right.getY()+150);
					PublicRes.particle.add(imb_right.getX()+imb_right.getWidth()/2, imb_right.getY()+imb_right.getWidth()/2, 0);
					MyMusic.getMusic().stopSound(26);
				}
				super.touchUp(event, x, y, pointer, button);
			}
			
		});
	}
	/**开启 用户可以接触*/
	public void Open()
	{
		if(!isOpen)
		{
			isOpen=true;
			isVisible=true;
			isRightOK=false;
			
			imb_right.setVisible(true);
			
			//这里 进行教学
			if(JiaoXue_data.isJiaoXue_BiaoQiang&&JiaoXue_data.JiaoXue_BiaoQiang_Index==0)
			{
				// When the javelin tutorial is at index 0, opening the button shows tutorial step
				// 0.
				Game_javelin_screen.game100race.sp.setCurrentIndex(getStage(), 0);
			}
		}
	}
	public void Over()
	{
		isOpen=false;
	}
	
	/**关闭*/
	public void Close()
	{
		// Hides the button but leaves isOpen set, so Open will not show it again until Over is
		// called.
		isVisible=false;
		isRightOK=false;
		imb_right.setVisible(false);
	}
	
	public void draw(SpriteBatch batch, float parentAlpha) {
		if(isVisible)
		{
			if(isRightOK)
				{
					// Draws the effect texture centred on the button, using the texture's middle
					// as the rotation origin.
					batch.draw(PublicRes.tx_XuLiXiaoGuo, 
							(imb_right.getX()+imb_right.getWidth()/2)-PublicRes.tx_XuLiXiaoGuo.getRegionWidth()/2, 
							(imb_right.getY()+imb_right.getWidth()/2)-PublicRes.tx_XuLiXiaoGuo.getRegionHeight()/2, 
							PublicRes.tx_XuLiXiaoGuo.getRegionWidth()/2, 
							PublicRes.tx_XuLiXiaoGuo.getRegionHeight()/2, 
							PublicRes.tx_XuLiXiaoGuo.getRegionWidth(),
							PublicRes.tx_XuLiXiaoGuo.getRegionHeight(), 
							1f, 1f,
							angle);
					angle-=8;
				}
			super.draw(batch, parentAlpha);
		}
	}
	public void act(float delta) {
		if(isVisible)
		{
			// Power is added once per frame, not scaled by delta.
			if(isRightOK)setAddPower();
			super.act(delta);
		}
	}
	@Override
	public void dispose() {}
	
	/**删除 掉这个 按钮*/
	private void removeButtom()
	{
		Close();
	}
	
	private void setAddPower()
	{
			PlayerManage_javelin.playerManage.getPlayerFoucs().setAddPower();
	}
	/**扔标枪*/
	private void setThrow()
	{
		removeButtom();
		PlayerManage_javelin.playerManage.getPlayerFoucs().setThrow();
		MyMusic.getMusic().playSound(8);
	}

}
