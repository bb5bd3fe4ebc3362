package com.mellario.plugin.api.activity;

/**
 * 单例Activity
 */
public class SingleTaskShardActivity extends ShardActivity{
}
