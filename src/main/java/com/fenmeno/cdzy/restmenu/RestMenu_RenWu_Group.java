/*
 * A task panel holding 16 task rows that scroll up and down inside a clipped window. load creates
 * the rows; loadFinish gives each row its task index, adds the close image and the listeners,
 * hides the group and places it at 152,65. setOpen refreshes every row from the task data and
 * shows the panel, while setClose hides it and resets the scroll state. A drag keeps the live
 * offset in endY, which is added into moveY on release; act springs moveY back into the 0..630
 * range and moves the rows every frame.
 */
package com.fenmeno.cdzy.restmenu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.planegame.music.MyMusic;

public class RestMenu_RenWu_Group extends Group implements Disposable,LoadState
{
	private TextureRegion tx_bg;
	private TextureRegion tx_close;
	private RestMenu_RenWu_List list[];
	public static boolean isOpen = false;
	private Image im_close;
	private float startY,endY,moveY;
	public RestMenu_RenWu_Group()
	{
	}
	
	@Override
	public void load()
	{
		// The rows are built here, so load must run before loadFinish, which calls loadFinish on
		// each row.
		list = new RestMenu_RenWu_List[16];
		for (int i = 0; i < 16; i++) 
		{
			list[i] = new RestMenu_RenWu_List();
			list[i].load();
		}
	}

	@Override
	public void loadFinish()
	{
		tx_bg = RestMenu_SCREEN.restmenu_screen.tlas_renwu.findRegion("rwK");
		for (int i = 0; i < 16; i++) 
		{
			list[i].loadFinish();
			list[i].setRenWu_ID(i);
			// This first placement does not last: act sets every row to x 13, y 248-i*57 plus the
			// scroll offset on each frame.
			list[i].setPosition(getX()+13, getX()+248-i*57);
			addActor(list[i]);
		}
		tx_close = RestMenu_SCREEN.restmenu_screen.tlas_renwu.findRegion("qx");
		im_close = new Image(tx_close);
		im_close.setPosition(getX()+456, getX()+312);
		addActor(im_close);
		
		addListener();
		setVisible(false);
		setPosition(152, 65);
	}
	
	public void setOpen()
	{
		for (int i = 0; i < 16; i++) 
		{
			list[i].setRenWu_ID(i);
		}
		this.setVisible(true);
		isOpen = true;
	}
	
	public void setClose()
	{
		this.setVisible(false);
		isOpen = false;
		startY = 0;
		endY = 0;
		moveY = 0;
	}
	
	private void addListener() 
	{
		im_close.addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x,float y, int pointer, int button)
			{
				setClose();
				MyMusic.getMusic().playSound(7);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		// The bounds match the background size, so a drag anywhere on the panel reaches the scroll
		// listener.
		this.setBounds(0, 0, tx_bg.getRegionWidth(), tx_bg.getRegionHeight());
		// 拖动滚动任务列表
		this.addListener(new ClickListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x,float y, int pointer, int button)
			{
				startY=y;
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchDragged(InputEvent event, float x, float y,int pointer) 
			{
				// endY is the distance moved since touchDown. act adds it to the row positions
				// while the finger is still down.
				endY = y-startY;
				
				super.touchDragged(event, x, y, pointer);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) 
			{
				// On release the distance is added into moveY and endY goes back to 0, which lets
				// act start the spring-back.
				endY = y-startY;
				moveY+=endY;
				endY=0;
				super.touchUp(event, x, y, pointer, button);
			}

		});
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		batch.draw(tx_bg, getX(), getY());
		batch.draw(tx_close, getX()+456, getY()+312);
	    // The batch is flushed before and after clipping, so the scissor area (800x283, starting
	    // 20 px above the panel's bottom) affects only the rows.
	    batch.end();
	    batch.begin();
	    clipBegin(getX(), getY()+20, 800, 283);
	    super.draw(batch, parentAlpha);
	    clipEnd();
	    batch.end();
	    batch.begin();
	    
	}
	@Override
	public void act(float delta)
	{
		// 松手后回弹到可滚动范围内
		if(endY==0)
		{
			// moveY moves back by 10 per frame. For example, a release at -25 goes to -15, then
			// -5, then is clamped to 0.
			if(moveY<0)
			{
				moveY+=10;
				if(moveY>0)
				{
					moveY=0;
				}
			}
			else if(moveY>630)
			{
				moveY-=10;
				if(moveY<630)
				{
					moveY=630;
				}
			}
		}
		// Row y is 248-i*57+moveY+endY. With moveY at 630, row 15 sits at 248-855+630 = 23.
		for (int i = 0; i < 16; i++) 
		{
			list[i].setPosition(13, 248-i*57+moveY+endY);
		}
		super.act(delta);
	}

	@Override
	public void dispose() 
	{
		// Each row is disposed before the group clears its listeners and children and removes
		// itself from its parent.
		im_close.clearActions();
		im_close.remove();
		for (int i = 0; i < 16; i++) 
		{
			list[i].dispose();
		}
		this.getListeners().clear();
		this.getChildren().clear();
		this.clearActions();
		this.remove();
	}
	
	
}
