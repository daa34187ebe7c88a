/*
 * Drives SGUnity under Robolectric. Each test calls pay, doSdkPay or exitGame, then clicks a view
 * of the dialog that was shown or runs the 360 page that was started. It then compares what
 * reached the callbacks, which are recorded as text in heard. The pages answer from Matrix's
 * static fields, so a test sets those fields before it opens a page, and tearDown puts back the
 * defaults that the other tests rely on.
 */
package com.sg.brironor.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.sg.brironor.pay.UnityExitCallback;
import com.sg.brironor.pay.UnityPayCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Paying and leaving through SGUnity and the 360 pages. */
@RunWith(RobolectricTestRunner.class)
public class SGUnityTest {
	/**
	 * Holds each callback answer in the order it arrived, so one toString shows the whole run, for
	 * example "[cancel 3, success 3, success 3]".
	 */
	private final List<String> heard = new ArrayList<String>();
	private Activity activity;
	private SGUnity unity;

	private final UnityPayCallback payCallback = new UnityPayCallback() {
		@Override
		public void paySuccess(int index) {
			heard.add("success " + index);
		}

		@Override
		public void payFail(int index, String errorCode) {
			heard.add("fail " + index + " " + errorCode);
		}

		@Override
		public void payCancel(int index) {
			heard.add("cancel " + index);
		}
	};

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		unity = new SGUnity(activity, null);
	}

	@After
	public void tearDown() {
		// The fields are static and outlive the test: 1 answers unpaid and 0 answers go on
		// playing.
		Matrix.payErrorCode = 1;
		Matrix.exitWhich = 0;
	}

	/** Runs the 360 page that SGUnity opened, as the system would; answers its intent. */
	private Intent runPage() {
		// The started intent carries the callback_id that Matrix.invokeActivity registered.
		// Creating ContainerActivity with it takes that callback and answers it inside create(),
		// so the answer is already in heard when this returns.
		Intent page = shadowOf(activity).getNextStartedActivity();
		Robolectric.buildActivity(ContainerActivity.class, page).create();
		return page;
	}

	private void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		// Every button must close the dialog, whether it cancels or opens a page.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void payWithoutValueSettingRunsDefaultBilling() {
		unity.pay(99, 4, payCallback);
		// "unpaid" is what Unity.defaultPay answers while defaultPayResult keeps its default of 1,
		// and no dialog is shown on this path.
		assertEquals("[fail 4 unpaid]", heard.toString());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void payDialogClosesOrOpensAlipayAndWechat() {
		unity.pay(2, 3, payCallback);
		click(ShadowDialog.getLatestDialog(), R.id.close_button);
		assertEquals("[cancel 3]", heard.toString());

		// From here on the pages answer paid. The close button above answered cancel without
		// opening any page.
		Matrix.payErrorCode = 0;
		unity.pay(2, 3, payCallback);
		click(ShadowDialog.getLatestDialog(), R.id.ali_pay_icon);
		Intent page = runPage();
		assertEquals(1035, page.getIntExtra("function_code", 0));
		// This is the price in fen of pay point 3 in Unity's table (2500).
		assertEquals("2500", page.getStringExtra("amount"));
		assertEquals("103", page.getStringExtra("product_id"));

		unity.pay(2, 3, payCallback);
		click(ShadowDialog.getLatestDialog(), R.id.wechat_pay_icon);
		assertEquals(1036, runPage().getIntExtra("function_code", 0));
		assertEquals("[cancel 3, success 3, success 3]", heard.toString());
	}

	@Test
	public void noSimShowsPayDialog() {
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// With no SIM, SGPay.getSimId answers -1, yet the pay dialog must still be shown.
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		unity.pay(1, 0, payCallback);
		click(ShadowDialog.getLatestDialog(), R.id.close_button);
		assertEquals("[cancel 0]", heard.toString());
	}

	@Test
	public void payPageErrorCodes() {
		// Pins how each error_code maps: 0 and -2 give success, -1 gives cancel, and 1 and 4009
		// give fail with the code as its text.
		for (int code : new int[] { 0, -2, -1, 1, 4009 }) {
			Matrix.payErrorCode = code;
			// Opens the Alipay page (1035) directly, without the pay dialog.
			unity.doSdkPay(1035, 0, payCallback);
			runPage();
		}
		assertEquals("[success 0, success 0, cancel 0, fail 0 1, fail 0 4009]", heard.toString());
	}

	@Test
	public void exitDialogExitsOrGoesOn() {
		UnityExitCallback exitCallback = new UnityExitCallback() {
			@Override
			public void exit() {
				heard.add("exit");
			}

			@Override
			public void cancel() {
				heard.add("cancel");
			}
		};
		// 2 answers exit and 0 answers cancel. 1 reaches neither method, so three pages leave only
		// two answers.
		for (int which : new int[] { 2, 0, 1 }) {
			Matrix.exitWhich = which;
			unity.exitGame(exitCallback);
			assertEquals(2050, runPage().getIntExtra("function_code", 0));
		}
		assertEquals("[exit, cancel]", heard.toString());
	}
}
