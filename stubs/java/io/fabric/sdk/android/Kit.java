/*
 * Stand-in for Fabric (io.fabric.sdk.android), Kit: not served by any registry here, and the
 * Fabric services can't be reached; only the members this app calls.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
