package com.obbetor.SZMC;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.brivotor.jni.JavaHelper;
import com.brivotor.jni.ShadowJavaHelper;
import com.obbetor.pay.JGAvtivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: Robolectric is the phone. It puts a SIM in (-Dsim, an operator such as 46000),
 * starts the launcher JGAvtivity and each activity that the app asks for, and with -Dbuy=N
 * calls JavaHelper.doAction("N") as the game does. Not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class Launch {

	/** The phone's SIM: its operator is read when the application starts. */
	@Implements(TelephonyManager.class)
	public static class Sim extends ShadowTelephonyManager {
		/**
		 * Static, so it stays set across launches until replaced. It is null until a test sets it.
		 */
		static String operator;

		@Implementation
		@Override
		protected String getSimOperator() {
			return operator;
		}
	}

	/** The activities that the app asked for, in order. */
	static final List<String> started = new ArrayList<String>();

	/** Starts the app on a SIM of this operator; returns the activity left on screen. */
	public static Activity launch(String operator) {
		Sim.operator = operator;
		// Both lists are cleared so that they show this launch only.
		started.clear();
		ShadowJavaHelper.words.clear();
		Activity screen = Robolectric.setupActivity(JGAvtivity.class);
		// Follows the chain of activities, one second apart, until none is asked for. An app that
		// keeps asking would loop forever.
		for (Intent next = idle(); next != null; next = idle()) {
			started.add(next.getComponent().getClassName());
			// Built from the intent itself, so the started activity sees its extras.
			screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
		}
		return screen;
	}

	/** Lets the main looper run for a second; returns the activity the app asked for, if any. */
	static Intent idle() {
		// One second covers the telecom splash, which asks for the game only after that delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			// A class name that is not on the classpath fails the whole launch.
			throw new IllegalStateException(e);
		}
	}

	@Test
	public void start() {
		// Without -Dsim the phone has a China Mobile SIM (46000).
		Activity screen = launch(System.getProperty("sim", "46000"));
		String buy = System.getProperty("buy");
		if (buy != null) {
			JavaHelper.doAction(buy);
			// Lets the callbacks posted by the purchase run before the results are printed.
			idle();
		}
		System.out.println("started: " + started);
		System.out.println("on screen: " + screen.getClass().getName());
		System.out.println("latest toast: " + ShadowToast.getTextOfLatestToast());
		System.out.println("words sent to the game: " + ShadowJavaHelper.words);
	}
}
