package com.mellario.snssdknetwork.outfunction.activity;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.mellario.snssdknetwork.outfunction.PluginActivitySupport;

/**
 * Hosts account related fragments and forwards its work to an
 * {@link IAccountActivity} proxy.
 */
public class AccountActivity extends FragmentActivity {

    /**
     * Set in onCreate; before that it is null, which the Context overrides below guard against.
     */
    private IAccountActivity mActivityProxy = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every forwarding method below assumes this returned a non-null proxy.
        mActivityProxy = PluginActivitySupport.getInstance().getAccountActivity();

        // The proxy gets the activity before its own onCreate runs.
        mActivityProxy.setActivity(this);
        mActivityProxy.onCreate(savedInstanceState);
    }

    /*
     * following functions are forwarded to the proxy, so fragments showing
     * account related pages can reach them through this activity.
     */

    public void setLoginResult(int result) {
        mActivityProxy.setLoginResult(result);
    }

    public void back() {
        mActivityProxy.back();
    }

    public void launchFragmentWithClear(Fragment fragment) {
        mActivityProxy.launchFragmentWithClear(fragment);
    }

    public void launchFragment(Fragment fragment, boolean clear) {
        mActivityProxy.launchFragment(fragment, clear);
    }

    @Override
    protected void onDestroy() {
        // The proxy is torn down before the activity's own destroy runs.
        mActivityProxy.onDestroy();

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The proxy returns true when it handled back; false lets the default back behaviour run.
        if (!mActivityProxy.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * following methods in Context will be delegated to proxy activity, falling back to the
     * activity's own when the proxy gives nothing.
     */

    @Override
    public ClassLoader getClassLoader() {
        // Called by the framework before onCreate, while the proxy may still be null.
        return (mActivityProxy != null && mActivityProxy.getClassLoader() != null) ? mActivityProxy.getClassLoader() : super.getClassLoader();
    }

    @Override
    public AssetManager getAssets() {
        return (mActivityProxy != null && mActivityProxy.getAssets() != null) ? mActivityProxy.getAssets() : super.getAssets();
    }

    @Override
    public Resources getResources() {
        return (mActivityProxy != null && mActivityProxy.getResources() != null) ? mActivityProxy.getResources() : super.getResources();
    }

    @Override
    public Resources.Theme getTheme() {
        return (mActivityProxy != null && mActivityProxy.getTheme() != null) ? mActivityProxy.getTheme() : super.getTheme();
    }
}
