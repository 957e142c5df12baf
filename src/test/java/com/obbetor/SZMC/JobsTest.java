/*
 * Runs the app under Robolectric with a SIM of each operator code, by way of Launch. Each test
 * checks which activities start, which words reach the game through ShadowJavaHelper, and which
 * toast shows. The billing stubs answer at once with the result set by the test's own answer()
 * call. So a purchase test sets that answer, buys through JavaHelper.doAction, and then reads the
 * recorded words and the latest toast.
 */
package com.obbetor.SZMC;

import static com.obbetor.SZMC.Launch.launch;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.brivotor.jni.JavaHelper;
import com.brivotor.jni.ShadowJavaHelper;
import com.obbetor.pay.JGAvtivity;

import java.util.Collections;
import java.util.List;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;

import cn.cmgame.billing.api.GameInterface;
import cn.cmgame.billing.api.GameOpenActivity;
import cn.egame.terminal.paysdk.EgamePay;

import com.unicom.dcLoader.Utils;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class JobsTest {

	/**
	 * Expected result when no word reaches the game.
	 */
	private static final List<String> NOTHING = Collections.emptyList();

	/** Buys the item as the game does; returns the words that reached the game. */
	private static List<String> buy(int item) {
		// Clearing first makes the returned list hold only this purchase's words, and the list is
		// the live shared one, so it must be checked before the next buy.
		ShadowJavaHelper.words.clear();
		JavaHelper.doAction(String.valueOf(item));
		return ShadowJavaHelper.words;
	}

	/** Each item, once paid, sends its own word, though its billing code is not its number. */
	private static void assertEachPaidItemSendsItsWord() {
		// Items 1 to 5: each must yield exactly one word, its own number, so buy(4) gives ["4"].
		for (int item = 1; item <= 5; item++) {
			assertEquals(asList(String.valueOf(item)), buy(item));
		}
	}

	@Test
	public void chinaMobileOpensTheGameThroughGameOpenActivityWithMusicOn() {
		// The stub's flag is static and another test turns it off, so it is set here rather than
		// left to its default or to test order.
		GameInterface.setMusicEnabled(true);
		assertEquals(AppActivity.class, launch("46000").getClass());
		assertEquals(asList(GameOpenActivity.class.getName(), AppActivity.class.getName()), Launch.started);
		assertEquals(asList("8"), ShadowJavaHelper.words);
	}

	@Test
	public void chinaMobileWithMusicOffSendsNine() {
		GameInterface.setMusicEnabled(false);
		launch("46002");
		assertEquals(asList("9"), ShadowJavaHelper.words);
	}

	@Test
	public void chinaUnicomStartsTheGameAtOnce() {
		assertEquals(AppActivity.class, launch("46001").getClass());
		assertEquals(asList(AppActivity.class.getName()), Launch.started);
	}

	@Test
	public void chinaTelecomShowsTheSplashForASecond() {
		Launch.Sim.operator = "46003";
		Activity splash = Robolectric.setupActivity(JGAvtivity.class);
		assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
		// Right after setup no activity has been asked for yet; the game's activity appears only
		// once idle has run the looper for a second.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals(AppActivity.class.getName(), Launch.idle().getComponent().getClassName());
	}

	@Test
	public void anUnknownOperatorStartsTheGameWithoutBilling() {
		assertEquals(AppActivity.class, launch("46011").getClass());
		assertEquals(asList(AppActivity.class.getName()), Launch.started);
		// With no billing for this operator, a purchase sends nothing.
		assertEquals(NOTHING, buy(3));
	}

	@Test
	public void chinaMobilePurchases() {
		launch("46000");
		GameInterface.answer(1, "0");
		assertEachPaidItemSendsItsWord();
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

		// The paid code with data "10" reaches the game as word 10, not as the item's number, and
		// shows its own toast.
		GameInterface.answer(1, "10");
		assertEquals(asList("10"), buy(3));
		assertEquals("短信发送超时", ShadowToast.getTextOfLatestToast());

		GameInterface.answer(2, "");
		assertEquals(asList("10"), buy(3));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		// After an unpaid answer, item 2 sends no word at all, unlike item 3.
		assertEquals(NOTHING, buy(2));

		GameInterface.answer(3, "");
		assertEquals(asList("10"), buy(3));
		assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void chinaUnicomPurchases() {
		launch("46001");
		Utils.answer(1);
		assertEachPaidItemSendsItsWord();
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

		Utils.answer(2);
		assertEquals(asList("10"), buy(3));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertEquals(NOTHING, buy(2));

		Utils.answer(3);
		assertEquals(asList("10"), buy(3));
		assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void chinaTelecomPurchases() {
		launch("46003");
		EgamePay.answer(EgamePay.PAID);
		assertEachPaidItemSendsItsWord();
		// This toast names an item and comes from item 5, the loop's last purchase.
		assertEquals("道具100万学费支付成功", ShadowToast.getTextOfLatestToast());

		EgamePay.answer(EgamePay.FAILED);
		assertEquals(asList("10"), buy(3));
		// The failure toast ends with the error code the stub passes, NO_SERVICE.
		assertEquals("道具清屏复活支付失败：错误代码：" + EgamePay.NO_SERVICE, ShadowToast.getTextOfLatestToast());
		assertEquals(NOTHING, buy(2));

		EgamePay.answer(EgamePay.CANCELLED);
		assertEquals(asList("10"), buy(3));
		assertEquals("道具清屏复活支付已取消", ShadowToast.getTextOfLatestToast());
	}
}
