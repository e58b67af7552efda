/*
 * Exits the game by finishing the activity passed to exitGame.
 */
package com.midedex.tall_sdk.listeneriml;

import android.app.Activity;

import com.midedex.tall_sdk.game.GameListener;

public class GameListenerIml implements GameListener {

	@Override
	public void exitGame(Activity activity) {
		activity.finish();
	}

}
