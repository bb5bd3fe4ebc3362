/*
 * Plugin entry point: when the host calls initPlugin with a feature registry, it only writes a
 * debug log and registers nothing.
 */
package com.mellario.moposns.api;

import android.util.Log;

import com.mellario.plugin.api.IFeatureRegistry;
import com.mellario.plugin.api.IPluginFacade;

public class BizApiFacade implements IPluginFacade {

    private static final String TAG = "BizApiFacade";

    @Override
    public void initPlugin(IFeatureRegistry featureRegistry) {
        Log.d(TAG , "initPlugin------BizApiFacade--");
    }

}
