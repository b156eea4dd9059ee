package com.test.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import cn.cmgame.billing.api.GameInterface;

import com.lemonpay.api.Payment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DemoTest {

	/**
	 * The stub's billing result is static, so it is put back to unpaid (2) after each test;
	 * otherwise a test that sets paid leaks into the next.
	 */
	@After
	public void resetBilling() {
		GameInterface.setBillingResult(2);
	}

	/**
	 * A null flag leaves the manifest meta-data as it is. Otherwise the boolean is written before
	 * the activity is built, so Demo sees it from its start.
	 */
	private static Demo start(String flag, boolean value) {
		if (flag != null) {
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
					.getInternalMutablePackageInfo("com.test.demo").applicationInfo.metaData.putBoolean(flag, value);
		}
		return Robolectric.buildActivity(Demo.class).setup().get();
	}

	private static Button payButton(Demo demo) {
		ViewGroup content = demo.findViewById(android.R.id.content);
		// Assumes the pay button is the first child of the first view in the content frame.
		return (Button) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	private static boolean logged(String tag, String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(message)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void startsFullScreenWithTestPayButton() {
		Demo demo = start(null, false);
		assertTrue((demo.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals("TestPay", payButton(demo).getText().toString());
	}

	@Test
	public void testPayBillsConfiguredCodeAndReportsOutcome() {
		Demo demo = start(null, false);
		payButton(demo).performClick();
		// The button buys code 001, which the configuration bills as pay code 30000000001. Error 2
		// and reason unpaid come from the stub's default billing result.
		assertTrue(logged("SdKWrapper", "yxjd_buy click paycode = 30000000001,repeat=true"));
		assertTrue(logged("Payment", "buy failed 001 2 unpaid"));
		assertEquals("Purchase failed", ShadowToast.getTextOfLatestToast());

		// 1 makes the stub's doBilling answer paid.
		GameInterface.setBillingResult(1);
		payButton(demo).performClick();
		assertTrue(logged("Payment", "buy ok 001"));
		assertEquals("Purchase succeeded", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backAsksBeforeExit() {
		Demo demo = start(null, false);
		demo.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs what the click posted, such as dismissing the dialog or finishing, before the
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(demo.isFinishing());

		demo.onBackPressed();
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(demo.isFinishing());
	}

	@Test
	public void backWithoutSdkExitFinishesAtOnce() {
		// With CMGAME_EXIT false, back finishes without any exit dialog.
		Demo demo = start("CMGAME_EXIT", false);
		demo.onBackPressed();
		assertNull(ShadowAlertDialog.getLatestDialog());
		assertTrue(demo.isFinishing());
	}

	@Test
	public void codeMissingFromConfigIsBilledUnderItsOwnCode() {
		start(null, false);
		// A code absent from the configuration is billed under itself. A repeat of "0" gives
		// repeat=false, and a null repeat gives repeat=true.
		Payment.buy("002", "0", null);
		assertTrue(logged("SdKWrapper", "yxjd_buy click paycode = 002,repeat=false"));
		Payment.buy("002", null, null);
		assertTrue(logged("SdKWrapper", "yxjd_buy click paycode = 002,repeat=true"));
		assertTrue(logged("Payment", "buy failed 002 2 unpaid"));
	}

	@Test
	public void directPaySkipsBilling() {
		start("SDK_CMGAME", true);
		// Billing is set to paid, so an unpaid answer shows the purchase went direct rather than
		// through GameInterface.
		GameInterface.setBillingResult(1);
		Payment.buy("001", "1", null);
		assertTrue(logged("Payment", "buy failed 001 2 unpaid"));
		assertTrue(ShadowLog.getLogsForTag("SdKWrapper").isEmpty());
	}
}
