/*
 * Tracks one day's sports schedule in static state: setDaySport reads the day's event list and
 * bracket table from Sport_Data, and the other methods then read or rewrite that table turn by
 * turn. Day_PZB is indexed [turn][row][field], where field 1 holds a competitor ID (0 is the
 * protagonist) and field 0 holds a rank, with 4 marking elimination and 0 an unranked slot.
 * DaySport_RunIndex selects the current turn for most methods, so setDaySport must run before
 * them. After the protagonist loses, setPlayerLoseNpcWin_PZB ranks and promotes every remaining
 * turn through to the final winners.
 */
package com.fenmeno.cdzy.sportdata;

public class DaySport {
	public static int DaySport_AllID = 0;//该天比赛类别集合
	/**
	 * Zero-based event IDs, one per decimal digit of DaySport_AllID, played in order as
	 * DaySport_RunIndex advances.
	 */
	public static int[] DaySport_ID;
	public static int DaySport_RunIndex = 0;
	public static int DaySport_TurnMax = 0;
	public static int Day_ThisTeamCount = 0;//这天参赛次数
	public static int Day_PZB_ID = 0;//当天排阵表ID
	public static short [][][] Day_PZB;//当前天排阵表
	public static int Day_ThisDaySportID = 0;
	
	
	//初始化当天比赛项目
	public static void  setDaySport(int runDay){
		// The year is 360 days of twelve 30-day months; e.g. runDay 375 wraps to index 15, and the
		// bracket lookup below gets month 375/30%12 = 0 and day 15.
		Day_ThisDaySportID = Sport_Data.sport_YearDate[runDay % 360][2];
		Day_PZB_ID = Sport_Data.sport_Data[Day_ThisDaySportID][0];
		DaySport_AllID=Sport_Data.sport_Data[Day_ThisDaySportID][1];
		
		// Each digit is one event, stored minus one: AllID 147 gives {0,3,6} and so three turns.
		String sData = DaySport_AllID+"";
		DaySport_ID=new int[sData.length()];
		for(int i=0;i<DaySport_ID.length;i++)//拆成单个项目数字
			DaySport_ID[i]=Integer.parseInt(sData.charAt(i)+"")-1;
		DaySport_RunIndex=0;//运行下标
		DaySport_TurnMax =DaySport_ID.length;
		Day_ThisTeamCount =0;
		//排阵表
		Day_PZB = Sport_Data.getMonthSport_PZB(runDay / 30 % 12, runDay % 30);
		
		System.out.println("------------------------");
		System.out.println("当日排阵表ID="+Day_PZB_ID);
		System.out.println("排阵表比赛项目合集="+DaySport_AllID);
		
		System.out.println("Day_PZB比赛长度="+Day_PZB.length);
		
		for(int i=0;i<Day_PZB.length;i++){
			System.out.println("Day_PZB第"+i+"轮人数="+Day_PZB[i].length);
		}
		System.out.println("------------------------");
				
	}
	/*获取当前下标的比赛项目的ID*/ 
	public static int getNextSportID(){
		return DaySport_ID[DaySport_RunIndex];
	}
	/*运行下标+1*/
	public static void setAddSport_TurnIndex(){
		DaySport_RunIndex++;
		// Moving to the next turn also clears the team count.
		setRestDay_ThisTeamCount();
	}
	/*取回运行下标*/
	public static int getSport_TurnIndex(){
		return DaySport_RunIndex;
	}
	/*重置运行下标*/
	public static void setRestSport_TurnIndex(){
		DaySport_RunIndex=0;
	}
	/*取得比赛最大一项*/
	public static int getDaySport_MaxTurn(){
		return DaySport_TurnMax ;
	}
	/*加上队伍参赛次数*/
	public static void setAddDay_ThisTeamCount(){
		Day_ThisTeamCount++;
		// The count is capped at 2, so repeated calls never push it higher.
		if(Day_ThisTeamCount>2) 
			Day_ThisTeamCount=2;
		
	}
	/*重置队伍参赛次数*/
	public static void setRestDay_ThisTeamCount(){
		Day_ThisTeamCount=0;	
	}
	
	
	
	/*检查主角在哪一组*/
	public static int[] getHasPlayer_arrays(int month, int day){
		short[][][] pzb = Sport_Data.getMonthSport_PZB(month, day);
		int sport_ID = Sport_Data.sport_YearDate[month * 30 + day][2];
		int pzb_ID = Sport_Data.sport_Data[sport_ID][0];
		// Group size for the current turn comes from tables_NumTo for this bracket ID.
		int players_Length = Sport_Data.tables_NumTo[pzb_ID][DaySport_RunIndex][0];
		int players[] = new int[players_Length];
		int playerIndex = -1;
	    // 寻找主角的NPC_ID = 0
		int i;
		for (i = 0; i < pzb[DaySport_RunIndex].length; i++){
			if (pzb[DaySport_RunIndex][i][1] == 0){
				playerIndex = i; break;
			}	
		}
		if (playerIndex == -1)
			players = null;
		else{
			System.out.println("主角下标=" + playerIndex);
			// Rounds down to the group boundary: with group size 4 and the protagonist at row 6
			// the start is 4, so rows 4 to 7 are returned; the result is null if ID 0 is absent.
			int playerArray_StartIndex = (playerIndex / players_Length) * players_Length;
		
			for (i = 0; i < players_Length; i++){
				players[i] = pzb[DaySport_RunIndex][i + playerArray_StartIndex][1];
				System.out.println("参与Id i=" + i + " =" + players[i]);
			}
		}
		return players;
	}
	public static int[] getAllPlayers_array(int month, int day) {
		short[][][] pzb = Sport_Data.getMonthSport_PZB(month, day);
		int[] players = new int[pzb[DaySport_RunIndex].length];
		for (int i = 0; i < pzb[DaySport_RunIndex].length; i++)
			players[i] = pzb[DaySport_RunIndex][i][1];// 取三维数组中的关键ID
	
		return players;
	}
	/**
	 * playerArrayWinner is the protagonist's group in finishing order, and its length sets the
	 * group size; its first WinMax IDs get ranks 1, 2 and so on and the rest get 4, while other
	 * groups are ranked by Sport_Data.getNewWinnerList. E.g. WinMax 2 with order {5,0,9,3} ranks 5
	 * first, 0 second, and 9 and 3 as 4. If ID 0 is absent, every group goes to getNewWinnerList.
	 */
	public static void setPlayerArrayWinner(int[] playerArrayWinner) {
	
		int arrayMaxNum = playerArrayWinner.length;
		byte WinMax = Sport_Data.tables_NumTo[Day_PZB_ID][DaySport_RunIndex][1];
		int pMax = Day_PZB[DaySport_RunIndex].length;
		int listNum = pMax / arrayMaxNum;
		int playerInTeam = -1;
		for (int i = 0; i < pMax; i++) {
			if (Day_PZB[DaySport_RunIndex][i][1] == 0) {
				playerInTeam = i / arrayMaxNum;
				break;
			}
		}
	
		//按组复制当前轮排阵表
		short[][][] winner = new short[listNum][arrayMaxNum][4];
		for (int i = 0; i < Day_PZB[DaySport_RunIndex].length; i++) {
			for (int j = 0; j < 4; j++)
				winner[i / arrayMaxNum][i % arrayMaxNum][j] = Day_PZB[DaySport_RunIndex][i][j];
		}
		for (int i = 0; i < winner.length; i++) {
			if (i == playerInTeam) {
				for (int n = 0; n < arrayMaxNum; n++) {
					for (int j = 0; j < arrayMaxNum; j++) {
						if (playerArrayWinner[n] == winner[i][j][1]) {
							if (n < WinMax)
								winner[i][j][0] = (short) (n + 1);
							else
								winner[i][j][0] = 4;// 标记淘汰
						}
					}
				}
			} else {
				Sport_Data.getNewWinnerList(winner[i], WinMax);
			}
		}
		for (int i = 0; i < Day_PZB[DaySport_RunIndex].length; i++) {
			System.out.print("[");
			for (int j = 0; j < 4; j++) {
				Day_PZB[DaySport_RunIndex][i][j] = winner[i / arrayMaxNum][i % arrayMaxNum][j];
				System.out.print(Day_PZB[DaySport_RunIndex][i][j] + ",");
			}
			System.out.print("]|");
		}
		System.out.println();
	
	}
	/**
	 * Copies IDs ranked 1 to 3, in row order, into the next turn with rank 0, so the next turn
	 * needs a row for each; every earlier turn is then re-marked so that only IDs reaching turn+1
	 * keep rank 0. When turn+1 is the final turn and has more than one slot, its row i instead
	 * takes the entry ranked i+1, keeping that rank.
	 */
	public static void setWinnerDayPZB_ForNextTurn(int turn){
		if (turn < Day_PZB.length - 1){
			int Index = 0;
			for(int j=0;j<Day_PZB[turn].length;j++){
				if(Day_PZB[turn][j][0]==1 || Day_PZB[turn][j][0]==2 || Day_PZB[turn][j][0]==3){
					Day_PZB[turn+1][Index][0]=0; 			//名次清零
					Day_PZB[turn+1][Index][1]=Day_PZB[turn][j][1];  //取得Id
					Index++;
				}
			}
			if (turn-1>=0){ //还原成0的数字
				for (int i = 0; i < turn; i++){
					setChangeWinner(Day_PZB[turn+1],Day_PZB[turn-(i+1)]);
				}
			}
		}
		if (turn == Day_PZB.length - 2){// 预测倒数最后一轮
			int index=Day_PZB[turn+1].length;
			System.out.println("最后一轮 有"+index+" 名额");
			if (index > 1){
				for (int i = 0; i < index; i++){// 最后一轮沿用原来排名
					for (int j = 0; j < Day_PZB[turn].length; j++){
						if (Day_PZB[turn][j][0] == (i + 1)) {
							Day_PZB[turn+1][i][0] = Day_PZB[turn][j][0];// 取得名次
							Day_PZB[turn+1][i][1] = Day_PZB[turn][j][1]; // 取得Id
						}
					}
				}	
			}
			System.out.println("倒数最后一轮========================");
		}
	}
	//---辅助方法-------
	private static void setChangeWinner(short[][] team, short[][] UpTeam) {
		int n;
		for(n=0;n<UpTeam.length;n++){
			UpTeam[n][0]=4;
		}
			
		for(n=0;n<team.length;n++){
			for(int i=0;i<UpTeam.length;i++){
				if(team[n][1]==UpTeam[i][1]){
					UpTeam[i][0]=0;
					break;
				}
			}
		}
	}
	
	//主角失败后推算剩余各轮排阵表
	public static void setPlayerLoseNpcWin_PZB(int[] playerArrayWinner) {
		System.out.println("进入到主角失败排阵表界面");
		System.out.println("当前轮数getSport_TurnIndex="+ getSport_TurnIndex());
		setPlayerArrayWinner(playerArrayWinner);
		setWinnerDayPZB_ForNextTurn(DaySport_RunIndex);//预测下一轮
		setAddSport_TurnIndex();//进入下一轮
		System.out.println("轮数++后当前轮数getSport_TurnIndex="+ getSport_TurnIndex());
		// The loop bound is the event count, so Day_PZB needs at least that many turns.
		for(int turn=getSport_TurnIndex();turn<getDaySport_MaxTurn();turn++){
			setNpcTeamWinner(Day_PZB[turn],turn);
			System.out.println("Day_PZB[turn]这一轮人数 turn="+turn+" 人数="+Day_PZB[turn].length);
			setWinnerDayPZB_ForNextTurn(turn);//预测下一轮
		}
	}
	//-辅助方法2.npc排阵表保持原状，然后更新结构
	private static void setNpcTeamWinner(short[][] npc,int turn) {
		int teamMax= Sport_Data.tables_NumTo[Day_PZB_ID][turn][0];
		int winnerMax= Sport_Data.tables_NumTo[Day_PZB_ID][turn][1];
		System.out.println("DaySport_RunIndex=="+DaySport_RunIndex);
		System.out.println("每一组最打人为"+teamMax+" ,当前组进阶人数为"+winnerMax);
	
		// npc.length must be a multiple of teamMax, or the copy runs out of the grouped array.
		short[][][]	winner=new short[npc.length/teamMax][teamMax][4];
		
		for(int i=0;i<npc.length;i++){        //复制
			for(int j=0;j<4;j++)
				winner[i/teamMax][i%teamMax][j]=npc[i][j];
		}
		for(int i=0;i<winner.length;i++){      //取得最新N项名次
			Sport_Data.getNewWinnerList(winner[i], winnerMax);
		}
		//复制回去
		for(int i=0;i<npc.length;i++){
			System.out.print("[");
			for(int j=0;j<4;j++){
				npc[i][j]=winner[i/teamMax][i%teamMax][j];
				System.out.print(npc[i][j]+",");
			}
			System.out.print("]|");
		}
	}
	//查表主角在此项目费时
	public static int getDaySport_RunTime(){
		int num=0;
		// Events 3 to 6 take 2; events 0 to 2 and any other ID take 0.
		switch(DaySport_ID[DaySport_RunIndex]){
			case 0:
				num=0;
				break;
			case 1:
				num=0;
				break;
			case 2:
				num=0;
				break;
			case 3:
				num=2;
				break;
			case 4:
				num=2;
				break;
			case 5:
				num=2;
				break;
			case 6:
				num=2;
				break;

		}
		return num;
	}
	/*取得当前ID*/
	public static int getDaySport_ID(){
		return DaySport_ID[DaySport_RunIndex];
	}
	//获得当天胜利者队伍
	public static int[]  getDaySport_Winner(){
		// Returns the final turn's IDs in row order, or null when that turn's first row has rank
		// -1.
		if(Day_PZB[Day_PZB.length-1][0][0]!=-1){
			System.out.println("--------------------当前得到当天比赛排阵表最终 得奖人数="+Day_PZB[Day_PZB.length-1].length);	
			int[] winners=new int[Day_PZB[Day_PZB.length-1].length];
			for(int i=0;i<winners.length;i++)
				winners[i]=Day_PZB[Day_PZB.length-1][i][1];
			return winners;
		}else{
			return null;
		}
	}
}
