/*
 * Hosts a plugin fragment inside a FragmentActivity. onCreate reads the fragment name from the
 * launching intent and waits for the plugin container to start. It then switches the class loader
 * and resources to the plugin that owns the fragment, and places the fragment in the content view.
 * The overridden getClassLoader, getAssets, getResources and getTheme return the plugin's objects
 * once those fields are set, and the framework's otherwise. Back, menu, touch and activity-result
 * callbacks go to the fragment when it implements the matching listener interface, and each
 * instance is kept on ActivityStack from onCreate until finish or onDestroy.
 */
package com.mellario.plugin.api.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;

import com.mellario.plugin.api.IBackPressedListener;
import com.mellario.plugin.api.IDispatchTouchEventListener;
import com.mellario.plugin.api.IFragmentInstancePool;
import com.mellario.plugin.api.IOnActivityResult;
import com.mellario.plugin.api.IOnTouchEventListener;
import com.mellario.plugin.api.IOptionsMenuListener;
import com.mellario.plugin.api.IPluginClassLoader;
import com.mellario.plugin.api.IPluginResource;
import com.mellario.plugin.api.PluginConfig;
import com.mellario.plugin.api.PluginStateNotifySupport;
import com.mellario.plugin.api.bean.PluginDescription;
import com.mellario.plugin.api.fragment.FGUtil;
import com.mellario.plugin.api.theme.IDynamicTheme;
import com.mellario.plugin.api.util.FeatureRegistryHolder;
import com.mellario.plugin.api.util.PluginUtil;

/**
 * 插件的FragmentActivity
 * 1. 关联Fragment的生命周期
 * 2. 负责设置插件类加载器
 * 3. 替换Activity的资源 
 */
public class ShardActivity extends FragmentActivity {
	
	private static final String TAG = ShardActivity.class.getSimpleName() ;
	/**
	 * Source of the plugin resources; setOverrideResources derives the three fields below from it,
	 * or clears all three when it is null.
	 */
	private IPluginResource overrideResource;
	/**
	 * Set from the plugin that owns the fragment; while null, getClassLoader falls back to the
	 * framework loader.
	 */
	private IPluginClassLoader classLoader ;
	private AssetManager assetManager ;
    private Resources.Theme theme ;
    private Resources resources ;
	/**
	 * Fragment fetched from the pool in onCreate; each forwarded callback tests it with
	 * instanceof, which is false while it is null.
	 */
	private Fragment fragment ;
	
	public IPluginResource getOverrideResources(){
		return this.overrideResource ;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		final Intent it = getIntent();
		String fragmentName = it.getStringExtra("_fragment_");
		// An absent or empty "_fragment_" extra falls back to PluginConfig.defaultFragment; if
		// that is also empty there is nothing to show, so the whole application exits.
		if(TextUtils.isEmpty(fragmentName)){
			Log.e(TAG, "FragmentName为空,使用默认的Fragment"); 
			fragmentName = PluginConfig.defaultFragment ;
			if(fragmentName == null || "".equals(fragmentName)){
				// super.onCreate is still called before exiting, since Android requires every
				// onCreate override to call through to it.
				super.onCreate(null);
				exitApplication() ;
				return ;
			}
			
		}
		Log.i(TAG, "FragmentName为"+fragmentName);
		// do/while(false) acts as a block that break can leave: a registered fragment pool skips
		// the wait, and otherwise the plugins are waited for and the activity finishes if they
		// never start.
		do{
			if(FeatureRegistryHolder.getFeatureRegisry() != null){
				IFragmentInstancePool fragmentPool = FeatureRegistryHolder.getFeatureRegisry().queryFeature(IFragmentInstancePool.class);
				if(fragmentPool != null){
					break;
				}
			}
			if(waitAndLaunchFragment()){//等待基础插件和其他插件启动
				break ;// 启动成功
			}
			//启动失败，退出当前的Activity
			Log.i(TAG, "退出当前的Activity。Fragment="+fragmentName);
			finish();
			return ;
		}while(false) ;
		
		// Queried again because the wait may have let the registry appear; if the pool is still
		// missing, the container cannot supply fragments.
		IFragmentInstancePool fragmentPool = FeatureRegistryHolder.getFeatureRegisry().queryFeature(IFragmentInstancePool.class);
		if(fragmentPool == null){	
			Log.i(TAG, "fragmentPool仍然为空，退出");
			super.onCreate(null);
			exitApplication() ;
			return ;
		}
		
		// Runs before the fragment is fetched, so the class loader and resource getters already
		// point at the owning plugin; it throws if that plugin or its resources cannot be found.
		setRuntimeClassLoader(fragmentName) ; //设置类加载器

		fragment = fragmentPool.getFragment(fragmentName); //加载Fragment
		
		// Runs after the fragment exists so that a fragment implementing IDynamicTheme can restyle
		// the activity.
		setDynamicTheme() ;
		
		setCurrentActivity() ;
		
		if(PluginConfig.activityRebuild) //APP控制重建，如果Activity被重建，系统有可能直接调用onCreate
			super.onCreate(savedInstanceState) ; 
		else{
			
			super.onCreate(null) ; //系统控制重建，被回收后系统可能会调用onCreate.我们要阻止
			if(savedInstanceState != null){ //若系统尝试重建Acitivity,我们重新跳转该Fragment
				Log.i(TAG, "系统试图重建Acitivity.Fragment为"+fragment);
				// The saved bundle is copied into the intent extras and the same fragment is
				// launched in a fresh activity, so no framework state is restored here.
				it.putExtras(savedInstanceState) ;
				FGUtil.launchActivity(this, it, fragmentName) ;
				finish() ;
				return ;
			}
		}
		
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// replace keeps a single fragment in the content view.
		ft.replace(android.R.id.content, fragment);
		ft.commit();
		
	}
	
	/**
	 * Returns true once PluginStateNotifySupport reports that all plugins have started. Otherwise
	 * it polls every 500 ms while nothing is booting and every 100 ms while booting. It exits the
	 * application when the matching PluginConfig counter reaches its limit. The counters are
	 * static fields, so tries used by one call leave fewer for later ones; for example, a limit of
	 * 10 not-booted tries bounds that wait to about 5 s.
	 */
	private boolean waitAndLaunchFragment() {
		
		PluginStateNotifySupport support = null;
		do {
			if (FeatureRegistryHolder.getFeatureRegisry() == null){
				break;
			}

			support = FeatureRegistryHolder.getFeatureRegisry().queryFeature(PluginStateNotifySupport.class);
			if ( support != null &&support.isAllPluginsStarted())
				return true;
		} while (false);
		
		Log.i(TAG, "当前插件启动状态为:"+PluginUtil.PluginsBooted+". 正在启动状态为"+PluginUtil.PluginsBooting);
		while(true){
			PluginUtil.exceptionBoot = true;
			if (!PluginUtil.PluginsBooted && !PluginUtil.PluginsBooting){ //未启动
				if (PluginConfig.waitStartTryTime >= PluginConfig.waitStartRetryTime) {
					// super.onCreate is called here because this method runs inside onCreate,
					// before the activity's own super call.
					super.onCreate(null);				
					exitApplication();
					return false ;
				}
				++PluginConfig.waitStartTryTime;
				SystemClock.sleep(500);
			}else{
				if(PluginConfig.waitBootingTryNum >= PluginConfig.waitBootingRetryNum){
					super.onCreate(null);				
					exitApplication();
					return false ;
				}
				if(FeatureRegistryHolder.getFeatureRegisry() != null ){
					support = FeatureRegistryHolder.getFeatureRegisry().queryFeature(PluginStateNotifySupport.class);
					if ( support != null &&support.isAllPluginsStarted()){
						Log.i(TAG, "插件容器启动成功");
						return true ;
					}
				}
				Log.i(TAG, "插件容器没有启动，继续等待");
				PluginConfig.waitBootingTryNum++ ;
				SystemClock.sleep(100);
			}
		}
		
	}

	/**
	 * Switches resources, assets and theme to the given plugin resource, or back to the
	 * framework's when it is null. The new theme copies whatever getTheme returns before
	 * this.theme is replaced, so the current styling carries over into the plugin's Resources.
	 */
	public void setOverrideResources(final IPluginResource myres) {
		overrideResource = myres ;
		if(myres == null){
			this.resources  = null;
			this.assetManager = null ;
			this.theme = null ;
		}else{
			this.resources  = myres.getResources() ;
			this.assetManager = myres.getAssets() ;
			Resources.Theme t = myres.getResources().newTheme() ;
			t.setTo(getTheme()) ;
			this.theme = t ;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The fragment sees the result first; super is called in both cases.
		if(fragment instanceof IOnActivityResult){
			((IOnActivityResult) fragment).onActivityResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public ClassLoader getClassLoader() {
		if(classLoader == null){
			return super.getClassLoader(); 
		}
		// Returns the loader exposed by getSelf instead of the framework's.
		return classLoader.getSelf();
	}

	
	/********************************************************************************************************************/
	//以下为重写资源访问的方法
	@Override
	public AssetManager getAssets() {
		if(assetManager == null)
			return super.getAssets() ;
		return assetManager ;
	}

	@Override
	public Resources getResources() {
		if(resources == null)
			return super.getResources() ;
		return resources ;
	}

	@Override
	public Resources.Theme getTheme() {
		if(theme == null)
			return super.getTheme() ;
		return theme ;
	}

	/********************************************************************************************************************/
	private boolean setRuntimeClassLoader(String fragmentName) {
		// Waits for the plugin container again; if it has not started, the loader stays unset and
		// false is returned, a value onCreate does not check.
		if(!waitAndLaunchFragment())
			return false ;
		// The fragment name serves as the feature name that finds the owning plugin, whose id keys
		// both the class loader and the resource lookup.
		PluginDescription p = PluginUtil.getPluginByFeatureName(fragmentName) ;
		if(p != null){
			classLoader = IPluginClassLoader.HOLDER.getImpl(p.getPluginId());
			IPluginResource pluginResources = IPluginResource.HOLDER.getImpl(p.getPluginId());
			if(pluginResources == null){
				throw new RuntimeException("Fragment["+this.getClass().getCanonicalName()+"]找不到对应的pluginResource");
			}
			this.setOverrideResources(pluginResources);
			Log.d(TAG, "Fragment["+fragmentName+"] 对应的PluginResource为"+pluginResources);
			return true ;
		}
		throw new RuntimeException(String.format("ShardActivity里setRuntimeClassLoader获取不到feature:%s对应的插件信息", fragmentName)) ;
	
		
	}
	
	private void setDynamicTheme() {
		// Applied with force=true to whatever getTheme returns, which is by now the plugin's copy
		// when resources were overridden.
		getTheme().applyStyle(android.R.style.Theme_Light_NoTitleBar, true); // 设置默认的主题
		if(fragment instanceof IDynamicTheme){
			((IDynamicTheme) fragment).setTheme(this);
		}
	}
	
	private void setCurrentActivity(){
		// Registers the activity on ActivityStack; finish and onDestroy remove it again.
		ActivityStack.getActivityStack().push(this);
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// A fragment implementing the listener decides the menu alone, and super is not consulted.
		if(fragment instanceof IOptionsMenuListener){
			return ((IOptionsMenuListener) fragment).onCreateOptionsMenu(menu);
		}else{
			return super.onCreateOptionsMenu(menu);
		}
	}
	
	@Override
	public void onBackPressed() {
		// The fragment takes over back handling entirely; the default back handling in super runs
		// only for other fragments.
		if(fragment instanceof IBackPressedListener){
			((IBackPressedListener) fragment).onBackPressed();
		}else{
			super.onBackPressed();
		}
	}

	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
	     // super handles the event only when the fragment does not consume it by returning true.
	     if(fragment instanceof IOnTouchEventListener){
	    	boolean b = ((IOnTouchEventListener) fragment).onTouchEvent(event);
	    	if(b)
	    		return b;
	     }
	     return super.onTouchEvent(event) ;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
	     // Same pattern for dispatch: a fragment returning true stops the event before the view
	     // hierarchy sees it.
	     if(fragment instanceof IDispatchTouchEventListener){
		    	boolean b = ((IDispatchTouchEventListener) fragment).dispatchTouchEvent(ev);
		    	if(b)
		    		return b;
	     }
	     return super.dispatchTouchEvent(ev) ;
	     
	}

	

	@Override
	public void onDestroy() {
		super.onDestroy();
		// This runs after super.onDestroy so the stack is updated last. The activity only leaves the
		// stack: a system destroy, such as a configuration change, must not finish its record.
		ActivityStack.getActivityStack().remove(this);
	}
	
	@Override
	public void finish() {
		// The activity leaves the stack as soon as finishing starts, without waiting for
		// onDestroy.
		ActivityStack.getActivityStack().remove(this);
		super.finish();
	}
	
	
	@Override
	public String toString() {
		// Names the hosted fragment class when one is set, which identifies the screen in log
		// messages.
		if(this.fragment != null){
			return "ShardActivity [ fragment=" + this.fragment.getClass().getName() + "]";
		}else{
			return super.toString();
		}
	}

	/**
	 * @return the fragment
	 */
	public Fragment getFragment() {
		return fragment;
	}
	
	/**
	 * Tears everything down: this activity, every activity on ActivityStack, then the process
	 * itself through killProcess and System.exit.
	 */
	private void exitApplication(){
		this.finish();
		ActivityStack.getActivityStack().finishAll() ;
	    android.os.Process.killProcess(android.os.Process.myPid()); 
		System.exit(0);
	}
	
}
