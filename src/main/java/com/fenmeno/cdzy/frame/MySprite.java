/*
 * Draws a layered character from the FrameData tables. The current action and frame step pick a
 * frame row, and each of its three layers (body, clothes, head) gives a sprite ID and x/y offsets.
 * setAction switches the action and restarts at step 1, and nextFrame advances and wraps. draw
 * renders each layer and mirrors it when the action's slot 0 is not -1. SEX chooses between the
 * frame and frame_W tables.
 */
package com.fenmeno.cdzy.frame;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenmeno.cdzy.tools.PaintTools;

public class MySprite  {

	private int ActionIndex = 0;
	/**
	 * Step 1 is the first frame, because slot 0 of each action row is read as the mirror flag in
	 * draw.
	 */
	private int FrameIndex = 1;
	private int SEX=0;
	private int Skin; 
	private int ID_Clothes; 
	private int ID_Head; 
	
	public MySprite(int sex,int skin,int id_head,int id_clothes)
	{
		SEX = sex;
		Skin = skin;
		ID_Head = id_head;
		ID_Clothes = id_clothes;
		FrameIndex = 1;
		ActionIndex = 0;
	}
	
	public void setAction(int Action)
	{
		if(ActionIndex != Action){
		if(ActionIndex > FrameData.action.length-1)
		{
			throw new IndexOutOfBoundsException();
		}
		else
		{
			ActionIndex = Action;
			FrameIndex = 1;
		}
		}
	}
	
	public void draw(SpriteBatch batch,float x,float y)
	{
		int FrameSize;
		if(SEX==0)
		{
			FrameSize = FrameData.frame[getActionFrame()].length;
		}
		else 
		{
			FrameSize = FrameData.frame_W[getActionFrame()].length;
		}
         // A slot 0 value of -1 draws normally. Any other value flips each layer horizontally and
         // subtracts the x offset instead of adding it.
         if(FrameData.action[getAction()][0] == -1)
         {
		for(int i = 0;i < FrameSize;i++)
		{
			// A frame ID of -1 leaves that layer out. Layer 1 is also skipped when ID_Clothes is
			// negative.
			if(getFrameID(i) != -1)
			switch(i)
			{
			case 0:
				// The body layer uses variant 0, while the clothes and head layers pass their own
				// IDs.
				batch.draw(FrameData.getFrameTexture(i,SEX,Skin,0,getFrameID(i)),getFrameOffx(i)+x,getFrameOffy(i)+y);			
				break;
			case 1:
				if(ID_Clothes >= 0)
					batch.draw(FrameData.getFrameTexture(i,SEX,Skin,ID_Clothes,getFrameID(i)), getFrameOffx(i)+x,getFrameOffy(i)+y);	
					break;
			case 2:
				batch.draw(FrameData.getFrameTexture(i,SEX,Skin,ID_Head,getFrameID(i)), getFrameOffx(i)+x,getFrameOffy(i)+y);	
				break;
			}
			}
          }
         else
         {
       		for(int i = 0;i < FrameSize;i++)
    		{
    			if(getFrameID(i) != -1)
    			switch(i)
    			{
    			case 0:
    				PaintTools.drawFlip_horizontal(batch,FrameData.getFrameTexture(i,SEX,Skin,0,getFrameID(i)),x-getFrameOffx(i),getFrameOffy(i)+y);			
    				break;
    			case 1:
    				if(ID_Clothes >= 0)
    				PaintTools.drawFlip_horizontal(batch,FrameData.getFrameTexture(i,SEX,Skin,ID_Clothes,getFrameID(i)), x - getFrameOffx(i),getFrameOffy(i)+y);	
    					break;
    			case 2:
    				PaintTools.drawFlip_horizontal(batch,FrameData.getFrameTexture(i,SEX,Skin,ID_Head,getFrameID(i)), x - getFrameOffx(i),getFrameOffy(i)+y);	
    				break;
    			}
    			}
         }
	}
	
	public void nextFrame()
	{
		FrameIndex+=1;
		// Wraps back to step 1, not 0. With an action row of length 4, the steps run 1, 2, 3, 1.
		if(FrameIndex > FrameData.action[ActionIndex].length-1)
		{
		FrameIndex = 1;
		}
	}
	
	public int getAction()
	{
		return ActionIndex;
	}
	
	public int getActionSize()
	{
		return FrameData.action.length;
	}
	
	public int getFrameSize()
	{
		return FrameData.action[ActionIndex].length;
	}
	
	public int getFrame()
	{
		return FrameIndex;
	}
	
	private int getFrameOffx(int index)
	{
		return (SEX==0)?(int)FrameData.frame[getActionFrame()][index][1]:(int)FrameData.frame_W[getActionFrame()][index][1];
	}
	
	private int getFrameOffy(int index)
	{
		return (SEX==0)?(int)FrameData.frame[getActionFrame()][index][2]:(int)FrameData.frame_W[getActionFrame()][index][2];
	}
	
	private int getFrameID(int index)
	{
		return (SEX==0)?(int)FrameData.frame[getActionFrame()][index][0]:(int)FrameData.frame_W[getActionFrame()][index][0];
	}
	
	/**
	 * Maps the current action and step to a row index in the frame tables.
	 */
	private int getActionFrame()
	{
		return FrameData.action[ActionIndex][FrameIndex];
	}
	
}
