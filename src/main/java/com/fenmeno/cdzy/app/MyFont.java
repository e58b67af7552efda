/*
 * Holds the game's bitmap fonts as static fields shared by all callers and creates each one from
 * its .fnt file on first request. The constructor preloads four of them, and each getter loads its
 * own font if it is still null. The draw helpers set colour and scale on the shared font before
 * drawing. Those settings stay on the font, so every caller must pass its own colour and scale
 * rather than rely on the font's current state.
 */
package com.fenmeno.cdzy.app;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class MyFont {
	private static BitmapFont FontSmall,FontLarge,FontNum,FontNum1,fontHp;
	public MyFont(){
		if(FontSmall==null)
		FontSmall=new BitmapFont(Gdx.files.internal("font/bf.fnt"), false);
		if(FontLarge==null)
		FontLarge=new BitmapFont(Gdx.files.internal("font/bf_l.fnt"), false);
		if(FontNum==null)
		FontNum=new BitmapFont(Gdx.files.internal("font/num.fnt"), false);
		if(FontNum1==null)
		FontNum1=new BitmapFont(Gdx.files.internal("font/num1.fnt"), false);
	}

	public static BitmapFont getFont(){
		if(FontSmall==null)
			FontSmall=new BitmapFont(Gdx.files.internal("font/bf.fnt"), false);
		return FontSmall;
	}

	public static BitmapFont getNumFont(){
		if(FontNum==null)
			FontNum=new BitmapFont(Gdx.files.internal("font/num.fnt"), false);
		return FontNum;
	}

	public static BitmapFont getNumFont1(){
		if(FontNum1==null)
			FontNum1=new BitmapFont(Gdx.files.internal("font/num1.fnt"), false);
		return FontNum1;
	}

	/**
	 * A fixed line height for the small font, independent of the loaded font's metrics.
	 */
	public static int GetFontH(){
		return 12;
	}

	public static BitmapFont getFont_Large(){
		if(FontLarge==null)
			FontLarge=new BitmapFont(Gdx.files.internal("font/bf_l.fnt"), false);
		return FontLarge;
	}

	public static BitmapFont getFontHp(){
		if(fontHp==null)
			fontHp=new BitmapFont(Gdx.files.internal("font/hp.fnt"), false);
		return fontHp;
	}

	/**
	 * A fixed line height for the large font, returned the same way as GetFontH.
	 */
	public static int GetFontH_Large(){
		return 18;
	}

	public static void drawTextforLeft(SpriteBatch batch, BitmapFont fnt,String string,float x,float y,Color color,float size){
		fnt.setColor(color);
		fnt.setScale(size);
		fnt.draw(batch, string, x, y);
	}

	public static void drawTextforLineMiddle(SpriteBatch batch, BitmapFont fnt,String string,float x,float y,float width,Color color,float size){
		fnt.setColor(color);
		fnt.setScale(size);
		// Wraps the text within width and centres each line inside the span from x to x + width.
		fnt.drawWrapped(batch, string, x, y,width,HAlignment.CENTER);
	}
	
	public static void drawTextforLineLeft(SpriteBatch batch, BitmapFont fnt,String string,float x,float y,float width,Color color,float size){
		fnt.setColor(color);
		fnt.setScale(size);
		// Wraps the text within width with default left alignment.
		fnt.drawWrapped(batch, string, x, y,width);
	}

	public static void drawTextforLineLeft_alpha(SpriteBatch batch, BitmapFont fnt,String string,float x,float y,float width,float r,float g,float b,float a,float size){
		fnt.setScale(size);
		// The colour is given as separate components, so the alpha can fade the text.
		fnt.setColor(r, g, b, a);
		fnt.drawWrapped(batch, string, x, y,width);
	}

	
	public static void drawTextforMiddle(SpriteBatch batch, BitmapFont fnt,String string,float x,float y,float width,Color color,float size){
		fnt.setColor(color);
		fnt.setScale(size);
		// Breaks lines only at explicit newlines, with each line centred across width.
		fnt.drawMultiLine(batch, string, x, y,width,HAlignment.CENTER);
	}
}
