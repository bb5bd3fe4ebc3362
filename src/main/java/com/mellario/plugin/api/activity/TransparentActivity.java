package com.mellario.plugin.api.activity;

/**
 * 透明的activity
 * 
 */
public class TransparentActivity extends ShardActivity {

}
