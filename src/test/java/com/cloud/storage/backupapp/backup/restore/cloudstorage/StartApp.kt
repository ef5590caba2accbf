package com.cloud.storage.backupapp.backup.restore.cloudstorage

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start on Robolectric, its host here (AppTest does the host's part): fires the manifest's
 * launcher intent, runs the main looper until the app settles, follows each activity the app itself
 * starts, prints each one's name and saves a screenshot of each screen to target/screens/.
 * Run: mvn -q -o test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp : AppTest() {
    @Test
    fun start() {
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            println("Started ${type.simpleName}")
            intent = settle()
            screenshot(activity, File("target/screens/${type.simpleName}.png"))
        }
    }

    /** Runs the main looper until the app starts another activity, or nothing happens for 3 s. */
    private fun settle(): Intent? {
        val started = shadowOf(app)
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            started.nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    private fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
