package org.cocos2dx.cpp;

import android.os.Handler;
import android.util.Log;

public class JniLinkForJava {
	private static Handler mHandler = null;

	public static void init(Handler handler) {
		mHandler = handler;
	}

	private static void showTipDialog(String title, String content) {
		Log.d("11111", "ddddddd");
	}

	/**
	 * 委托Java层的回调方法(必须是静态的)
	 */
	private static void callFromNative(int data, String content) {
		Log.d("11111", "12223131");
		Log.d("444444444", Integer.toString(data));
		Log.d("444444444", content);

		nativePaySuccess("xczxczxc");
	}

	private static native void nativePaySuccess(String content);

	public static native void nativePayFail(String content);
}
