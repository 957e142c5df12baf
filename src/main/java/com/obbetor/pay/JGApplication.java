/*
 * Records the SIM operator at process start in the static SIM_INFO, which the launch activity and
 * PayHelper read later to pick a billing path, then loads the native library and, for CUCC only,
 * initializes the Utils SDK with a listener that only logs.
 */
package com.obbetor.pay;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.unicom.dcLoader.Utils;

public class JGApplication extends Application {
	/**
	 * Holds -1 until onCreate runs, then 0 or one of the PayHelper operator constants.
	 */
	public static int SIM_INFO = -1;

	@Override
	public void onCreate() {
		super.onCreate();
		SIM_INFO = getSimOperatorInfo();

		try {
			System.loadLibrary("megjb");
		} catch (Exception e) {
			Log.e("Song", e.getMessage());
		}

		switch (SIM_INFO) {
		case PayHelper.CUCC:
			Utils.getInstances().initSDK(JGApplication.this,
					new Utils.UnipayPayResultListener() {
						@Override
						public void PayResult(String arg0, int arg1, int arg2,
								String arg3) {
							Log.e("Song", "arg0= " + arg0 + " arg1= " + arg1
									+ " arg2= " + arg2 + " arg3= " + arg3);
						}
					});
			break;
		}
	}

	/**
	 * For example, "46002" maps to CMCC, while null or any unmatched code returns 0.
	 */
	private int getSimOperatorInfo() {
		int type = 0;
		TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String iNumeric = manager.getSimOperator();
		if (iNumeric != null) {
			if (iNumeric.equals("46000") || iNumeric.equals("46002")) {
				type = PayHelper.CMCC;// 中国移动
			} else if (iNumeric.equals("46001")) {
				type = PayHelper.CUCC;// 中国联通
			} else if (iNumeric.equals("46003")) {
				type = PayHelper.CTCC;// 中国电信
			}
		}
		return type;
	}

}
