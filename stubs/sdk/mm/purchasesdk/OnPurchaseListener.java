package mm.purchasesdk;

import java.util.HashMap;

/**
 * Stand-in for the billing SDK's purchase listener (the SDK itself cannot be had here):
 * the callbacks that the project's listeners override.
 */
public interface OnPurchaseListener {
	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	void onBillingFinish(String code, HashMap<String, String> result);

	void onInitFinish(String code);

	void onQueryFinish(String code, HashMap<String, Object> result);

	void onUnsubscribeFinish(String code);
}
