/*
 * Launches the Activity that hosts a plugin fragment and registers fragment classes with the
 * feature registry. Launch calls pass a per-name throttle, fill in a missing intent or context,
 * then buildIntent asks the IActivityAssigner for the Activity class, stores the fragment name as
 * an extra and adds task flags. Registration binds the class to an Activity, puts its factory into
 * the IFragmentInstancePool under the canonical name and maps that name to the plugin whose class
 * loader loaded it. Bad input and start failures throw PluginLaunchException when Constants.DEBUG
 * is set and are logged otherwise.
 */
package com.mellario.plugin.api.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.mellario.plugin.api.IActivityAssigner;
import com.mellario.plugin.api.IFragmentInstancePool;
import com.mellario.plugin.api.IPluginClassLoader;
import com.mellario.plugin.api.IPluginDependentManager;
import com.mellario.plugin.api.activity.ActivityStack;
import com.mellario.plugin.api.activity.ISingleInstance;
import com.mellario.plugin.api.activity.SingleTopShardActivity;
import com.mellario.plugin.api.exception.PluginLaunchException;
import com.mellario.plugin.api.fragment.annotation.ActivityType;
import com.mellario.plugin.api.util.Constants;
import com.mellario.plugin.api.util.FeatureRegistryHolder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Activity封装
 */
public class FGUtil {
    
    private static final String TAG = FGUtil.class.getSimpleName();
    
    /**
     * Last accepted launch time in milliseconds per fragment name, shared by both launch methods;
     * this class only adds or overwrites entries and never removes them.
     */
    private static ConcurrentMap<String, Long> fgLaunchTimeMap = new ConcurrentHashMap<String, Long>();
    
    /**
     * Returns true if the same name was accepted within the last 500 ms; synchronized so the check
     * and the put act as one step. A rejected call does not refresh the stamp: accepted at 1000,
     * rejected at 1400 (400 ≤ 500), accepted again at 1600 because 600 is still measured from
     * 1000.
     */
    private static synchronized boolean isOverfrequency(String fragmentName) {
        if (fgLaunchTimeMap.containsKey(fragmentName)) {
            Long time = fgLaunchTimeMap.get(fragmentName);
            
            // Math.abs also rejects a call when the clock has moved back to within 500 ms before
            // the stored stamp.
            if (Math.abs(System.currentTimeMillis() - time) <= 500) {
                Log.w(TAG, fragmentName + "点击太频繁!");
                return true;
            }
        }
        // The stamp is recorded before the Activity starts, so a launch that later fails still
        // blocks the same name for 500 ms.
        fgLaunchTimeMap.put(fragmentName, System.currentTimeMillis());
        return false;
    }

    /**
     * 启动承载指定fragment的Activity；context为空时依次采用最近的Activity和系统根Context
     */
    public static void launchActivity(Context context, Intent intent, String fragmentName) {
        // The null check comes before throttling because a ConcurrentHashMap throws on null keys.
        if (fragmentName == null) {
            if (Constants.DEBUG) {
                throw new PluginLaunchException("参数fragmentName不能为空");
            } else {
                Log.w(TAG, "参数fragmentName不能为空");
                return;
            }
        }
        
        if (isOverfrequency(fragmentName)) {
            return;
        }
        
        if (intent == null) {
            Log.w(TAG, "传入intent为空，即将自动实例一个intent");
            intent = new Intent();
        }

        // Fallback order is the top of the ActivityStack, then the registry's "androidContext"
        // feature.
        if (context == null) {
            Log.w(TAG, "传入launchActivity的contex为空，将采用系统存的最近一个Activity Context");
            
            ActivityStack stack = ActivityStack.getActivityStack();
            if (stack != null) {
                context = stack.peek();
            }
            if (context == null) {
                Log.w(TAG, "当前的Activity Context为空，将采用系统根Context");
                context = FeatureRegistryHolder.getFeatureRegisry()
                        .queryFeature("androidContext");
                // Android requires FLAG_ACTIVITY_NEW_TASK when an Activity is started from a
                // non-Activity Context, which the root Context may be.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        
        // buildIntent mutates and returns the same Intent, so a caller-supplied intent also
        // receives the extra, target class and flags.
        intent = buildIntent(context, intent, fragmentName);
        
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // Start failures propagate only in DEBUG; release builds log and return, leaving the
            // caller no signal.
            if (Constants.DEBUG) {
                throw new PluginLaunchException("插件[" + fragmentName + "]启动失败", e);
            } else {
                Log.e(TAG, "插件[" + fragmentName + "]启动失败", e);
            }
        }
    }
    
    /**
     * Same flow as launchActivity, but the activity is required because startActivityForResult
     * needs an Activity to receive the result, so there is no context fallback.
     */
    public static void launchActivityForResult(Activity activity, Intent intent, String fragmentName, int requestCode) {
        if (fragmentName == null) {
            if (Constants.DEBUG) {
                throw new PluginLaunchException("参数fragmentName不能为空");
            } else {
                Log.w(TAG, "参数fragmentName不能为空");
                return;
            }
        }
        if (activity == null) {
            if (Constants.DEBUG) {
                throw new PluginLaunchException("参数activity不能为空");
            } else {
                Log.w(TAG, "参数activity不能为空");
                return;
            }
        }
        
        if (isOverfrequency(fragmentName)) {
            return;
        }
        
        if (intent == null) {
            Log.w(TAG, "传入intent为空，即将自动实例一个intent");
            intent = new Intent();
        }

        intent = buildIntent(activity, intent, fragmentName);
        
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            if (Constants.DEBUG) {
                throw new PluginLaunchException("插件[" + fragmentName + "]启动失败", e);
            } else {
                Log.e(TAG, "插件[" + fragmentName + "]启动失败", e);
            }
        }
    }

    /**
     * Stores the fragment name under "_fragment_" for the receiving Activity, targets the Activity
     * class the assigner returns for that name, and adds flags according to that class's type.
     */
    private static Intent buildIntent(Context context, Intent intent, String fragmentName) {
        intent.putExtra("_fragment_", fragmentName);
        
        IActivityAssigner assigner = FeatureRegistryHolder.getFeatureRegisry()
                .queryFeature(IActivityAssigner.class);
        
        Class<?> clz = assigner.getAssociatedAcitivity(fragmentName);
        intent.setClass(context, clz);
        
        // 单例Activity，此时不带栈推出先前的Activity
        if (ISingleInstance.class.isAssignableFrom(clz)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        
        // The two type checks are independent, so a class that is both ISingleInstance and
        // SingleTopShardActivity gets NEW_TASK and SINGLE_TOP.
        if (SingleTopShardActivity.class.isAssignableFrom(clz)) {
            // 如果在栈顶，再启动自己直接跳过，否则置于共享栈之上
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        
        return intent;
    }
    
    /**
     * 注册一个Fragment，并将其实例池定义为一个空对象，每次创建实例时等同于new() 语义
     * 
     * @param clz 只允许注册PluginFragment
     */
    public static void registerFragment(final Class<? extends Fragment> clz) {
        // The factory builds a fresh instance on every call through the public no-argument
        // constructor; in release builds a failed construction yields null.
        registerFragment(clz, new IFragmentInstancePool.IFragmentFactory() {
            @Override
            public Fragment getOrCreateFragment() {
                try {
                    return clz.newInstance();
                } catch (Exception e) {
                    if (Constants.DEBUG) {
                        throw new PluginLaunchException("创建插件页面 [" + clz.getCanonicalName() + "] 失败", e);
                    } else {
                        Log.e(TAG, "创建插件页面 [" + clz.getCanonicalName() + "] 失败", e);
                    }
                    return null;
                }
            }
        });
    }
    
    /**
     * 注册一个Fragment，并将其实例池定义为一个空对象，每次创建实例时等同于new() 语义
     * 
     * @param clz 只允许注册PluginFragment
     */
    public static void registerFragment(final ActivityType type, final Class<? extends Fragment> clz) {
        // Same as the overload above, except the Activity type is passed on to the assigner.
        registerFragment(type, clz, new IFragmentInstancePool.IFragmentFactory() {
            @Override
            public Fragment getOrCreateFragment() {
                try {
                    return clz.newInstance();
                } catch (Exception e) {
                    if (Constants.DEBUG) {
                        throw new PluginLaunchException("创建插件页面 [" + clz.getCanonicalName() + "] 失败", e);
                    } else {
                        Log.e(TAG, "创建插件页面 [" + clz.getCanonicalName() + "] 失败", e);
                    }
                    return null;
                }
            }
        });
    }
    
    /**
     * 注册一个PluginFragement
     * 
     * @param clz 只允许注册PluginFragment
     * @param factory 创建或获取该fragment的工厂单例
     */
    public static void registerFragment(Class<?> clz, IFragmentInstancePool.IFragmentFactory factory) {
        // A null type makes the four-argument overload call the assigner's one-argument
        // assignAcitivity.
        registerFragment(null, clz, factory);
    }
    
    /**
     * 注册一个PluginFragement
     * 
     * @param clz 只允许注册PluginFragment
     * @param factory 创建或获取该fragment的工厂单例
     */
    public static void registerFragment(ActivityType type, Class<?> clz, IFragmentInstancePool.IFragmentFactory factory) {
        // Steps run in order (Activity assignment, factory registration, then feature-to-plugin
        // mapping), so a DEBUG throw at the pluginId check leaves the first two already done.
        IActivityAssigner assigner = FeatureRegistryHolder.getFeatureRegisry()
                .queryFeature(IActivityAssigner.class);
        if (type != null) {
            assigner.assignAcitivity(type, clz);
        } else {
            assigner.assignAcitivity(clz);
        }
        
        IFragmentInstancePool fragmentPool = FeatureRegistryHolder.getFeatureRegisry()
                .queryFeature(IFragmentInstancePool.class);
        // The factory is keyed by canonical class name, the same key used for the plugin mapping
        // below.
        fragmentPool.addFragmentFactory(clz.getCanonicalName(), factory);
        
        String pluginId = getPluginIdByClass(clz);
        
        // Empty means no registered plugin class loader loaded this class; in release builds the
        // mapping below is still added with that null id.
        if (TextUtils.isEmpty(pluginId)) {
            if (Constants.DEBUG) {
                throw new RuntimeException("registerFragment-[" + clz.getCanonicalName() + "]找不到对应的pluginId");
            } else {
                Log.w(TAG, "registerFragment-[" + clz.getCanonicalName() + "]找不到对应的pluginId");
            }
        }
        
        IPluginDependentManager pluginDeptMgr = FeatureRegistryHolder.getFeatureRegisry()
                .queryFeature(IPluginDependentManager.class);
        pluginDeptMgr.addFeaturePluginMap(clz.getCanonicalName(), pluginId);
    }
    
    /**
     * Unlike the other registry lookups here, a missing pool is checked and reported with an
     * unchecked exception; otherwise the pool's result is returned as is.
     */
    public static Fragment getFragment(String fragmentName) {
        IFragmentInstancePool fragmentPool = FeatureRegistryHolder
                .getFeatureRegisry().queryFeature(IFragmentInstancePool.class);
        if (fragmentPool == null) {
            throw new RuntimeException("IFragmentInstancePool实例为空");
        }
        return fragmentPool.getFragment(fragmentName);
    }
    
    /**
     * 查找加载该类的插件id，找不到时返回null
     */
    public static String getPluginIdByClass(Class<?> clz) {
        // Linear scan of every registered plugin loader, matched by equals against the class's own
        // loader; the first match in map iteration order wins.
        for (Map.Entry<String, IPluginClassLoader> pluginEntry : IPluginClassLoader.HOLDER.getImplMap().entrySet()) {
            if (pluginEntry.getValue().equals(clz.getClassLoader())) {
                return pluginEntry.getKey();
            }
        }
        return null;
    }
}
