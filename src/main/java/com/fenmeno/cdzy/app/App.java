/*
 * Static drawing helpers that stretch one semi-transparent rectangle image over any area. init
 * must run before any drawRect_TM call, since every overload reads the region or sprite it
 * creates.
 */
package com.fenmeno.cdzy.app;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * 此类存放一些绘制方式
 *
 */
public class App {
	// 要用的图片
	private static TextureRegion txr_tm;
	/**
	 * Shared sprite: the colored overloads overwrite its scale, position and tint on every call,
	 * so each draw reflects only its own arguments.
	 */
	private static Sprite sp_tm;
	// 加载黑边透明的矩形图片
	public static void init() {
		txr_tm = new TextureRegion(new Texture(Gdx.files.internal("app/tm_rect.png")));
		sp_tm=new Sprite(txr_tm);
	}

	public static void drawRect_TM(SpriteBatch batch, float x, float y, float w, float h) {
		batch.draw(txr_tm, x, y, w, h);
	}

	public static void drawRect_TM(SpriteBatch batch, Rectangle rect) {
		batch.draw(txr_tm, rect.x, rect.y, rect.width, rect.height);
	}
	public static void drawRect_TM(SpriteBatch batch, float x, float y, float w, float h,float Cr,float Cg,float Cb,float Ca){
		// Scale is the target size over the region size; a 10x10 region drawn at w 200, h 50 gets
		// scale 20 by 5. The origin at 0,0 keeps (x, y) as the bottom-left corner.
		sp_tm.setScale(w/sp_tm.getRegionWidth(),h/sp_tm.getRegionHeight());
		sp_tm.setOrigin(0, 0);
		sp_tm.setPosition(x,y);
		sp_tm.setColor(0,0,0,Ca);
		sp_tm.draw(batch);
	}
	public static void drawRect_TM(SpriteBatch batch,float alphaModulation, float x, float y, float w, float h,Color Crgba){
		sp_tm.setScale(w/sp_tm.getRegionWidth(),h/sp_tm.getRegionHeight());
		sp_tm.setOrigin(0, 0);
		sp_tm.setPosition(x,y);
		sp_tm.setColor(Crgba);
		sp_tm.draw(batch);
	}
}
