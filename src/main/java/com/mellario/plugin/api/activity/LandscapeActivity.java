package com.mellario.plugin.api.activity;

/**
 * A ShardActivity subclass that adds no members, so it differs only by its type.
 */
public class LandscapeActivity extends ShardActivity {
	
	// 语义：告诉系统要横放此Activity

}
