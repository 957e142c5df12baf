/*
 * Game's main activity: once the base activity is created, it hands itself to JavaHelper and then
 * PayHelper.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import com.brivotor.jni.JavaHelper;
import com.obbetor.pay.PayHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JavaHelper.init(this);
		PayHelper.init(this);
	}
}
