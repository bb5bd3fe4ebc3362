/*
 * Callback receiving the descriptions of plugins once they have started.
 */
package com.mellario.plugin.api.util;

import com.mellario.plugin.api.bean.PluginDescription;

import java.util.List;

public interface PluginUpdateStatusNotify {
    void onPluginStarted(List<PluginDescription> description);
}
