/* Stand-in for China Unicom's billing SDK (com.unicom.dcLoader): no dialog, no SMS, no server.
 * pay calls its listener back at once with the code it was given, answering failed (2)
 * unless a test's own call to answer() has set another result. */
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {

	public interface UnipayPayResultListener {
		void PayResult(String payCode, int flag, int flag2, String error);
	}

	private static Utils instance;
	private static int result = 2;

	public static Utils getInstances() {
		if (instance == null) {
			instance = new Utils();
		}
		return instance;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
	}

	public void pay(Context context, String payCode, UnipayPayResultListener listener) {
		listener.PayResult(payCode, result, 0, "");
	}

	/** For tests only: 1 paid, 2 failed, 3 cancelled. */
	public static void answer(int flag) {
		result = flag;
	}
}
