/*
 * Routes calls to Java: a numeric string becomes a purchase request, the activity is stored, and
 * backAction is implemented in native code.
 */
package com.brivotor.jni;

import com.obbetor.pay.PayHelper;

import org.cocos2dx.cpp.AppActivity;

public class JavaHelper {

    private static AppActivity Context;

    public static void init(AppActivity context) {
        Context = context;
    }

    /**
     * A non-numeric para throws NumberFormatException here, so buy is never called.
     */
    public static void doAction(String para) {
        //para转为整数后作为购买编号
        PayHelper.getInstance().buy(Integer.parseInt(para));
    }

    public static native void backAction(String word);
}
