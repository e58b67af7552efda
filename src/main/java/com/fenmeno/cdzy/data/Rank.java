/*
 * Keeps one shared set of race results and per-name jump results, reached through getRank. Jump
 * entries are merged by name ID in addJampRank and then ordered by best distance in
 * setSortJumpRank. After sorting, getJumpIndex_ID gives a name's position in that order.
 */
package com.fenmeno.cdzy.data;

import com.badlogic.gdx.utils.Array;

import java.util.Vector;

public class Rank {
	 public Vector<Race_rank> vector_race100;
	   public Array<Jump_rank> list_jump;

	   /**
	    * Created when the class loads, so getRank's null branch does not run in the shown code.
	    */
	   private static Rank rank = new Rank();
	   
	   
	   public void restRank()
	   {
		   init_race_rank();
		   init_jump_rank();
	   }

	   Rank()
	   { 
		   init_race_rank();
		   init_jump_rank();
	   }
	   public static Rank getRank()
	   {
		 if(rank == null)
		 {
			 rank = new Rank();
		 }
		 return rank;
	   }
	 
	   public void init_race_rank()
	   {
		   // Creating lazily and then clearing lets the same method serve both construction and
		   // restRank.
		   if(vector_race100 == null)
				vector_race100 = new Vector<Race_rank>(); 
		   vector_race100.removeAllElements();
	   }
	   public void init_jump_rank()
	   {
		   if(list_jump == null)
			   list_jump = new Array<Jump_rank>();
		   list_jump.clear();
	   }
	      public void addRace100Rank(int rank,int nameID,int runCount)
			{
				vector_race100.addElement(new Race_rank(rank,nameID,runCount));
				System.out.println("添加一个名次");
			}
	      public void remove_Rank()
	      {
	    	  vector_race100.removeAllElements();
	    	  list_jump.clear();
	      }
		  public int getRace100Size()
			{ 
				return vector_race100.size();
			}
		  /**
		   * Reuses the entry with the same name ID, so calls with index 0, 1 and 2 fill the three
		   * attempt slots of one record.
		   */
		  public void addJampRank(int index,int name,float range)
		  {
			   Jump_rank jr = getJumpRank(name);
			   if(jr == null)
			   {
				   jr = new Jump_rank();
				   jr.set(index, name, range);
				   list_jump.add(jr);
			   }
			   else
			   {
				   jr.set(index, name, range);
			   }
		  }
		  private Jump_rank getJumpRank(int name)
		  {
			  if(list_jump.size == 0) return null;
			   for(int i = 0;i < list_jump.size;i++)
				  {
					 Jump_rank jr =  list_jump.get(i);
					 if(jr.name  == name)
						 return jr;
				  }
			   return null;
		  }
		/**
		 * Bubble sort, descending by best distance. For example, bests 3.1 then 4.5 swap to 4.5,
		 * 3.1. Equal bests are not swapped, so ties keep insertion order.
		 */
		public void setSortJumpRank()
		{
			if( list_jump.size > 1)
			{
				for(int i = 0;i< list_jump.size;i++)
				{
					for(int j = 0;j< list_jump.size-1;j++)
					{
						Jump_rank tempjr  = list_jump.get(j);
						Jump_rank tempjrj = list_jump.get(j+1);
								if(tempjr.getBest() < tempjrj.getBest())
								{
									list_jump.swap(j+1, j);
								}
					}
				}
			}
		}
		public int getJumpSize()
		{
		   return list_jump.size;
		}
		/**
		 * Returns the position in the current order, or -1 when the ID is absent.
		 */
		public int getJumpIndex_ID(int ID)
		{
			int i =-1;
			for(i = 0;i < list_jump.size;i++)
			{
				if(ID == list_jump.get(i).name)
					return i;
			}
			return -1;
		}
}
