/*
 * Loads the main plugin APK with a DexClassLoader and forwards host calls by reflection to a
 * function object inside it. initInnerSupport must run first. It stores the context and picks the
 * APK name through LaunchPluginSupport, which may copy the bundled APK from assets. It then builds
 * the plugin's Resources and AssetManager and calls the plugin's PluginContext.init. The object
 * returned by getOutFunctionObj is kept in mObjAllFunction and shared with PluginActivitySupport.
 * Each later public method looks up a method by name and exact parameter types on that object
 * through FunctionUtil and invokes it, casting the result where the plugin returns one.
 */
package com.mellario.snssdknetwork.outfunction;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.NetworkInfo;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.mellario.snssdknetwork.outfunction.keeplibs.GameInfo;
import com.mellario.snssdknetwork.outfunction.keeplibs.GetRankingListener;
import com.mellario.snssdknetwork.outfunction.keeplibs.IGetCurrentGameInfo;
import com.mellario.snssdknetwork.outfunction.keeplibs.IObjectResultListener;
import com.mellario.snssdknetwork.outfunction.keeplibs.IRemovable;
import com.mellario.snssdknetwork.outfunction.keeplibs.ISNSIconListener;
import com.mellario.snssdknetwork.outfunction.keeplibs.PluginUtil;
import com.mellario.snssdknetwork.outfunction.keeplibs.UpdateScoreListener;
import com.mellario.snssdknetwork.outfunction.keeplibs.UserParam;
import com.mellario.snssdknetwork.outfunction.utils.FunctionUtil;
import com.mellario.snssdknetwork.outfunction.utils.SDKContants;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ContainerInnerSupport {

	private static final String TAG = ContainerInnerSupport.class
			.getSimpleName();
	/**
	 * Function object from the plugin; set by initMainPlugin and read by every forwarding method.
	 */
	private Object mObjAllFunction = null;
	private Context mContext = null;


	public ContainerInnerSupport() {

	}
	/**
	 * Sets mContext before loading because initMainPlugin passes mContext, not its own argument,
	 * to the plugin's init. Returns true only when a function object was obtained. A
	 * RuntimeException from ContainerPluginResource is not caught here.
	 */
	public boolean initInnerSupport(Context context) {
		mContext=context;
		boolean ret = loadPlugin(context);
		Log.i(TAG, "init :" + ret);
		return ret;
	}

	
	private String getPluginName(Context context) {

		LaunchPluginSupport support = new LaunchPluginSupport(context);
		return support.getLoadPluginName();

	}

	private boolean loadPlugin(Context context) {

		boolean ret = false;

		String pluginRepoPath = PluginUtil.getPluginRepoPath(context);

		File dir = new File(pluginRepoPath);

		if (!dir.exists()) {
			dir.mkdirs();

		}

		// Anything at the repo path that is not a directory is replaced by a directory.
		if (!dir.isDirectory()) {
			dir.delete();
			dir.mkdirs();
		}

		// Calling getPluginName here may update the version preferences and copy the default APK
		// from assets before the isFile check below runs.
		File apkFilePath = new File(dir, getPluginName(context));

		if (!apkFilePath.isFile()) {

			Log.e(TAG, "plugin file null");
			return ret;
		}

		// DexClassLoader writes optimized dex into dexout and takes native libraries from soout,
		// both inside the repo directory.
		File outdir = new File(dir, "dexout");
		outdir.mkdir();

		File sodir = new File(dir, "soout");
		sodir.mkdir();

		// The parent is the host's class loader, so with parent-first delegation any class the
		// host has, such as the keeplibs listener types, resolves to the host's copy.
		DexClassLoader loader = new DexClassLoader(
				apkFilePath.getAbsolutePath(), outdir.getAbsolutePath(),
				sodir.getAbsolutePath(), SKYFunction.class.getClassLoader());

		if (loader != null) {
			Log.d(TAG, "plugin load ok");

		}

		// Throws RuntimeException when the manifest has no package or the APK's assets cannot be
		// opened.
		ContainerPluginResource pluginResource = ContainerPluginResource
				.createOrGetResource(context, apkFilePath);

		if (pluginResource != null && loader != null) {
			Log.e(TAG, "plugin resource load ok");

			ret = initMainPlugin(loader, pluginResource);
		}

		return ret;
	}

	private boolean initMainPlugin(DexClassLoader loader,
			ContainerPluginResource resource) {
		boolean ret = false;

		try {

			// Loads and initializes the plugin entry class, then creates it through its public
			// no-argument constructor.
			Class clazz = Class
					.forName("com.mellario.sdkmainplugin.keep.PluginContext", true, loader);
			Object obj = clazz.newInstance();

			Log.d(TAG, "new Object:" + obj);

			// init must be declared with exactly (Context, ClassLoader, Resources, AssetManager,
			// int), or getMethod throws NoSuchMethodException.
			@SuppressWarnings("unchecked")
			Class[] paraTypes = { Context.class, ClassLoader.class,
					Resources.class, AssetManager.class, int.class };
			Method method = clazz
					.getMethod("init", paraTypes);
			method.invoke(obj, mContext, loader, resource.getResources(),
					resource.getAssets(), SDKContants.SDK_OUT_VERSION);
			Log.d(TAG, "init mainplugin ok");
			mObjAllFunction = getFunctionObject(obj, clazz);
			// The object is handed over even when it is null, so PluginActivitySupport then holds
			// null as well.
			PluginActivitySupport.getInstance().setFunctionObject(mObjAllFunction);
			if (mObjAllFunction != null) {
				ret = true;
			}
			Log.d(TAG, "init mainplugin true");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Calls the plugin's no-argument getOutFunctionObj through FunctionUtil and returns whatever
	 * it yields.
	 */
	private Object getFunctionObject(Object obj, Class clazz) {

		Object value = null;

		Method method = FunctionUtil.getFunction(obj,
				"getOutFunctionObj");

		value = FunctionUtil.invokeFunction(obj, method);

		Log.d(TAG, "init function obj value:" + value);
		return value;
	}

	/********* 插件SKYFunction接口 ***********/
	
	public void exit() {

		// exit and gotoHall call no-argument plugin methods and discard any result.
		Method method = FunctionUtil.getFunction(mObjAllFunction, "exit");

		FunctionUtil.invokeFunction(mObjAllFunction, method);
	}

	public void setNetworkState(NetworkInfo [] info)
	{
		Method method = FunctionUtil.getFunction(mObjAllFunction, "setNetworkState", NetworkInfo[].class);

		FunctionUtil.invokeFunction(mObjAllFunction, method,info);
		
	}	
		
	
	/**
	 * Returns the plugin's result only when it is an IRemovable; any other value or null logs an
	 * error and returns null. uploadRecord and addGameInfo treat their results the same way.
	 */
	public IRemovable login(Context context,IObjectResultListener callback) {

		
		Method method = FunctionUtil.getFunction(mObjAllFunction, "login", Context.class,IObjectResultListener.class);

		Object returnValue = FunctionUtil.invokeFunction(mObjAllFunction, method, context,callback);

		if (returnValue != null && returnValue instanceof IRemovable) {
			return (IRemovable) returnValue;
		}

		Log.e("ERROR", "login value error");

		return null;
	}
	
	
	
	/** 返回用户信息 用户信息接口 */
	public UserParam getparam() {

		Method method = FunctionUtil.getFunction(mObjAllFunction, "getparam");

		Object returnValue = FunctionUtil.invokeFunction(mObjAllFunction,
				method);

		if (returnValue != null && returnValue instanceof UserParam) {
			return (UserParam) returnValue;
		}

		Log.e("ERROR", "getparam value error");

		return null;
	}
	
	/***
	 * 获取排行
	 * 
	 * @param packageName
	 * @param listener
	 *            回调
	 */
	public void getRank(String packageName, GetRankingListener listener) {

		// The plugin's return value, if any, is discarded.
		Method method = FunctionUtil.getFunction(mObjAllFunction, "getRank",
				String.class, GetRankingListener.class);

		FunctionUtil.invokeFunction(mObjAllFunction, method, packageName,
				listener);
	}
	
	/*** 提交成绩 */
	public void updateRank(Long score1, Long score2, Long score3, Context ctx,
			UpdateScoreListener listener) {

		// The lookup uses boxed Long.class, so the plugin's updateRank must declare Long
		// parameters; a primitive long signature would not match.
		Method method = FunctionUtil.getFunction(mObjAllFunction, "updateRank",
				Long.class,Long.class, Long.class,Context.class,UpdateScoreListener.class);

		FunctionUtil.invokeFunction(mObjAllFunction, method, score1,score2,score3,ctx,listener);

	}
	
	/*** Default 提交成绩 */
	public void showDefaultRankState(Activity ctx, int lastRank,
			int nowRank, long score, IObjectResultListener listener) {

		// Here the score is looked up as primitive long, unlike in updateRank.
		Method method = FunctionUtil.getFunction(mObjAllFunction, "showDefaultRankState",
				Activity.class, int.class, int.class, long.class,
				IObjectResultListener.class);

		FunctionUtil.invokeFunction(mObjAllFunction, method, ctx, lastRank, nowRank, score, listener);

	}
	
	/*** 上传记录 */
	public IRemovable uploadRecord(Activity ctx, int nowRank, Bitmap bmp,
			IObjectResultListener listener) {

		Method method = FunctionUtil.getFunction(mObjAllFunction, 
				"uploadRecord", Activity.class, int.class, Bitmap.class,IObjectResultListener.class);

		Object returnValue = FunctionUtil.invokeFunction(mObjAllFunction,
				method, ctx, nowRank, bmp, listener);

		if (returnValue != null && returnValue instanceof IRemovable) {
			return (IRemovable) returnValue;
		}

		Log.e("ERROR", "login value error");

		return null;

	}
	
	
	/*** 添加一个新游戏*/
	public IRemovable addGameInfo(GameInfo gameInfo,
			IObjectResultListener listener) {

		// Forwards to the plugin method named addNewGameInfo.
		Method method = FunctionUtil.getFunction(mObjAllFunction, "addNewGameInfo",
				GameInfo.class,IObjectResultListener.class);

		Object returnValue = FunctionUtil.invokeFunction(mObjAllFunction, method, gameInfo, listener);

		if (returnValue != null && returnValue instanceof IRemovable) {
			return (IRemovable) returnValue;
		}

		Log.e("ERROR", "login value error");

		return null;				

	}	
	
	/*** 统计接口*/
	public void addPointData(JSONObject jsonObj) {
		Method method = FunctionUtil.getFunction(mObjAllFunction, "addPointData",
				JSONObject.class);

		FunctionUtil.invokeFunction(mObjAllFunction, method, jsonObj);

	}
		
	public void gotoHall() {


		Method method = FunctionUtil.getFunction(mObjAllFunction, "gotoHall");

		FunctionUtil.invokeFunction(mObjAllFunction, method);

		
	}	
		
	
	/*** 刷新浮标显示与隐藏 */
	public void enableFloatView(boolean enable) {

		// The plugin's enableFloatView overloads are told apart by parameter types: this one takes
		// a single boolean, and the one below takes Activity, ISNSIconListener and boolean.
		Method method = FunctionUtil.getFunction(mObjAllFunction, "enableFloatView",
				boolean.class);

		FunctionUtil.invokeFunction(mObjAllFunction, method, enable);
		
	}
	
	/** 
	 * 注册当前游戏的信息获取回调 
	 * */
	public void registerGetGameInfoListener(IGetCurrentGameInfo listener) {

		// The listener is passed as is, and the plugin's parameter must be declared as
		// IGetCurrentGameInfo for the lookup to match.
		Method method = FunctionUtil.getFunction(mObjAllFunction, "registerGetGameInfoListener",
				IGetCurrentGameInfo.class);

		FunctionUtil.invokeFunction(mObjAllFunction, method, listener);
	}

	/***
	 * 设置当前游戏的appid
	 * 
	 * @param nAppId
	 *            游戏的appid
	 */
	public void setGameAppId(int nAppId) {
		// The lookup uses int.class, so the plugin must declare a primitive int parameter.
		Method method = FunctionUtil.getFunction(mObjAllFunction, "setGameAppId",
				int.class);

		FunctionUtil.invokeFunction(mObjAllFunction, method, nAppId);
	}

	/***
	 * 建立浮标
	 * @param activity
	 * @param iconCallback
	 *            图标回调接口
	 * @param enable
	 *            是否显示
	 */
	public void enableFloatView(Activity activity, final ISNSIconListener iconCallback, boolean enable) {

		Method method = FunctionUtil.getFunction(mObjAllFunction, "enableFloatView",
				Activity.class,ISNSIconListener.class,boolean.class);

		FunctionUtil.invokeFunction(mObjAllFunction, method, activity,iconCallback, enable);		
	}

}
