/* Stand-in for China Mobile's billing SDK (cn.cmgame.billing): no dialog, no SMS, no server.
 * doBilling calls its callback back at once with the index it was given, answering failed (2)
 * unless a test's own call to answer() has set another result. */
package cn.cmgame.billing.api;

import android.app.Activity;

public class GameInterface {

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object data);
	}

	private static boolean musicEnabled = true;
	private static int resultCode = 2;
	private static Object resultData = "";

	public static void initializeApp(Activity activity, String gameName, String cpName,
			String serviceTel, String channel, Object callback) {
	}

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}

	public static void doBilling(Activity activity, boolean useSms, boolean repeated,
			String billingIndex, String cpParam, IPayCallback callback) {
		callback.onResult(resultCode, billingIndex, resultData);
	}

	/** For tests only: 1 paid (data "10": the SMS timed out), 2 failed, 3 cancelled. */
	public static void answer(int code, Object data) {
		resultCode = code;
		resultData = data;
	}

	/** For tests only. */
	public static void setMusicEnabled(boolean enabled) {
		musicEnabled = enabled;
	}
}
