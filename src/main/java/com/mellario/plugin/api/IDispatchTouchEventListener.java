/*
 * Callback that receives a touch event to dispatch and returns a boolean.
 */
package com.mellario.plugin.api;

import android.view.MotionEvent;

public interface IDispatchTouchEventListener {

	public boolean dispatchTouchEvent(MotionEvent ev);
	
}
