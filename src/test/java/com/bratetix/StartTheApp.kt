/*
 * Robolectric test that drives the app from its launcher activity and reports where it settles.
 * start polls for newly started activities and launches each one inside the app, through
 * launchTarget, which also records it in opened. Polling continues until three seconds pass with
 * no new start, or sixty seconds in all. The final activity and any dialogs still showing are then
 * printed as text by a recursive view walk and drawn into one PNG by save.
 */
package com.bratetix

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import com.bratetix.testing.AppTest
import java.io.File

/**
 * The README's start command: `mvn -B -q test -Dtest=StartTheApp -Dsurefire.failIfNoSpecifiedTests=false`.
 * Starts the stand-in server, gives the device Wi-Fi and creates the manifest's startup provider (AppTest), after
 * Robolectric created ApplicationCore from the manifest; launches the activity of the package manager's launch intent, follows the activities
 * the app starts until none starts for a few seconds, then prints the screen reached and saves it as
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartTheApp : AppTest() {

    @Test
    fun start() {
        println("Stand-in server: ${server.baseUrl}")

        // The !! throws when the package has no launcher activity, since the launch intent is then
        // null.
        var activity = launchTarget(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // end caps the whole loop at 60 s. quietSince resets on every launch, so the loop stops 3
        // s after the last activity start.
        val end = System.currentTimeMillis() + 60_000
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() - quietSince < 3_000 && System.currentTimeMillis() < end) {
            idle(100)
            Thread.sleep(20)
            // nextStartedActivity removes one recorded start intent. When none is waiting, the
            // loop keeps polling.
            val next = shadowOf(app).nextStartedActivity ?: continue
            val target = app.packageManager.resolveActivity(next, 0)?.activityInfo
            // An intent that resolves to another package, or to nothing (a null target), is
            // printed and skipped rather than launched.
            if (target?.packageName != app.packageName) {
                println("(started outside the app: $next)")
                continue
            }
            println("-> ${target.name}")
            activity = launchTarget(next)
            quietSince = System.currentTimeMillis()
        }

        // The activity window comes first and the dialogs follow. save depends on this order,
        // using the first window as the base.
        val windows = listOf(activity.window.decorView) +
            ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
        println("Screen: ${activity.javaClass.name}")
        windows.forEachIndexed { i, window -> if (i > 0) println("  [dialog]"); printTexts(window) }
        save(windows, File("target/start-screen.png"))
    }

    private fun launchTarget(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()
    }

    private fun printTexts(view: View) {
        // Hidden subtrees are skipped entirely, and blank texts are never printed.
        if (!view.isShown) return
        if (view is TextView && !view.text.isNullOrBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    /** The activity's window, then each dialog's window over a dimmed screen (centred, or at the bottom for sheets). */
    private fun save(windows: List<View>, file: File) {
        val screen = windows.first()
        // The bitmap takes the activity window's size. Dialogs are drawn on top of it and never
        // enlarge it.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        for (window in windows.drop(1)) {
            // Before each dialog is drawn, everything drawn so far is dimmed with black at alpha
            // 150 of 255.
            canvas.drawColor(Color.argb(150, 0, 0, 0))
            val gravity = (window.layoutParams as? android.view.WindowManager.LayoutParams)?.gravity ?: Gravity.CENTER
            // Bottom gravity puts the window against the lower edge, and anything else centres it.
            // For a screen 1520 high and a window 400 high, top is 1120 at the bottom or 560 when
            // centred.
            val top = if (gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) screen.height - window.height
            else (screen.height - window.height) / 2
            // save and restore keep each dialog's translation from carrying over to the next one,
            // and horizontal placement is always centred.
            canvas.save()
            canvas.translate((screen.width - window.width) / 2f, top.toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.path} (${bitmap.width}x${bitmap.height})")
    }
}
