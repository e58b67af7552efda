/*
 * Element names paired with the asset files that XmlUtils.getParameter and getPaycode search.
 */
package com.midedex.tall_sdk.xml;

/**
 * xml常量参数配置
 */
public class XmlConstants {
	
	public static final String SDK_PARAMETER="SdkParameter";
	public static final String SDK_PARAMETER_FILENAME="configParameters.xml";
	
	public static final String SDK_PAYCODE="SdkPayCode";
	public static final String SDK_PAYCODE_FILENAME="configPayCodes.xml";

}
