package com.cyvedex.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.FileProvider
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/** Drives MainActivity under Robolectric for the start command and the start tests: backend, intents, screen. */
object ScreenDriver {
    /** Starts the backend stand-in on a free loopback port and points the app at it. */
    fun startBackend(): BackendStandIn = BackendStandIn().also {
        System.setProperty("cyvedex.api.base.url", it.start())
    }

    /** A GPX file handed over as the app's own content URI, as a file manager would share it. */
    fun gpxIntent(context: Context, gpx: File): Intent {
        val shared = File(context.cacheDir, "shared_gpx").apply { mkdirs() }.resolve(gpx.name)
        gpx.copyTo(shared, overwrite = true)
        val uri = FileProvider.getUriForFile(context, "com.cyvedex.app.fileprovider", shared)
        return Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/gpx+xml")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    fun followIntent(trackId: String): Intent = Intent("com.cyvedex.app.action.OPEN_FOLLOW")
        .putExtra("com.cyvedex.app.extra.TRACK_ID", trackId)

    /** Runs the main looper while the app's background work (network, disk) finishes. */
    fun settle(millis: Long = 3_000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Every text the Compose semantics tree of the activity shows, in tree order. */
    fun texts(activity: Activity): List<String> {
        val root = composeRoot(activity.window.decorView) ?: return emptyList()
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out.filter { it.isNotBlank() }
    }

    /** Draws the activity's window into a PNG file. */
    fun writePng(activity: Activity, file: File) {
        val view = activity.window.decorView.rootView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun composeRoot(view: View): ViewRootForTest? = when {
        view is ViewRootForTest -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }
}
