// Stand-in for the Audience Network SDK's CacheFlag (ad services are not rebuilt): only what the app calls.
package com.facebook.ads;

public enum CacheFlag {
    ALL
}
