package com.velsato.mianshuitong

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The host's part: the stub server, started once per sandbox, and the app pointed at it. */
object TestServer {
    /**
     * lazy starts the server once per class loader, so each Robolectric sandbox gets its own.
     */
    val server: StubServer by lazy {
        // Retrofit picks its Android platform (callbacks on the main thread) by the VM's name, as
        // on a device; Robolectric's JVM has another name.
        val vmName = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        // The platform is chosen while the class loads, so the name only has to read Dalvik for
        // that moment. It is restored right after.
        Class.forName("retrofit2.Platform")
        System.setProperty("java.vm.name", vmName)
        // Port 0 lets the OS pick a free port. The app finds the server through this property.
        StubServer.start(0).also { System.setProperty("mianshuitong.server", it.origin()) }
    }
}

/** Runs the main looper until the condition holds, or fails after the timeout. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Runs every task queued on the main looper, including callbacks posted there.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // The condition is tried before the deadline check, so a condition that holds on the last
        // pass still succeeds.
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(10)
    }
}
