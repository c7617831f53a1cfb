/*
 * Stand-in for Tencent MTA (com.tencent.stat), StatConfig: not served by any registry here, and
 * the analytics service can't be reached; only the members this app calls.
 */
package com.tencent.stat;

public class StatConfig {

    private static boolean debugEnable;

    public static void setDebugEnable(boolean enable) {
        debugEnable = enable;
    }

    static boolean isDebugEnable() {
        return debugEnable;
    }
}
