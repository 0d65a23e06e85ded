/*
 * Wraps the billing library for the remove-ads product. The host activity calls onCreate to build
 * the processor, purchaseRemoveAds to start a purchase and onActivityResult to forward the store's
 * reply. onCreate must come first, since the other two use the processor it makes.
 */
package renletec.photo.alleditorwala;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

/**
 * The remove-ads purchase. A completed purchase is kept in the default SharedPreferences.
 */
public class MyBilling implements BillingProcessor.IBillingHandler {
	static final String REMOVE_ADS = "remove_ads";
	Activity activity;
	BillingProcessor billingProcessor;

	public MyBilling(Activity activity) {
		this.activity = activity;
	}

	public void onCreate() {
		billingProcessor = new BillingProcessor(activity, null, this);
	}

	public void purchaseRemoveAds() {
		// purchase returns false when the flow cannot start, for example when no store service
		// answers.
		if (!billingProcessor.purchase(activity, REMOVE_ADS)) {
			Toast.makeText(activity, "Purchase is not available", Toast.LENGTH_SHORT).show();
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		billingProcessor.handleActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onProductPurchased(String productId, TransactionDetails details) {
		// The product id is the preference key, so buying remove_ads stores remove_ads = true.
		PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit()
				.putBoolean(productId, true).apply();
	}

	@Override
	public void onPurchaseHistoryRestored() {
	}

	@Override
	public void onBillingError(int errorCode, Throwable error) {
	}

	@Override
	public void onBillingInitialized() {
	}
}
