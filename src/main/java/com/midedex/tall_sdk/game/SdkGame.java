/*
 * Wraps a GameListener, obtained by class name at construction, and forwards exitGame to it with
 * the caller's activity.
 */
package com.midedex.tall_sdk.game;

import android.app.Activity;

import com.midedex.tall_sdk.loader.ClassLoader;

public class SdkGame {
	private GameListener mGameListener;

	public SdkGame() {
		
		try {
			mGameListener = (GameListener) ClassLoader
					.getObject("com.midedex.tall_sdk.listeneriml.GameListenerIml");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	public void exitGame(Activity activity){
		mGameListener.exitGame(activity);
	}
}
