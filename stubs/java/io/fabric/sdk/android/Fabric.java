/*
 * Stand-in for Fabric (io.fabric.sdk.android): not served by any registry here, and the Fabric
 * services can't be reached; only the members this app calls. with() records the kits; nothing
 * is sent anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Fabric {

    private static Fabric singleton;

    private final List<Kit> kits = new ArrayList<>();

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric();
        }
        // Each call adds its kits to the one instance; in Fabric, only the first call's kits are
        // set up, and later calls return it unchanged.
        Collections.addAll(singleton.kits, kits);
        return singleton;
    }
}
