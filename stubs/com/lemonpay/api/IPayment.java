// Stand-in for the payment SDK's provider interface: the members that Provider overrides.
package com.lemonpay.api;

import android.app.Activity;
import android.content.Context;

public interface IPayment {

	void setCurrentActivity(Activity currentActivity);

	void init(Context context);

	void buy(String code, String repeat, String extra, PaymentCallback callback);

	boolean exitGame(Activity activity);

	String getProductData(String code);

	String getProductPrice(String code);
}
