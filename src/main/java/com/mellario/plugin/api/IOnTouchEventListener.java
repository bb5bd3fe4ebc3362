/*
 * Callback that receives a touch event and returns a boolean result.
 */
package com.mellario.plugin.api;

import android.view.MotionEvent;

public interface IOnTouchEventListener {

	boolean onTouchEvent(MotionEvent event);

}
