/* Stand-in for China Telecom's billing SDK (cn.egame.terminal.paysdk): no dialog, no SMS, no
 * server. pay calls its listener back at once with the params it was given, answering failed
 * unless a test's own call to answer() has set another result. */
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

public class EgamePay {

	public static final int PAID = 1;
	public static final int FAILED = 2;
	public static final int CANCELLED = 3;
	/** The error code of an unpaid answer: no billing service is reached. */
	public static final int NO_SERVICE = -1;

	private static int result = FAILED;

	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		if (result == PAID) {
			listener.paySuccess(params);
		} else if (result == CANCELLED) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, NO_SERVICE);
		}
	}

	/** For tests only: PAID, FAILED or CANCELLED. */
	public static void answer(int answer) {
		result = answer;
	}
}
