package com.fenmeno.cdzy.app;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Frame-rate counter drawn in the bottom-left corner of the message stage. It is built before the
 * fonts exist, so the font is only fetched (lazily) in draw.
 */
public class FPS extends Actor {

	public FPS() {
		super();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The text is rebuilt every frame. libGDX refreshes getFramesPerSecond() about once a
		// second, so the shown number changes at that pace.
		MyFont.drawTextforLeft(batch, MyFont.getFont(),
				"FPS:" + Gdx.graphics.getFramesPerSecond(), 4, 16, Color.GREEN, 1f);
	}
}
