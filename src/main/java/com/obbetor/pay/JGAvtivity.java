/*
 * Routes the app's start by SIM_INFO: CMCC opens GameOpenActivity, CTCC shows the main layout for
 * 1000 ms before starting AppActivity, and any other value starts AppActivity at once; each path
 * finishes this activity.
 */
package com.obbetor.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import cn.cmgame.billing.api.GameOpenActivity;

import com.obbetor.SZMC.R;

import org.cocos2dx.cpp.AppActivity;

public class JGAvtivity extends Activity {

	Intent intent = new Intent();
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		switch (JGApplication.SIM_INFO) {
		case PayHelper.CMCC:
			intent.setClass(JGAvtivity.this, GameOpenActivity.class);
			startActivity(intent);
			this.finish();
			break;
		case PayHelper.CUCC:
		// A case label placed after default still matches its own value, so CTCC never lands here.
		default:
			intent.setClass(JGAvtivity.this, AppActivity.class);
			startActivity(intent);
			this.finish();
			break;
		case PayHelper.CTCC:
			setContentView(R.layout.main);
			intent.setClass(JGAvtivity.this, AppActivity.class);
			// The delay keeps the main layout on screen before AppActivity replaces it.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					startActivity(intent);
					JGAvtivity.this.finish();
				}
			}, 1000);
			break;
		}
	}
}
