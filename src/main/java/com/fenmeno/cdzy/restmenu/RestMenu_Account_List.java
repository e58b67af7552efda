/*
 * Holds one set of rows in the shared static instance list: a placement amount, the ZZS_Data fee
 * for an entry, a passed-in amount and their total. set fills the rows and draw renders them for
 * the account window.
 */
package com.fenmeno.cdzy.restmenu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenmeno.cdzy.app.MyFont;
import com.fenmeno.cdzy.sportdata.DaySport;
import com.fenmeno.cdzy.sportdata.Sport_Data;
import com.fenmeno.cdzy.sportdata.ZanZhuSHang_Data;

public class RestMenu_Account_List 
{
public static RestMenu_Account_List list=new RestMenu_Account_List();
public static boolean isNewData=false;
private String st_sportName="比赛名称";   

private  String st_txt0="冠军奖励" ;
private  String st_txt1="赞助商赞助费";
private  String st_txt2="赞助商广告奖金";

private  int m_txt0=1000;
private  int m_txt1=2000;
private  int m_txt2=3000;

private  int m_allMax=0;
 
	private int s_num=0;
	private int sportID=-1;
	private int zzsID=-1;
	/**
	 * sportID only picks the shown name; the placement amount comes from
	 * DaySport.Day_ThisDaySportID and sportNum.
	 */
	public void set(int sportID,int zzsID,int sportNum,int zzsNo1_money )
	{
		this.sportID=sportID;
		this.zzsID=zzsID;
		st_sportName=Sport_Data.sport_name[sportID];
		 
		 this.s_num=sportNum;
		 m_txt0=Sport_Data.getSportID_Money( DaySport.Day_ThisDaySportID, s_num);
	// A positive amount gets a label for placement 0, 1 or 2, while any other placement keeps the
	// label from the previous call; zero or less gets the general label.
	if(m_txt0>0){
		if(s_num==0)st_txt0="比赛冠军奖励";
		else if(s_num==1)st_txt0="比赛亚军奖励";
		else if(s_num==2)st_txt0="比赛季军奖励";
	}	else st_txt0="比赛奖励";
		
	// zzsID -1 means no entry and counts as 0.
	if(zzsID==-1)m_txt1=0;
		else m_txt1=ZanZhuSHang_Data.ZZS_Data[zzsID][1];
		m_txt2=zzsNo1_money;
		// With the field defaults this would be 1000 + 2000 + 3000 = 6000.
		m_allMax=m_txt0+m_txt1+m_txt2;
		
		isNewData=true;
		
	}

	public void  draw (SpriteBatch batch , float x,float y)
	{
 

			MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(), st_sportName, x+27, y+244, 240,  Color.WHITE, 1);
			// Each row puts its label at x+27 (width 152) and its number at x+244 (width 102),
			// with rows 40 apart going down; the total sits alone at y+37.
			MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(), st_txt0, x+27, y+162-0, 152,  Color.WHITE, 1);
			MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(), ""+m_txt0, x+27+217, y+162-0, 102,  Color.WHITE, 1);
			
			MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(), st_txt1, x+27, y+162-40, 152,  Color.WHITE, 1);
			MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(), ""+m_txt1, x+27+217, y+162-40, 102,  Color.WHITE, 1);
			MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(), st_txt2, x+27, y+162-80, 152,  Color.WHITE, 1);
			MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(), ""+m_txt2, x+27+217, y+162-80, 102,  Color.WHITE, 1);
			
			
			MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(), ""+m_allMax, x+27+217, y+37, 102,  Color.WHITE, 1);
			 
 

	}
	 
}
