package com.midedex.tall_sdk.login;

/**
 * Result callback passed to LoginListener.toLogin.
 */
public interface LoginCallBack {
	
	/**
	 * login successful.
	 */
	public void loginSuccess();
	
	/**
	 * login fail.
	 */
	public void loginFail();

}
