/*
 * Keeps one lazily created stack of open activities plus a logo activity held apart from it.
 * Callers push activities as they open and later remove or finish them. Lookups read the top, read
 * a position counted down from the top, or scan for the activity that hosts a named fragment.
 * finishAll finishes every stacked activity from the top down and then finishes the logo activity.
 */
package com.mellario.plugin.api.activity;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class ActivityStack {
	private static final String TAG = ActivityStack.class.getName();
	private static ActivityStack stack = null;

	private Stack<Activity> activites = new Stack<Activity>();

	private Activity logoActivity;

	public Activity getLogoActivity() {
		return logoActivity;
	}

	public void setLogoActivity(Activity logoActivity) {
		this.logoActivity = logoActivity;
	}

	public Activity getActivityByFragment(String fragmentName) {
		List<Activity> tempList = new ArrayList<Activity>();
		// Iterates over a copy from the bottom up, so the match nearest the bottom is returned and
		// changes to the stack during the loop do not touch the iteration.
		tempList.addAll(this.activites);
		for (Activity activity : tempList) {
			if (activity instanceof ShardActivity) {
				ShardActivity shardActivity = (ShardActivity) activity;
				// Compares the hosted fragment's canonical class name with fragmentName;
				// activities that are not a ShardActivity are skipped.
				if (shardActivity.getFragment().getClass().getCanonicalName()
						.equals(fragmentName))
					return activity;
			}
		}
		return null;
	}

	private ActivityStack() {

	}

	public Activity peek() {
		// Returns null on an empty stack instead of letting Stack.peek throw EmptyStackException.
		if (this.activites.isEmpty()) {
			return null;
		} else
			return this.activites.peek();
	}

	public static ActivityStack getActivityStack() {
		if (stack == null) {
			synchronized (ActivityStack.class) {
				if (stack == null) {
					stack = new ActivityStack();
				}
			}
		}
		return stack;
	}

	public void finishLogoActivity() {
		Log.i(TAG, "销毁LogoActivity");
		if (this.logoActivity != null) {
			this.logoActivity.finish();
			this.logoActivity = null;
		}
	}

	public void finish(Activity activity) {
		Log.i(TAG, "开始销毁Activity" + activity);
		// Null is ignored; otherwise the activity leaves the stack before Activity.finish runs.
		if (activity != null) {
			this.activites.remove(activity);
			activity.finish();
			activity = null;
		}
	}

	public void remove(Activity activity) {
		if (activity != null) {
			this.activites.remove(activity);
		}
	}

	public Activity pop() {
		if (!this.activites.isEmpty()) {
			return this.activites.pop();
		}
		return null;
	}

	public Activity getLastActivity() {
		if (!this.activites.isEmpty()) {
			return this.activites.lastElement();
		}
		return null;
	}

	public Activity getLastActivityAt(int no) {
		// no counts down from the top: with size 3, no=1 gives index 2 (the top) and no=2 gives
		// index 1; any no outside 1..size-1 gives null.
		if (no > 0 && no < this.activites.size()) {
			return this.activites.elementAt(this.activites.size() - no);
		}
		return null;
	}

	public void push(Activity activity) {
		if (activity != null && activites != null) {
			this.activites.push(activity);
		}
	}

	public void finishAll() {
		Log.i(TAG, "开始销毁所有的Activity");
		while (!this.activites.isEmpty()) {
			// pop has already removed the activity, so the remove inside finish finds nothing and
			// the activity is simply finished.
			finish(pop());
		}
		if (logoActivity != null) {
			Log.i(TAG, "销毁LogoActivity");
			logoActivity.finish();
			logoActivity = null;
		}
		Log.i(TAG, "销毁完毕，清除Activity栈");
		this.activites.clear();
	}

	public int size() {
		if (activites != null) {
			return activites.size();
		}
		return 0;
	}

	public ArrayList<Activity> getActivityList() {
		ArrayList<Activity> list = new ArrayList<Activity>(activites);
		return list;
	}

}
