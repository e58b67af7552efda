/*
 * Fully qualified names of listener implementations, loaded by reflection. SdkLogin and SdkPay
 * pass LOGIN_LISTENER_IML and PAY_LISTENER_IML to ClassLoader.getObject, so those classes must
 * exist at runtime with a public no-argument constructor.
 */
package com.midedex.tall_sdk.loader;

/**
 * 加载类常量
 */
public class ClassLoaderConstants {
	
	public static final String INIT_LISTENER_IML = "com.midedex.tall_sdk.listeneriml.SdkInitListenerIml";
	public static final String CUSTOMIZE_LISTENER_IML = "com.midedex.tall_sdk.listeneriml.CustomizeListenerIml";
	public static final String ACTIIVTYLIFECYCLE_LISTENER_IML = "com.midedex.tall_sdk.listeneriml.ActivityLifeCycleListenerIml";
	public static final String APPLICATION_IML = "com.midedex.tall_sdk.listeneriml.ApplicationListenerIml";
	public static final String LOGIN_LISTENER_IML = "com.midedex.tall_sdk.listeneriml.LoginListenerIml";
	public static final String PAY_LISTENER_IML = "com.midedex.tall_sdk.listeneriml.PayListenerIml";
	public static final String GAME_LISTENER_IML = "com.midedex.tall_sdk.listeneriml.GameListenerIml";

}
