/*
 * Two route screen helpers: one offers a share link as plain text through the system chooser, and
 * the other formats a surface entry with its capitalized type and BearingMath detail through a
 * string resource.
 */
package app.route

import android.content.Context
import android.content.Intent
import app.dto.SurfaceBreakdownDto
import app.map3.BearingMath
import com.cyvedex.app.R

/**
 * Route screen callbacks.
 */
fun routeShareLink(context: Context, shareLink: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, shareLink)
    }
    context.startActivity(Intent.createChooser(intent, "Share route link"))
}

fun routeSurfaceItem(context: Context, surface: SurfaceBreakdownDto): String {
    // Only the first character changes, so an empty type stays empty.
    val type = surface.type.replaceFirstChar { it.uppercase() }
    return context.getString(R.string.route_surface_item, type, BearingMath.surfaceDetail(surface))
}
