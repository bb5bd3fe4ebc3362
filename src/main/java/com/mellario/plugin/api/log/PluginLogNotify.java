package com.mellario.plugin.api.log;

import java.util.List;

/**
 * Callback that receives collected log lines once they are ready.
 */
public interface PluginLogNotify {
  /**
   * 当需要的数据有可用的 数据时候，该回调 将会被调用.
   * 
   * @param logStr
   *          当前最长日志。
   */
  public void onLogReady(List<String> logStr);
}
