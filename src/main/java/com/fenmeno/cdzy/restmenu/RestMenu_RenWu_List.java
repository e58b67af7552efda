/*
 * One task row: the task name, the text for the current tier, a progress bar with a count, the
 * reward icon and amount, one star per completed tier, and a claim button. setRenWu_ID reads the
 * tier Lv and the progress Num from RenWu_Data and caps LvMax at 2 for indexing the per-tier
 * arrays. It shows the claim button only when Lv<3 and Num has reached the need for that tier.
 * Claiming pays money or bag items, moves the tier up, saves through RenWu_Data.updata and reads
 * the row again. act scales the drawn stars down from 3 to 1 while fading them in.
 */
package com.fenmeno.cdzy.restmenu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.MyFont;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.sportdata.Bag_Data;
import com.fenmeno.cdzy.sportdata.RenWu_Data;

/**********************************
 * 类名：休息菜单中的任务list
 *********************************/
public class RestMenu_RenWu_List extends Group implements Disposable,LoadState
{
	private TextureRegion tx_bg;
	private TextureRegion tx_jiangli;
	private TextureRegion tx_exp;
	private int ID = -1;
	private int Lv =0;
	private int LvMax=0;
	private int Num =0;
	private Image im_get;
	private Sprite sp_star[];
	/**
	 * Each star starts at scale 3 and alpha 0 per instance, and setRenWu_ID never resets them. So
	 * stars for tiers already done also animate the first time they appear.
	 */
	private float star_size[] = new float[]{3,3,3};
	private float star_alpha[] = new float[]{0,0,0};
	public RestMenu_RenWu_List()
	{
	}
	
	@Override
	public void load()
	{
		
	}

	@Override
	public void loadFinish()
	{
		tx_bg = RestMenu_SCREEN.restmenu_screen.tlas_renwu.findRegion("rwL");
		tx_exp = RestMenu_SCREEN.restmenu_screen.tlas_renwu.findRegion("jindu");
		im_get = new Image(RestMenu_SCREEN.restmenu_screen.tlas_renwu.findRegion("lingqu"));
		im_get.setPosition(385, 24);
		im_get.addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x,	float y, int pointer, int button)
			{
				setLingQu();
				MyMusic.getMusic().playSound(2);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		sp_star = new Sprite[3];
		sp_star[0] = new Sprite(RestMenu_SCREEN.restmenu_screen.tlas_renwu.findRegion("xx1"));
		sp_star[1] = new Sprite(RestMenu_SCREEN.restmenu_screen.tlas_renwu.findRegion("xx1"));
		sp_star[2] = new Sprite(RestMenu_SCREEN.restmenu_screen.tlas_renwu.findRegion("xx2"));
		// These positions use the row's position at load time. act sets them again every frame
		// because the row moves while scrolling.
		sp_star[0].setPosition(getX()+12, getY()+5);
		sp_star[1].setPosition(getX()+104, getY()+5);
		sp_star[2].setPosition(getX()+52, getY()+6);
		sp_star[0].setOrigin(sp_star[0].getWidth()/2, sp_star[0].getHeight()/2);
		sp_star[1].setOrigin(sp_star[1].getWidth()/2, sp_star[1].getHeight()/2);
		sp_star[2].setOrigin(sp_star[2].getWidth()/2, sp_star[2].getHeight()/2);
		this.addActor(im_get);
	}
	
	public void setRenWu_ID(int ID)
	{
		this.ID = ID;

		Lv = RenWu_Data.renWu_Index[ID][0];
		// LvMax is Lv capped at 2, so a finished task (Lv 3) keeps showing the last tier's text,
		// need and reward.
		LvMax = Lv;
		Num = RenWu_Data.renWu_Index[ID][1];
		if(RenWu_Data.renWu_Type[ID]==0)
		{
			tx_jiangli =RestMenu_SCREEN.restmenu_screen.tlas_renwu.findRegion("wp2");
		}
		else
		{
			tx_jiangli = RestMenu_SCREEN.restmenu_screen.tlas_renwu.findRegion("wp1"); 
		}
		
		if(Lv<3)
		{
			// Lv indexes renWu_need directly here. That is only within range because Lv<3 was
			// checked first.
			if(Num>=RenWu_Data.renWu_need[ID][Lv])
			{
				
				im_get.setVisible(true);
			}
			else
			{
				im_get.setVisible(false);
			}
		}
		else
		{
			im_get.setVisible(false);
		}
		
		if(LvMax>2)
		{
			LvMax = 2;
		}
	}
	
	private void setLingQu()
	{
		// The reward comes from the tier at LvMax. Type 0 adds money through setMoney; any other
		// type adds getNum copies of item 44 one at a time.
		int getNum = RenWu_Data.renWu_reward[ID][LvMax];
		
		if(RenWu_Data.renWu_Type[ID]==0)
		{
			Bag_Data.setMoney(getNum);
		}
		else
		{
			for (int i = 0; i < getNum; i++) 
			{
				Bag_Data.AddBAG(44);//放入背包
			}
		}
		// The tier is raised in the shared data, then the row is read again so the button and
		// texts update. The third claim makes Lv 3, which hides the button.
		RenWu_Data.renWu_Index[ID][0]++;
		RenWu_Data.updata();
		setRenWu_ID(ID);
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		batch.draw(tx_bg, getX(), getY());
		
		drawStar(batch);
		drawName(batch, getX(), getY());
		drawType(batch, getX(), getY());
		
		super.draw(batch, parentAlpha);
	}
	
	private void drawStar(SpriteBatch batch)
	{
		// The number of stars drawn equals Lv, so Lv must not go above the three sprites in
		// sp_star.
		for (int i = 0; i < Lv; i++) 
		{
			sp_star[i].draw(batch, star_alpha[i]);
		}
	}
	
	private void drawName(SpriteBatch batch,float x ,float y)
	{
		MyFont.drawTextforMiddle(batch, MyFont.getFont(), RenWu_Data.renWu_Name[ID], x+80+76, y+22+27, 160, Color.YELLOW,1);
		MyFont.drawTextforMiddle(batch, MyFont.getFont(), RenWu_Data.renWu_nameTxt[ID][LvMax], x+80+76, y+22+11, 160, Color.WHITE,1);
		// The bar's x scale is Num/need and is not clamped. For example, 3/12 draws it at quarter
		// width, and a Num above the need stretches it past full width.
		batch.draw(tx_exp, x+80+77, y+22-16, 0, 0, tx_exp.getRegionWidth(), tx_exp.getRegionHeight(),(float)Num/RenWu_Data.renWu_need[ID][LvMax] , 1, 0);
		MyFont.drawTextforMiddle(batch, MyFont.getFont(), Num+"/"+RenWu_Data.renWu_need[ID][LvMax], x+80+76, y+22-4, 160, Color.WHITE,1);
		
	}
	private void drawType(SpriteBatch batch,float x ,float y)
	{	
		if(Lv<3)
		{
			// Once all three tiers are claimed, Lv is 3 and the reward icon and amount are no
			// longer drawn.
			batch.draw(tx_jiangli, 388+x, y);
			MyFont.drawTextforLeft(batch, MyFont.getFont_Large(),"x"+RenWu_Data.renWu_reward[ID][LvMax] ,x+80+320+20, y+22-4, Color.WHITE,1);	
		}
	}

	@Override
	public void act(float delta)
	{
		sp_star[0].setPosition(getX()+12, getY()+5);
		sp_star[1].setPosition(getX()+104, getY()+5);
		sp_star[2].setPosition(getX()+52, getY()+6);
		for (int i = 0; i < 3; i++) 
		{
			// 已获得的星星做缩小淡入动画，落定时放粒子
			if(i<Lv)
			{	
				// Scale and alpha each change by 0.1 per frame. Scale falls from 3 to 1 in 20
				// frames; alpha reaches 1 after 10.
				if(star_size[i]>1
						||star_alpha[i]<1)
				{
					star_size[i]-=0.1f;
					// The particle is added only on the frame the scale first reaches 1, since
					// later frames skip this block once scale is 1 and alpha is 1.
					if(star_size[i]<1)
					{
						star_size[i]=1;
						if(i==0)
						{
							PublicRes.particle.add(sp_star[0].getX()+sp_star[0].getRegionWidth()/2+80+73, sp_star[0].getY()+60+sp_star[0].getRegionHeight()/2, 0);
						}
						else if(i==1)
						{
							PublicRes.particle.add(sp_star[1].getX()+sp_star[1].getRegionWidth()/2+80+73, sp_star[1].getY()+60+sp_star[1].getRegionHeight()/2, 0);
						}
						else if(i==2)
						{
							PublicRes.particle.add(sp_star[2].getX()+sp_star[2].getRegionWidth()/2+80+73, sp_star[2].getY()+60+sp_star[2].getRegionHeight()/2, 0);
						}
					}
					star_alpha[i]+=0.1f;
					if(star_alpha[i]>1)
					{
						star_alpha[i]=1;
					}
					sp_star[i].setScale(star_size[i]);
				}
			}		
		}
		
		super.act(delta);
	}

	@Override
	public void dispose() 
	{
		// The button's listeners are cleared and it is detached, then the row removes itself. The
		// regions come from the screen's atlas and are not disposed here.
		im_get.clearActions();
		im_get.getListeners().clear();
		im_get.remove();
		this.remove();

	}
}
