/*
 * Contract that AccountActivity forwards to, which calls setActivity before onCreate. Getters may
 * return null to make the activity use its own value, and onBackPressed returns true when the
 * press was consumed.
 */
package com.mellario.snssdknetwork.outfunction.activity;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public interface IAccountActivity {

    public abstract void setActivity(FragmentActivity activity);

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void setLoginResult(int result);

    public abstract void back();

    public abstract void launchFragmentWithClear(Fragment fragment);

    public abstract void launchFragment(Fragment fragment, boolean clear);

    public abstract void onDestroy();

    public abstract boolean onBackPressed();

    public abstract ClassLoader getClassLoader();

    public abstract AssetManager getAssets();

    public abstract Resources getResources();

    public abstract Resources.Theme getTheme();
}
