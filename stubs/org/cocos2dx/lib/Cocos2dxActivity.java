/* Stand-in for the Cocos2d-x engine's activity (cocos2d-x's org.cocos2dx.lib), which hosts
 * the native game's GL view: here a plain Activity, so that the game's AppActivity can run. */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
