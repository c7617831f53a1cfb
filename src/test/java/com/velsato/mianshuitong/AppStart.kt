package com.velsato.mianshuitong

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.velsato.mianshuitong.ui.intro.IntroActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (not a test: its name keeps it out of the test run). Starts the stub server and the
 * app from its launcher, optionally with a deep-link URI (-Dstart.uri=mianshuitong://...), which
 * the launcher follows once the intro is passed; lets the work settle and writes target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    @Test
    fun start() {
        val uri = System.getProperty("start.uri")
        val intent = Intent(RuntimeEnvironment.getApplication(), IntroActivity::class.java)
        // The deep link arrives as a VIEW intent on the launcher activity.
        if (!uri.isNullOrEmpty()) intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(uri)
        var activity: Activity = Robolectric.buildActivity(IntroActivity::class.java, intent).setup().get()
        settle()
        // Jumps to the last intro page and taps the enter button that is showing.
        if (uri != null) {
            val pager = (activity as IntroActivity).binding.viewpager
            pager.currentItem = pager.adapter!!.count - 1
            settle()
            (0 until pager.childCount).map { pager.getChildAt(it).findViewById<View>(R.id.enter) }
                .first { it.visibility == View.VISIBLE }.performClick()
        }
        // Follows each started activity in turn until one starts nothing, so the picture is of the
        // last screen.
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: break
            // An implicit intent has no component and ends the chain.
            val name = next.component?.className ?: break
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, next).setup().get()
            settle()
        }
        settle()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Draw-time animations (Glide's cross-fade) start at the first draw on the paused clock:
        // draw once, let their time pass, then draw the screen.
        root.draw(Canvas(bitmap))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        root.draw(Canvas(bitmap))
        val out = File("target/start.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: ${activity.javaClass.simpleName} on ${TestServer.server.origin()}, screen in ${out.absolutePath}")
    }

    private fun settle() {
        // Idles the main looper for 3 s of wall time, so replies posted from background threads
        // get handled.
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // The sleep gives off-thread work time to post between idles.
            Thread.sleep(20)
        }
    }
}
