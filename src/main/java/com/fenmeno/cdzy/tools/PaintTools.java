package com.fenmeno.cdzy.tools;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class PaintTools {
	/**  
     * 水平翻转绘制图片。  
     *   
     * @param tx  
     *            原始图片源。  
     * @param x  
     *            绘制x。  
     * @param y  
     *            绘制y。  
     */  
 
	public static void drawFlip_horizontal(SpriteBatch batch, Texture tx,float x, float y) {
		// Flips by the source-rectangle flag, so x, y stay the bottom-left corner.
		batch.draw(tx, x, y, 0f, 0f, tx.getWidth(), tx.getHeight(), 1f, 1f, 0f,
				0, 0, tx.getWidth(), tx.getHeight(), true, false);
	}
	
	/**  
     * 绘制翻转，默认的绘制为正向，现在提供逆向绘制。 <br>  
     *   
     * @param tx  
     *            原始图片源。  
     * @param x  
     *            绘制x。  
     * @param y  
     *            绘制y。  
     */ 
	public static void drawFlip_horizontal(SpriteBatch batch,TextureRegion tx,float x,float y){
		// Flips with a -1 x scale around the origin at 0, 0, so the image is drawn to the left of
		// x instead of to its right.
		batch.draw(tx, x, y, 0f, 0f, tx.getRegionWidth(),
				tx.getRegionHeight(), -1f, 1f, 0f);
	}
}
