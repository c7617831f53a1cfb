/*
 * Stand-in for Crashlytics Beta (com.crashlytics.android.beta): not served by any registry here,
 * and beta distribution can't be had; only the members this app calls. Checks for nothing.
 */
package com.crashlytics.android.beta;

import io.fabric.sdk.android.Kit;

public class Beta extends Kit {
}
