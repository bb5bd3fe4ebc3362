/*
 * Checks under Robolectric that a plugin page shown in ShardActivity is kept across an activity
 * recreate while PluginConfig.activityRebuild is on. setUp builds the host side from dynamic
 * proxies: a feature registry backed by a map, a fragment pool, a dependency manager and a
 * resource object registered under the name "plugin". tearDown undoes this static setup and turns
 * activityRebuild off again, so later tests start from an empty registry and resource map.
 */
package com.mellario.plugin.api.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.mellario.plugin.api.IFeatureRegistry;
import com.mellario.plugin.api.IFragmentInstancePool;
import com.mellario.plugin.api.IPluginDependentManager;
import com.mellario.plugin.api.IPluginResource;
import com.mellario.plugin.api.PluginConfig;
import com.mellario.plugin.api.PluginStateNotifySupport;
import com.mellario.plugin.api.bean.PluginDescription;
import com.mellario.plugin.api.util.FeatureRegistryHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/** A plugin's page in ShardActivity, with the feature registry that the host hands in. */
@RunWith(RobolectricTestRunner.class)
public class ShardActivityTest {

    /**
     * Builds a proxy of one interface; a toString call returns the simple type name and never
     * reaches the answer, which handles every other call.
     */
    @SuppressWarnings("unchecked")
    private static <T> T host(Class<T> type, InvocationHandler answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (p, m, a) -> "toString".equals(m.getName()) ? type.getSimpleName() : answer.invoke(p, m, a));
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Map<Object, Object> features = new HashMap<>();
        PluginStateNotifySupport state = new PluginStateNotifySupport();
        // The state is notified before it is registered, so any lookup of it gets the
        // already-notified object.
        state.notifyAllStarted();
        features.put(PluginStateNotifySupport.class, state);
        // Every call to the pool answers with a new Fragment.
        features.put(IFragmentInstancePool.class, host(IFragmentInstancePool.class, (p, m, a) -> new Fragment()));
        features.put(IPluginDependentManager.class, host(IPluginDependentManager.class,
                (p, m, a) -> new PluginDescription("plugin", null, null, null, null, 1, null, null)));
        // The registry answers each call by looking up its first argument in the map, so features
        // are found by their interface class, and an unknown key gives null.
        FeatureRegistryHolder.setFeatureRegisry(host(IFeatureRegistry.class, (p, m, a) -> features.get(a[0])));
        // Resources for the plugin come from the test Application: getAssets gives its
        // AssetManager and every other call gives its Resources.
        IPluginResource.HOLDER.getImplMap().put("plugin", host(IPluginResource.class,
                (p, m, a) -> "getAssets".equals(m.getName()) ? app.getAssets() : app.getResources()));
    }

    @After
    public void tearDown() {
        FeatureRegistryHolder.destory();
        IPluginResource.HOLDER.getImplMap().clear();
        PluginConfig.activityRebuild = false;
    }

    @Test
    public void pageStaysThroughAConfigurationChange() {
        PluginConfig.activityRebuild = true;
        ActivityController<ShardActivity> page = Robolectric.buildActivity(ShardActivity.class,
                new Intent().putExtra("_fragment_", "page")).setup();
        ShardActivity first = page.get();
        assertTrue(first.getFragment().isAdded());

        // recreate takes the page through a configuration change; neither the old nor the new
        // instance may be finishing.
        page.recreate();
        assertFalse(first.isFinishing());
        assertFalse(page.get().isFinishing());
        assertTrue(page.get().getFragment().isAdded());
    }
}
