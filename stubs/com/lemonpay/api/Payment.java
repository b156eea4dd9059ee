// Stand-in for the payment SDK: it loads the provider named by the manifest meta-data
// LEMONPAY_PROVIDER and hands purchases and exit on to it. Its own billing channel
// (buy_direct) is not rebuilt: it always answers unpaid.
package com.lemonpay.api;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

public class Payment {

	private static final String TAG = "Payment";
	private static IPayment provider;

	public static void init(Activity activity) {
		try {
			String name = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("LEMONPAY_PROVIDER");
			provider = (IPayment) Class.forName(name).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new IllegalStateException("no payment provider", e);
		}
		provider.setCurrentActivity(activity);
		provider.init(activity);
	}

	public static void buy(String code, String repeat, PaymentCallback callback) {
		provider.buy(code, repeat, null, callback != null ? callback : new PaymentCallback() {

			@Override
			public void onProductOrderOK(String code) {
			}

			@Override
			public void onProductOrderFail(String code, int error, String reason) {
			}

			@Override
			public void onBuyProductOK(String code) {
				Log.d(TAG, "buy ok " + code);
			}

			@Override
			public void onBuyProductFailed(String code, int error, String reason) {
				Log.d(TAG, "buy failed " + code + " " + error + " " + reason);
			}
		});
	}

	public static void buy_direct(String code, String repeat, String extra, PaymentCallback callback) {
		callback.onBuyProductFailed(code, 2, "unpaid");
	}

	public static boolean exitGame(Activity activity) {
		return provider.exitGame(activity);
	}
}
