// Stand-in for the Pangle/CSJ ad SDK's TTNativeAd: the plain marker type that TTFeedAd is.
package com.bytedance.sdk.openadsdk;

public interface TTNativeAd {
}
