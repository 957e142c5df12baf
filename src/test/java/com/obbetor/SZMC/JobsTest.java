package com.obbetor.SZMC;

import static com.obbetor.SZMC.Launch.launch;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.brivotor.jni.ShadowJavaHelper;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import cn.cmgame.billing.api.GameInterface;
import cn.cmgame.billing.api.GameOpenActivity;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class JobsTest {

	@Test
	public void chinaMobileOpensTheGameThroughGameOpenActivityWithMusicOn() {
		GameInterface.setMusicEnabled(true);
		assertEquals(AppActivity.class, launch("46000").getClass());
		assertEquals(asList(GameOpenActivity.class.getName(), AppActivity.class.getName()), Launch.started);
		assertEquals(asList("8"), ShadowJavaHelper.words);
	}
}
