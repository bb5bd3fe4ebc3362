package com.mellario.plugin.api.activity;

/**
 * Adds nothing to ShardActivity; only its type sets it apart.
 */
public class OrientationUndefinedActivity extends ShardActivity {
	// 语义：告诉系统Activity的横竖摆放情况由手机决定
}
