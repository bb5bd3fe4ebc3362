/*
 * Contract that ShareActivity forwards its lifecycle, result, getter, menu, back, touch, finish
 * and toString calls to. Boolean methods return true when the implementation handled the event, so
 * the activity skips its default. Getters returning null make the activity use its own objects.
 */
package com.mellario.snssdknetwork.outfunction.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MotionEvent;

public interface IContainerActivity {

    // life cycle of activity
    public abstract void setActivity(FragmentActivity a);

    /**
     * Receives the intent that started the activity along with the saved state.
     */
    public abstract void onCreate(Bundle savedInstanceState, Intent intent);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract ClassLoader getClassLoader();

    public abstract AssetManager getAssets();

    public abstract Resources getResources();

    public abstract Resources.Theme getTheme();

    public abstract boolean onCreateOptionsMenu(Menu menu);

    public abstract boolean onBackPressed();

    public abstract boolean onTouchEvent(MotionEvent event);

    public abstract boolean dispatchTouchEvent(MotionEvent ev);

    public abstract void onDestroy();

    public abstract void finish();

    /**
     * Every object already inherits toString from Object, so this adds no obligation;
     * ShareActivity returns this text as its own.
     */
    public abstract String toString();
}
