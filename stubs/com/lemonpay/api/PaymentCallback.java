// Stand-in for the payment SDK's purchase callback: the members that Provider overrides.
package com.lemonpay.api;

public interface PaymentCallback {

	void onProductOrderOK(String code);

	void onProductOrderFail(String code, int error, String reason);

	void onBuyProductOK(String code);

	void onBuyProductFailed(String code, int error, String reason);
}
