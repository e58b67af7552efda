/*
 * Shows a text banner that drops into view and then rises back out. loadFinish() must run before
 * setMessage(), because it assigns the banner texture that both positioning and drawing use.
 */
package com.fenmeno.cdzy.app;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Disposable;

public class MyMessage extends Actor implements LoadState ,Disposable{
	private TextureRegion tx_ban;
	private String st="";
	
	public MyMessage(){

	}

	@Override
	public void load() {

	}

	@Override
	public void loadFinish() {
		tx_ban=PublicRes.tx_TiShiKuang;
		setPosition(400-tx_ban.getRegionWidth()/2,480);
	}

	public void setMessage(String st){
		this.st=st;
		actionMoveDown();
	}

	// Slides down into view, then back up out of the screen
	private void actionMoveDown(){
		getActions().clear();
		setPosition(400-tx_ban.getRegionWidth()/2,480);
		// The banner moves 240 down over one second, then 240 up over one second, ending back at y
		// = 480.
		addAction(Actions.sequence(Actions.moveBy(0, -240, 1,Interpolation.pow5Out),Actions.moveBy(0, 240, 1,Interpolation.pow5In)));
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(tx_ban, getX(), getY());
		// Text wraps within 340 px, centred, starting 36 px in from the banner's left edge and 87
		// px above its bottom.
		MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(),st, 36+getX(), getY()+107-20, 340, Color.WHITE, 1);
		super.draw(batch, parentAlpha);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
	}

	@Override
	public void dispose() {

	}

}
