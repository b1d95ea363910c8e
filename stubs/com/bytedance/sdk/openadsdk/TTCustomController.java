// Stand-in for the 穿山甲 ad SDK (not served here; an ad service is not rebuilt): only the types and
// members that AdHelper calls.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public abstract boolean isCanUseLocation();

    public abstract TTLocation getTTLocation();

    public abstract boolean isCanUsePhoneState();

    public abstract String getDevImei();

    public abstract boolean isCanUseWifiState();

    public abstract boolean isCanUseWriteExternal();

    public abstract String getDevOaid();
}
