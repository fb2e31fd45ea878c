package com.scale.yunmaihttpsdk;

/** How a request uses the local response cache. */
public enum CacheType {
    /** The cache rules of the request itself. */
    normal,
    /** The cached answer only. */
    forcecache,
    /** The network only. */
    forcenetwork,
    /** The cached answer first, then the network. */
    fromcached_network
}
