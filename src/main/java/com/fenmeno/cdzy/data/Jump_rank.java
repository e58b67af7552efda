/*
 * Stores one jumper's name ID and three attempt distances. Each attempt starts at -1 and stays
 * there until set, and getBest returns the longest.
 */
package com.fenmeno.cdzy.data;

public class Jump_rank {
	public  int name;
	float[] range = {-1,-1,-1};
	Jump_rank()
	{
		
	}
	public void set(int index,int name_,float range_)
	{
		this.name = name_;
		// Negative distances are skipped, so the slot keeps -1 or its earlier value.
		if(range_ >= 0)
			this.range[index] = range_;
	}
	public float getBest()
	{
		float best = -1;
		for(int i = 0; i < range.length;i++)
		{
			if(best < range[i])
			{
				best =    range[i];
			}
		}
		return best;
	}
	public float getScore(int i)
	{
		return range[i];
	}
}
