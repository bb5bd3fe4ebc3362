/*
 * Plugin fragment carrying the Activity class it is tied to; the class stays null until
 * setSingleInstanceActivity is called and is returned unchanged by getAssociateActivity.
 */
package com.mellario.plugin.api.fragment;

import android.app.Activity;

/**
 * 每一个单例PluginFragment，对应一个Activity
 * 
 * @see PluginFragment
 * @see com.mellario.plugin.api.activity.ISingleInstance
 * 
 * @deprecated 请优先使用{@link PluginFragment}
 */
@Deprecated
public abstract class SingletonPluginFragment extends PluginFragment {
    
    /**
     * 单例Fragment关联的Activity
     */
    private Class<Activity> activityCls;
    
    public void setSingleInstanceActivity(Class<Activity> cls) {
        activityCls = cls;
    
    }
    
    /**
     * 获取关联的Activity<br>
     * 单例的实现，依赖于直接设定activity
     */
    public Class<Activity> getAssociateActivity() {
        return activityCls;
    }

}
