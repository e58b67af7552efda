/*
 * Num loads digit glyph sets from num/num.pack into static arrays and draws integers with them,
 * aligned left, right or centre, plus an experience label. One Num must be built before any static
 * getter or draw, since the arrays are null until then. Each draw walks the number's decimal
 * string and uses each digit as an index into the chosen glyph set.
 */
package com.fenmeno.cdzy.tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * 处理生命或者其他数字环形
 */
public class Num {
	private static TextureRegion[] txs_num0,txs_num1,txs_num2,txs_num3,txs_num4,txs_num5,txs_numExp;
	private static TextureRegion tx_Exp;
	
	private TextureAtlas talas;
	
	public Num() {	
		talas =new TextureAtlas(Gdx.files.internal("num/num.pack"));
		txs_num0=new TextureRegion[12];
		txs_num1=new TextureRegion[10];
		txs_num2=new TextureRegion[10];
		txs_num3=new TextureRegion[11];
		txs_num4=new TextureRegion[10];
		txs_num5=new TextureRegion[10];
		txs_numExp=new TextureRegion[11];
		// num0 gets 12 regions, num3 and numExp get 11, and the rest get 10. Index 11 of num0 is
		// the sign that drawNum_right adds.
		for(int i=0; i<12; i++) {
			txs_num0[i]=talas.findRegion("num0", i);
			if(i<11){
				txs_num3[i]=talas.findRegion("num3", i);
				txs_numExp[i]=talas.findRegion("numExp", i);
				if(i<10){
					txs_num1[i]=talas.findRegion("num1", i);
					txs_num2[i]=talas.findRegion("num2", i);
					txs_num4[i]=talas.findRegion("num4", i);
					txs_num5[i]=talas.findRegion("num5", i);
				}
			}
		}
		tx_Exp=talas.findRegion("Exp");
	}
	
	public static TextureRegion[] getNum_0(){
		return txs_num0;
	}
	public static TextureRegion[] getNum_1(){
		return txs_num1;
	}
	public static TextureRegion[] getNum_2(){
		return txs_num2;
	}
	public static TextureRegion[] getNum_3(){
		return txs_num3;
	}
	public static TextureRegion[] getNum_4(){
		return txs_num4;
	}
	public static TextureRegion[] getNum_5(){
		return txs_num5;
	}

	
	/**从左画数字
	 * @param batch
	 * @paramtx_num 数据源
	 * @param num数字
	 * @param x,y坐标
	 * */
	public static void drawNum(SpriteBatch batch,TextureRegion[] tx_num,int num,float x,float y){
		// Each character is parsed as a digit, so num must not be negative.
		String st=String.valueOf(num);
		int offx=0;
		for(int i=0;i<st.length();i++){
			int n=Integer.parseInt(st.charAt(i)+"");
			batch.draw(tx_num[n], offx+x, y);
			offx+=tx_num[n].getRegionWidth();
		}
	}
	
	/**从右画数字
	 * @param batch
	 * @paramtx_num 数据源
	 * @param num数字
	 * @param x,y坐标
	 * */
	public static void drawNum_right(SpriteBatch batch,TextureRegion[] tx_num,int num,float x,float y){
		String st;
		if(num<0) st=String.valueOf(Math.abs(num));
		else st=String.valueOf(num);
		
		// Digits are drawn from the last, so x is the right edge. For -25 with 10-pixel glyphs: 5
		// at x-10, 2 at x-20, then the sign at x-30, 8 pixels up, only for sets with 12 glyphs.
		int offx=-tx_num[0].getRegionWidth();
		for(int i=st.length()-1;i>=0;i--){
			int n=Integer.parseInt(st.charAt(i)+"");
			batch.draw(tx_num[n], offx+x, y);
			offx-=tx_num[n].getRegionWidth();
		}
		if(num<0 && tx_num.length>11){
			batch.draw(tx_num[11], offx+x, 8+y);
		}
	}
	
	/**从中间画数字[左右对齐]
	 * @param batch
	 * @paramtx_num 数据源
	 * @param num数字
	 * @param x,y坐标
	 * */
	public static void drawNum_MB(SpriteBatch batch,TextureRegion[] tx_num,int num,float x,float y){
		String st=String.valueOf(num);
		// Centring assumes every glyph is as wide as glyph 0: three 10-pixel digits start at x-15.
		int offx=-st.length()*tx_num[0].getRegionWidth()/2;
		for(int i=0;i<st.length();i++){
			int n=Integer.parseInt(st.charAt(i)+"");
			batch.draw(tx_num[n], offx+x, y);
			offx+=tx_num[n].getRegionWidth();
		}
	}

	
	/**画经验值
	 * @param batch
	 * @param num数字
	 * @param x,y坐标
	 * */
	public static void drawNum_Exp(SpriteBatch batch,int num,float x,float y,float alpha){
		batch.setColor(1, 1, 1, alpha);
		// Glyph 10 is drawn first, the digits start 8 pixels right of it, and the Exp label
		// follows 3 pixels on and 3 down. The colour is then reset to opaque.
		batch.draw(txs_numExp[10], x, y);
		String st=String.valueOf(num);
		int offx=8;//先画出+号
		for(int i=0;i<st.length();i++){
			int n=Integer.parseInt(st.charAt(i)+"");
			batch.draw(txs_numExp[n], offx+x, y);
			offx+=txs_numExp[n].getRegionWidth();
		}
		batch.draw(tx_Exp, offx+x+3, y-3);
		batch.setColor(1, 1, 1, 1);
	}

	
}
