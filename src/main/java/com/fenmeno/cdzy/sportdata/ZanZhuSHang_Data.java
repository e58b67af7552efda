/*
 * Keeps the sponsor system for a sports game in static state shared by every caller. Fixed tables
 * describe fifteen sponsors, and four mutable slots hold the active ones with their start and end
 * dates. A caller rolls a candidate with getZZS_ID, stores it with addZZS, and on a win collects
 * prize money with getNo1_money. setAutoClose and the two reset methods keep per-sponsor counters,
 * and ZZS_FinalClose gives their limits. initZZS_Data puts all mutable state back to its starting
 * values.
 */
package com.fenmeno.cdzy.sportdata;

import com.badlogic.gdx.math.MathUtils;

/****
 *赞助商，为玩家提供奖励的第三方平台
 */
public class ZanZhuSHang_Data
{	
	/**
	 * Row index is the sponsor ID (0 to 14). The four texts are the name, the appearance
	 * condition, the reward and the termination condition.
	 */
	public static final String [][] st_ZZS=
		{
			{"地中海航空公司","任意项目获得冠军时即可达成出现条件.30%的出现几率.",
				"在赞助期内,每获得一次任意项目的冠军时获得100奖金.","连续三场比赛都无法获得名次."},
			
			{"可可口乐","在100米冲刺比赛中获得名次时即可达成出现条件.20%的出现几率.",
				"在赞助期内,100米冲刺比赛中获得冠军时获得200奖金.","连续四场比赛日都不参加."},
			
			{"双星电子","在200米回力比赛中获得名次时即可达成出现条件.20%的出现几率.",
				"在赞助期内,200米回力比赛中获得冠军时获得200奖金.","连续三场比赛都无法获得名次."},
			
			{"俄罗斯能源集团","在200米跨栏比赛中获得名次时即可达成出现条件.20%的出现几率.",
				"在赞助期内,200米跨栏比赛中获得冠军时获得200奖金.","连续四场比赛日都不参加."},
			
			{"南美热带雨林","在跳远比赛中获得名次时即可达成出现条件.20%的出现几率.",
				"在赞助期内,跳远比赛中获得冠军时获得200奖金.","连续三场比赛都无法获得名次."},
			
			{"渤海重工","在三级跳比赛中获得名次时即可达成出现条件.20%的出现几率.",
				"在赞助期内,三级跳比赛中获得冠军时获得200奖金.","连续四场比赛日都不参加."},
			
			{"黑马运动饮料","在标枪比赛中获得名次时即可达成出现条件.20%的出现几率.",
				"在赞助期内,标枪比赛中获得冠军时获得200奖金.","连续三场比赛都无法获得名次."},
			
			{"暴雨娱乐","在链球比赛中获得名次时即可达成出现条件.20%的出现几率.",
				"在赞助期内,链球比赛中获得冠军时获得200奖金.","连续四场比赛日都不参加."},
			
			{"嗜血企鹅科技集团","在100米冲刺比赛中获得名次时即可达成出现条件.10%的出现几率.",
				"在赞助期内,100米冲刺比赛中获得冠军时获得300奖金.","连续三场比赛都无法获得名次."},
			
			{"洛可黑德航天","在200米回力比赛中获得名次时即可达成出现条件.10%的出现几率.",
				"在赞助期内,200米回力比赛中获得冠军时获得300奖金.","连续四场比赛日都不参加."},
			
			{"金三角州石油","在200米跨栏比赛中获得名次时即可达成出现条件.10%的出现几率.",
				"在赞助期内,200米跨栏比赛中获得冠军时获得300奖金.","连续三场比赛都无法获得名次."},
			
			{"阿波罗电信公司","在跳远比赛中获得名次时即可达成出现条件.10%的出现几率.",
				"在赞助期内,跳远比赛中获得冠军时获得450奖金.","连续四场比赛日都不参加."},
			
			{"马尔沃实业集团","在三级跳比赛中获得名次时即可达成出现条件.10%的出现几率.",
				"在赞助期内,三级跳比赛中获得冠军时获得450奖金.","连续三场比赛都无法获得名次."},
			
			{"水果科技","在标枪比赛中获得名次时即可达成出现条件.10%的出现几率.",
				"在赞助期内,标枪比赛中获得冠军时获得450奖金.","连续四场比赛日都不参加."},
			
			{"保时驴汽车","在链球比赛中获得名次时即可达成出现条件.10%的出现几率.",
				"在赞助期内,链球比赛中获得冠军时获得600奖金.","连续三场比赛都无法获得名次."},		
		};
	
	/**
	 * Rows are indexed by the same sponsor ID as st_ZZS, so both tables must stay at fifteen rows
	 * in the same order.
	 */
	public static final int [][]ZZS_Data=
		{
			//[0]赞助期限(月)，[2]冠军奖金
			{2,240,100},
			
			{2,450,200},
			{2,450,200},
			{3,450,200},
			{3,450,200},
			{3,450,200},
			{3,450,200},		
			{4,450,200},
			
			{4,840,300},
			{4,840,300},
			{4,840,300},
			{5,1080,450},
			{5,1080,450},
			{5,1080,450},
			{6,1350,600},
		};
	
	/*
	 * 四个赞助商栏位：
	 * [0]赞助商ID，-1表示空位，允许随机产生新的赞助商
	 * [1]~[3]起始年月日，[4]~[6]结束年月日
	 * */
	public static int [][]ZZS_HasIcon=
		{
			{-1,2014,12,30,2014,12,30},
			{-1,2014,12,30,2014,12,30},
			{-1,2013,1,1,2013,1,5},
			{-1,2014,12,30,2014,12,30}
		};
	
	/**
	 * Indexed directly by sponsor ID, so the length must cover every ID in ZZS_Data.
	 */
	public static int []ZZS_AutoClose=new int[15];//偶数ID计连续无名次场数，奇数ID计连续不参赛日数
	
	/**
	 * Even IDs get 3 and odd IDs get 4, matching the parity split used by setAutoClose.
	 */
	public static final int [] ZZS_FinalClose=		
		{3,4,3,4,3,4,3,4,3,4,3,4,3,4,3};//各赞助商自动解约的阈值
	
	public static void addZZS(int ID,int year,int month,int day)//增加赞助商,要设置起始时期yyyy mm dd
	{
		// The term is read before any free slot is found, so an out-of-range ID throws even when
		// all four slots are full.
		int LongTime=ZZS_Data[ID][0];
		// Only the first free slot is filled. If none is free, the call does nothing.
		for(int i=0;i<4;i++)
		{
			if(ZZS_HasIcon[i][0]==-1)
			{	
				ZZS_HasIcon[i][0]=ID;
				
				ZZS_HasIcon[i][1]=year;
				ZZS_HasIcon[i][2]=month;
				ZZS_HasIcon[i][3]=day;

				// The end month wraps at most once. For month 11 and a 3-month term, 14 is over
				// 12, so the end is month 2 of the next year. The day is copied unchanged.
				if((month+LongTime)>12)
				{
					ZZS_HasIcon[i][4]=year+1;
					ZZS_HasIcon[i][5]=month+LongTime-12;
					ZZS_HasIcon[i][6]=day;
				}
				else
				{
					ZZS_HasIcon[i][4]=year;
					ZZS_HasIcon[i][5]=month+LongTime;
					ZZS_HasIcon[i][6]=day;
				}
				break;
			}
		}
	}
	
	public static boolean getZZS_isEmpty()
	{
		boolean isEmpty=false;
		for(int i=0;i<4;i++)
		{
			if(ZZS_HasIcon[i][0]==-1)
			{
				isEmpty=true;
				break;
			}
		}
		return isEmpty;		
	}
	
	/**
	 * Passing -1 reports whether any slot is free, the same answer as getZZS_isEmpty.
	 */
	public static boolean getHas_ZZS_ID(int ID)
	{
		boolean has=false;
		for(int i=0;i<4;i++)
		{
			if(ZZS_HasIcon[i][0]==ID)
			{
				has=true;
				break;
			}
		}
		return has;		
	}
	
	public static int getZZS_ID(int sportType,boolean isNO1)
	{
		int ZZS_ID=-1;
		if(getZZS_isEmpty())
		{
			// MathUtils.random(int) includes both ends, so num runs over 101 values. 20 of them
			// fall in each of the first two bands and 10 in the third, and 51 give no sponsor.
			int num=MathUtils.random(100);//0~100的随机数
			switch(sportType)
			{
				case 0://100米
					// Below 20, sponsor 0 appears only on a win. A placement without a win in this
					// band yields -1 and does not fall through to the next band.
					if(num<20)
					{
						if(isNO1)
							ZZS_ID=0;
					}
					else if(num<40)
						ZZS_ID=1;
					else if(num<50)
						ZZS_ID=8;
					// Each case maps the sport to ID sportType+1 and ID sportType+8. For example,
					// sport 3 gives 4 or 11. A sportType outside 0 to 6 returns -1.
					break;
					
				case 1:
					if(num<20)
					{
						if(isNO1)
							ZZS_ID=0;
					}
					else if(num<40)
						ZZS_ID=2;
					else if(num<50)
						ZZS_ID=9;
					
					break;
				case 2:
					if(num<20)
					{
						if(isNO1)
							ZZS_ID=0;
					}
					else if(num<40)
						ZZS_ID=3;
					else if(num<50)
						ZZS_ID=10;

					break;
					
				case 3:
					if(num<20)
					{
						if(isNO1)
							ZZS_ID=0;
					}
					else if(num<40)
						ZZS_ID=4;
					else if(num<50)
						ZZS_ID=11;
					
					break;
					
				case 4:
					if(num<20)
					{
						if(isNO1)
							ZZS_ID=0;
					}
					else if(num<40)
						ZZS_ID=5;
					else if(num<50)
						ZZS_ID=12;
					
					break;
					
				case 5:
					if(num<20)
					{
						if(isNO1)
							ZZS_ID=0;
					}
					else if(num<40)
						ZZS_ID=6;
					else if(num<50)
						ZZS_ID=13;
					
					break;
					
				case 6:
					if(num<20)
					{
						if(isNO1)
							ZZS_ID=0;
					}
					else if(num<40)
						ZZS_ID=7;
					else if(num<50)
						ZZS_ID=14;
					
					break;
			}				
		}		
		// The result is not checked against the IDs already in slots, so it can repeat an active
		// sponsor.
		return ZZS_ID;
	}
	
	public static int getNo1_money(int sportType)
	{
		int no1_money=0;
		for(int i=0;i<4;i++)
		{
			if(ZZS_HasIcon[i][0]!=-1)
			{
				switch(sportType)
				{
					case 0:			
							// Each occupied slot adds its sponsor's prize. For sport 2 with slots
							// holding 0 and 10, the total is 100+300=400. A duplicate ID is
							// counted once per slot.
							if(ZZS_HasIcon[i][0]==0||ZZS_HasIcon[i][0]==1||
								ZZS_HasIcon[i][0]==8)
								no1_money+=ZZS_Data[ZZS_HasIcon[i][0]][2];
						break;
						
					case 1:
							if(ZZS_HasIcon[i][0]==0||ZZS_HasIcon[i][0]==2||
								ZZS_HasIcon[i][0]==9)
								no1_money+=ZZS_Data[ZZS_HasIcon[i][0]][2];
						break;
						
					case 2:
							if(ZZS_HasIcon[i][0]==0||ZZS_HasIcon[i][0]==3||
								ZZS_HasIcon[i][0]==10)
								no1_money+=ZZS_Data[ZZS_HasIcon[i][0]][2];
						break;
						
					case 3:
						if(ZZS_HasIcon[i][0]==0||ZZS_HasIcon[i][0]==4||
							ZZS_HasIcon[i][0]==11)
							no1_money+=ZZS_Data[ZZS_HasIcon[i][0]][2];
					break;
					
					case 4:
							if(ZZS_HasIcon[i][0]==0||ZZS_HasIcon[i][0]==5||
								ZZS_HasIcon[i][0]==12)
								no1_money+=ZZS_Data[ZZS_HasIcon[i][0]][2];
						break;
						
					case 5:
							if(ZZS_HasIcon[i][0]==0||ZZS_HasIcon[i][0]==6||
								ZZS_HasIcon[i][0]==13)
								no1_money+=ZZS_Data[ZZS_HasIcon[i][0]][2];
						break;
						
					case 6:
							if(ZZS_HasIcon[i][0]==0||ZZS_HasIcon[i][0]==7||
								ZZS_HasIcon[i][0]==14)
								no1_money+=ZZS_Data[ZZS_HasIcon[i][0]][2];
						break;
				}
			}
		}
		return no1_money;
	}
	
	public static void setAutoClose(int type)//type 0:偶数ID的赞助商计数加1；type 1:奇数ID的赞助商计数加1
	{
		for(int i=0;i<4;i++)
		{
			int ID=ZZS_HasIcon[i][0];
			if(ID!=-1)
			{
				// Only IDs currently in a slot are counted. A type other than 0 or 1 changes
				// nothing.
				if(type==0)
				{
					if(ID%2==0)
						ZZS_AutoClose[ID]++;
				}
				else if(type==1)
				{
					if(ID%2==1)
						ZZS_AutoClose[ID]++;
				}
			}
		}
	}

	public static void setRestAutoClose_3NoNum()//偶数ID的计数清零
	{
		// These clear every even index, including IDs that are not in any slot.
		for(int i=0;i<ZZS_AutoClose.length;i++)
		{
			if(i%2==0)
				ZZS_AutoClose[i]=0;
		}
	}
	
	public static void setRestAutoClose_4NoSport()//奇数ID的计数清零
	{
		for(int i=0;i<ZZS_AutoClose.length;i++)
		{
			if(i%2==1)
				ZZS_AutoClose[i]=0;
		}
	}
	
	public static void initZZS_Data()
	{
		// The arrays are replaced, not cleared, so any reference kept to the old arrays still sees
		// the old values.
		ZZS_HasIcon=new int[][]
		{
			{-1,2014,1,2,2014,2,1},
			{-1,2014,12,30,2014,12,30},
			{-1,2013,1,1,2013,1,5},
			{-1,2014,12,30,2014,12,30}
		};
		ZZS_AutoClose=new int[15];

	}
	
	
}
