/*
 * Reads configuration values from XML files in the app's assets. getParameter and getPaycode fix
 * the element name and file, getValueforFile opens the asset, and getValueforKey pull-parses it,
 * looking for an element like <SdkParameter key="k" value="v"/>.
 */
package com.midedex.tall_sdk.xml;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * 解析xml文件
 */
public class XmlUtils {

	/**
	 * xml获取value
	 * 
	 * @param is
	 * @param filterName
	 * @param filterKey
	 */
	public static String getValueforKey(InputStream is, String filterName,
			String filterKey) {
		// Stays null when no element matches, when parsing fails, or when the asset could not be
		// opened.
		String filterValue = null;
		XmlPullParser xrp = Xml.newPullParser();
		try {
			xrp.setInput(is, "UTF-8");
			int evenType = xrp.getEventType();
			while (evenType != XmlPullParser.END_DOCUMENT) {
				switch (evenType) {
				case XmlPullParser.START_TAG:
					String name = xrp.getName();
					// The element name is matched ignoring case, but the key exactly. Parsing
					// continues after a match, so the last matching element wins.
					if (filterName.equalsIgnoreCase(name)) {
						String getKey = xrp
								.getAttributeValue(null, "key");
						if (filterKey.equals(getKey)) {
							filterValue = xrp.getAttributeValue(null,
									"value");
						}
					}
					break;
				}
				evenType = xrp.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return filterValue;
	}

	/**
	 * 从执行xml获取对应value
	 * 
	 * @param context
	 * @param key
	 * @param filterKey
	 * @param fileName
	 */
	public static String getValueforFile(Context context, String key,
			String filterKey, String fileName) {
		AssetManager asset = context.getAssets();
		InputStream is = null;
		// If open fails, is stays null; setInput then throws inside getValueforKey, which catches
		// it and returns null.
		try {
			is = asset.open(fileName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return getValueforKey(is, key, filterKey);
	}

	/**
	 * 获取参数配置
	 */
	public static String getParameter(Context context, String key) {
		return getValueforFile(context, XmlConstants.SDK_PARAMETER, key,
				XmlConstants.SDK_PARAMETER_FILENAME);
	}

	/**
	 * 获取支付code
	 * @param context
	 * @param key
	 */
	public static String getPaycode(Context context, String key) {
		return getValueforFile(context, XmlConstants.SDK_PAYCODE, key,
				XmlConstants.SDK_PAYCODE_FILENAME);
	}

}
