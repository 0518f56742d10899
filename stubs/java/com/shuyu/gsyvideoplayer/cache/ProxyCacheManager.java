// Stand-in for GSYVideoPlayer's proxy cache (not served by a registry): only the class the app
// passes to CacheFactory.setCacheManager.
package com.shuyu.gsyvideoplayer.cache;

public class ProxyCacheManager {
}
