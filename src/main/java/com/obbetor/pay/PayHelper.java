/*
 * Sends the game's purchases to the billing SDK that matches JGApplication.SIM_INFO and reports
 * the outcomes through JavaHelper.backAction. init must run first to store the Activity and set up
 * that SDK. buy then maps an item type to an SDK code in the shared NAME and NUM fields and starts
 * billing on the UI thread. Each SDK's callbacks map that code back, sending the item's type
 * number on a reported success.
 */
package com.obbetor.pay;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.unicom.dcLoader.Utils;
import com.brivotor.jni.JavaHelper;

import java.util.HashMap;
import java.util.Map;

public class PayHelper implements EgamePayListener, GameInterface.IPayCallback,
		Utils.UnipayPayResultListener {

	/**
	 * Set by init, and every SDK call and toast uses it, so it is null before init runs.
	 */
	private static Activity mContext;
	private static PayHelper m_Instance;

	/**
	 * These are the values stored in SIM_INFO, where 0 means no operator matched.
	 */
	static final int CMCC = 1;
	static final int CUCC = 2;
	static final int CTCC = 3;

	/**
	 * Hold the last item chosen by buy; the posted runnable reads them when it runs, not when buy
	 * is called.
	 */
	private String NAME;
	private String NUM;

	/**
	 * Lazy singleton; buy registers this same instance as each SDK's result listener.
	 */
	public static PayHelper getInstance() {
		if (m_Instance == null) {
			m_Instance = new PayHelper();
		}
		return m_Instance;
	}

	public static void init(Activity context) {
		mContext = context;
		getInstance().SDKInit();
	}

	private void SDKInit() {
		Log.e("Song", "SIM = " + JGApplication.SIM_INFO);
		switch (JGApplication.SIM_INFO) {
		case CMCC:
			GameInterface.initializeApp(mContext, "数字迷X", "示例工作室", "", null,
					null);
			// Reports the SDK's music setting to the game as action "8" or "9".
			if (GameInterface.isMusicEnabled()) {
				JavaHelper.backAction("8");
			} else {
				JavaHelper.backAction("9");
			}
			break;

		case CTCC:
			EgamePay.init(mContext);
			break;
		}
	}

	/**
	 * type is 1 to 5; for example, type 2 gives NUM "001" for CMCC and CUCC or "TOOL1" for CTCC,
	 * and a success callback maps that code back to "2".
	 */
	public void buy(int type) {
		Log.e("Song", "购买了" + type);
		// A SIM_INFO of 0 or -1 matches no case, so nothing is billed.
		switch (JGApplication.SIM_INFO) {
		case CMCC:
			switch (type) {
			case 1:
				NAME = "普通橡皮";
				NUM = "002";
				break;
			case 2:
				NAME = "超级橡皮";
				NUM = "001";
				break;
			case 3:
				NAME = "清屏复活";
				NUM = "003";
				break;
			case 4:
				NAME = "50万学费";
				NUM = "004";
				break;
			case 5:
				NAME = "100万学费";
				NUM = "005";
				break;
			}
			Log.i("CMCC", "执行了购买" + NAME);
			// The result of this billing arrives in onResult.
			mContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					GameInterface.doBilling(mContext, true, true, NUM, null,
							PayHelper.getInstance());
				}
			});
			break;

		case CUCC:
			switch (type) {
			case 1:
				NAME = "普通橡皮";
				NUM = "002";
				break;
			case 2:
				NAME = "超级橡皮";
				NUM = "001";
				break;
			case 3:
				NAME = "清屏复活";
				NUM = "003";
				break;
			case 4:
				NAME = "50万学费";
				NUM = "004";
				break;
			case 5:
				NAME = "100万学费";
				NUM = "005";
				break;
			}
			Log.i("CUCC", "执行了购买" + NAME);
			mContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Utils.getInstances().pay(mContext, NUM,
							PayHelper.getInstance());
				}
			});
			break;

		case CTCC:
			switch (type) {
			case 1:
				NAME = "普通橡皮";
				NUM = "TOOL2";
				break;
			case 2:
				NAME = "超级橡皮";
				NUM = "TOOL1";
				break;
			case 3:
				NAME = "清屏复活";
				NUM = "TOOL3";
				break;
			case 4:
				NAME = "50万学费";
				NUM = "TOOL4";
				break;
			case 5:
				NAME = "100万学费";
				NUM = "TOOL5";
				break;
			}
			Log.i("CTCC", "执行了购买" + NAME);
			mContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// toolsAlias and toolsDesc are the keys that the Egame callbacks below read
					// from their params.
					HashMap<String, String> payParams = new HashMap<String, String>();
					payParams.put("toolsAlias", NUM);
					payParams.put("toolsDesc", NAME);
					EgamePay.pay(mContext, payParams, PayHelper.getInstance());
				}
			});
			break;
		}
	}

	/**
	 * Cancel and failure send action "10" only for TOOL3, the item that CMCC and CUCC call "003";
	 * any other item just gets a toast.
	 */
	@Override
	public void payCancel(Map<String, String> params) {
		Toast.makeText(mContext,
				"道具" + params.get("toolsDesc") + "支付已取消",
				Toast.LENGTH_SHORT).show();
		if (params.get("toolsAlias").equals("TOOL3")) {
			JavaHelper.backAction("10");
		}
	}

	@Override
	public void payFailed(Map<String, String> params, int errorCode) {
		Toast.makeText(
				mContext,
				"道具" + params.get("toolsDesc") + "支付失败：错误代码："
						+ errorCode, Toast.LENGTH_SHORT).show();
		if (params.get("toolsAlias").equals("TOOL3")) {
			JavaHelper.backAction("10");
		}
	}

	/**
	 * Maps the alias back to the buyer's type, so TOOL1 (type 2) sends "2", and an unknown alias
	 * sends nothing.
	 */
	@Override
	public void paySuccess(Map<String, String> params) {
		Toast.makeText(mContext,
				"道具" + params.get("toolsDesc") + "支付成功",
				Toast.LENGTH_SHORT).show();
		String toolsAlias = params.get("toolsAlias");
		if (toolsAlias.equals("TOOL1")) {
			JavaHelper.backAction("2");
		} else if (toolsAlias.equals("TOOL2")) {
			JavaHelper.backAction("1");
		} else if (toolsAlias.equals("TOOL3")) {
			JavaHelper.backAction("3");
		} else if (toolsAlias.equals("TOOL4")) {
			JavaHelper.backAction("4");
		} else if (toolsAlias.equals("TOOL5")) {
			JavaHelper.backAction("5");
		}
	}

	/**
	 * This is the CMCC billing result: resultCode 1 runs the success mapping, 2 and 3 show toasts
	 * and send "10" for item "003", and any other code does nothing.
	 */
	@Override
	public void onResult(int resultCode, String orderNum, Object data) {
		switch (resultCode) {
		case 1:
			// Under code 1, data equal to "10" gets a different toast and, for "003", action "10"
			// instead of the reward; data must be non-null here.
			if ("10".equals(data.toString())) {
				Toast.makeText(mContext, "短信发送超时", Toast.LENGTH_SHORT).show();
				if (orderNum.equals("003")) {
					JavaHelper.backAction("10");
				}
			} else {
				Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
				if (orderNum.equals("001")) {
					JavaHelper.backAction("2");
				} else if (orderNum.equals("002")) {
					JavaHelper.backAction("1");
				} else if (orderNum.equals("003")) {
					JavaHelper.backAction("3");
				} else if (orderNum.equals("004")) {
					JavaHelper.backAction("4");
				} else if (orderNum.equals("005")) {
					JavaHelper.backAction("5");
				}
			}
			break;
		case 2:
			Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
			if (orderNum.equals("003")) {
				JavaHelper.backAction("10");
			}
			break;
		case 3:
			Toast.makeText(mContext, "支付取消", Toast.LENGTH_SHORT).show();
			if (orderNum.equals("003")) {
				JavaHelper.backAction("10");
			}
			break;
		}
	}

	/**
	 * This is the CUCC result: flag plays the role that resultCode has in onResult, and flag2 and
	 * error are not read.
	 */
	@Override
	public void PayResult(String payCode, int flag, int flag2, String error) {
		// Keeps the last three characters, so a code ending in "003" gives "003"; a payCode
		// shorter than three characters makes substring throw.
		String num = payCode.substring(payCode.length() - 3, payCode.length());
		switch (flag) {
		case 1:
			Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
			if (num.equals("001")) {
				JavaHelper.backAction("2");
			} else if (num.equals("002")) {
				JavaHelper.backAction("1");
			} else if (num.equals("003")) {
				JavaHelper.backAction("3");
			} else if (num.equals("004")) {
				JavaHelper.backAction("4");
			} else if (num.equals("005")) {
				JavaHelper.backAction("5");
			}
			break;
		case 2:
			Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
			if (num.equals("003")) {
				JavaHelper.backAction("10");
			}
			break;
		case 3:
			Toast.makeText(mContext, "支付取消", Toast.LENGTH_SHORT).show();
			if (num.equals("003")) {
				JavaHelper.backAction("10");
			}
			break;
		}
	}
}
