/*
 * Application subclass that sets up the SDK when it is created. It initializes SKYFunction and
 * then gives the pay server the DataPointManager that its result logging needs.
 */
package com.mellario.moposnsplatsdk.application;

import android.content.Context;
import android.util.Log;

import com.mellario.moposnsplatsdk.pay.MoposnsPlatPayServer;
import com.mellario.moposnsplatsdk.plugins.account.SnsAccountServerSupport;
import com.mellario.moposnsplatsdk.plugins.datapoint.paypoint.DataPointManager;
import com.mellario.snssdknetwork.outfunction.SKYFunction;
import com.wpb.rbn.dsb.abcdefghij.dcrfm.MApplication;

public class MoposnsPlatApplication extends MApplication {
	
	@Override
	public void onCreate() {
		super.onCreate();
		Log.i("DEBUG", "INIT SDK onCreate");
		init(this);
	}

	
	/**
	 * 释放连接
	 */
	public static void exit(){
		SnsAccountServerSupport.getInstance().exit();
	}
	
	/**
	 * A second entry point that calls the superclass onStart with the given context and then runs
	 * the same setup as onCreate.
	 */
	public void initApplication(Context context){
		super.onStart(context);
		init(context);
	}
	
	private void init(Context context){
		SKYFunction.getInstance().init(context);
		//支付的数据点信息记录
		MoposnsPlatPayServer.getInstance().setPointHandler(new DataPointManager());
		
	}
}
