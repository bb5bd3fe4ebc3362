/*
 * Declares generic key-based get, put and remove over memory, cache, app-folder and card storage,
 * plus clearing both caches.
 */
package com.mellario.moposns.api;

public interface IGlobalShareData {

    <T>T getValueFromMemeory(String key);
    <T>T getValueFromCache(String key);

    <T>boolean putValue(String key , T data);
    <T>boolean putValueToAppFolder(String key , T data);
    <T>boolean putValueToCard(String key , T data);

    <T> void remove(String key);

    <T> void clearTCardCache();
    <T> void clearAppFolderCache();
}
