/*
 * Entry point through which a plugin registers its features into a given registry.
 */
package com.mellario.plugin.api;

public interface IPluginFacade {
    public void initPlugin(IFeatureRegistry registry);
}
