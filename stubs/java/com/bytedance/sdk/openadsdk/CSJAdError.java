// Part of the Pangle ad SDK stand-in (see TTAdSdk): only the called members.
package com.bytedance.sdk.openadsdk;

// the stand-in only ever reports "no ad", so nothing is kept
public class CSJAdError {
    public CSJAdError(int code, String msg) {
    }
}
