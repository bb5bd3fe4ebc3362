package com.mellario.moposnsplatsdk.plugins.account;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.NetworkInfo;

import com.mellario.snssdknetwork.outfunction.keeplibs.GameInfo;
import com.mellario.snssdknetwork.outfunction.keeplibs.GetRankingListener;
import com.mellario.snssdknetwork.outfunction.keeplibs.IObjectResultListener;
import com.mellario.snssdknetwork.outfunction.keeplibs.IRemovable;
import com.mellario.snssdknetwork.outfunction.keeplibs.ISNSIconListener;
import com.mellario.snssdknetwork.outfunction.keeplibs.UpdateScoreListener;
import com.mellario.snssdknetwork.outfunction.keeplibs.UserParam;

/**
 * Facade over the network SDK's account, ranking, upload and floating-icon calls. Callers get an
 * implementation through SnsAccountServerSupport.getInstance().
 */
public interface ISnsAccountServerSupport {

	/**
	 * 初始化精彩SDK
	 * 
	 * @param appID
	 *            应用ID
	 * @param isCmppay
	 *            是否引入系统支付
	 * @param packageName
	 *            包名
	 * @param activity
	 *            上下文
	 */
	public void initSDK(int appID, boolean isCmppay, String packageName,
			Activity activity);

	/**
	 * Shuts down the underlying network SDK session.
	 */
	public void exit();

	/**
	 * 登入精彩网络
	 * 
	 * @param context
	 *            界面Activity上下文
	 * @param resultLis
	 *            返回登入结果
	 */
	public IRemovable login(Context context, IObjectResultListener resultLis);

	/**
	 * 获得登入精彩成功后的值
	 * 
	 * @return
	 */
	public UserParam getparam();

	/**
	 * 传递网络状态
	 * 
	 * @param info
	 */
	public void setNetworkState(NetworkInfo[] info);

	/**
	 * 登入后注册游戏服务
	 * 
	 * @param gameinfo
	 *            游戏信息
	 */
	public IRemovable addGameInfo(GameInfo gameinfo,
			IObjectResultListener resultLis);

	/**
	 * 网络请求显示排行信息
	 * 
	 * @param gameid
	 */
	public void getRank(String gameid, GetRankingListener rankListener);

	/**
	 * 更新排行榜分数
	 * 
	 * @param score
	 */
	public void updateRank(Long score, Long score2, Long score3,
			Context context, UpdateScoreListener updateScoreListener);

	/**
	 * 显示默认界面
	 * 
	 * @param context
	 *            Activity
	 * @param rank
	 *            排名
	 * @param sorce
	 *            显示分数
	 * @param resultLis
	 *            界面状态,成功或失败
	 */
	public void showDefaultRankState(Activity context, int rank,
			int level, long sorce,
			IObjectResultListener resultLis);

	/**
	 * 上传数据至精彩网络
	 * 
	 * @param context
	 * @param sorce
	 * @param screen
	 * @param resultLis
	 */
	public IRemovable uploadRecord(Activity context, int sorce,
			Bitmap screen, IObjectResultListener resultLis);

	/**
	 * 启动精彩网络View 开关, 监听开关事件请实现
	 * {@link com.mellario.snssdknetwork.outfunction.keeplibs.ISNSIconListener}
	 * 
	 * @param activity
	 */
	public void showsSDKSNSIcon(Activity activity, ISNSIconListener snsIconListener);
}
