/*
 * Declares an account info update that reports to a listener and returns a removal handle.
 */
package com.mellario.moposns.api;

import com.mellario.moposns.api.listener.IGetAccountInfoListener;

public interface IGetAccountInfo {

	IInnerRemovable updataAccountInfo(IGetAccountInfoListener listener);
}
