package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	@Before
	public void startGame() {
		// Each test first starts the activity, which loads the native library and initialises
		// JniLinkForJava and UMengHelper.
		Robolectric.buildActivity(AppActivity.class).setup();
	}

	private static List<String> messages(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void startLoadsTheNativeLibrary() {
		// This passes only if onCreate loaded the native library.
		JniLinkForJava.nativePayFail("no coins");
		assertEquals(List.of("no coins"), messages("nativePayFail"));
	}

	@Test
	public void callFromNativeAnswersPaySuccess() throws Exception {
		// Looked up by name and parameter types, so a rename or signature change fails here only
		// at run time.
		Method callFromNative = JniLinkForJava.class.getDeclaredMethod("callFromNative", int.class, String.class);
		callFromNative.setAccessible(true);
		callFromNative.invoke(null, 1, "pay");
		assertEquals(List.of("xczxczxc"), messages("nativePaySuccess"));
	}

	@Test
	public void analyticsCallsReachTheSdk() {
		MobclickAgent.setDebugMode(true); // the SDK reports what it does only in debug mode
		UMengHelper.jfdwinon("on", "");
		UMengHelper.jfdbtntouch("buy", "");
		UMengHelper.itemstart("1", "");
		UMengHelper.itemfail("1", "");
		UMengHelper.itemstart("2", "");
		UMengHelper.itemsuccess("2", "");
		UMengHelper.paycoin(6, 60);
		UMengHelper.paygoods(6, "sword", 1, 60);
		UMengHelper.usecoin("sword", 1, 60);
		UMengHelper.usegoods("potion", 1, 5);
		UMengHelper.othergetcoin(10, 1);
		UMengHelper.othergetgood("potion", 1, 5, 1);
		UMengHelper.onKillProcess();

		List<String> reports = messages("MobclickAgent");
		// The SDK logs this when game calls arrive before UMengHelper.init has run.
		assertFalse(reports.contains("UMGameAgent.init(Context) should be called before any game api"));
		// offline, the SDK reports each record it could not send when the process is killed
		reports.retainAll(List.of("network is unavailable"));
		// There is one unsent report for each of the twelve record calls made before
		// onKillProcess.
		assertTrue(reports.size() >= 12);
	}
}
