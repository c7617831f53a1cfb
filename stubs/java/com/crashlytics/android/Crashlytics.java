/*
 * Stand-in for Crashlytics (com.crashlytics.android): not served by any registry here, and crash
 * reporting can't be had; only the members this app calls. Reports nothing.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
