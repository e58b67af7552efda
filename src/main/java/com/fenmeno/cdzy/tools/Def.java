/*
 * Shared statics: the 800x480 logical screen used for layout, mutable scale and mode flags, and
 * six fixed x,y start-line points.
 */
package com.fenmeno.cdzy.tools;

public class Def {
	public static final int SCREEN_W=800;
	public static final int SCREEN_H=480;
	public static float SCALE_X=1.0f,SCALE_Y=1.0f;
	
	public static boolean isDemo=false;
	public static boolean isSuperShop=false;
	public static int time_count=0;
	
	public static final int[][] StartLine = {
		{336, 172},
		{330, 148},
		{322, 125},
		{313, 96},
		{304, 64},
		{293, 27}};
}
