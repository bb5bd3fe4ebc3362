/*
 * Base class for plugin fragments, giving subclasses a shortcut to FGUtil.launchActivity.
 */
package com.mellario.plugin.api.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * 插件Fragement
 */
public abstract class PluginFragment extends Fragment {

    /**
     * 优先使用launchFragment(Intent intent, String fragmentName)
     * 
     * @see PluginFragment#launchFragment(Intent intent, String fragmentName)
     */
    @Deprecated
    protected void launchFragment(Context context, Intent intent, String fragmentName) {
        FGUtil.launchActivity(context, intent, fragmentName);
    }
    
    protected void launchFragment(Intent intent, String fragmentName) {
        // getActivity() is null while the fragment is detached; FGUtil then falls back to the top
        // of the ActivityStack or the root Context.
        FGUtil.launchActivity(getActivity(), intent, fragmentName);
    }
}
