/*
 * A full-screen view for the player stored at ChengJiu_MVP[0][0]: a card spins and grows in over a
 * background and star effect, then the player's head and name appear on it. load and then
 * loadFinish must run before OpenMVP, which resets the animation and picks the head region. act
 * drives the scale and rotation by fixed steps per call. The back button hides the view and hands
 * control to RestMenu_SCREEN.Open_XunLianShi.
 */
package com.fenmeno.cdzy.restmenu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.MyGdxGame;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.MyFont;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.npcdata.NpcData;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.sportdata.ChengJiu_Data;

public class RestMenu_BS_RiChengBiao_MVP extends Group implements Disposable, LoadState{
	private TextureRegion tx_mvpK;
	private TextureRegion tx_head;
	private TextureRegion tx_bg;

	private float scale=0.1f;
	private int rotation=-1000;

	Color nameColor;
	@Override
	public void load() {
		nameColor=new Color(0.8f,0,1,1);
	}

	@Override
	public void loadFinish() {
		tx_mvpK = RestMenu_SCREEN.restmenu_screen.tlas_mvp.findRegion("mvp");
		tx_bg = RestMenu_SCREEN.restmenu_screen.tlas_bg.findRegion("bj");
		im_back = new Image(PublicRes.tx_back);
		im_back.setPosition(800 - im_back.getWidth(), 480 - im_back.getHeight());
		im_back.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				// Pressing shrinks the button to 0.8 about its centre; releasing restores it and
				// closes the view.
				im_back.setOrigin(im_back.getWidth() / 2, im_back.getHeight() / 2);
				im_back.setScale(0.8f, 0.8f);

				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				im_back.setScale(1, 1);
				closeMVP();

				super.touchUp(event, x, y, pointer, button);
			}

		});
		this.addActor(im_back);
		
		this.setVisible(false);


	}
	public void OpenMVP()
	{
		scale=0.1f;
		rotation=-1000;
		int pid=ChengJiu_Data.ChengJiu_MVP[0][0];
		int sex=NpcData.npcExternal[pid][0];
		int skin=NpcData.npcExternal[pid][1];
		int head=NpcData.npcExternal[pid][2];
		// The region name joins the three numbers as text, so sex 1, skin 0 and head 3 give
		// head103.
		tx_head=RestMenu_SCREEN.restmenu_screen.tlas_mvp.findRegion("head"+sex+skin+head);
		this.setVisible(true);

		//声音
		MyMusic.getMusic().playSound(19);

	}
	private Image im_back;
	private void closeMVP()
	{
		this.setVisible(false);
		RestMenu_BS_RiChengBiao.is_RunTime=true;
		RestMenu_SCREEN.restmenu_screen.Open_XunLianShi(null);
	}

	public void draw(SpriteBatch batch, float parentAlpha) 
	{

		batch.draw(tx_bg, 0, 0);

		//绘制星星效果
		MyGdxGame.star_eff.draw(batch);

		drawMvpK(batch, 400, 240);

		super.draw(batch, parentAlpha);
	}

	private void drawMvpK(SpriteBatch batch,float x,float y)
	{
		batch.draw(tx_mvpK, x-tx_mvpK.getRegionWidth()/2,y-tx_mvpK.getRegionHeight()/2,tx_mvpK.getRegionWidth()/2,tx_mvpK.getRegionHeight()/2
				,tx_mvpK.getRegionWidth()
				,tx_mvpK.getRegionHeight(),
				scale,scale,rotation);

		drawMVP_Player(batch, x,y);
	}

	private void drawMVP_Player(SpriteBatch batch,float x,float y)
	{
		// The head and name appear only once both animations finish; act clamps scale to exactly 1
		// and rotation to exactly 0, so these equality tests can succeed.
		if(scale!=1||rotation!=0)return;

		//人物头像
		batch.draw(tx_head, 116/2+x,y-162/2);

		// pid 0 shows the title chosen by ChengJiu_Data.MyChengJiuName instead of an NPC name.
		int pid=ChengJiu_Data.ChengJiu_MVP[0][0];
		//人物名称
			if(pid==0)
			{
				MyFont.drawTextforMiddle
				(batch, MyFont.getFont_Large(), ChengJiu_Data.st_ChengJiuName[ChengJiu_Data.MyChengJiuName], x+59, y-56, 141, nameColor, 1);
			}else{
				MyFont.drawTextforMiddle
				(batch, MyFont.getFont_Large(), NpcData.npcName[pid], x+59, y-56, 141, nameColor, 1);
			}
	}

	public void act(float delta)
	{
		// Steps are taken per call and are not scaled by delta: scale goes from 0.1 to 1 in about
		// 45 calls and rotation from -1000 to 0 in 50, so the player shows after 50 calls.
		if(scale<1)
		{
			scale+=0.02f;
			if(scale>1)scale=1;
		}
		if(rotation<0)
		{
			rotation+=20;
			if(rotation>0)rotation=0;
		}
		super.act(delta);
	}
	@Override
	public void dispose() {
		//后退按钮
		im_back.clearActions();
		im_back.remove();
		this.getActions().clear();
		this.getListeners().clear();
		this.clearActions();
		this.remove();
	}
}
