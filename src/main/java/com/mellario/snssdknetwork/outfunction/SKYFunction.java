package com.mellario.snssdknetwork.outfunction;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.mellario.snssdknetwork.outfunction.keeplibs.GameInfo;
import com.mellario.snssdknetwork.outfunction.keeplibs.GetRankingListener;
import com.mellario.snssdknetwork.outfunction.keeplibs.IGetCurrentGameInfo;
import com.mellario.snssdknetwork.outfunction.keeplibs.IObjectResultListener;
import com.mellario.snssdknetwork.outfunction.keeplibs.IRemovable;
import com.mellario.snssdknetwork.outfunction.keeplibs.ISNSIconListener;
import com.mellario.snssdknetwork.outfunction.keeplibs.UpdateScoreListener;
import com.mellario.snssdknetwork.outfunction.keeplibs.UserParam;

/**
 * 方法外部接口对象
 * 
 *
 */
public final class SKYFunction {
	private static final String TAG = SKYFunction.class.getSimpleName();

	/**
	 * Created once at class load; every caller shares this instance and its one
	 * ContainerInnerSupport.
	 */
	private static final SKYFunction instance = new SKYFunction();
	/**
	 * Every public method hands its work to this object; this class keeps no other state.
	 */
	private final ContainerInnerSupport innerSupport = new ContainerInnerSupport();

	/**
	 * 获取对象本身
	 * 
	 * @return
	 */
	public final static SKYFunction getInstance() {
		return instance;
	}

	/**
	 * SDK框架初始化，在java ui或者Gl thread启动时
	 * 
	 * @param context
	 *            上下文
	 */
	public void init(Context context) {
		// The result is only logged, so the caller gets no signal when initialisation returns
		// false.
		boolean ret = innerSupport.initInnerSupport(context);
		Log.i(SKYFunction.TAG, "init :" + ret);
	}

	/**
	 * 销毁包装层
	 * 
	 */
	public void exit() {
		innerSupport.exit();
	}

	/**
	 * 快速登录 (登录并获取用户信息)
	 * 
	 * @param context
	 *            上下文
	 * @param listener
	 *            登录结束侦听，如果已经登录成功，直接回调成功；参见<code>IErrorCode</code>中错误码
	 * 
	 * @return 返回一个接口对象，如果在onResult之前要取消请求，调用IRemovebable.remove();
	 * @see {@link IErrorCode}， {@link UserParam}；
	 */
	public IRemovable login(Context context, IObjectResultListener listener) {
		// The returned handle is the only way to cancel the request before onResult fires.
		return innerSupport.login(context, listener);

	}

	/**
	 * 获取用户在平台上信息
	 * 
	 * @return 返回用户信息{@link UserParam}；
	 * @notice 必须在回调中调用{@link UserParam}
	 * 
	 */
	public UserParam getparam(){
		// Returns whatever the delegate holds at call time; per the note above, call it from
		// inside the login callback.
		return innerSupport.getparam();
	}
	/**
	 * 排行榜查询
	 * 
	 * @param packageName
	 *            包名
	 * @param listener
	 *            查询结束侦听;参见<code>IErrorCode</code>中错误码
	 * 
	 * @see {@link IErrorCode}， {@link IRankErrorCode}，
	 *      {@link RankingInfoResponse}；
	 */
	public void getRank(String packageName, GetRankingListener listener) {
		innerSupport.getRank(packageName,listener);
	}
	
	/**上传排行榜分数
	 * 
	 * @param  item0,item1,item2是用来对应游戏里面隐藏分数的字段，可以传入null
	 * @notice 接入方传入的各个分数值最后在平台排行榜页面的前三个是item0，item1，item2是隐藏值(注意：没有传入的防伪分，平台在排行榜页面不会显示)
	 * */
	public void updateRank(Long item0,Long item1,Long item2,Context context,UpdateScoreListener listener){
		// Any of the three Long values may be null; they are passed on unchanged.
		innerSupport.updateRank(item0,item1,item2,context,listener);
	}
	
	/**
	 * 显示默认评分状态反馈界面
	 * 
	 * @param activity
	 *            当前activity
	 * @param curgrade
	 *            当前分数
	 * @param totalgrade
	 *               周分数
	 * @param recordscore
	 *               此次游戏得分
	 * @param listener
	 *            上传结束侦听，参见<code>IErrorCode</code>中错误码
	 */
	public void showDefaultRankState(Activity activity,int curgrade,int totalgrade,long recordscore, IObjectResultListener listener) {
		innerSupport.showDefaultRankState(activity,curgrade,totalgrade,recordscore, listener);
	}

	/**
	 * 上传统计游戏分数
	 * 
	 * @param context
	 *            当前activity
	 * @param score
	 *            上传分数
	 * @param listener
	 *            上传结束侦听，参见<code>IErrorCode</code>中错误码
	 * @return 返回一个接口对象，如果在onResult之前要取消请求，调用IRemovebable.remove();
	 * @see {@link IErrorCode}
	 */
	public IRemovable uploadRecord(Activity context, int score, Bitmap bmp, IObjectResultListener listener) {
		return innerSupport.uploadRecord(context, score, bmp, listener);
	}
	
	/**
	 * 添加GameInfo信息
	 * 
	 * @param gameInfo
	 *            用户信息
	 * @param listener
	 *            添加结束侦听，参见<code>IErrorCode</code>中错误码
	 * @return 返回一个接口对象，如果在onResult之前要取消请求，调用IRemovebable.remove();
	 * @see {@link IErrorCode}
	 */
	public IRemovable addGameInfo(GameInfo gameInfo, IObjectResultListener listener) {
		return innerSupport.addGameInfo(gameInfo, listener);
	}

	/**
	 * 游戏自定义打点接口使用
	 * 
	 * @param jsonObj
	 *            用户打点信息
	 * @see JSONObject 格式：{"source"："xx", "eventId"："KK", "eventValue"："PP",
	 *      [eventLabel"："ZZ1"],……}
	 */
	public void addPointData(JSONObject jsonObj) {
		// A null object is dropped here, so the delegate never receives null, and nothing is
		// reported back.
		if(jsonObj != null){
			innerSupport.addPointData(jsonObj);
		}
	}

	/**
	 * 跳到大厅
	 */
	public void gotoHall() {
		innerSupport.gotoHall();
	}
	
	/**
	 * 注册SDK从游戏获取到的数据
	 * 
	 * @param getGameInfoListener
	 *            数据侦听
	 */
	public void registerGetGameInfoListener(IGetCurrentGameInfo getGameInfoListener) {
		innerSupport.registerGetGameInfoListener(getGameInfoListener);
	}
	
	/**
	 * 设置分配给游戏的AppID
	 * 
	 * @param appid
	 *            分配的appid
	 */
	public void setGameAppId(int appid) {
		innerSupport.setGameAppId(appid);
	}
	
	/**
	 * 开启移动SNS社区入口
	 * 
	 * @param activity
	 *            当前activity
	 * @param iconListener
	 *            移动SNS入口点击是触发事件
	 * @param visible   初始是否可见
	 * 
	 */
	public void enableFloatView(Activity activity,ISNSIconListener iconListener,boolean visible){
		// The visible flag only sets the initial state of the entry.
		innerSupport.enableFloatView(activity,iconListener,visible);
	}

}
