package com.mellario.plugin.api;

import com.mellario.plugin.api.bean.PluginDescription;
import com.mellario.plugin.api.bean.PluginSetDescription;

/**
 * Resolves plugins by id or feature name and finds the plugins that depend on a given one.
 */
public interface IPluginDependentManager {

   /**
    * 根据pluginId获取PluginDescription对象
    * @param pluginId
    * @return
    */
   public PluginDescription getPluginById(String pluginId);
   
   /**
    * 根据featureName获取PluginDescription对象
    * @param featureName
    * @return
    */
   public PluginDescription getPluginByFeatureName(String featureName);
   
   /**
    * 获取所有依赖该插件的插件
    * @param plugin
    * @return
    */
   public PluginDescription[] getDependentPlugins(PluginDescription plugin);
   
   /**
    * 添加featureName与pluginId的映射关系 
    * @param featureName
    * @param pluginId
    */
   public void addFeaturePluginMap(String featureName, String pluginId);
   
   /**
    * 初始化插件描述文件
    * @param pluginDesc
    */
   public void init(PluginSetDescription pluginDesc);
   
}
