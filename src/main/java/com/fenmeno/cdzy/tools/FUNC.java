/*
 * Angle helpers: the angle between two points comes from atan2, and getX/getY turn an angle and
 * radius into offsets, in radians or, for the underscored pair, degrees.
 */
package com.fenmeno.cdzy.tools;

public class FUNC { 
	/**计算两点之间的角度*/
	public static double getAngle(float x1,float y1,float x2,float y2){
		return getAngle_radian( x1, y1,x2,y2)*180/Math.PI;
	}
	
	public static double getAngle_radian(float x1,float y1,float x2,float y2){
		// Scaling both differences by 1000 leaves the angle unchanged; e.g. (0,0) to (0,1) gives
		// π/2.
		return Math.atan2((y2-y1)*1000f, (x2-x1)*1000f); //计算两点之间的弧度
	}
	 
	public static float getX(double angle,float r){
		return (float)(Math.cos(angle)*r);
	}
	
	public static float getY(double angle,float r){
		return (float)(Math.sin(angle)*r);
	}
	/**传角度*/
	public static float getX_(double angle,float r){
		return (float)(Math.cos(Math.PI*angle/180)*r);
	}
	
	public static float getY_(double angle,float r){
		return (float)(Math.sin(Math.PI*angle/180)*r);
	}
}
