/*
 * Declares the hook that ends a game for a given activity.
 */
package com.midedex.tall_sdk.game;

import android.app.Activity;

public interface GameListener {
	void exitGame(Activity activity);
}
