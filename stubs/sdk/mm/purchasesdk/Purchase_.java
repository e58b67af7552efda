package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for the billing SDK's purchase entry point (the SDK itself cannot be had here).
 * It keeps the app info and listener it is given, and answers every order unpaid through
 * onBillingFinish, unless a test's own call to setPaid(true) makes it answer paid.
 */
public class Purchase_ {
	/** The billing SDK's code for a completed order. */
	public static final String CODE_PAID = "1030000";
	/** Any other code means the order was not paid. */
	public static final String CODE_UNPAID = "401";

	private static Purchase_ instance;
	private static boolean paid;

	public String appId;
	public String appKey;
	public OnPurchaseListener initListener;
	/** The pay code of the last order placed. */
	public String lastPayCode;

	public static synchronized Purchase_ getInstance() {
		if (instance == null) {
			instance = new Purchase_();
		}
		return instance;
	}

	/** For tests only: whether orders from now on are answered paid. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	/**
	 * Keeps the listener but never calls onInitFinish, through which the billing SDK's init
	 * reports its result.
	 */
	public void init(Context context, OnPurchaseListener listener) {
		initListener = listener;
	}

	public String order(Context context, String payCode, String tradeId,
			OnPurchaseListener listener) {
		lastPayCode = payCode;
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", payCode);
		result.put("TradeID", tradeId);
		listener.onBillingFinish(paid ? CODE_PAID : CODE_UNPAID, result);
		return tradeId;
	}
}
