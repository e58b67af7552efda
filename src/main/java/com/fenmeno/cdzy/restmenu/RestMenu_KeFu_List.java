/*
 * Draws two centred yellow text lines in a 470-wide area, 75 and 100 pixels below the actor's y.
 * It writes an Android error-level log entry each time it is drawn.
 */
package com.fenmeno.cdzy.restmenu;

import android.util.Log;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.MyFont;

public class RestMenu_KeFu_List extends Actor implements Disposable {

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		MyFont.drawTextforLineMiddle(batch, MyFont.getFontHp(), "示例工作室",
				getX(), getY() - 75, 470, Color.YELLOW, 1);
		MyFont.drawTextforLineMiddle(batch, MyFont.getFontHp(), "客服热线: 000-0000000",
				getX(), getY() -100, 470, Color.YELLOW, 1);
		Log.e("candebug", "RestMenu_KeFu_List");
		super.draw(batch, parentAlpha);
	}

	@Override
	public void dispose() {
	}

}
