/*
 * Holds one day's bracket table together with the month and day it belongs to.
 */
package com.fenmeno.cdzy.sportdata;

public class PaiZhenBiao {
	public int month;
	public int day;
	public short [][][] pzbData;
	
	public PaiZhenBiao(int pmonth,int pday,short [][][] ppzbData){
		month=pmonth;	
		day=pday;
		pzbData=ppzbData;
		
	}

}
