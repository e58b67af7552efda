/*
 * Robolectric tests of the SDK layer: the manifest's Application and its listener, payment by
 * configured code with results reported through PayCallBack, login by AuthnHelper's result code,
 * exiting the game, billing start-up on activity creation, and the XML lookup that supplies codes
 * and parameters. Purchase_ and AuthnHelper hold static results that the tests set, and the @After
 * method puts them back. Callbacks append to one shared list, so both the order and the content of
 * the results are checked in a single string.
 */
package com.midedex.tall_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.midedex.tall_sdk.activitylifecycle.ActivityLifeCycleSdk;
import com.midedex.tall_sdk.application.TallSdkApplication;
import com.midedex.tall_sdk.game.SdkGame;
import com.midedex.tall_sdk.listeneriml.ApplicationListenerIml;
import com.midedex.tall_sdk.login.LoginCallBack;
import com.midedex.tall_sdk.login.SdkLogin;
import com.midedex.tall_sdk.pay.PayCallBack;
import com.midedex.tall_sdk.pay.SdkPay;
import com.midedex.tall_sdk.xml.XmlUtils;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import mm.purchasesdk.Purchase_;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TallSdkTest {
	/**
	 * Callback events in arrival order; JUnit makes a new instance for each test, so each test
	 * starts with an empty list.
	 */
	private final List<String> calls = new ArrayList<String>();

	/**
	 * Each call builds a new activity that Robolectric has taken through setup.
	 */
	private Activity activity() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void resetStandIns() {
		Purchase_.setPaid(false);
		AuthnHelper.setResultCode(AuthnHelper.CODE_FAILED);
	}

	@Test
	public void hostCreatesTheManifestApplicationWithItsListener() throws Exception {
		// Robolectric creates the Application named in the manifest; its private listener field is
		// read by reflection.
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof TallSdkApplication);
		Field f = TallSdkApplication.class.getDeclaredField("mApplicationListener");
		f.setAccessible(true);
		assertTrue(f.get(app) instanceof ApplicationListenerIml);
	}

	private PayCallBack payRecorder() {
		return new PayCallBack() {
			public void paySuccess(String payId) {
				calls.add("success " + payId);
			}

			public void payFail(String payId) {
				calls.add("fail " + payId);
			}
		};
	}

	@Test
	public void payOrdersTheConfiguredCodeAndReportsTheResultById() {
		Activity activity = activity();
		SdkPay pay = new SdkPay();
		// Pay id "3" is looked up in the configuration and the resulting code reaches Purchase_;
		// with paid unset, the callback reports failure for that id.
		pay.toPay(activity, payRecorder(), "3");
		assertEquals("300000000000003", Purchase_.getInstance().lastPayCode);
		Purchase_.setPaid(true);
		// After setPaid(true) the same path reports success, and the callback receives the id
		// passed in, not the code.
		pay.toPay(activity, payRecorder(), "14");
		assertEquals("[fail 3, success 14]", calls.toString());
	}

	@Test
	public void loginFailsOnTheStandInAndSucceedsOnlyOnTheSuccessCode() {
		Activity activity = activity();
		LoginCallBack callBack = new LoginCallBack() {
			public void loginSuccess() {
				calls.add("success");
			}

			public void loginFail() {
				calls.add("fail");
			}
		};
		// With the result code left as it was, the first login fails; only after 103000 is set
		// does the second login succeed.
		new SdkLogin().toLogin(activity, callBack);
		AuthnHelper.setResultCode(103000);
		new SdkLogin().toLogin(activity, callBack);
		assertEquals("[fail, success]", calls.toString());
	}

	@Test
	public void exitGameFinishesTheActivity() {
		Activity activity = activity();
		assertFalse(activity.isFinishing());
		// Calling exitGame flips isFinishing from false to true.
		new SdkGame().exitGame(activity);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void onCreateStartsBillingWithTheConfiguredAppInfo() {
		Activity activity = activity();
		// Creating with a null saved state starts billing; the appId must equal the AppId
		// parameter that XmlUtils reads for this activity, and an init listener must be set.
		new ActivityLifeCycleSdk().activityLifeCycle_onCreate(activity, null);
		Purchase_ purchase = Purchase_.getInstance();
		assertEquals(XmlUtils.getParameter(activity, "AppId"), purchase.appId);
		assertEquals("000000000000", purchase.appId);
		assertEquals("0000000000000000", purchase.appKey);
		assertTrue(purchase.initListener != null);
	}

	@Test
	public void xmlLookupMatchesElementCaseInsensitivelyAndKeyExactly() {
		// The lowercase element name still matches "SdkPayCode" for key "1"; key "2" matches
		// neither entry, and an element name absent from the XML gives null.
		String xml = "<c><sdkpaycode key=\"1\" value=\"a\"/><SdkPayCode key=\"10\" value=\"b\"/></c>";
		assertEquals("a", XmlUtils.getValueforKey(new ByteArrayInputStream(xml.getBytes()), "SdkPayCode", "1"));
		assertNull(XmlUtils.getValueforKey(new ByteArrayInputStream(xml.getBytes()), "SdkPayCode", "2"));
		assertNull(XmlUtils.getValueforKey(new ByteArrayInputStream(xml.getBytes()), "SdkParameter", "1"));
		// A file that is not there gives null rather than an exception.
		assertNull(XmlUtils.getValueforFile(activity(), "SdkPayCode", "1", "missing.xml"));
	}
}
