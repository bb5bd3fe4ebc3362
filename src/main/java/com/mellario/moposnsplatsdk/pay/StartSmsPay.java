/*
 * Starts an SMS payment by calling a startPay(Activity, String, Handler) method, found through
 * reflection, on the StatService singleton, and passes in a PayCallBackHandle so that results come
 * back as Handler messages. startPay records the activity and callback, resolves the singleton
 * through initEspEntry, and then invokes it through dynamicStartPay. callBack hands the outcome to
 * SmsPayCallBack once and then clears that state.
 */
package com.mellario.moposnsplatsdk.pay;

import android.app.Activity;
import android.os.Handler;

import com.mellario.moposns.api.bean.LogSupport;
import com.wpb.rbn.dsb.abcdefghij.dcrfm.StatService;

import java.lang.reflect.Method;

public class StartSmsPay {
	
	private static final String tag = "[StartSmsPay]";
	/**
	 * Package prefix of the StatService instance's class, including the trailing dot: a class
	 * named p.q.StatService gives "p.q.", which initEspEntry prepends to "StatService".
	 */
	public static String DYNAMIC_PACKAGE_NAME = StatService.getInstance().getClass().getName().replace(StatService.getInstance().getClass().getSimpleName(), "");
	private final static String ORDER_INFO_PAY_METHOD = "payMethod";
	private final static String ORDER_INFO_SYSTEM_ID = "systemId";
	private final static String ORDER_INFO_CHANNEL_ID = "channelId";
	private final static String ORDER_INFO_PAY_POINT_NUM = "payPointNum";
	private final static String ORDER_INFO_ORDER_DESC = "orderDesc";
	private final static String ORDER_INFO_GAME_TYPE = "gameType";
	
	private final static String STRING_MSG_CODE = "msg_code";
	private final static String STRING_ERROR_CODE = "error_code";
	private final static String STRING_PAY_STATUS = "pay_status";
	private final static String STRING_PAY_PRICE = "pay_price";	// 实际支付金额
	
	private final static String MerchantPasswd = "MERCHANT_PASSWD_PLACEHOLDER";
	private final static String MerchantPasswd_Chess = "MERCHANT_PASSWD_CHESS_PLACEHOLDER";
	private final static String MerchantPasswd_Store = "MERCHANT_PASSWD_STORE_PLACEHOLDER";

	private Object mEpsEntry = null;
	private Activity mActivity = null;
	private SmsPayCallBack mPayCallBack = null;
	
	/**
	 * Value the reflective startPay returns for a successful call; startPay passes any other value
	 * back unchanged.
	 */
	private final int PAY_RETURN_SUCCESS = 0;
	private final int MSG_WHAT_TO_APP = 1000;
	
	private void initEspEntry(){
		try {
			// getInstance is static, so the receiver passed to invoke is ignored; if any step
			// throws, mEpsEntry keeps its previous value.
			Class<?> mInstanceClass = Class.forName(DYNAMIC_PACKAGE_NAME + "StatService");
			Method mStartPay = mInstanceClass.getDeclaredMethod("getInstance");
			Object threadInstance = mStartPay.invoke(mInstanceClass);
			mEpsEntry = threadInstance;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public int startPay(Activity activity, String orderInfo,boolean useAppUi, SmsPayCallBack callBack){
		LogSupport.i(tag, "startPay start");
		// The value -100 reports a missing activity or callback before any state is touched.
		if(activity == null || callBack == null){	
			return -100;
		}
		mActivity = activity;
		initEspEntry();
		mPayCallBack = callBack;
		LogSupport.i(tag, "startPay orderInfo : " + orderInfo);
		// The outcome of the payment itself arrives later on mPayHandler, not in this return
		// value.
		int payRet = dynamicStartPay(mActivity, orderInfo,mPayHandler);
		if (payRet == PAY_RETURN_SUCCESS) {
			LogSupport.i(tag, "接口斯凯付费调用成功");
			return PAY_RETURN_SUCCESS;
		}
		
		LogSupport.i(tag, "调用接口失败");
		return payRet;
	}
	private int dynamicStartPay(Activity acitivty,String orderInfo,Handler handler){
		int result = 0;
		try {
			// getDeclaredMethod finds only methods declared on the instance's own class, and the
			// boxed Integer it returns is unboxed into result.
			Method mStartPay = mEpsEntry.getClass().getDeclaredMethod("startPay", Activity.class,String.class,Handler.class);
			result = (Integer) mStartPay.invoke(mEpsEntry, acitivty,orderInfo,handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Created when StartSmsPay is constructed; Handler's no-argument constructor binds to the
	 * current thread's Looper, so construction must happen on a thread that has one.
	 */
	private PayCallBackHandle mPayHandler = new PayCallBackHandle();
	
	/**
	 * Synchronized, and it clears both fields afterwards, so the callback fires at most once per
	 * startPay and later calls find null and do nothing.
	 */
	private synchronized void callBack(boolean isSuccess,int msg_code,int buySuccess){
		if(mPayCallBack != null && mActivity != null){
			mPayCallBack.onPayFinish(mActivity, isSuccess, msg_code,buySuccess);
		}
		mPayCallBack = null;
		mActivity = null;
	}
	
	public interface SmsPayCallBack{
		public void onPayFinish(Activity activity,boolean isSuccess, int msg_code, int buySuccess);
	}
}
