/*
 * Nationality picker for character creation. Sixteen flag images are laid out as two pages of a 4
 * by 2 grid, and arrow images flip between the pages. Touching a flag stores its index as the
 * screen's country id. Only the current page's flags are visible, and draw puts a marker over the
 * chosen flag when its page is showing. loadFinish resets the country id and the page to 0,
 * creates and places every image, adds them to the group, and then wires the listeners.
 */
package com.fenmeno.cdzy.createplayer;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.planegame.music.MyMusic;

public class CreatePlayer_Country extends Group implements Disposable,LoadState
{
private Image[] im_country;
private TextureRegion tx_xz;
	@Override
	public void load() {
		
		
	}
	public void loadFinish() {
		CreatePlayer_Screen.COUNTRY_ID=0;
		tx_xz=CreatePlayer_Screen.cp_SCREEN.talas.findRegion("xz");
		im_country=new Image[16];
		for(int i=0;i<16;i++)
		{
			// Flag regions are named by their index, "0" to "15".
			im_country[i]=new Image(CreatePlayer_Screen.cp_SCREEN.talas_gq.findRegion(""+i));
		}
		// Both pages share the same eight slots, with columns at x=110, 178, 246 and 314 and rows
		// at y=105 (top) and y=37. For example, flag 13 takes the slot of flag 5, on page 1.
		for(int i=0;i<2;i++)
		{
		im_country[i*8+0].setPosition(110, 105);
		im_country[i*8+1].setPosition(178, 105);
		im_country[i*8+2].setPosition(246, 105);
		im_country[i*8+3].setPosition(314, 105);
		im_country[i*8+4].setPosition(110, 37);
		im_country[i*8+5].setPosition(178, 37);
		im_country[i*8+6].setPosition(246, 37);
		im_country[i*8+7].setPosition(314, 37);
		}	
		
		im_JT_L=new Image(CreatePlayer_Screen.cp_SCREEN.talas.findRegion("jtS0"));
		im_JT_R=new Image(CreatePlayer_Screen.cp_SCREEN.talas.findRegion("jtS1"));
		im_JT_L.setPosition(70, 88);
		// The right arrow is placed one of its own widths to the right of x=365.
		im_JT_R.setPosition(365+im_JT_R.getWidth(),88);
		page=0;
		setCountryVisible();
		for(int i=0;i<16;i++)
		{
			this.addActor(im_country[i]);
		}
		
		this.addActor(im_JT_L);
		this.addActor(im_JT_R);
		addListener();
	}
	private Image im_JT_L,im_JT_R;
	public void addListener()
	{
		im_JT_L.addListener(new ClickListener()
		{
			public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) 
			{
				im_JT_L.setOrigin(im_JT_L.getWidth()/2, im_JT_L.getHeight()/2);
				im_JT_L.setScale(1.1f);
				return super.touchDown(event, x, y, pointer, button);
			};
			public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) 
			{
				im_JT_L.setScale(1);
				lestPage();
				MyMusic.getMusic().playSound(1);
				super.touchUp(event, x, y, pointer, button);
			};
		});
		im_JT_R.addListener(new ClickListener()
		{
			public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) 
			{
				im_JT_R.setOrigin(im_JT_R.getWidth()/2, im_JT_R.getHeight()/2);
				im_JT_R.setScale(1.1f);
				return super.touchDown(event, x, y, pointer, button);
			};
			public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) 
			{
				im_JT_R.setScale(1);
				nextPage();
				MyMusic.getMusic().playSound(1);
				super.touchUp(event, x, y, pointer, button);
			};
		});	
		
		  for(int i=0;i<im_country.length;i++)
		  {
			  // The loop index is copied into a final local so each listener keeps its own flag
			  // number.
			  final int countryIndex=i;
			  im_country[i].addListener(new InputListener()
			  {
				  public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) 
				  {
					  // A flag is selected on touch down with no release needed, and the marker
					  // moves on the next draw.
					  CreatePlayer_Screen.COUNTRY_ID=countryIndex;
					  MyMusic.getMusic().playSound(1);
					return super.touchDown(event, x, y, pointer, button);
				  };
			  });
		  }
	}
	
	private int page=0;
	private void nextPage()
	{
		page++;
		// There are only two pages, so both arrows just toggle between 0 and 1.
		if(page>1)
			page=0;
		setCountryVisible();
	}
	private void lestPage()
	{
		page--;
		if(page<0)
			page=1;
		setCountryVisible();
	}
	private void setCountryVisible()
	{
		for(int i=0;i<2;i++)
		{
			for(int j=0;j<8;j++)
			{
				if(i==page)
					im_country[i*8+j].setVisible(true);
				else
					im_country[i*8+j].setVisible(false);
			}
		}
	}
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		super.draw(batch, parentAlpha);
		// COUNTRY_ID/8 gives the page of the chosen flag and COUNTRY_ID%8 gives its slot. The
		// marker is drawn 37 px to the right of that slot's flag; for example, id 13 is page 1,
		// slot 5, with the marker at (215,37).
		if(page==CreatePlayer_Screen.COUNTRY_ID/8)
		{
			if(CreatePlayer_Screen.COUNTRY_ID%8==0)
			{
				batch.draw(tx_xz, 147, 105);
			}
			else if(CreatePlayer_Screen.COUNTRY_ID%8==1)
			{
				batch.draw(tx_xz, 215, 105);
			}
			else if(CreatePlayer_Screen.COUNTRY_ID%8==2)
			{
				batch.draw(tx_xz, 283, 105);
			}
			else if(CreatePlayer_Screen.COUNTRY_ID%8==3)
			{
				batch.draw(tx_xz, 351, 105);
			}
			else if(CreatePlayer_Screen.COUNTRY_ID%8==4)
			{
				batch.draw(tx_xz, 147, 37);
			}
			else if(CreatePlayer_Screen.COUNTRY_ID%8==5)
			{
				batch.draw(tx_xz, 215, 37);
			}
			else if(CreatePlayer_Screen.COUNTRY_ID%8==6)
			{
				batch.draw(tx_xz, 283, 37);
			}
			else if(CreatePlayer_Screen.COUNTRY_ID%8==7)
			{
				batch.draw(tx_xz, 351, 37);
			}
		}
	}

	@Override
	public void dispose() {
		// Every flag and both arrows have their actions cleared and are detached before the group
		// removes itself.
		for(int i=0;i<im_country.length;i++)
		{
			im_country[i].clearActions();
			im_country[i].remove();
		}
		im_country=null;
		im_JT_L.clearActions();
		im_JT_L.remove();
		im_JT_R.clearActions();
		im_JT_R.remove();
		this.clearActions();
		this.remove();
	}

}
