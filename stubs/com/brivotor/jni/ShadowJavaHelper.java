/* Stand-in for the native game (libmegjb.so, the game's C++ side): a Robolectric shadow of
 * JavaHelper.backAction that logs and keeps each word that reaches the game. */
package com.brivotor.jni;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JavaHelper.class)
public class ShadowJavaHelper {

	public static final List<String> words = new ArrayList<String>();

	@Implementation
	protected static void backAction(String word) {
		Log.i("Game", "backAction " + word);
		words.add(word);
	}
}
