package com.mellario.plugin.api.activity;

/**
 * 可做为栈顶Activity
 */
public class SingleTopShardActivity extends ShardActivity{
}
