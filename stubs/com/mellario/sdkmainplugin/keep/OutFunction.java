/*
 * Stand-in for the main plugin's function object (see PluginContext): the methods that ContainerInnerSupport and
 * com.mellario.snssdknetwork.outfunction.PluginActivitySupport call by reflection. Its players, scores and game
 * infos live in memory, standing in for the platform's servers; every answer is computed from them.
 */
package com.mellario.sdkmainplugin.keep;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.mellario.moposns.api.bean.GlobalParamInfo;
import com.mellario.snssdknetwork.outfunction.activity.AccountActivity;
import com.mellario.snssdknetwork.outfunction.activity.ShareActivity;
import com.mellario.snssdknetwork.outfunction.keeplibs.GameInfo;
import com.mellario.snssdknetwork.outfunction.keeplibs.GetRankingListener;
import com.mellario.snssdknetwork.outfunction.keeplibs.IErrorCode;
import com.mellario.snssdknetwork.outfunction.keeplibs.IGetCurrentGameInfo;
import com.mellario.snssdknetwork.outfunction.keeplibs.IObjectResultListener;
import com.mellario.snssdknetwork.outfunction.keeplibs.IRankErrorCode;
import com.mellario.snssdknetwork.outfunction.keeplibs.IRemovable;
import com.mellario.snssdknetwork.outfunction.keeplibs.ISNSIconListener;
import com.mellario.snssdknetwork.outfunction.keeplibs.RankingInfoResponse;
import com.mellario.snssdknetwork.outfunction.keeplibs.RankingItems;
import com.mellario.snssdknetwork.outfunction.keeplibs.UpdateRankResponse;
import com.mellario.snssdknetwork.outfunction.keeplibs.UpdateScoreListener;
import com.mellario.snssdknetwork.outfunction.keeplibs.UserParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class OutFunction {

	private static final String TAG = "SNSPlugin";
	private static final int TOP_COUNT = 10;

	private final Context mContext;
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	/** account name -> player index, given at the first sign-in */
	private final Map<String, Long> mAccounts = new HashMap<String, Long>();
	/** game package name -> (account name -> best score) */
	private final Map<String, Map<String, Long>> mScores = new HashMap<String, Map<String, Long>>();
	private final Map<String, GameInfo> mGameInfos = new HashMap<String, GameInfo>();
	private final Map<String, Integer> mRecords = new HashMap<String, Integer>();
	private final List<JSONObject> mPoints = new ArrayList<JSONObject>();

	private UserParam mUser = null;
	private ObjectResult mPendingLogin = null;
	private IGetCurrentGameInfo mGameInfoListener = null;
	private ISNSIconListener mIconListener = null;
	private Button mFloatView = null;

	public OutFunction(Context context) {
		mContext = context;
	}

	/**
	 * A listener's answer, delivered on the main thread unless removed first.
	 */
	private abstract class Delivery implements Runnable, IRemovable {
		private boolean mRemoved = false;

		public void remove() {
			mRemoved = true;
		}

		public void run() {
			if (!mRemoved) {
				deliver();
			}
		}

		abstract void deliver();

		Delivery post() {
			mHandler.post(this);
			return this;
		}
	}

	private class ObjectResult extends Delivery {
		private final IObjectResultListener mListener;
		private int mRes;
		private Object mResult;

		ObjectResult(IObjectResultListener listener) {
			mListener = listener;
		}

		ObjectResult set(int res, Object result) {
			mRes = res;
			mResult = result;
			return this;
		}

		void deliver() {
			if (mListener != null) {
				mListener.onResult(mRes, mResult);
			}
		}
	}

	private IRemovable answer(IObjectResultListener listener, int res, Object result) {
		return new ObjectResult(listener).set(res, result).post();
	}

	private void startActivity(Context context, Class<?> activityClass) {
		Intent intent = new Intent(context, activityClass);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/********* account *********/

	public IRemovable login(Context context, IObjectResultListener listener) {
		if (mUser != null) {
			return answer(listener, IErrorCode.RESULT_SUCCESS, mUser);
		}
		mPendingLogin = new ObjectResult(listener);
		startActivity(context, AccountActivity.class);
		return mPendingLogin;
	}

	/** Called by the sign-in page: the account signs in (this stand-in holds no passwords). */
	void signIn(String account) {
		Long index = mAccounts.get(account);
		if (index == null) {
			index = Long.valueOf(mAccounts.size() + 1);
			mAccounts.put(account, index);
		}
		mUser = new UserParam().setAccountName(account).setNickName(account).setIndex(index)
				.setToken(UUID.randomUUID().toString());
	}

	/** Called by the sign-in page when it closes, with RESULT_SUCCESS or RESULT_FAILED. */
	void onLoginResult(int result) {
		if (mPendingLogin != null) {
			mPendingLogin.set(result, result == IErrorCode.RESULT_SUCCESS ? mUser : null).post();
			mPendingLogin = null;
		}
	}

	public UserParam getparam() {
		return mUser;
	}

	public void exit() {
		mUser = null;
	}

	public Object getAccountActivity() {
		return new AccountPage(this);
	}

	/********* ranking *********/

	private Map<String, Long> getScores(String packageName) {
		Map<String, Long> scores = mScores.get(packageName);
		if (scores == null) {
			scores = new HashMap<String, Long>();
			mScores.put(packageName, scores);
		}
		return scores;
	}

	/** 1 is the top; a player with no score yet comes after every ranked one. */
	private int getRankOf(Map<String, Long> scores, String account) {
		Long mine = scores.get(account);
		if (mine == null) {
			return scores.size() + 1;
		}
		int rank = 1;
		for (Long score : scores.values()) {
			if (score > mine) {
				rank++;
			}
		}
		return rank;
	}

	/** The best players of the game, best first, at most ten. */
	List<RankingItems> getRanking(String packageName) {
		List<Map.Entry<String, Long>> entries = new ArrayList<Map.Entry<String, Long>>(getScores(packageName).entrySet());
		Collections.sort(entries, new Comparator<Map.Entry<String, Long>>() {
			public int compare(Map.Entry<String, Long> a, Map.Entry<String, Long> b) {
				return b.getValue().compareTo(a.getValue());
			}
		});
		List<RankingItems> items = new ArrayList<RankingItems>();
		for (Map.Entry<String, Long> entry : entries.subList(0, Math.min(TOP_COUNT, entries.size()))) {
			items.add(new RankingItems().setName(entry.getKey()).setScore(entry.getValue())
					.setIsSelf(mUser != null && entry.getKey().equals(mUser.getAccountName())));
		}
		return items;
	}

	public void getRank(String packageName, final GetRankingListener listener) {
		final int error;
		final List<RankingItems> items = getRanking(packageName);
		if (mUser == null) {
			error = IRankErrorCode.ERROR_HAS_NOT_USERINFO;
		} else if (items.isEmpty()) {
			error = IRankErrorCode.ERROR_HAS_NOT_DATA;
		} else {
			error = 0;
		}
		new Delivery() {
			void deliver() {
				if (listener == null) {
					return;
				}
				if (error != 0) {
					listener.onFailedByServerCallBack(error);
				} else {
					listener.onSuccessByServerCallBack(new RankingInfoResponse().setRankingItems(items));
				}
			}
		}.post();
	}

	/** Records item2, the score, for the player in the game, keeping the best. */
	public void updateRank(Long item0, Long item1, Long item2, Context context, final UpdateScoreListener listener) {
		final UpdateRankResponse response;
		if (mUser == null) {
			response = null;
		} else {
			Map<String, Long> scores = getScores(context.getPackageName());
			String account = mUser.getAccountName();
			int lastRank = getRankOf(scores, account);
			Long best = scores.get(account);
			if (item2 != null && (best == null || item2 > best)) {
				scores.put(account, item2);
			}
			response = new UpdateRankResponse().setLastRank(lastRank).setNowRank(getRankOf(scores, account));
		}
		new Delivery() {
			void deliver() {
				if (listener == null) {
					return;
				}
				if (response == null) {
					listener.onFailedByServerCallBack();
				} else {
					listener.onSuccessByServerCallBack(response);
				}
			}
		}.post();
	}

	public void showDefaultRankState(Activity activity, int lastRank, int nowRank, long score,
			final IObjectResultListener listener) {
		AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("Rank up")
				.setMessage("Rank " + lastRank + " -> " + nowRank + "\nScore " + score)
				.setPositiveButton(android.R.string.ok, null).create();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				answer(listener, IErrorCode.RESULT_SUCCESS, null);
			}
		});
		dialog.show();
	}

	public IRemovable uploadRecord(Activity activity, int score, Bitmap bitmap, IObjectResultListener listener) {
		if (mUser == null) {
			return answer(listener, IErrorCode.RESULT_ACCOUNT_UNLOGIN, null);
		}
		mRecords.put(mUser.getAccountName(), score);
		return answer(listener, IErrorCode.RESULT_SUCCESS, null);
	}

	/********* game info and statistics *********/

	private boolean isNumberOrNull(String value) {
		if (value == null) {
			return true;
		}
		try {
			Double.parseDouble(value);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public IRemovable addNewGameInfo(GameInfo gameInfo, IObjectResultListener listener) {
		if (mUser == null) {
			return answer(listener, IErrorCode.RESULT_ACCOUNT_UNLOGIN, null);
		}
		if (gameInfo == null) {
			return answer(listener, IErrorCode.RESULT_PARAMINFO_NULL, null);
		}
		// roleLevel, money and power must be numbers (GameInfo's rule).
		if (!isNumberOrNull(gameInfo.getRoleLevel()) || !isNumberOrNull(gameInfo.getMoney())
				|| !isNumberOrNull(gameInfo.getPower())) {
			return answer(listener, IErrorCode.RESULT_INPUT_PARAM_ERROR, null);
		}
		mGameInfos.put(mUser.getAccountName(), gameInfo);
		return answer(listener, IErrorCode.RESULT_SUCCESS, null);
	}

	public void addPointData(JSONObject jsonObj) {
		mPoints.add(jsonObj);
		Log.i(TAG, "point " + jsonObj.toJSONString());
	}

	public void registerGetGameInfoListener(IGetCurrentGameInfo listener) {
		mGameInfoListener = listener;
	}

	IGetCurrentGameInfo getGameInfoListener() {
		return mGameInfoListener;
	}

	public void setGameAppId(int appId) {
		GlobalParamInfo.setGameAppId(appId);
	}

	/********* hall and float view *********/

	public void gotoHall() {
		startActivity(mContext, ShareActivity.class);
	}

	public Object getContainerActivity() {
		return new HallPage(this);
	}

	public void enableFloatView(boolean visible) {
		if (mFloatView != null) {
			mFloatView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/** An "SNS" entry over the activity's content; a click reaches the listener and opens the hall. */
	public void enableFloatView(Activity activity, ISNSIconListener listener, boolean visible) {
		if (mFloatView == null || mFloatView.getContext() != activity) {
			if (mFloatView != null) {
				((ViewGroup) mFloatView.getParent()).removeView(mFloatView);
			}
			mFloatView = new Button(activity);
			mFloatView.setText("SNS");
			mFloatView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (mIconListener != null) {
						mIconListener.onIconEvent(true);
					}
					gotoHall();
				}
			});
			ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
			content.addView(mFloatView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
		}
		if (listener != null) {
			mIconListener = listener;
		}
		enableFloatView(visible);
	}
}
