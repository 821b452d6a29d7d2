/*
 * Launches the app the way the launcher would, then renders what the main screen shows. The splash
 * is built from the launcher intent, and the main looper is idled so it can start the main
 * activity. The main activity is then built from the intent the splash recorded. Every window root
 * is read by reflection and drawn, centred, onto one bitmap the size of the main window. Each
 * window's visible texts are gathered as it is drawn.
 */
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.cydaro.messageprank.mainactivity.MainActivity
import com.cydaro.messageprank.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * The app's start (README): Android's launcher intent opens the splash, which hands over to the
 * main screen; the screen's windows are saved as target/start-screenshot.png and their texts are
 * printed. Run it with `mvn -q test -Dtest=AppStart` (the test run leaves it out).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        // Runs whatever the splash posted to the main looper within three seconds of looper time;
        // without this the splash may not yet have asked for the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Robolectric only records the started intent, so the main activity is built from it here
        // rather than launched.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // the main screen's windows, bottom first: the activity, then any dialog over it
        val global = Class.forName("android.view.WindowManagerGlobal")
        // Reads WindowManagerGlobal's private list of window root views. The sort fails with a
        // cast error if a root's layout params are not WindowManager.LayoutParams.
        val views = (global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>).filterIsInstance<View>()
            .filter { it !== splash.window.decorView }
            .sortedBy { (it.layoutParams as WindowManager.LayoutParams).type }
        val screen = main.window.decorView
        val shot = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(shot)
        val texts = ArrayList<String>()
        for (window in views) {
            canvas.save()
            // Centres each window on the shot. For example, a 300×200 dialog on a 720×1280 screen
            // is drawn from (210, 540).
            canvas.translate((screen.width - window.width) / 2f, (screen.height - window.height) / 2f)
            window.draw(canvas)
            canvas.restore()
            collectTexts(window, texts)
        }
        val file = File("target/start-screenshot.png")
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
        println("Texts shown:")
        texts.forEach { println("  $it") }
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        // A view that is not visible is skipped along with all its children. Texts are gathered
        // depth first, parent before children.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
