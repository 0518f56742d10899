// Stand-in for GSYVideoPlayer's CacheFactory (not served by a registry): remembers the cache
// kind the app chose; the stand-in caches nothing.
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {

    private static Class<?> cacheManager;

    public static void setCacheManager(Class<?> manager) {
        cacheManager = manager;
    }

    public static Class<?> getCacheManager() {
        return cacheManager;
    }
}
