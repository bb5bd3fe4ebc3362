package com.mellario.snssdknetwork.outfunction;

import com.mellario.snssdknetwork.outfunction.activity.AccountActivityProxy;
import com.mellario.snssdknetwork.outfunction.activity.ActivityProxy;
import com.mellario.snssdknetwork.outfunction.utils.FunctionUtil;

import java.lang.reflect.Method;

/**
 * Holds the main plugin's function object and hands its pages to ShareActivity and
 * AccountActivity.
 */
public class PluginActivitySupport {

	/**
	 * Created when the class loads, so getInstance never returns null and all callers share one
	 * function object.
	 */
	private static final PluginActivitySupport instance = new PluginActivitySupport();

	/**
	 * Null until setFunctionObject; each page getter reads it at call time.
	 */
	private Object mObjAllFunction = null;

	public static PluginActivitySupport getInstance() {
		return instance;
	}

	/** Set by ContainerInnerSupport once the plugin's function object is known. */
	public void setFunctionObject(Object objAllFunction) {
		mObjAllFunction = objAllFunction;
	}

	/** The container (hall) page; with no plugin loaded the proxy does nothing. */
	public ActivityProxy getContainerActivity() {
		// The method is looked up by name on every call, so a function object set later is used on
		// the next call.
		Method method = FunctionUtil.getFunction(mObjAllFunction, "getContainerActivity");

		return new ActivityProxy(FunctionUtil.invokeFunction(mObjAllFunction, method));
	}

	/** The account (sign-in) page; with no plugin loaded the proxy does nothing. */
	public AccountActivityProxy getAccountActivity() {
		Method method = FunctionUtil.getFunction(mObjAllFunction, "getAccountActivity");

		return new AccountActivityProxy(FunctionUtil.invokeFunction(mObjAllFunction, method));
	}
}
