package com.cyvedex.app

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import stubs.backend.BackendStandIn

/**
 * Starts the program on this machine: the backend stand-in, then MainActivity under Robolectric through its launcher
 * intent, or with `-Dstart.gpx=FILE`, `-Dstart.link=URL` or `-Dstart.follow=TRACK_ID`; prints the texts on screen and,
 * in native graphics mode, writes `target/start-screen.png`. `mvn test -Dtest=StartProgram` (the README's start command).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CyvedexApplication::class)
class StartProgram {
    companion object {
        private var backend: BackendStandIn? = null

        // A backend named by -Dcyvedex.api.base.url is used as it is; otherwise the stand-in starts here, before the
        // Application, whose start-up builds the API client from that property.
        @JvmStatic @BeforeClass
        fun startBackend() {
            if (System.getProperty("cyvedex.api.base.url") == null) backend = ScreenDriver.startBackend()
        }

        @JvmStatic @AfterClass
        fun stopBackend() {
            backend?.stop()
        }
    }

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<CyvedexApplication>()
        val intent = System.getProperty("start.gpx")?.let { ScreenDriver.gpxIntent(context, File(it)) }
            ?: System.getProperty("start.link")?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
            ?: System.getProperty("start.follow")?.let { ScreenDriver.followIntent(it) }
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        ScreenDriver.settle()
        // The picture needs Robolectric's native graphics (-Drobolectric.graphicsMode=NATIVE).
        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) == GraphicsMode.Mode.NATIVE) {
            val png = File(System.getProperty("build.dir", "target"), "start-screen.png")
            ScreenDriver.writePng(activity, png)
            println("Screen written to $png")
        } else {
            println("No picture of the screen: that needs -Drobolectric.graphicsMode=NATIVE")
        }
        println("Texts on screen:")
        ScreenDriver.texts(activity).forEach { println("  $it") }
    }
}
