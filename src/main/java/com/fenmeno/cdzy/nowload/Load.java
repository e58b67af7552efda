/*
 * Actor that paints the loading picture: a background and a player image picked at random from the
 * atlas, plus the load1 sprite, which turns on every draw call, with load0 centred on it.
 * NowLoading calls init before each load to pick the images again, and feeds progress in through
 * setLoad_count.
 */
package com.fenmeno.cdzy.nowload;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;

public class Load extends Actor implements Disposable{
	
	
	float count = 0;
	
	private TextureAtlas tatlas;
	
	private Sprite load_0;
	private Sprite load_1;
	private BitmapFont bf;
	
	private TextureRegion tx_bg;
	private TextureRegion tx_player;
	
	public Load(){
		tatlas = new TextureAtlas(Gdx.files.internal("load/load.pack"));
		load_0 = new Sprite(tatlas.createSprite("load0"));
		load_1 = new Sprite(tatlas.createSprite("load1"));
		
		load_1.setX(0);
		load_1.setY(0);
		// Centres load0 on load1, which sits at the origin, by offsetting it by half the size
		// difference; for example, widths of 100 and 40 give x 30.
		load_0.setX(load_1.getWidth()/2-load_0.getWidth()/2);
		load_0.setY(load_1.getHeight()/2-load_0.getHeight()/2);
		
		bf = new BitmapFont();
		
		init();
	}
	
	public void init(){
		count = 0;
		
		// MathUtils.random(100) returns 0 to 100 inclusive, so type 0 wins 50 of 101 outcomes, and
		// the regions bg0/bg1 and p0/p1 must exist in the atlas.
		int tx_bgType = MathUtils.random(100)<50?0:1;
		int tx_playerTyp = MathUtils.random(100)<50?0:1;
		tx_bg = tatlas.findRegion("bg"+tx_bgType);
		tx_player = tatlas.findRegion("p"+tx_playerTyp);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(tx_bg, 0, 0);
		// Right-aligns the player image to x 800, the stage width NowLoading sets.
		batch.draw(tx_player, 800-tx_player.getRegionWidth(), 0);
		load_1.rotate(-5);
		load_0.draw(batch);
		load_1.draw(batch);
	}
	
	
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	
	public void setLoad_count(float c){
		count = c;
	}
	
	@Override
	public void dispose() {
		bf.dispose();
		load_0.getTexture().dispose();
		load_1.getTexture().dispose();
	}
	

}
