/*
 * Plain record of one race finish: place, name ID and run count.
 */
package com.fenmeno.cdzy.data;

public class Race_rank
{
	public int rank;
	public int name;
	public  int runCount;
	public Race_rank(int rank1,int name,int runCount)
	{
		rank = rank1;
		this.name = name;
		this.runCount = runCount;
	}
}
