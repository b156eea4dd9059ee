package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class AppActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede any native call made through JniLinkForJava.
		System.loadLibrary("cocos2dcpp");
		JniLinkForJava.init(new Handler());
		UMengHelper.init(this);
	}
}
