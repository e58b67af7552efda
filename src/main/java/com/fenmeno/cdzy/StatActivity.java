/*
 * Launch activity that shows game_splash.jpg full screen with no title bar. After five seconds it
 * runs the SDK login and then opens MainActivity. The game starts whether login succeeds or fails.
 */
package com.fenmeno.cdzy;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.midedex.tall_sdk.login.LoginCallBack;
import com.midedex.tall_sdk.login.SdkLogin;

import java.io.IOException;
import java.io.InputStream;

public class StatActivity extends Activity{
	private SdkLogin mSdkLogin;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//初始化登陆
		mSdkLogin = new SdkLogin();
		LinearLayout ll = new LinearLayout(this);
		ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		AssetManager am = getResources().getAssets();
		InputStream is;
		// If the asset cannot be opened, the error is printed and the layout stays without a
		// background.
		try {
			is = am.open("game_splash.jpg");
			ll.setBackgroundDrawable(new BitmapDrawable(
					BitmapFactory.decodeStream(is)));
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Android requires window features to be requested before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(ll);

		// The Handler is created on the UI thread, so the login starts there after 5000 ms.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				// Back on the splash has finished it: then neither login nor the game starts.
				if (isFinishing()) return;
				mSdkLogin.toLogin(StatActivity.this,
						new LoginCallBack() {

							@Override
							public void loginSuccess() {
								gotoGame();
							}

							@Override
							public void loginFail() {
								gotoGame();
							}
						});
			}
		}, 5000);
	}
	
	/**
	 * Finishing the splash removes it from the back stack, so Back from the game does not return
	 * to it.
	 */
	private void gotoGame(){
		startActivity(new Intent(StatActivity.this,MainActivity.class));
		finish();
	}
}
