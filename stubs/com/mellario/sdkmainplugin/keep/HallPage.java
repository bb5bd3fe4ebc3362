/*
 * Stand-in for the main plugin's hall page (see PluginContext), shown in the app's ShareActivity through
 * ActivityProxy, which calls these methods by reflection: the signed-in player, the game's current role and this
 * game's ranking.
 */
package com.mellario.sdkmainplugin.keep;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellario.snssdknetwork.outfunction.keeplibs.GameInfo;
import com.mellario.snssdknetwork.outfunction.keeplibs.RankingItems;
import com.mellario.snssdknetwork.outfunction.keeplibs.UserParam;

import java.util.List;

public class HallPage extends PluginPage {

	public HallPage(OutFunction function) {
		super(function);
	}

	private void addLine(LinearLayout layout, String text) {
		TextView line = new TextView(mActivity);
		line.setText(text);
		layout.addView(line);
	}

	public void onCreate(Bundle savedInstanceState, Intent intent) {
		LinearLayout layout = new LinearLayout(mActivity);
		layout.setOrientation(LinearLayout.VERTICAL);
		addLine(layout, "Hall");
		UserParam user = mFunction.getparam();
		addLine(layout, user == null ? "Nobody is signed in" : "Player: " + user.getNickName());
		if (mFunction.getGameInfoListener() != null) {
			GameInfo info = mFunction.getGameInfoListener().getCurrentGameInfo();
			if (info != null) {
				addLine(layout, "Role: " + info.getRoleName() + ", level " + info.getRoleLevel() + ", "
						+ info.getServerInfo());
			}
		}
		List<RankingItems> items = mFunction.getRanking(mActivity.getPackageName());
		if (items.isEmpty()) {
			addLine(layout, "No scores yet");
		}
		for (int i = 0; i < items.size(); i++) {
			RankingItems item = items.get(i);
			addLine(layout, (i + 1) + ". " + item.getName() + " " + item.getScore() + (item.getIsSelf() ? " (you)" : ""));
		}
		mActivity.setContentView(layout);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/** Menus and touches are left to the activity (false). */
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

	public boolean dispatchTouchEvent(MotionEvent event) {
		return false;
	}

	public void onDestroy() {
		mActivity = null;
	}

	public void finish() {
	}
}
