/*
 * Stand-in for the SMS billing SDK's Application class (com.wpb.rbn.dsb.abcdefghij.dcrfm), which can't be had
 * here. It only has the onStart hook that MoposnsPlatApplication calls; there is no billing service to start.
 */
package com.wpb.rbn.dsb.abcdefghij.dcrfm;

import android.app.Application;
import android.content.Context;

public class MApplication extends Application {

	public void onStart(Context context) {
	}
}
