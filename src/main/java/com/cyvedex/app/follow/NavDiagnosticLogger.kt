package com.cyvedex.app.follow

import android.content.Context
import android.content.Intent
import android.util.Log

private const val LATEST_LOG_FILE_NAME: String = "nav_latest.jsonl"
private const val MAX_LOG_FILES: Int = 10
private const val MAX_SHARE_LINES: Int = 250

fun shareNavDiagnosticReport(
    context: Context,
    reportText: String,
    trackId: String,
) {
    // Launch failures are logged and never thrown to the caller.
    runCatching {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, "Cyvedex Nav Diagnostic Log ($trackId)")
            putExtra(Intent.EXTRA_TEXT, reportText)
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity. The
            // chooser intent is what gets launched, so it needs the flag too.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val chooser = Intent.createChooser(shareIntent, "Export Navigation Diagnostic Log").apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(chooser)
    }.onFailure { error ->
        Log.w("NavDiagnosticLogger", "Failed to launch share sheet: ${error.message}")
    }
}
