/*
 * Stand-in for the SMS billing SDK's pay entry (com.wpb.rbn.dsb.abcdefghij.dcrfm.StatService), which can't be had
 * here. It sends no SMS and takes no money: every pay is answered unpaid (pay_status=101), unless a test's own call
 * of setAnswerPaid(true) makes it answer paid (pay_status=104 with the order's price).
 */
package com.wpb.rbn.dsb.abcdefghij.dcrfm;

import android.app.Activity;
import android.os.Handler;

public class StatService {

	private static final StatService instance = new StatService();

	private static boolean answerPaid = false;

	public static StatService getInstance() {
		return instance;
	}

	/** For tests only. */
	public static void setAnswerPaid(boolean paid) {
		answerPaid = paid;
	}

	/**
	 * Takes the order (0) and answers on the handler with what 1000 and the result string.
	 */
	public int startPay(Activity activity, String orderInfo, Handler handler) {
		String result;
		if (answerPaid) {
			result = "msg_code=100&pay_status=104&pay_price=" + getPrice(orderInfo);
		} else {
			// 600: the SMS could not be sent.
			result = "msg_code=100&pay_status=101&error_code=600";
		}
		handler.sendMessage(handler.obtainMessage(1000, result));
		return 0;
	}

	private int getPrice(String orderInfo) {
		for (String pair : orderInfo.split("&")) {
			if (pair.startsWith("price=")) {
				try {
					return Integer.parseInt(pair.substring("price=".length()));
				} catch (NumberFormatException e) {
					return 0;
				}
			}
		}
		return 0;
	}
}
