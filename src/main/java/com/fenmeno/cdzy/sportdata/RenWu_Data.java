/*
 * Tracks sixteen tiered tasks, each with three goals in renWu_need, along with per-goal reward
 * values and display text. Per-task state lives in renWu_Index as a tier and progress pair.
 * add_RenWu moves progress forward in one of two ways: by one step for event-counted tasks, or by
 * copying a larger value read from player, bag or achievement data. Either way, progress is capped
 * at the current tier's goal. updata refreshes all copied-value tasks at once, getIsNewRenWu
 * reports whether any unfinished tier has reached its goal, and nothing in this class raises the
 * tier value.
 */
package com.fenmeno.cdzy.sportdata;

/*
 * 
	 0比赛数量 	 5		50		200
	 1奖牌总数 	 20		80		150
	 2背包个数 	 1		2		3
	 3教练数量 	 1		3 	    6
	 4套装数量 	 2		4 		6
	 5粉丝数量 	 300	1000	5000
	 6体力		 3	   10	   20
	 7力量		 3	   10	   20
	 8耐力		 3	   10	   20
	 9爆发力	 3	   10	   20
	10速度		 3	   10	   20
	11弹跳		 3	   10	   20
	12金钱		 10000	50000	100000
	13赞助数量	 5		20		50
	14红色胶囊	 20		80		150
	15孟婆汤		 5		20		50

 */

public class RenWu_Data {
	
	public RenWu_Data(){}
	
	/**
	 * Mutable state with one int pair per task ID 0–15. Index 0 is the tier, used as the column
	 * into renWu_need; getIsNewRenWu treats values of 3 or more as having no goal left. Index 1 is
	 * progress toward that tier's goal.
	 */
	public static int[][] renWu_Index={new int[2],new int[2],new int[2],
	                                   new int[2],new int[2],new int[2],
	                                   new int[2],new int[2],new int[2],
	                                   new int[2],new int[2],new int[2],
	                                   new int[2],new int[2],new int[2],
	                                   new int[2],};
	
	
	/**
	 * Goals indexed [task][tier]. add_RenWu uses them as the ceiling on stored progress, and
	 * getIsNewRenWu uses them as the completion test.
	 */
	public final static int[][] renWu_need={{5,50,200},{20,80,150},{1,2,3},
		                                    {1,3,6},{2,4,6},{300,1000,5000},
		                                    {3,10,20},{3,10,20},{3,10,20},
		                                    {3,10,20},{3,10,20},{3,10,20},
		                                    {10000,50000,100000},{5,20,50},{20,80,150},
		                                    {5,20,50},};
	
	
	/**
	 * Laid out like renWu_need, with one value per task and tier.
	 */
	public final static int[][] renWu_reward={{500,3000,10000},{5000,10000,20000},{5000,10000,20000},
		                                       {1000,8000,12000},{5000,10000,20000},{500,5000,20000},
		                                       {1000,5000,10000},{2000,10000,20000},{2000,10000,20000},
		                                       {1000,5000,10000},{1000,5000,10000},{2000,10000,20000},
		                                       {5000,10000,20000},{2000,8000,15000},{2000,6000,10000},
		                                       {5000,20000,50000},};
	
	/**
	 * Description per task and tier in the same [task][tier] layout, with numbers matching
	 * renWu_need.
	 */
	public final static String[][] renWu_nameTxt={{"参加5次比赛。","参加50次比赛。","参加200次比赛。"},
		                                          {"累计获得20枚奖牌。","累计获得80枚奖牌。","累计获得150枚奖牌。"},
		                                          {"购买1次背包。","购买2次背包。","购买3次背包。"},
		                                          {"同时签约任意1名教练并正式生效。","同时签约任意3名教练并正式生效。","同时签约任意6名教练并正式生效。"},
		                                          {"拥有2件运动套装。","拥有4件运动套装。","拥有6件运动套装。"},
		                                          {"累计拥有300名粉丝。","累计拥有1000名粉丝。","累计拥有5000名粉丝。"},
		                                          {"体力等级达到3级。","体力等级达到10级。","体力等级达到20级。"},
		                                          {"力量等级达到3级。","力量等级达到10级。","力量等级达到20级。"},
		                                          {"耐力等级达到3级。","耐力等级达到10级。","耐力等级达到20级。"},
		                                          {"爆发力等级达到3级。","爆发力等级达到10级。","爆发力等级达到20级。"},
		                                          {"速度等级达到3级。","速度等级达到10级。","速度等级达到20级。"},
		                                          {"弹跳等级达到3级。","弹跳等级达到10级。","弹跳等级达到20级。"},
		                                          {"拥有10000金钱。","拥有50000金钱。","拥有100000金钱。"},
		                                          {"成功签约累计5次厂商赞助。","成功签约累计20次厂商赞助。","成功签约累计50次厂商赞助。"},
		                                          {"服用过20次红色交囊。","服用过80次红色交囊。","服用过150次红色交囊。"},
		                                          {"使用过5次孟婆的汤药。","使用过20次孟婆的汤药。","使用过50次孟婆的汤药。"},												  
												  };
	
															
    /**
     * Title per task ID, in the same 0–15 order as the rows of the tables above.
     */
    public static String[] renWu_Name={"运动键儿","金牌得主","背包达人","人生导师",
    							             "潮流服饰","体坛明星","体能旺盛","力大如牛",
			                                 "耐力之王","一触即发","急速神行","弹力十足",
			                                 "金山银山","独家赞助","药丸专家","相遇孟婆",
			                                 };

    public final static int[] renWu_Type=new int[16];
	
	/**
	 * Advances progress for task ID, which must be 0–15; any other value makes the renWu_Index
	 * lookup throw ArrayIndexOutOfBoundsException.
	 */
	public static void add_RenWu(int ID){
		int lv=renWu_Index[ID][0];
		// Clamping to 2 lets a task whose tier is 3 still index a valid goal column, so its
		// progress caps at the last goal.
		if(lv>2)lv=2;
	    switch(ID){
	    // Counted tasks (0, 4, 13, 14, 15) add one per call, so each call must stand for exactly
	    // one event. For example, task 0 at tier 0 has goal 5, and a sixth call leaves progress at
	    // 5 because of the cap.
	    case 0:
		      renWu_Index[ID][1]+=1;
		      if(renWu_Index[ID][1]>renWu_need[ID][lv])
		    	  renWu_Index[ID][1]=renWu_need[ID][lv];
		      	break;
	    case 1:
		      // Copied-value tasks keep a high-water mark: progress only rises to the external
		      // value, never falls with it, and is then capped. For task 12 at tier 1, money of
		      // 60000 gives progress 50000 after the cap, and dropping to 20000 later still leaves
		      // 50000.
		      if(ChengJiu_Data.getMaxCup()>renWu_Index[ID][1])
		    	  renWu_Index[ID][1]=ChengJiu_Data.getMaxCup();
		      if(renWu_Index[ID][1]>renWu_need[ID][lv])
		    	  renWu_Index[ID][1]=renWu_need[ID][lv];
		      	break;
	    case 2:
		      // The value read is getBagNum() minus one, so a count of 1 gives progress 0 and the
		      // tier 0 goal of 1 needs a count of 2.
		      if((Bag_Data.getBagNum()-1)>renWu_Index[ID][1])
		    	  renWu_Index[ID][1]=Bag_Data.getBagNum()-1;
		      if(renWu_Index[ID][1]>renWu_need[ID][lv])
		    	  renWu_Index[ID][1]=renWu_need[ID][lv];
		      	break;
	    case 3: 
		      if(player_Data.getHas_JiaoLian_MAX()>renWu_Index[ID][1])
		    	  renWu_Index[ID][1]=player_Data.getHas_JiaoLian_MAX();
		      if(renWu_Index[ID][1]>renWu_need[ID][lv])
		    	  renWu_Index[ID][1]=renWu_need[ID][lv];
		      	break;
	    case 4:
		      renWu_Index[ID][1]+=1;
		      if(renWu_Index[ID][1]>renWu_need[ID][lv])
		    	  renWu_Index[ID][1]=renWu_need[ID][lv];
		      	break;
	    case 5: 
		      if(player_Data.Fans>renWu_Index[ID][1])
		    	  renWu_Index[ID][1]=player_Data.Fans;
		      if(renWu_Index[ID][1]>renWu_need[ID][lv])
		    	  renWu_Index[ID][1]=renWu_need[ID][lv];
		      	break;
	    case 6:
		      // Tasks 6 to 11 read getPlayer_AllPOWER_Type with types 0 to 5 in the same order.
		      if(player_Data.getPlayer_AllPOWER_Type(0)>renWu_Index[ID][1])
		    	  renWu_Index[ID][1]=player_Data.getPlayer_AllPOWER_Type(0);
		      if(renWu_Index[ID][1]>renWu_need[ID][lv])
		    	  renWu_Index[ID][1]=renWu_need[ID][lv];
		      	break;
	    case 7:
		      if(player_Data.getPlayer_AllPOWER_Type(1)>renWu_Index[ID][1])
		    	  renWu_Index[ID][1]=player_Data.getPlayer_AllPOWER_Type(1);
		      if(renWu_Index[ID][1]>renWu_need[ID][lv])
		    	  renWu_Index[ID][1]=renWu_need[ID][lv];
		      	break;
	    case 8: 
		      if(player_Data.getPlayer_AllPOWER_Type(2)>renWu_Index[ID][1])
		    	  renWu_Index[ID][1]=player_Data.getPlayer_AllPOWER_Type(2);
		      if(renWu_Index[ID][1]>renWu_need[ID][lv])
		    	  renWu_Index[ID][1]=renWu_need[ID][lv];
		      	break;
	    case 9:
		      if(player_Data.getPlayer_AllPOWER_Type(3)>renWu_Index[ID][1])
		    	  renWu_Index[ID][1]=player_Data.getPlayer_AllPOWER_Type(3);
		      if(renWu_Index[ID][1]>renWu_need[ID][lv])
		    	  renWu_Index[ID][1]=renWu_need[ID][lv];
		      	break;
	    case 10:
		      if(player_Data.getPlayer_AllPOWER_Type(4)>renWu_Index[ID][1])
		    	  renWu_Index[ID][1]=player_Data.getPlayer_AllPOWER_Type(4);
		      if(renWu_Index[ID][1]>renWu_need[ID][lv])
		    	  renWu_Index[ID][1]=renWu_need[ID][lv];
		      	break;
	    case 11:    
		      if(player_Data.getPlayer_AllPOWER_Type(5)>renWu_Index[ID][1])
		    	  renWu_Index[ID][1]=player_Data.getPlayer_AllPOWER_Type(5);
		      if(renWu_Index[ID][1]>renWu_need[ID][lv])
		    	  renWu_Index[ID][1]=renWu_need[ID][lv];
		      	break;
	    case 12:
		      if(Bag_Data.getMoney()>renWu_Index[ID][1])
		    	  renWu_Index[ID][1]=Bag_Data.getMoney();
		      if(renWu_Index[ID][1]>renWu_need[ID][lv])
		    	  renWu_Index[ID][1]=renWu_need[ID][lv];
		      	break;
	    case 13:
		      renWu_Index[ID][1]+=1;
		      if(renWu_Index[ID][1]>renWu_need[ID][lv])
		    	  renWu_Index[ID][1]=renWu_need[ID][lv];
		      	break;
	    case 14:
		      renWu_Index[ID][1]+=1;
		      if(renWu_Index[ID][1]>renWu_need[ID][lv])
		    	  renWu_Index[ID][1]=renWu_need[ID][lv];
		      	break;
	    case 15:
		      renWu_Index[ID][1]+=1;
		      if(renWu_Index[ID][1]>renWu_need[ID][lv])
		    	  renWu_Index[ID][1]=renWu_need[ID][lv];
		      	break;
	    }
		
	}
	
	/**
	 * Resets every task to tier 0 and progress 0 by replacing the whole array, so code still
	 * holding the old renWu_Index reference keeps seeing the old values.
	 */
	public static void initRenWuData(){
		renWu_Index=new int[][]{new int[2],new int[2],new int[2],
                new int[2],new int[2],new int[2],
                new int[2],new int[2],new int[2],
                new int[2],new int[2],new int[2],
                new int[2],new int[2],new int[2],
                new int[2],};
	}
	
	/**
	 * Returns true at the first task below tier 3 whose progress is at or above its current goal.
	 * Skipping tiers of 3 or more also keeps the renWu_need lookup within its three columns.
	 */
	public static boolean getIsNewRenWu(){
		boolean flag=true;
		for(int i=0;i<16;i++){
			int lv=renWu_Index[i][0];
			int num=renWu_Index[i][1];
			if(lv<3)
				if(num>=renWu_need[i][lv])	
					return flag;
		}
	   flag=false;
	   return flag;	
	}
	
	/**
	 * Refreshes copied-value tasks 1–3 and 5–12 from current game values, while counted tasks are
	 * left out because each call here would add a step without an event. The calls are independent
	 * of each other, so their order does not affect the result.
	 */
	public static void updata(){
		add_RenWu(1);
		add_RenWu(2);
		add_RenWu(3);
		add_RenWu(5);
		add_RenWu(6);
		add_RenWu(7);
		add_RenWu(8);
		add_RenWu(9);
		add_RenWu(10);
		add_RenWu(11);
		add_RenWu(12);
	}

}
