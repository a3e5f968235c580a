// Stand-in for the Audience Network SDK's Ad (ad services are not rebuilt): only what the app calls.
package com.facebook.ads;

public interface Ad {
}
