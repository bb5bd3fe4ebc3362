package com.mellario.plugin.api.activity;

/**
 * An empty ShardActivity subclass that is distinguished by its type alone.
 */
public class PortraitActivity extends ShardActivity {
	// 语义：告诉系统要竖放此Activity
}
