/*
 * Declares listener registration, returning a removal handle, and a method that takes an Intent
 * result to notify.
 */
package com.mellario.moposns.api;

import android.content.Intent;

import com.mellario.moposns.api.listener.IGetReceiverActionListener;

public interface IGetReceiverAction {

    /** 获取回调 */
    IInnerRemovable addListener(IGetReceiverActionListener listener);

    /** 通知结果 */
    void notifyResult(Intent result);
}
