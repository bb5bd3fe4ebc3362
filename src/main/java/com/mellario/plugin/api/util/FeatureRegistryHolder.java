/*
 * Holds one process-wide feature registry: the first set call installs it, later calls return the
 * installed one unchanged, and destory clears it so another can be set; readers get null before
 * any set.
 */
package com.mellario.plugin.api.util;

import com.mellario.plugin.api.IFeatureRegistry;

public final class FeatureRegistryHolder {

    private static IFeatureRegistry featureRegistry;

    private static Object lock = new Object();

    public static IFeatureRegistry getFeatureRegisry() {
        return featureRegistry;
    }

    public static synchronized IFeatureRegistry setFeatureRegisry(IFeatureRegistry featureRegistryImpl) {

        synchronized (lock) {
            if (featureRegistry == null) {
                featureRegistry = featureRegistryImpl;
            }
            return featureRegistry;
        }
    }

    public static void destory() {
        synchronized (lock) {
            if (featureRegistry != null) {
                featureRegistry = null;
            }
        }
    }
}
