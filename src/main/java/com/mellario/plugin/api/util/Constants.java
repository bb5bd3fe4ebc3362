/*
 * Shared names, keys and switches for the plugin platform: file and directory names for downloaded
 * plugins, registry keys, the separator, and global debug and signature-check flags.
 */
package com.mellario.plugin.api.util;

public class Constants {

    /** 插件下来界面下来之后存放的文件名 */
    public static final String PLUGIN_DESCRIPTION_FILE = "plugin.description";
    
    /** pulgin files 的存放目录*/
    public static final String REPO_DIR = "repo";
    
    /** dex 解决之后的所存放的目录, 子目录是pluginId */
    public static final String DEX_OUTPATH = "dexout";
    
    /** PluginId 下面有将解压过的so文件存放在 lib 目录 */
    public static final String LIB_PATH = "lib";
    
    public static final String TEMP_DESCRIPTION_FILE = "tempPlugin.description";
    
    /** plugin description Host url */
    public static String PLUGIN_HOST_URL = "https://plugins.example/repo/master/plugin.description";
    
    
    public static final String SPERATE = "-";
    
    /** 管理多实例的  具体的每一个Activity */
    public static final String SINGLE_INSTANCE_ACTIVITY_NAME = "com.mellario.plugin.api.activity.SingleInstanceActivity";
    
    /** 特定模式启动时候的 ActivityQueue的个数  */
    public static final int SINGLE_INSTANCE_ACTIVITY_NUM = 10;
    
    /** 该包下面的类都不被走常规的CL派位模式.而且相关的CL都采用 CL.getSystemClassLoader().*/
    public static final String PREFIX_PLUGIN_PLATFORM = "com.mellario.plugin";
    
    /** 整个plugin的 Context. 默认是  ApplicationContext */
    public static final String CONTEXT = "androidContext";
    
    public static final String FRAGMENT_NAME_KEY = "_fragment_";
    
    /**
     * Unlike most constants here, this is not final, so it can be switched at run time; it is a
     * boxed Boolean, so it can also be set to null.
     */
    public static Boolean DEBUG = false;
    
    /**
     * Mutable at run time and starts enabled.
     */
    public static boolean VERIFY_SIGNATURE = true;
}
