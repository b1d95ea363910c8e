// Stand-in for the 穿山甲 ad SDK (not served here; an ad service is not rebuilt): only the types and
// members that AdHelper calls.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD, LOAD
}
