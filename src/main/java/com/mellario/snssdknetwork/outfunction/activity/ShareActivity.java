/*
 * Activity shell that hands its lifecycle, getter, menu, back, touch and finish calls to an
 * IContainerActivity obtained from PluginActivitySupport. Where a call returns a value, a null or
 * false answer from the proxy makes it use the FragmentActivity behaviour instead. The proxy is
 * fetched in the constructor, fetched again in onCreate if missing, and released in onDestroy.
 */
package com.mellario.snssdknetwork.outfunction.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;

import com.mellario.snssdknetwork.outfunction.PluginActivitySupport;

public class ShareActivity extends FragmentActivity {

    private IContainerActivity _proxyActivity = null;

    public ShareActivity() {
        super();

        // Fetching here means the proxy already exists before onCreate, so getter calls made
        // during setup reach it.
        initProxy();
    }

    private void initProxy() {
        // The null check makes the second call from onCreate a no-op once the constructor has
        // succeeded.
        if (_proxyActivity == null) {
            _proxyActivity = PluginActivitySupport.getInstance().getContainerActivity();
            _proxyActivity.setActivity(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initProxy();
        // Without a proxy the activity finishes at once and skips the rest of creation.
        if (_proxyActivity == null) {
            finish();
            Log.i("ERROR", "proxyActivity null");
            return;
        }

        // Passing null keeps FragmentActivity from restoring saved fragment state; the real bundle
        // goes only to the proxy, together with the launching intent.
        super.onCreate(null);
        _proxyActivity.onCreate(savedInstanceState, getIntent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (_proxyActivity != null) {
            _proxyActivity.onActivityResult(requestCode, resultCode, data);
        }
        // The proxy sees the result before the base class dispatches it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * following methods in Context will be delegated to proxy activity, falling back to the
     * activity's own when the proxy gives nothing.
     */

    @Override
    public ClassLoader getClassLoader() {
        // The proxy getter is invoked twice per call: once to test for null and once for the
        // returned value.
        return (_proxyActivity != null && _proxyActivity.getClassLoader() != null) ? _proxyActivity.getClassLoader() : super.getClassLoader();
    }

    @Override
    public AssetManager getAssets() {

        return (_proxyActivity != null && _proxyActivity.getAssets() != null) ? _proxyActivity.getAssets() : super.getAssets();
    }

    @Override
    public Resources getResources() {
        return (_proxyActivity != null && _proxyActivity.getResources() != null) ? _proxyActivity.getResources() :
            super.getResources();
    }

    @Override
    public Resources.Theme getTheme() {
        return (_proxyActivity != null && _proxyActivity.getTheme() != null) ? _proxyActivity.getTheme() : super.getTheme();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // A true from the proxy means the menu was handled there, so the default is skipped.
        if (_proxyActivity != null && _proxyActivity.onCreateOptionsMenu(menu)) {
            return true;
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        if (_proxyActivity == null || !_proxyActivity.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (_proxyActivity != null && _proxyActivity.onTouchEvent(event)) {
            return true;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (_proxyActivity != null && _proxyActivity.dispatchTouchEvent(ev)) {
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDestroy() {
        // The proxy is notified after the base class is torn down. It is then dropped, so later
        // getter calls fall back to the activity's own objects.
        super.onDestroy();

        if (_proxyActivity != null) {
            _proxyActivity.onDestroy();
            _proxyActivity = null;
        }

    }

    @Override
    public void finish() {

        // The proxy is told first, and then the activity actually finishes.
        if (_proxyActivity != null) {
            _proxyActivity.finish();
        }

        super.finish();
    }

    @Override
    public String toString() {
        // Lets the proxy supply the activity's text form whenever a proxy is present.
        if (_proxyActivity != null) {
            return _proxyActivity.toString();
        }

        return super.toString();
    }

}
