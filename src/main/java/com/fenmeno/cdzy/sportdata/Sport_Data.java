/*
 * Static tables and helpers that lay out a yearly athletics match calendar and build the bracket
 * (排阵表) for each match. sport_YearDate maps each of 360 calendar slots to a sport id, and
 * sport_Data gives that sport's bracket layout, events, field size, prizes and how many opponents
 * to draw from each level. getSportPlayers draws a random roster, getPZB_Data copies the matching
 * Table_Num layout and seats the roster in round 0, and setMonthSport_PZB stores one such bracket
 * per match day in the shared vec_pzb. getMonthSport_PZB and setChangeSport_PZB read and replace
 * those stored brackets, so setMonthSport_PZB must run for a month first; setPaiHang and
 * getNewWinnerList rank the groups of one round using tables_NumTo.
 */
package com.fenmeno.cdzy.sportdata;

import com.badlogic.gdx.math.MathUtils;
import com.fenmeno.cdzy.npcdata.NpcData;

import java.util.Arrays;
import java.util.Vector;

public class Sport_Data {


    //----------比赛信息
    public static final int SPORT_ID_0=0;
    public static final int SPORT_ID_1=1;
    public static final int SPORT_ID_2=2;
    public static final int SPORT_ID_3=3;
    public static final int SPORT_ID_4=4;
    public static final int SPORT_ID_5=5;
    public static final int SPORT_ID_6=6;
    /**
     * Indexed by the same sport id as the rows of sport_Data and st_rules; the three tables hold
     * one entry per sport and must stay in step when a sport is added.
     */
    public static final String sport_name[]={
	"金麦杯百米冲刺PK赛","金麦杯200米回力PK赛","金麦杯200米跨栏PK赛","金麦杯跳远PK赛",
	"金麦杯三级跳PK赛","金麦杯标枪PK赛","金麦杯链球PK赛",
	"水晶杯百米冲刺四人赛","水晶杯200米回力四人赛","水晶杯200米跨栏四人赛","水晶杯跳远四人赛","水晶杯三级跳四人赛","水晶杯标枪四人赛","水晶杯链球四人赛",
	"太阳杯百米冲刺锦标赛","太阳杯200米回力锦标赛","太阳杯200米跨栏锦标赛","太阳杯跳远锦标赛","太阳杯三级跳锦标赛","太阳杯标枪锦标赛","太阳杯链球锦标赛",
	"优胜者杯百米冲刺大奖赛","优胜者杯200米回力大奖赛","优胜者杯200米跨栏大奖赛","优胜者杯跳远大奖赛","优胜者杯三级跳大奖赛","优胜者杯标枪大奖赛","优胜者杯链球大奖赛",
	"阿巴特百米冲刺全运会","国际跨栏全运会","国际跳远全运会","国际标枪全运会",
	"东西方百米冲刺运动锦标赛","东西方跨栏运动锦标赛","东西方标枪运动锦标赛",
	"百米飞人锦标赛","空中勇士锦标赛","钢铁先生锦标赛",
	"亚洲全运会大奖赛","欧洲全运会大奖赛","美洲全运会大奖赛",
	"钢人三项超级杯","铁人三项超级杯","铜人三项超级杯",
	"世界冲刺先生全运会","世界跨栏先生全运会","世界跳远先生全运会","世界标枪先生全运会","世界链球先生全运会",
	"世界田径锦标赛","全球超级冠军奥运会","苍穹杯全民奥运会",
    };//比赛名字表

    public static final int start_Year=2014;//开赛年份

    /**
     * Reset to this same starting value by initSportData.
     */
    public static int Run_Day=57;

    /**
     * Twelve blocks of 30 rows, so every month has exactly 30 slots and setMonthSport_PZB finds a
     * day at month*30+day with both counted from 0; the month and day stored in each row start at
     * 1. Any negative id (-1, -2, -3) is skipped because only ids >= 0 are scheduled. Example: row
     * 70 is {3,11,9}, so month index 2, day index 10 runs sport 9.
     */
    public static final short sport_YearDate[][]={
	{1,1,-2},{1,2,-1},{1,3,-1},{1,4,36},{1,5,-1},{1,6,-1},{1,7,-1},{1,8,-1},
	{1,9,-1},{1,10,-1},{1,11,-1},{1,12,-1},{1,13,-1},{1,14,-1},{1,15,45},{1,16,-1},
	{1,17,-1},{1,18,-1},{1,19,-1},{1,20,-1},{1,21,31},{1,22,-1},{1,23,-1},{1,24,-1},
	{1,25,-1},{1,26,46},{1,27,-1},{1,28,-1},{1,29,-1},{1,30,-1},
	{2,1,-2},{2,2,-1},{2,3,-1},{2,4,-1},{2,5,-1},{2,6,38},{2,7,-1},{2,8,-1},
	{2,9,-1},{2,10,-1},{2,11,-1},{2,12,-1},{2,13,-1},{2,14,-1},{2,15,48},{2,16,-1},
	{2,17,-1},{2,18,-1},{2,19,-1},{2,20,-1},{2,21,-1},{2,22,-1},{2,23,42},{2,24,-1},
	{2,25,40},{2,26,-1},{2,27,-1},{2,28,-1},{2,29,0},{2,30,-1},
	{3,1,-2},{3,2,-1},{3,3,-1},{3,4,-1},{3,5,-1},{3,6,-3},{3,7,-1},{3,8,1},
	{3,9,-1},{3,10,-1},{3,11,9},{3,12,-1},{3,13,-1},{3,14,-1},{3,15,-1},{3,16,-1},
	{3,17,14},{3,18,-1},{3,19,-1},{3,20,-1},{3,21,-1},{3,22,-1},{3,23,-1},{3,24,-1},
	{3,25,-1},{3,26,3},{3,27,-1},{3,28,-1},{3,29,-1},{3,30,-1},
	{4,1,-2},{4,2,-1},{4,3,12},{4,4,-1},{4,5,-1},{4,6,-1},{4,7,-1},{4,8,-1},
	{4,9,-1},{4,10,-1},{4,11,-1},{4,12,18},{4,13,-1},{4,14,-1},{4,15,-1},{4,16,29},
	{4,17,-1},{4,18,-1},{4,19,-1},{4,20,6},{4,21,-1},{4,22,-1},{4,23,-1},{4,24,-1},
	{4,25,8},{4,26,-1},{4,27,-1},{4,28,-1},{4,29,-1},{4,30,-1},
	{5,1,-2},{5,2,-1},{5,3,-1},{5,4,-1},{5,5,-1},{5,6,-1},{5,7,16},{5,8,-1},
	{5,9,-1},{5,10,-1},{5,11,-1},{5,12,-1},{5,13,-1},{5,14,-1},{5,15,17},{5,16,-1},
	{5,17,-1},{5,18,-1},{5,19,-1},{5,20,-1},{5,21,-1},{5,22,-1},{5,23,26},{5,24,-1},
	{5,25,-1},{5,26,-1},{5,27,-1},{5,28,37},{5,29,-1},{5,30,-1},
	{6,1,-2},{6,2,-1},{6,3,-1},{6,4,-1},{6,5,44},{6,6,-1},{6,7,-1},{6,8,-1},
	{6,9,-1},{6,10,-1},{6,11,-1},{6,12,-1},{6,13,-1},{6,14,11},{6,15,-1},{6,16,-1},
	{6,17,-1},{6,18,-1},{6,19,-1},{6,20,-1},{6,21,-1},{6,22,22},{6,23,-1},{6,24,-1},
	{6,25,-1},{6,26,-1},{6,27,5},{6,28,-1},{6,29,-1},{6,30,-1},
	{7,1,-2},{7,2,33},{7,3,-1},{7,4,-1},{7,5,-1},{7,6,-1},{7,7,-1},{7,8,-1},
	{7,9,-1},{7,10,-1},{7,11,32},{7,12,-1},{7,13,-1},{7,14,-1},{7,15,-1},{7,16,-1},
	{7,17,-1},{7,18,-1},{7,19,51},{7,20,-1},{7,21,-1},{7,22,-1},{7,23,-1},{7,24,41},
	{7,25,-1},{7,26,-1},{7,27,-1},{7,28,-1},{7,29,-1},{7,30,-1},
	{8,1,-2},{8,2,-1},{8,3,-1},{8,4,-1},{8,5,23},{8,6,-1},{8,7,-1},{8,8,-1},
	{8,9,30},{8,10,-1},{8,11,-1},{8,12,-1},{8,13,-1},{8,14,-1},{8,15,-1},{8,16,-1},
	{8,17,-1},{8,18,-1},{8,19,7},{8,20,-1},{8,21,-1},{8,22,-1},{8,23,-1},{8,24,13},
	{8,25,-1},{8,26,-1},{8,27,-1},{8,28,2},{8,29,-1},{8,30,-1},
	{9,1,-2},{9,2,-1},{9,3,-1},{9,4,34},{9,5,-1},{9,6,-1},{9,7,-1},{9,8,-1},
	{9,9,-1},{9,10,-1},{9,11,-1},{9,12,-1},{9,13,49},{9,14,-1},{9,15,-1},{9,16,-1},
	{9,17,-1},{9,18,-1},{9,19,28},{9,20,-1},{9,21,-1},{9,22,-1},{9,23,-1},{9,24,-1},
	{9,25,-1},{9,26,-1},{9,27,-1},{9,28,24},{9,29,-1},{9,30,-1},
	{10,1,-2},{10,2,-1},{10,3,-1},{10,4,-1},{10,5,-1},{10,6,-1},{10,7,19},{10,8,-1},
	{10,9,-1},{10,10,-1},{10,11,-1},{10,12,-1},{10,13,-1},{10,14,-1},{10,15,15},{10,16,-1},
	{10,17,-1},{10,18,-1},{10,19,10},{10,20,-1},{10,21,-1},{10,22,-1},{10,23,-1},{10,24,-1},
	{10,25,-1},{10,26,-1},{10,27,20},{10,28,-1},{10,29,-1},{10,30,50},
	{11,1,-2},{11,2,-1},{11,3,-1},{11,4,-1},{11,5,-1},{11,6,-1},{11,7,-1},{11,8,-1},
	{11,9,-1},{11,10,43},{11,11,-1},{11,12,-1},{11,13,-1},{11,14,-1},{11,15,-1},{11,16,-1},
	{11,17,-1},{11,18,-1},{11,19,35},{11,20,-1},{11,21,-1},{11,22,-1},{11,23,-1},{11,24,-1},
	{11,25,4},{11,26,-1},{11,27,-1},{11,28,-1},{11,29,-1},{11,30,21},
	{12,1,-2},{12,2,-1},{12,3,-1},{12,4,-1},{12,5,-1},{12,6,-1},{12,7,-1},{12,8,25},
	{12,9,-1},{12,10,-1},{12,11,-1},{12,12,-1},{12,13,-1},{12,14,27},{12,15,-1},{12,16,-1},
	{12,17,-1},{12,18,-1},{12,19,-1},{12,20,39},{12,21,-1},{12,22,-1},{12,23,-1},{12,24,-1},
	{12,25,-1},{12,26,47},{12,27,-1},{12,28,-1},{12,29,-1},{12,30,-1},
    };//一年(月,日,比赛id)  id<0 当天没有比赛
    /**
     * One value per month, each in the range 0 to 6.
     */
    public static int[] weekStart={//每月的第一天是星期几
	2,4,6,1,3,5,0,2,4,6,1,3,    
    };
    /**
     * In every row the level counts in columns 8 to 15 add up to the player count in column 2 (row
     * 7: 2+1+1 = 4; row 28: 5+2+2+2+1+2+1+1 = 16), which getSportPlayers needs so its roster array
     * is filled exactly. Column 2 also equals the size of round 0 in Table_Num for the table id in
     * column 0, since getPZB_Data seats one player per round-0 slot.
     */
    public static final int sport_Data[][]={
	{0,1,2,1,1,500,0,0,2,0,0,0,0,0,0,0},//0
	{0,2,2,1,1,500,0,0,2,0,0,0,0,0,0,0},
	{0,3,2,1,1,500,0,0,2,0,0,0,0,0,0,0},
	{0,4,2,1,1,500,0,0,2,0,0,0,0,0,0,0},
	{0,5,2,1,1,500,0,0,2,0,0,0,0,0,0,0},//4
	{0,6,2,1,1,500,0,0,0,2,0,0,0,0,0,0},
	{0,7,2,1,1,500,0,0,0,2,0,0,0,0,0,0},
	{1,1,4,2,2,800,400,0,2,1,1,0,0,0,0,0},//7
	{1,2,4,2,2,800,400,0,2,1,1,0,0,0,0,0},
	{1,3,4,2,2,800,400,0,2,1,1,0,0,0,0,0},//9
	{1,4,4,2,2,800,400,0,2,1,1,0,0,0,0,0},
	{1,5,4,2,2,800,400,0,2,1,1,0,0,0,0,0},
	{1,6,4,2,2,800,400,0,2,1,1,0,0,0,0,0},
	{1,7,4,2,2,800,400,0,2,1,1,0,0,0,0,0},//13
	{2,1,6,3,3,1500,800,200,1,1,1,1,1,1,0,0},//14
	{2,2,6,3,3,1500,800,200,1,1,1,1,1,1,0,0},
	{2,3,6,3,3,1500,800,200,1,1,1,1,1,1,0,0},
	{2,4,6,3,3,1500,800,200,1,1,1,1,1,1,0,0},
	{2,5,6,3,3,1500,800,200,1,1,1,1,1,1,0,0},
	{2,6,6,3,3,1500,800,200,1,1,1,1,1,1,0,0},
	{2,7,6,3,3,1500,800,200,1,1,1,1,1,1,0,0},
	{3,11,8,1,4,2000,0,0,2,1,1,1,1,1,1,0},//21
	{3,22,8,1,4,2000,0,0,2,1,1,1,1,1,1,0},
	{3,33,8,1,4,2000,0,0,2,1,1,1,1,1,1,0},
	{3,44,8,1,4,2000,0,0,2,1,1,1,1,1,1,0},
	{3,55,8,1,4,2000,0,0,2,1,1,1,1,1,1,0},//25
	{3,66,8,1,4,2000,0,0,2,1,1,1,1,1,1,0},
	{3,77,8,1,4,2000,0,0,2,1,1,1,1,1,1,0},
	{4,11,16,2,5,3000,1200,0,5,2,2,2,1,2,1,1},//28
	{4,33,16,2,5,3000,1200,0,5,2,2,2,1,2,1,1},
	{4,44,16,2,5,3000,1200,0,5,2,2,2,1,2,1,1},
	{4,66,16,2,5,3000,1200,0,5,2,2,2,1,2,1,1},
	{5,111,24,3,6,4500,2000,1000,5,3,3,3,3,3,2,2},//32
	{5,333,24,3,6,4500,2000,1000,5,3,3,3,3,3,2,2},
	{5,666,24,3,6,4500,2000,1000,5,3,3,3,3,3,2,2},
	{3,13,8,1,7,5500,0,0,1,1,1,1,1,1,1,1},//35
	{3,46,8,1,7,5500,0,0,1,1,1,1,1,1,1,1},
	{3,27,8,1,7,5500,0,0,1,1,1,1,1,1,1,1},
	{4,17,16,2,8,6400,3000,0,1,2,3,2,2,2,2,2},//38
	{4,25,16,2,8,6400,3000,0,1,2,3,2,2,2,2,2},
	{4,36,16,2,8,6400,3000,0,1,2,3,2,2,2,2,2},
	{5,357,24,3,9,8000,4000,2000,3,2,3,4,3,3,3,3},//41
	{5,146,24,3,9,8000,4000,2000,3,2,3,4,3,3,3,3},
	{5,123,24,3,9,8000,4000,2000,3,2,3,4,3,3,3,3},
	{6,1111,40,3,10,9000,6000,3000,5,5,5,5,5,5,5,5},//44
	{6,3333,40,3,10,9000,6000,3000,5,5,5,5,5,5,5,5},
	{6,4444,40,3,10,9000,6000,3000,5,5,5,5,5,5,5,5},
	{6,6666,40,3,10,9000,6000,3000,5,5,5,5,5,5,5,5},
	{6,7777,40,3,10,9000,6000,3000,5,5,5,5,5,5,5,5},
	{6,1423,40,3,11,10000,7000,4000,5,5,5,5,5,5,5,5},//49
	{6,1567,40,3,11,10000,7000,4000,5,5,5,5,5,5,5,5},
	{6,3461,40,3,11,10000,7000,4000,5,5,5,5,5,5,5,5},
    };//比赛数据表  0-排阵表id 1-比赛项目(每位数字一个项目) 2-比赛人数 5-冠军奖金 6-亚军奖金 7-季军奖金 8~15-各等级选手人数
    
    /**
     * One rule text per sport id, in the same order as sport_name.
     */
    public static String st_rules[]={
	"100米冲刺赛,2名选手竞技,一轮比赛制.比拼最快到达终点的时间,最终只有1名选手可以获得比赛的名次并获得奖金.",
	"200米回力赛,2名选手竞技,一轮比赛制.比拼最快到达终点的时间,最终只有1名选手可以获得比赛的名次并获得奖金.",
	"200米跨栏赛,2名选手竞技,一轮比赛制.比拼最快到达终点的时间,最终只有1名选手可以获得比赛的名次并获得奖金.",
	"跳远比赛,2名选手竞技,一轮比赛制.三次试跳取最远成绩,最终只有1名选手可以获得比赛的名次并获得奖金.",
	"三级跳远比赛,2名选手竞技,一轮比赛制.三次试跳取最远成绩,最终只有1名选手可以获得比赛的名次并获得奖金.",
	"标枪比赛,2名选手竞技,一轮比赛制.三次投掷取最远成绩,最终只有1名选手可以获得比赛的名次并获得奖金.",
	"链球比赛,2名选手竞技,一轮比赛制.三次投掷取最远成绩,最终只有1名选手可以获得比赛的名次并获得奖金.",
	"100米冲刺赛,4名选手竞技,一轮比赛制.比拼最快到达终点的时间,最终只有2名选手可以获得比赛的名次并获得奖金.",
	"200米回力赛,4名选手竞技,一轮比赛制.比拼最快到达终点的时间,最终只有2名选手可以获得比赛的名次并获得奖金.",
	"200米跨栏赛,4名选手竞技,一轮比赛制.比拼最快到达终点的时间,最终只有2名选手可以获得比赛的名次并获得奖金.",
	"跳远比赛,4名选手竞技,一轮比赛制.三次试跳取最远成绩,最终只有2名选手可以获得比赛的名次并获得奖金.",
	"三级跳远比赛,4名选手竞技,一轮比赛制.三次试跳取最远成绩,最终只有2名选手可以获得比赛的名次并获得奖金.",
	"标枪比赛,4名选手竞技,一轮比赛制.三次投掷取最远成绩,最终只有2名选手可以获得比赛的名次并获得奖金.",
	"链球比赛,4名选手竞技,一轮比赛制.三次投掷取最远成绩,最终只有2名选手可以获得比赛的名次并获得奖金.",
	"100米冲刺赛,6名选手竞技,一轮比赛制.比拼最快到达终点的时间,最终只有3名选手可以获得比赛的名次并获得奖金.",
	"200米回力赛,6名选手竞技,一轮比赛制.比拼最快到达终点的时间,最终只有3名选手可以获得比赛的名次并获得奖金.",
	"200米跨栏赛,6名选手竞技,一轮比赛制.比拼最快到达终点的时间,最终只有3名选手可以获得比赛的名次并获得奖金.",
	"跳远比赛,6名选手竞技,一轮比赛制.三次试跳取最远成绩,最终只有3名选手可以获得比赛的名次并获得奖金.",
	"三级跳远比赛,6名选手竞技,一轮比赛制.三次试跳取最远成绩,最终只有3名选手可以获得比赛的名次并获得奖金.",
	"标枪比赛,6名选手竞技,一轮比赛制.三次投掷取最远成绩,最终只有3名选手可以获得比赛的名次并获得奖金.",
	"链球比赛,6名选手竞技,一轮比赛制.三次投掷取最远成绩,最终只有3名选手可以获得比赛的名次并获得奖金.",
	"100米冲刺赛,8名选手竞技,两轮比赛制.比拼最快到达终点的时间,最终只有1名选手可以获得比赛的名次并获得奖金.",
	"200米回力赛,8名选手竞技,两轮比赛制.比拼最快到达终点的时间,最终只有1名选手可以获得比赛的名次并获得奖金.",
	"200米跨栏赛,8名选手竞技,两轮比赛制.比拼最快到达终点的时间,最终只有1名选手可以获得比赛的名次并获得奖金.",
	"跳远比赛,8名选手竞技,两轮比赛制.三次试跳取最远成绩,最终只有1名选手可以获得比赛的名次并获得奖金.",
	"三级跳远比赛,8名选手竞技,两轮比赛制.三次试跳取最远成绩,最终只有1名选手可以获得比赛的名次并获得奖金.",
	"标枪比赛,8名选手竞技,两轮比赛制.三次投掷取最远成绩,最终只有1名选手可以获得比赛的名次并获得奖金.",
	"链球比赛,8名选手竞技,两轮比赛制.三次投掷取最远成绩,最终只有1名选手可以获得比赛的名次并获得奖金.",
	"100米冲刺赛,16名选手竞技,两轮比赛制.比拼最快到达终点的时间,最终只有2名选手可以获得比赛的名次并获得奖金.",
	"200米跨栏赛,16名选手竞技,两轮比赛制.比拼最快到达终点的时间,最终只有2名选手可以获得比赛的名次并获得奖金.",
	"跳远比赛,16名选手竞技,两轮比赛制.三次试跳取最远成绩,最终只有2名选手可以获得比赛的名次并获得奖金.",
	"标枪比赛,16名选手竞技,两轮比赛制.三次投掷取最远成绩,最终只有2名选手可以获得比赛的名次并获得奖金.",
	"100米冲刺赛,24名选手竞技,三轮比赛制.比拼最快到达终点的时间,最终只有3名选手可以获得比赛的名次并获得奖金.",
	"200米跨栏赛,24名选手竞技,三轮比赛制.比拼最快到达终点的时间,最终只有3名选手可以获得比赛的名次并获得奖金.",
	"标枪比赛,24名选手竞技,三轮比赛制.三次投掷取最远成绩,最终只有3名选手可以获得比赛的名次并获得奖金.",
	"100米冲刺赛,8名选手竞技,两轮比赛制.比拼最快到达终点的时间,最终只有1名选手可以获得比赛的名次并获得奖金.",
	"跳远+标枪小型综合比赛,8名选手竞技,两轮比赛制.最终只有1名选手可以获得比赛的名次并获得奖金.",
	"200米回力+链球小型综合比赛,8名选手竞技,两轮比赛制.最终只有1名选手可以获得比赛的名次并获得奖金.",
	"100米冲刺+链球中型综合比赛,16名选手竞技,两轮比赛制.最终只有2名选手可以获得比赛的名次并获得奖金.",
	"200米回力+三级跳远中型综合比赛,16名选手竞技,两轮比赛制.最终只有2名选手可以获得比赛的名次并获得奖金.",
	"200米跨栏+标枪中型综合比赛,16名选手竞技,两轮比赛制.最终只有2名选手可以获得比赛的名次并获得奖金.",
	"大型三项综合比赛,24名选手竞技,三轮比赛制.最终只有3名选手可以获得比赛的名次并获得奖金.",
	"大型三项综合比赛,24名选手竞技,三轮比赛制.最终只有3名选手可以获得比赛的名次并获得奖金.",
	"大型三项综合比赛,24名选手竞技,三轮比赛制.最终只有3名选手可以获得比赛的名次并获得奖金.",
	"100米冲刺赛,40名选手竞技,四轮比赛制.比拼最快到达终点的时间,最终只有3名选手可以获得比赛的名次并获得奖金.",
	"200米跨栏赛,40名选手竞技,四轮比赛制.比拼最快到达终点的时间,最终只有3名选手可以获得比赛的名次并获得奖金.",
	"跳远比赛,40名选手竞技,四轮比赛制.三次试跳取最远成绩,最终只有3名选手可以获得比赛的名次并获得奖金.",
	"标枪比赛,40名选手竞技,四轮比赛制.三次投掷取最远成绩,最终只有3名选手可以获得比赛的名次并获得奖金.",
	"链球比赛,40名选手竞技,四轮比赛制.三次投掷取最远成绩,最终只有3名选手可以获得比赛的名次并获得奖金.",
	"世界级四项综合比赛,40名选手竞技,四轮比赛制.最终只有3名选手可以获得比赛的名次并获得奖金.",
	"世界级四项综合比赛,40名选手竞技,四轮比赛制.最终只有3名选手可以获得比赛的名次并获得奖金.",
	"世界级四项综合比赛,40名选手竞技,四轮比赛制.最终只有3名选手可以获得比赛的名次并获得奖金.",
    };//比赛规则

    /**
     * Indexed by the same table id as Table_Num; each inner pair is {group size, how many of each
     * group advance} for one round. Table 6 traces as 40 players in 20 pairs giving 20, then 4
     * groups of 5 giving 12, then 4 groups of 3 giving 4, then one group of 4 giving the last 3.
     */
    public static final byte tables_NumTo[][][]={ //每轮 每组几人 每组进几人
	{{2,1}},
	{{4,2}},
	{{6,3}},
	{{2,1},{4,1}},
	{{4,1},{4,2}},
	{{6,3},{6,3},{6,3}},
	{{2,1},{5,3},{3,1},{4,3}},
    }; //排阵表

    /**
     * Each table has one round more than its tables_NumTo entry, the last round holding only the
     * finishers. Entries start with rank and id at -1; the last two values are x and y offsets for
     * drawing the slot. These templates are only read: getPZB_Data copies every row before writing
     * into it.
     */
    public static final short Table_Num[][][][]={ //每轮排阵 {排名,选手id,x,y}  id=0是玩家选手
	{ //两位1组
	    {{-1,-1,0,0},{-1,-1,46,0},},//第一轮
	    {{-1,-1,23,50},},//第二轮
	},
	{ //四位1组
	    {{-1,-1,0,0},{-1,-1,46,0},{-1,-1,92,0},{-1,-1,138,0},},//第一轮
	    {{-1,-1,46,50},{-1,-1,92,50},},//第二轮
	},
	{ //六位1组
	    {{-1,-1,0,0},{-1,-1,46,0},{-1,-1,92,0},{-1,-1,138,0},{-1,-1,184,0},{-1,-1,230,0},},//第一轮
	    {{-1,-1,69,50},{-1,-1,115,50},{-1,-1,161,50},},//第二轮
	},
	{//八位1组
	    {{-1,-1,0,0},{-1,-1,46,0},{-1,-1,92,0},{-1,-1,138,0},{-1,-1,184,0},{-1,-1,230,0},{-1,-1,276,0},{-1,-1,322,0},},//第一轮
	    {{-1,-1,23,50},{-1,-1,115,50},{-1,-1,207,50},{-1,-1,299,50},},//第二轮
	    {{-1,-1,161,102},},//第三轮
	},
	{//16位1组
	    {{-1,-1,0,0},{-1,-1,45,0},{-1,-1,90,0},{-1,-1,135,0},{-1,-1,180,0},{-1,-1,225,0},{-1,-1,270,0},{-1,-1,315,0},
		{-1,-1,0,186},{-1,-1,45,186},{-1,-1,90,186},{-1,-1,135,186},{-1,-1,180,186},{-1,-1,225,186},{-1,-1,270,186},{-1,-1,315,186},
	    },//第一轮
	    {{-1,-1,67,50},{-1,-1,247,50},{-1,-1,67,136},{-1,-1,247,136},},//第二轮
	    {{-1,-1,127,93},{-1,-1,187,93},},//第三轮
	},
	{//24位1组
	    {{-1,-1,0,0},{-1,-1,45,0},{-1,-1,90,0},{-1,-1,135,0},{-1,-1,180,0},{-1,-1,225,0},{-1,-1,270,0},{-1,-1,315,0},{-1,-1,360,0},{-1,-1,405,0},{-1,-1,450,0},{-1,-1,495,0},
		{-1,-1,0,306},{-1,-1,45,306},{-1,-1,90,306},{-1,-1,135,306},{-1,-1,180,306},{-1,-1,225,306},{-1,-1,270,306},{-1,-1,315,306},{-1,-1,360,306},{-1,-1,405,306},{-1,-1,450,306},{-1,-1,495,306},
	    },//第一轮
	    {{-1,-1,67,50},{-1,-1,112,50},{-1,-1,157,50},{-1,-1,337,50},{-1,-1,382,50},{-1,-1,427,50},
		{-1,-1,67,256},{-1,-1,112,256},{-1,-1,157,256},{-1,-1,337,256},{-1,-1,382,256},{-1,-1,427,256},
	    },//第二轮
	    {{-1,-1,112,100},{-1,-1,247,100},{-1,-1,382,100},{-1,-1,112,206},{-1,-1,247,206},{-1,-1,382,206},},//第三轮
	    {{-1,-1,180,153},{-1,-1,247,153},{-1,-1,315,153},},//第四轮
	},
	{//40位1组
	    {{-1,-1,0,0},{-1,-1,37,0},{-1,-1,74,0},{-1,-1,111,0},{-1,-1,148,0},{-1,-1,185,0},{-1,-1,222,0},{-1,-1,259,0},{-1,-1,296,0},{-1,-1,333,0},
		{-1,-1,370,0},{-1,-1,407,0},{-1,-1,444,0},{-1,-1,481,0},{-1,-1,518,0},{-1,-1,555,0},{-1,-1,592,0},{-1,-1,629,0},{-1,-1,666,0},{-1,-1,703,0},
		{-1,-1,0,382},{-1,-1,37,382},{-1,-1,74,382},{-1,-1,111,382},{-1,-1,148,382},{-1,-1,185,382},{-1,-1,222,382},{-1,-1,259,382},{-1,-1,296,382},{-1,-1,333,382},
		{-1,-1,370,382},{-1,-1,407,382},{-1,-1,444,382},{-1,-1,481,382},{-1,-1,518,382},{-1,-1,555,382},{-1,-1,592,382},{-1,-1,629,382},{-1,-1,666,382},{-1,-1,703,382},
	    },//第一轮
	    {{-1,-1,18,54},{-1,-1,92,54},{-1,-1,166,54},{-1,-1,240,54},{-1,-1,314,54},{-1,-1,388,54},{-1,-1,462,54},{-1,-1,536,54},{-1,-1,610,54},{-1,-1,684,54},
		{-1,-1,18,328},{-1,-1,92,328},{-1,-1,166,328},{-1,-1,240,328},{-1,-1,314,328},{-1,-1,388,328},{-1,-1,462,328},{-1,-1,536,328},{-1,-1,610,328},{-1,-1,684,328},
	    },//第二轮
	    {{-1,-1,92,107},{-1,-1,166,107},{-1,-1,240,107},{-1,-1,462,107},{-1,-1,536,107},{-1,-1,610,107},
		{-1,-1,92,275},{-1,-1,166,275},{-1,-1,240,275},{-1,-1,462,275},{-1,-1,536,275},{-1,-1,610,275},
	    },//第三轮
	    {{-1,-1,166,160},{-1,-1,536,160},{-1,-1,166,222},{-1,-1,536,222}},//第四轮
	    {{-1,-1,277,192},{-1,-1,351,192},{-1,-1,425,192}},//第五轮
	},
    };

    /**
     * Ranks one round in place: the round's rows are cut into consecutive groups of
     * NumTo[turnNum][0], each group is ranked on its own, and the rows are written back at the
     * same positions. Example: 8 rows with NumTo {2,1} give 4 groups of 2 and one winner per
     * group. The round's row count must be a multiple of the group size, or the rows left over are
     * never ranked.
     */
    public void setPaiHang(short data[][][],byte NumTo[][],int turnNum)
    {//设置排行榜  data[轮次][选手][排名,选手id,...]  NumTo每轮每组几人进几人  turnNum第几轮
        Vector vec=new Vector();
        int team=data[turnNum].length/NumTo[turnNum][0];
        int teamPlayer=NumTo[turnNum][0];//每组几人
        int winnerPlayer=NumTo[turnNum][1];//每组进几个选手
        for(int i=0;i<team;i++)
        {
            short newTeam[][]=new short[teamPlayer][]; //临时分组
            for(int j=0;j<teamPlayer;j++)
            {
                // Each row is copied so the group array can be ranked without touching data until
                // the write-back below; the copy length comes from one row of the round, so every
                // row of a round must have the same length.
                newTeam[j]=Arrays.copyOf(data[turnNum][i*teamPlayer+j], data[turnNum][i].length);//提取组数据
            }
            getNewWinnerList(newTeam,winnerPlayer);//设置组排名
            for(int j=0;j<teamPlayer;j++)
            {
                data[turnNum][i*teamPlayer+j]=newTeam[j];//把组数据放回
            }
        }
        // Rows are gathered by the rank written just above into a local vector that is not
        // returned.
        for(int i=0;i<data[turnNum].length;i++)
        {//提取所有晋级数据 排名大于0的才是晋级数据
            if(data[turnNum][i][0]>0) vec.add(data[turnNum][i]);
        }
    }

    private static short[] getWinnerList() {
	
	return null;
    }

    /**
     * Sets the rank field of every row in pList to 4, then gives places 1 to WinnerMax to the
     * chosen ids, so the chosen rows end with 1..WinnerMax and all others keep 4. The order comes
     * from getWinnerList when any row has id 0, and from getID_Max otherwise. Matching stops at
     * the first row with that id, so a duplicated id only ranks its first row.
     */
    public static void getNewWinnerList(short pList[][],int WinnerMax)
    {//获取排名   pList[选手][本轮排名,选手id,...]
        boolean hasPlayer=false;
        for(int i=0;i<pList.length;i++)
        {
            pList[i][0]=4;
            if(pList[i][1]==0)
            {
                hasPlayer=true;
            }
        }
        if(hasPlayer)
        {//比赛含有用户选手
            short winner[]=getWinnerList();//用户指定名次
            for(int i=0;i<WinnerMax;i++)
            {
                for(int j=0;j<pList.length;j++)
                {
                    if(pList[j][1]==winner[i])
                    {
                        pList[j][0]=(short) (i+1);
                        break;
                    }
                }
            }
        }else
        {
            // Example: ids 5 and 9 with powers 10 and 30 give {{1,9}} for WinnerMax 1, so the row
            // with id 9 gets rank 1 and id 5 keeps 4.
            short winner[][]=getID_Max(pList, WinnerMax);
            for(int i=0;i<WinnerMax;i++)
            {
                for(int j=0;j<pList.length;j++)
                {
                    if(pList[j][1]==winner[i][1])
                    {
                        pList[j][0]=(short) (i+1);
                        break;
                    }
                }
        	
            }
        }
    }

    /**
     * Splits column 1 of the sport's row into its decimal digits, one per event: 357 gives {3,5,7}
     * and 1 gives {1}. The digits are read in the order written, and a sportID outside the table
     * throws.
     */
    public static int[] getSportAllItem(int sportID) {//比赛的所有项目(比赛项目值的每一位数字)
	String st=String.valueOf(sport_Data[sportID][1]);
	int length=st.length();
	int ItemB[]=new int[length];
	for(int i=0;i<length;i++)
	{
	    ItemB[i]=Integer.parseInt(""+st.charAt(i));
	}
	return ItemB;
    }

    /**
     * No selects column 5, 6 or 7; sport 7 with No 1 returns 400, and sports that pay no second or
     * third place return 0.
     */
    public static int getSportID_Money(int sportID,int No)
    {//获取比赛奖金 sportID比赛id  No名次(0-冠军 1-亚军 2-季军)
	return sport_Data[sportID][5+No];
    }

    /**
     * Copies the first four values of each row, so every row must have at least four, and sorts
     * the copies by power, highest first, leaving playerData as it was. Each pass swaps neighbours
     * only when the second is strictly stronger, so players with equal power keep their input
     * order. winnerNum larger than the row count throws.
     */
    private static short[][] getID_Max(short playerData[][],int winnerNum)
    {//按能力获取前几名  playerData选手数据 winnerNum获取名次的数量  返回{名次,id}
	if(playerData==null) return null;
	short winnerList[][] =new short[winnerNum][];
	short copyPlayer[][]=new short[playerData.length][4];//复制数据
	for(int i=0;i<copyPlayer.length;i++)
	{
	    System.arraycopy(playerData[i], 0, copyPlayer[i], 0, 4);//复制数据
	}
	
	for(int i=0;i<copyPlayer.length;i++)
	{
	    for(int k=0;k<copyPlayer.length-1;k++)
	    {
		int max1=player_Data.getPlayer_POWER(copyPlayer[k][1]);
		int max2=player_Data.getPlayer_POWER(copyPlayer[k+1][1]);
		if(max2>max1) 
		{
		    short temp[]=Arrays.copyOf(copyPlayer[k], copyPlayer[k].length);
		    copyPlayer[k]=Arrays.copyOf(copyPlayer[k+1], copyPlayer[k+1].length);
		    copyPlayer[k+1]=temp;
		}
	    }
	}
	for(int num=0;num<winnerNum;num++)
	{
	    short max=(short) (num+1);//次序 第1/第2 ...
	    short index=copyPlayer[num][1]; //选手id
	    winnerList[num]=new short[]{max,index};
	}
	
	return winnerList;
	 
    }

    /**
     * Builds the field for one sport: for each of the eight levels with a non-zero count, that
     * many distinct random ids are taken from NpcData.PlayerID_LV for that level and appended in
     * level order. The whole list is then shuffled and one random slot is set to 0, the player's
     * own athlete, replacing one drawn opponent. Example: sport 7 draws 2 ids from level 0, 1 from
     * level 1 and 1 from level 2, then turns one of those 4 into 0.
     */
    public static int[] getSportPlayers(int sportID)
    {//获取一个比赛的所有敌人  
	int players[]=new int[sport_Data[sportID][2]]; //数组
	for(int i=0;i<players.length;i++)
	{
	    players[i]=-1;
	}
	int Num_Lv[]={sport_Data[sportID][8],sport_Data[sportID][9],sport_Data[sportID][10],sport_Data[sportID][11]
		,sport_Data[sportID][12],sport_Data[sportID][13],sport_Data[sportID][14],sport_Data[sportID][15]};
	int index=0;
	for(int i=0;i<Num_Lv.length;i++)
	{
	    if(Num_Lv[i]==0) continue; //各等级数量
	    // getNum needs PlayerID_LV[i] to hold at least Num_Lv[i] entries.
	    int num[]=getNum(Num_Lv[i], NpcData.PlayerID_LV[i]);//乱序取数值
	    for(int j=0;j<num.length;j++)
	    {
		players[index]=num[j];
		index++;
	    }
	}
	players=getNum(players.length, players);//再次乱序
	// MathUtils.random(n) returns a value from 0 to n inclusive, so every slot can be chosen.
	players[MathUtils.random(players.length-1)]=0;//随机0号玩家
	return players;
    }

    /**
     * Draws numMax values without replacement: each pick takes a random position in a working
     * vector and removes it, so no position is used twice. numMax must not exceed arrayNum.length,
     * otherwise the vector runs empty. Called with numMax equal to the array length, it returns a
     * shuffled copy.
     */
    public static int[] getNum(int numMax,int arrayNum[])
    {//从数组中取几个数(乱序的) numMax取数值数量  ArrayNum取数值的数组内容 
	int num[]=new int[numMax];
	Vector vec=new Vector();
	vec.removeAllElements();
	for(int i=0;i<arrayNum.length;i++)
	{
	    vec.add(Integer.parseInt(""+arrayNum[i]));
	}
	for(int i=0;i<numMax;i++)
	{
	    int thisNum=MathUtils.random(vec.size()-1);
	    num[i]=(Integer) vec.elementAt(thisNum);
	    vec.remove(thisNum);
	}
	return num;
    }


    /**
     * Deep-copies every row of the chosen layout so the result can be filled and ranked without
     * changing Table_Num. Only round 0 is filled, with rank 0 and the given ids in order; later
     * rounds keep -1 until they are ranked. players must be no longer than round 0 of that layout.
     */
    public static short[][][] getPZB_Data(int PZB_ID,int players[])
    {//获取一个比赛的排阵表  PZB_ID=sport_Data[sport_YearDate[id][2]][0]; 
	short table_data[][][]=new short[Table_Num[PZB_ID].length][][];
	for(int i=0;i<Table_Num[PZB_ID].length;i++)
	{
	    table_data[i]=new short[Table_Num[PZB_ID][i].length][];
	    for(int j=0;j<Table_Num[PZB_ID][i].length;j++)
	    {
		table_data[i][j]=Arrays.copyOf(Table_Num[PZB_ID][i][j], Table_Num[PZB_ID][i][j].length);
	    }
	}
	
	for(int i=0;i<players.length;i++)
	{//把敌人id填进去  players[选手序号]=敌人id
	    table_data[0][i][0]=0;  
	    table_data[0][i][1]=(short) players[i];
	}
	return  table_data;
    }

    /**
     * Holds one bracket per match day of the month last passed to setMonthSport_PZB; it is emptied
     * at the start of each such call.
     */
    public static Vector<PaiZhenBiao> vec_pzb=new Vector<>();
    
    /**
     * month is counted from 0 and loops over its 30 slots; days are stored counted from 0 as well,
     * so later lookups must use the same numbering. Rosters are drawn at random, so calling this
     * again for a month replaces its earlier brackets with new ones.
     */
    public static void setMonthSport_PZB(int month)
    {//设置一个月的比赛排阵表
	vec_pzb.removeAllElements();
	for(int i=0;i<30;i++)
	{
	    if(sport_YearDate[month*30+i][2]>=0) 
	    {
		int sportMonth=month;
		int sportDay=i;
		int PZB_ID=sport_Data[sport_YearDate[month*30+i][2]][0];
		int players[]=getSportPlayers(sport_YearDate[month*30+i][2]);//比赛id
		short pzb[][][]=getPZB_Data(PZB_ID, players);
		vec_pzb.addElement(new PaiZhenBiao(sportMonth, sportDay, pzb));
	    }

	}
    }
    
    /**
     * Returns the first stored bracket with a matching month and day, or null when none exists,
     * such as for a day with no match or before setMonthSport_PZB has run. The array returned is
     * the stored one itself, so changes made by the caller show in vec_pzb.
     */
    public static short[][][] getMonthSport_PZB(int month,int day)
    {//获取某月某日的比赛排阵表 
	short pzb[][][]=null;
	for(int i=0;i<vec_pzb.size();i++)
	{
	    PaiZhenBiao tm_pzb=vec_pzb.elementAt(i);
	    if(tm_pzb.month==month&&tm_pzb.day==day)
	    {
		pzb=tm_pzb.pzbData;
		break;
	    }
	}

	if(pzb!=null)
	{
	    System.out.println("Sport_Data.getMonthSport_PZB()找到排阵表 "+"month= "+month+" day="+day);
	}else
	{
	    System.out.println("Sport_Data.getMonthSport_PZB()没有找到排阵表 "+"month= "+month+" day="+day);
	}
	return pzb;
    }
    
    /**
     * Replaces the bracket of the first entry whose month and day match; if no entry matches,
     * nothing is added and the call has no effect.
     */
    public static void setChangeSport_PZB(int month,int day,short pzb[][][])
    {//替换某月某日的比赛排阵表 
	for(int i=0;i<vec_pzb.size();i++)
	{
	    PaiZhenBiao tm_pzb=vec_pzb.elementAt(i);
	    if(tm_pzb.month==month&&tm_pzb.day==day)
	    {
		tm_pzb.pzbData=pzb;
		vec_pzb.setElementAt(tm_pzb, i);
		break;
	    }
	}
    }

    /**
     * Resets only Run_Day; the brackets in vec_pzb are left as they are.
     */
    public static void initSportData() {
	 Run_Day=57;
    }
    
}
