/*
 * Gathers unrelated helpers behind an abstract class whose integer kind is read only by hashCode
 * and toString here. The companion builds Material-style vector icons on first read and keeps them
 * in nullable fields. It also provides rounding and clamping helpers, a font metadata reader, and
 * Compose sheets, cards and back handling. Pointer loops drive mouse and touch selection, and
 * there are ktor, serialization and Parcel decoders. Instances add a sign-in flow that chains
 * tasks and ends in the abstract callWithToken, plus abstract hooks that subclasses implement.
 */
package app.core

import a3.e_2
import a3.h
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.InputFilter
import androidx.activity.BackEventCompat
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.emoji2.text.flatbuffer.MetadataList
import app.approach.ApproachMode
import app.auth.AuthExpiredException
import app.net.NetworkErrors
import app.sync.FailureKind
import app.theme.NavColors
import app.theme.NavTheme
import app.work.PendingOperation
import app.input.lambda.t_2
import app.state.o_2
import app.routing.y_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.internal.firebase_auth_api.zzagm
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import app.track2.e1_2
import app.track2.y0_2
import f5.i_2
import g1.k_2
import gb.v_2
import h0.o0_2
import h0.r_2
import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.SavedHttpCall
import io.ktor.http.content.NullBody
import io.ktor.serialization.ContentConvertException
import io.ktor.serialization.ContentConverter
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readRemaining
import java.io.IOException
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.charset.Charset
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.io.readByteArray
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import t.c0_2

/**
 * Shared helpers: cached icons, pointer and range utilities, sheets and cards,
 * and a set of overridable callbacks selected by [kind].
 */
abstract class AppUtils(@JvmField val kind: Int) {

    /**
     * The operation argument is not read; every instance built this way gets kind 14.
     */
    constructor(operation: PendingOperation) : this(14)

    companion object {
        // Backing fields for the icon getters below. A null means the vector has not been built
        // yet, and writing null makes the next read rebuild it.
        var bikeIcon: ImageVector? = null
        var undoIconCache: ImageVector? = null
        var autoAwesomeIconCache: ImageVector? = null
        var reserveIcon: ImageVector? = null
        var checkIconCache: ImageVector? = null
        var deleteIconCache: ImageVector? = null
        var pendingIcon: ImageVector? = null

        // Built once and then served from checkIconCache. The 24 by 24 viewport matches the 24dp
        // default size, so path units equal dp at the default size.
        val checkIcon: ImageVector
            get() {
                if (checkIconCache != null) return checkIconCache!!
                checkIconCache = ImageVector.Builder(
                    name = "Filled.Check", defaultWidth = 24.dp, defaultHeight = 24.dp,
                    viewportWidth = 24f, viewportHeight = 24f
                ).apply {
                    path(fill = SolidColor(Color.Black)) {
                        moveTo(9f, 16.17f); lineTo(4.83f, 12f); lineToRelative(-1.42f, 1.41f); lineTo(9f, 19f); lineTo(21f, 7f); lineToRelative(-1.41f, -1.41f); close()
                    }
                }.build()
                return checkIconCache!!
            }

        // Two closed subpaths share one black fill. The vector is built on the first read and
        // cached in deleteIconCache.
        val deleteIcon: ImageVector
            get() {
                if (deleteIconCache != null) return deleteIconCache!!
                deleteIconCache = ImageVector.Builder(
                    name = "Filled.Delete", defaultWidth = 24.dp, defaultHeight = 24.dp,
                    viewportWidth = 24f, viewportHeight = 24f
                ).apply {
                    path(fill = SolidColor(Color.Black)) {
                        moveTo(6f, 19f); curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f); horizontalLineToRelative(8f); curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f); verticalLineTo(7f); horizontalLineTo(6f); verticalLineToRelative(12f); close()
                        moveTo(19f, 4f); horizontalLineToRelative(-3.5f); lineToRelative(-1f, -1f); horizontalLineToRelative(-5f); lineToRelative(-1f, 1f); horizontalLineTo(5f); verticalLineToRelative(2f); horizontalLineToRelative(14f); verticalLineTo(4f); close()
                    }
                }.build()
                return deleteIconCache!!
            }

        val directionsBikeIcon: ImageVector
            get() {
                if (bikeIcon != null) return bikeIcon!!
                // With autoMirror set to true, the vector is flipped horizontally when drawn in a
                // right-to-left layout.
                bikeIcon = ImageVector.Builder(
                    name = "AutoMirrored.Filled.DirectionsBike", defaultWidth = 24.dp, defaultHeight = 24.dp,
                    viewportWidth = 24f, viewportHeight = 24f, autoMirror = true
                ).apply {
                    path(fill = SolidColor(Color.Black)) {
                        // Each circle is one curveToRelative followed by three
                        // reflectiveCurveToRelative calls. Each reflective call reuses the
                        // mirrored control point of the previous segment, so four quarter arcs
                        // close the shape.
                        moveTo(15.5f, 5.5f)
                        curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                        reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f)
                        reflectiveCurveToRelative(-2f, 0.9f, -2f, 2f)
                        reflectiveCurveToRelative(0.9f, 2f, 2f, 2f)
                        close()
                        // This outer circle has radius 5 and is drawn counter-clockwise. The next
                        // subpath, radius 3.5, runs the other way, so the default non-zero fill
                        // leaves a ring 1.5 units wide.
                        moveTo(5f, 12f)
                        curveToRelative(-2.8f, 0f, -5f, 2.2f, -5f, 5f)
                        reflectiveCurveToRelative(2.2f, 5f, 5f, 5f)
                        reflectiveCurveToRelative(5f, -2.2f, 5f, -5f)
                        reflectiveCurveToRelative(-2.2f, -5f, -5f, -5f)
                        close()
                        moveTo(5f, 20.5f)
                        curveToRelative(-1.9f, 0f, -3.5f, -1.6f, -3.5f, -3.5f)
                        reflectiveCurveToRelative(1.6f, -3.5f, 3.5f, -3.5f)
                        reflectiveCurveToRelative(3.5f, 1.6f, 3.5f, 3.5f)
                        reflectiveCurveToRelative(-1.6f, 3.5f, -3.5f, 3.5f)
                        close()
                        moveTo(10.8f, 10.5f)
                        lineToRelative(2.4f, -2.4f)
                        lineToRelative(0.8f, 0.8f)
                        curveToRelative(1.3f, 1.3f, 3f, 2.1f, 5.1f, 2.1f)
                        lineTo(19.1f, 9f)
                        curveToRelative(-1.5f, 0f, -2.7f, -0.6f, -3.6f, -1.5f)
                        lineToRelative(-1.9f, -1.9f)
                        curveToRelative(-0.5f, -0.4f, -1f, -0.6f, -1.6f, -0.6f)
                        reflectiveCurveToRelative(-1.1f, 0.2f, -1.4f, 0.6f)
                        lineTo(7.8f, 8.4f)
                        curveToRelative(-0.4f, 0.4f, -0.6f, 0.9f, -0.6f, 1.4f)
                        curveToRelative(0f, 0.6f, 0.2f, 1.1f, 0.6f, 1.4f)
                        lineTo(11f, 14f)
                        verticalLineToRelative(5f)
                        horizontalLineToRelative(2f)
                        verticalLineToRelative(-6.2f)
                        lineToRelative(-2.2f, -2.3f)
                        close()
                        // The second wheel repeats the first one's ring construction, centred at x
                        // 19 instead of 5.
                        moveTo(19f, 12f)
                        curveToRelative(-2.8f, 0f, -5f, 2.2f, -5f, 5f)
                        reflectiveCurveToRelative(2.2f, 5f, 5f, 5f)
                        reflectiveCurveToRelative(5f, -2.2f, 5f, -5f)
                        reflectiveCurveToRelative(-2.2f, -5f, -5f, -5f)
                        close()
                        moveTo(19f, 20.5f)
                        curveToRelative(-1.9f, 0f, -3.5f, -1.6f, -3.5f, -3.5f)
                        reflectiveCurveToRelative(1.6f, -3.5f, 3.5f, -3.5f)
                        reflectiveCurveToRelative(3.5f, 1.6f, 3.5f, 3.5f)
                        reflectiveCurveToRelative(-1.6f, 3.5f, -3.5f, 3.5f)
                        close()
                    }
                }.build()
                return bikeIcon!!
            }

        val undoIcon: ImageVector
            get() {
                if (undoIconCache != null) return undoIconCache!!
                undoIconCache = ImageVector.Builder(
                    name = "AutoMirrored.Filled.Undo", defaultWidth = 24.dp, defaultHeight = 24.dp,
                    viewportWidth = 24f, viewportHeight = 24f, autoMirror = true
                ).apply {
                    path(fill = SolidColor(Color.Black)) {
                        moveTo(12.5f, 8f)
                        curveToRelative(-2.65f, 0f, -5.05f, 0.99f, -6.9f, 2.6f)
                        lineTo(2f, 7f)
                        verticalLineToRelative(9f)
                        horizontalLineToRelative(9f)
                        lineToRelative(-3.62f, -3.62f)
                        curveToRelative(1.39f, -1.16f, 3.16f, -1.88f, 5.12f, -1.88f)
                        curveToRelative(3.54f, 0f, 6.55f, 2.31f, 7.6f, 5.5f)
                        lineToRelative(2.37f, -0.78f)
                        // This absolute curveTo ends at (12.5, 8), the start point, before
                        // close().
                        curveTo(21.08f, 11.03f, 17.15f, 8f, 12.5f, 8f)
                        close()
                    }
                }.build()
                return undoIconCache!!
            }

        val autoAwesomeIcon: ImageVector
            get() {
                if (autoAwesomeIconCache != null) return autoAwesomeIconCache!!
                // Holds three closed star subpaths. It is cached in autoAwesomeIconCache on the
                // first read.
                autoAwesomeIconCache = ImageVector.Builder(
                    name = "Filled.AutoAwesome", defaultWidth = 24.dp, defaultHeight = 24.dp,
                    viewportWidth = 24f, viewportHeight = 24f
                ).apply {
                    path(fill = SolidColor(Color.Black)) {
                        moveTo(19f, 9f); lineToRelative(1.25f, -2.75f); lineTo(23f, 5f); lineToRelative(-2.75f, -1.25f); lineTo(19f, 1f); lineToRelative(-1.25f, 2.75f); lineTo(15f, 5f); lineToRelative(2.75f, 1.25f); lineTo(19f, 9f); close()
                        moveTo(11.5f, 9.5f); lineTo(9f, 4f); lineTo(6.5f, 9.5f); lineTo(1f, 12f); lineToRelative(5.5f, 2.5f); lineTo(9f, 20f); lineToRelative(2.5f, -5.5f); lineTo(17f, 12f); lineToRelative(-5.5f, -2.5f); close()
                        moveTo(19f, 15f); lineToRelative(-1.25f, 2.75f); lineTo(15f, 19f); lineToRelative(2.75f, 1.25f); lineTo(19f, 23f); lineToRelative(1.25f, -2.75f); lineTo(23f, 19f); lineToRelative(-2.75f, -1.25f); lineTo(19f, 15f); close()
                    }
                }.build()
                return autoAwesomeIconCache!!
            }

        // Returns false as soon as any change is not a mouse pointer. An event with an empty
        // changes list therefore returns true.
        fun isMouseEvent(event: PointerEvent): Boolean {
            val changes = event.changes
            for (i in 0 until changes.size) {
                if (changes[i].type != PointerType.Mouse) {
                    return false
                }
            }
            return true
        }

        @Throws(IOException::class)
        fun readMetadata(buffer: MappedByteBuffer): MetadataList {
            // duplicate() gives an independent position and byte order, so the caller's buffer
            // keeps its position and order while this method reads.
            val data = buffer.duplicate()
            data.order(ByteOrder.BIG_ENDIAN)
            // Skips the 4-byte header field before the table count.
            data.position(data.position() + 4)
            // The count is read as an unsigned 16-bit value, so bytes 0xFF 0xFF give 65535 rather
            // than -1. Any count above 100 is rejected.
            val tableCount = data.short.toInt() and 0xffff
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            // Skips the rest of the header, so the loop starts at the first 16-byte directory
            // record.
            data.position(data.position() + 6)
            // Scan the font table directory for the metadata table
            var metadataOffset = -1L
            // Each record holds a tag, 4 skipped bytes, an unsigned 32-bit offset and 4 more
            // skipped bytes. The scan stops at the first tag equal to the constant.
            for (i in 0 until tableCount) {
                val tag = data.int
                data.position(data.position() + 4)
                val offset = data.int.toLong() and 0xffffffffL
                data.position(data.position() + 4)
                if (tag == 1835365473) {
                    metadataOffset = offset
                    break
                }
            }
            if (metadataOffset != -1L) {
                // Adds the distance from the current position, which leaves the position at
                // exactly metadataOffset, the start of the found table.
                data.position(data.position() + (metadataOffset - data.position()).toInt())
                // Skips 12 bytes of table header. Next come an unsigned entry count and entries of
                // three ints each: tag, offset, and one ignored value.
                data.position(data.position() + 12)
                val mapCount = data.int.toLong() and 0xffffffffL
                var i = 0
                while (i < mapCount) {
                    val tag = data.int
                    val dataOffset = data.int.toLong() and 0xffffffffL
                    data.int
                    // Only entries carrying one of the two tag constants are used. Any other entry
                    // is skipped after all three of its ints are read, so the reader stays
                    // aligned.
                    if (tag != 1164798569 && tag != 1701669481) {
                        i++
                        continue
                    }
                    // The entry offset is relative to the table start, so the table offset is
                    // added to get an absolute buffer position.
                    data.position((dataOffset + metadataOffset).toInt())
                    val metadataList = MetadataList()
                    // FlatBuffers data is little-endian, so the byte order is switched before the
                    // root table is read.
                    data.order(ByteOrder.LITTLE_ENDIAN)
                    // The first int at the data position is the offset to the root table. Adding
                    // it to the position gives the absolute start handed to MetadataList.
                    metadataList.__init(data.position() + data.getInt(data.position()), data)
                    return metadataList
                }
            }
            // Reached when no directory record matches, when the count of entries is zero, or when
            // no entry has an accepted tag.
            throw IOException("Cannot read metadata.")
        }

        fun rotate(modifier: Modifier, degrees: Float): Modifier {
            // A zero angle returns the modifier unchanged, so no graphics layer is added for it.
            if (degrees == 0.0f) {
                return modifier
            }
            return modifier.graphicsLayer(rotationZ = degrees)
        }

        // Math.round on a double returns a Long and rounds halves up. 2.5 gives 3 and -2.5 gives
        // -2.
        fun roundToInt(value: Double): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Values outside the Int range saturate instead of truncating the Long. 3.0E9 gives
            // Int.MAX_VALUE.
            if (value > 2.147483647E09) {
                return Int.MAX_VALUE
            }
            if (value < -2.147483648E09) {
                return Int.MIN_VALUE
            }
            return Math.round(value).toInt()
        }

        // Math.round on a float already returns an Int and saturates at the Int bounds, so no
        // range check is needed.
        fun roundToInt(value: Float): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        // Math.round saturates at the Long bounds; only NaN is rejected.
        fun roundToLong(value: Double): Long {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        suspend fun saveCall(call: HttpClientCall): HttpClientCall {
            // Suspends until the raw response channel is fully read. The whole body is held in
            // memory, so the saved call can serve its body more than once.
            val body = call.response.rawContent.readRemaining().readByteArray()
            return SavedHttpCall(call.client, call.request, call.response, body)
        }

        fun shareDiagnosticLog(context: Context, reportText: String, label: String) {
            // Any exception thrown while building the intent or starting the chooser is caught.
            // The method returns normally either way.
            val result = runCatching {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, "Cyvedex Nav Diagnostic Log ($label)")
                intent.putExtra(Intent.EXTRA_TEXT, reportText)
                // FLAG_ACTIVITY_NEW_TASK is set on both intents, so a non-activity context such as
                // the application context can start the chooser.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val chooser = Intent.createChooser(intent, "Export Navigation Diagnostic Log")
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(chooser)
            }
            result.exceptionOrNull()?.message
        }

        fun withStep(range: IntRange, step: Int): IntProgression {
            if (step <= 0) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            // A range with a negative step gets -step, so the new progression keeps the range's
            // direction. For 1..10 with step 3, fromClosedRange gives 1, 4, 7, 10. For 1..9 it
            // trims the last value to 7.
            return IntProgression.fromClosedRange(range.first, range.last, if (range.step > 0) step else -step)
        }

        fun rangeUntil(from: Int, to: Int): IntRange {
            // Guards the to - 1 below, which would wrap around from Int.MIN_VALUE. rangeUntil(0,
            // 5) gives 0..4, and any from at or above to gives an empty range.
            if (to <= Int.MIN_VALUE) {
                return IntRange.EMPTY
            }
            return IntRange(from, to - 1)
        }

        fun googleIdOptionBundle(): Bundle {
            // Every key sits under the Google ID library's bundle-key namespace. The nonce, linked
            // service ID and token scopes are stored as null, and all three boolean options are
            // false.
            val bundle = Bundle()
            bundle.putString(
                "com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID",
                "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
            )
            bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_NONCE", null)
            bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS", false)
            bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_LINKED_SERVICE_ID", null)
            bundle.putStringArrayList("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN_DEPOSITION_SCOPES", null)
            bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_REQUEST_VERIFIED_PHONE_NUMBER", false)
            bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_AUTO_SELECT_ENABLED", false)
            return bundle
        }

        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        fun ApproachDialog(
            distance: Double,
            initialMode: ApproachMode,
            isActive: Boolean,
            onConfirmApproach: (ApproachMode) -> Unit,
            onSkipApproach: (ApproachMode) -> Unit,
            onDismiss: () -> Unit,
            sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ) {
            // remember has no key, so the user's choice survives recomposition. A new initialMode
            // passed later is ignored while the dialog stays in composition.
            val selectedMode = remember { mutableStateOf(initialMode) }
            // Travel time in minutes at 20 km/h and at 5 km/h, at least one minute
            val bikeMinutes = remember(distance) {
                val minutes = (distance / 20 * 60.0).toInt()
                if (minutes < 1) 1 else minutes
            }
            val walkMinutes = remember(distance) {
                val minutes = (distance / 5 * 60.0).toInt()
                if (minutes < 1) 1 else minutes
            }
            // skipPartiallyExpanded in the default sheet state opens the sheet fully. Dismissal by
            // swipe or scrim goes to onDismiss.
            ModalBottomSheet(
                onDismissRequest = onDismiss,
                sheetState = sheetState,
                containerColor = NavColors.sheetBackground,
                tonalElevation = 0.dp,
                dragHandle = { SheetDragHandle() }
            ) {
                ApproachSheetContent(distance, isActive, onConfirmApproach, onSkipApproach, bikeMinutes, walkMinutes, selectedMode)
            }
        }

        // Raw IEEE bits of x fill the high 32 bits and y the low 32 bits. This is the same layout
        // centerOffset reads from Size.packedValue.
        fun packOffset(x: Float, y: Float): Long {
            val v1 = java.lang.Float.floatToRawIntBits(x).toLong()
            val v2 = java.lang.Float.floatToRawIntBits(y).toLong()
            // The mask is needed because toLong sign-extends. A negative y such as -1f has its
            // sign bit set, and without the mask it would fill the high word and erase x.
            return (v1 shl 32) or (v2 and 0xffffffffL)
        }

        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        fun TrackActionsSheet(
            trackName: String,
            onDismissRequest: () -> Unit,
            onShareClick: () -> Unit,
            onSaveClick: () -> Unit,
            onSecondaryClick: (() -> Unit)?
        ) {
            // The sheet state is created inside this composable, so callers cannot open or hide
            // the sheet themselves. Closing goes through onDismissRequest.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            NavTheme(true) {
                TrackActionsSheetContent(onDismissRequest, sheetState, trackName, onSecondaryClick, onShareClick, onSaveClick)
            }
        }

        @Composable
        fun ActionRow(icon: @Composable () -> Unit, title: String, subtitle: String, onClick: () -> Unit) {
            // The minimum height of 56dp and Role.Button give the row a usable touch target and
            // announce it as a button to accessibility services.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .sizeIn(minHeight = 56.dp)
                    .clickable(role = Role.Button, onClick = onClick),
                shape = RoundedCornerShape(16.dp),
                color = NavColors.surfaceCard,
                border = BorderStroke(1.dp, NavColors.outline)
            ) {
                ActionRowContent(icon, title, subtitle)
            }
        }

        @Composable
        fun BackGestureHandler(enabled: Boolean, onBack: suspend (Flow<BackEventCompat>) -> Unit) {
            // rememberUpdatedState lets the registered callback always call the latest onBack
            // lambda without being recreated.
            val currentOnBack by rememberUpdatedState(onBack)
            val onBackScope = rememberCoroutineScope()
            // The callback is created once, with the enabled value from the first composition.
            // Later changes to enabled reach it only through the LaunchedEffect below.
            val backCallback = remember {
                o_2(enabled).also {
                    it.d = onBackScope
                    it.e = currentOnBack
                }
            }
            // remember is used here for its side effect. The body runs again only when the handler
            // or scope changes, and it writes both into the existing callback.
            remember(currentOnBack, onBackScope) {
                backCallback.e = currentOnBack
                backCallback.d = onBackScope
            }
            LaunchedEffect(enabled) { backCallback.isEnabled = enabled }
            // Throws when no dispatcher owner is in the composition, so this handler can only be
            // used under an activity or other owner that provides one.
            val owner = LocalOnBackPressedDispatcherOwner.current
                ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
            val dispatcher = owner.onBackPressedDispatcher
            val lifecycleOwner = LocalLifecycleOwner.current
            // Registering with a lifecycle owner lets the dispatcher act on the callback only
            // while that lifecycle is started. The callback is removed when the effect leaves
            // composition or when either key changes.
            DisposableEffect(lifecycleOwner, dispatcher) {
                dispatcher.addCallback(lifecycleOwner, backCallback)
                onDispose { backCallback.remove() }
            }
        }

        // Same bit layout as packOffset: first float in the high word, second in the low word,
        // with the low word masked against sign extension.
        fun packFloatPair(f1: Float, f2: Float): Long {
            val v1 = java.lang.Float.floatToRawIntBits(f1).toLong()
            val v2 = java.lang.Float.floatToRawIntBits(f2).toLong()
            return (v1 shl 32) or (v2 and 0xffffffffL)
        }

        @Composable
        fun OptionCard(
            title: String,
            subtitle: String,
            icon: ImageVector,
            selected: Boolean,
            onClick: () -> Unit,
            modifier: Modifier
        ) {
            val shape = RoundedCornerShape(18.dp)
            // A selected card gets the card surface colour and a 1.5dp accent border. An
            // unselected card gets 5% white and a 1dp gradient border. The height is fixed at
            // 88dp.
            val color = if (selected) NavColors.surfaceCard else Color.White.copy(alpha = 0.05f)
            val border = BorderStroke(
                if (selected) 1.5.dp else 1.dp,
                if (selected) SolidColor(NavColors.accent) else NavColors.cardBorderBrush
            )
            Surface(
                onClick = onClick,
                modifier = modifier.height(88.dp),
                shape = shape,
                color = color,
                border = border
            ) {
                OptionCardContent(selected, subtitle, icon, title)
            }
        }

        // Reads events in the Main pass until every change in one event went down. Events where
        // only some pointers went down are skipped. An event with no changes also passes the all
        // check.
        suspend fun awaitAllDown(scope: AwaitPointerEventScope): PointerEvent {
            var event: PointerEvent
            do {
                event = scope.awaitPointerEvent(PointerEventPass.Main)
            } while (!event.changes.all { it.changedToDown() })
            return event
        }

        suspend fun mouseSelection(scope: AwaitPointerEventScope, observer: i_2, clicksCounter: v_2, down: PointerEvent) {
            with(scope) {
                // The counter object carries the view configuration in c, the previous down change
                // in d and the running click count in b. This method updates b and d on every
                // call.
                val viewConfiguration = clicksCounter.c as ViewConfiguration
                val previousClick = clicksCounter.d as PointerInputChange?
                val newClick = down.changes[0]
                // Consecutive clicks close in time and space raise the click count
                if (previousClick != null &&
                    newClick.uptimeMillis - previousClick.uptimeMillis < viewConfiguration.doubleTapTimeoutMillis
                ) {
                    // For a previous mouse click, the touch slop is multiplied by c0_2.a; for
                    // other pointer types the plain touch slop is used.
                    val slop = if (previousClick.type == PointerType.Mouse) {
                        viewConfiguration.touchSlop * c0_2.a
                    } else {
                        viewConfiguration.touchSlop
                    }
                    if ((previousClick.position - newClick.position).getDistance() < slop) {
                        // Clicks that come within the double-tap timeout and inside the slop count
                        // up: 1, 2, 3 and beyond. A click too far away or too late resets the
                        // count to 1.
                        clicksCounter.b++
                    } else {
                        clicksCounter.b = 1
                    }
                } else {
                    clicksCounter.b = 1
                }
                clicksCounter.d = newClick

                val downChange = down.changes[0]
                // A count of 1 selects r_2.d, 2 selects r_2.e, and any higher count selects r_2.f.
                val adjustment = when (clicksCounter.b) {
                    1 -> r_2.d
                    2 -> r_2.e
                    else -> r_2.f
                }
                val manager = observer.a as o0_2
                val state = manager.d
                // Stops before touching selection state unless h() is true, the text reached
                // through j() is non-empty, d is non-null and its d() is non-null.
                if (!(manager.h() && manager.j().a.a.length != 0 && state != null && state.d() != null)) {
                    return
                }
                manager.i?.a(k_2.e)
                // The down position is stored before F is called, and F receives that same stored
                // position.
                manager.l = downChange.position
                manager.q = -1
                manager.f(true)
                observer.F(manager.j(), manager.l, true, adjustment)

                // drag follows the pointer until it lifts or is cancelled. When it returns true,
                // the up changes are consumed so later detectors do not treat the release as a
                // separate tap.
                val shouldConsumeUp = drag(downChange.id, t_2(13, observer, adjustment))
                if (shouldConsumeUp) {
                    currentEvent.changes.forEach {
                        if (it.changedToUp()) {
                            it.consume()
                        }
                    }
                }
            }
        }

        suspend fun touchSelection(scope: AwaitPointerEventScope, observer: e1_2, down: PointerEvent) {
            with(scope) {
                try {
                    val firstDown = down.changes.first()
                    // A null result means the pointer lifted or was consumed before the long-press
                    // timeout. The method then returns without calling onCancel.
                    val longPress = awaitLongPressOrCancellation(firstDown.id) ?: return
                    val position = longPress.position
                    val viewConfiguration = viewConfiguration
                    val slop = if (firstDown.type == PointerType.Mouse) {
                        viewConfiguration.touchSlop * c0_2.a
                    } else {
                        viewConfiguration.touchSlop
                    }
                    // A long press that ends at or beyond the slop distance from the first down is
                    // dropped, so a slow drag does not start a selection.
                    if ((firstDown.position - position).getDistance() >= slop) {
                        return
                    }
                    observer.c(position)
                    if (drag(longPress.id, y0_2(observer, 1))) {
                        currentEvent.changes.forEach {
                            if (it.changedToUp()) {
                                it.consume()
                            }
                        }
                        // a() runs only after a drag that ends with the pointer lifting. A
                        // cancelled drag calls onCancel instead.
                        observer.a()
                    } else {
                        observer.onCancel()
                    }
                } catch (e: CancellationException) {
                    observer.onCancel()
                    throw e
                }
            }
        }

        fun checkJsonEncoder(encoder: Encoder) {
            // Only the type check is used; the cast result is discarded, and any non-JSON encoder
            // throws IllegalStateException.
            encoder as? JsonEncoder
                ?: throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + encoder::class
                )
        }

        fun asJsonDecoder(decoder: Decoder): JsonDecoder {
            return decoder as? JsonDecoder
                ?: throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + decoder::class
                )
        }

        // Equal bounds are allowed. A NaN value fails both comparisons and is returned unchanged.
        // coerceIn(7.0, 0.0, 5.0) gives 5.0.
        fun coerceIn(value: Double, minimumValue: Double, maximumValue: Double): Double {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
                )
            }
            if (value < minimumValue) return minimumValue
            if (value > maximumValue) return maximumValue
            return value
        }

        fun coerceIn(value: Float, minimumValue: Float, maximumValue: Float): Float {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
                )
            }
            if (value < minimumValue) return minimumValue
            if (value > maximumValue) return maximumValue
            return value
        }

        fun coerceIn(value: Int, minimumValue: Int, maximumValue: Int): Int {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
                )
            }
            if (value < minimumValue) return minimumValue
            if (value > maximumValue) return maximumValue
            return value
        }

        fun coerceIn(value: Long, minimumValue: Long, maximumValue: Long): Long {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
                )
            }
            if (value < minimumValue) return minimumValue
            if (value > maximumValue) return maximumValue
            return value
        }

        fun coerceIn(value: Float, range: ClosedFloatingPointRange<Float>): Float {
            val start = range.start
            val end = range.endInclusive
            if (!(start <= end)) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            }
            // With 0f..1f, -0.5f gives 0f and 1.5f gives 1f. A value equal to a bound passes both
            // checks and is returned as is. A NaN bound fails start <= end and throws.
            if (range.lessThanOrEquals(value, start) && !range.lessThanOrEquals(start, value)) {
                return start
            }
            return if (range.lessThanOrEquals(end, value) && !range.lessThanOrEquals(value, end)) end else value
        }

        suspend fun deserializeBody(
            converters: List<ContentConverter>,
            body: ByteReadChannel,
            typeInfo: TypeInfo,
            charset: Charset
        ): Any {
            // The flow is lazy, so converters run in list order and none runs after the first
            // non-null result. The search also stops once a converter has drained the body, even
            // if it returned null.
            val result = converters.asFlow()
                .map { it.deserialize(charset, typeInfo, body) }
                .firstOrNull { it != null || body.isClosedForRead }
            if (result == null) {
                // When no converter matched and the body is still open, the unread channel itself
                // is returned.
                if (!body.isClosedForRead) {
                    return body
                }
                val kotlinType = typeInfo.kotlinType
                // A drained body with no result is allowed only for a type marked nullable, which
                // gets NullBody. All other types throw ContentConvertException.
                if (kotlinType == null || !kotlinType.isMarkedNullable) {
                    throw ContentConvertException("No suitable converter found for $typeInfo", null)
                }
                return NullBody
            }
            return result
        }

        fun <T : SafeParcelable> deserializeFromBytes(bytes: ByteArray, creator: Parcelable.Creator<T>): T {
            Preconditions.checkNotNull(creator)
            // Parcel.obtain takes a parcel from the platform pool, and recycle below returns it.
            // The result must not keep a reference to the parcel.
            val parcel = Parcel.obtain()
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the position at the end of the data, so it is reset to 0 before
            // the creator reads.
            parcel.setDataPosition(0)
            val result = creator.createFromParcel(parcel)
            parcel.recycle()
            return result
        }

        fun classifyFailure(e: Exception): FailureKind {
            // Auth expiry is checked first and seen only on the exception itself or its direct
            // cause. An IOException wrapping AuthExpiredException gives AUTH_EXPIRED. Anything not
            // offline and not auth-related is counted as SERVER_ERROR.
            if (e !is AuthExpiredException && e.cause !is AuthExpiredException) {
                if (NetworkErrors.isOffline(e)) {
                    return FailureKind.OFFLINE
                }
                return FailureKind.SERVER_ERROR
            }
            return FailureKind.AUTH_EXPIRED
        }

        // Decodes width from the high word and height from the low word of packedValue. Size(100f,
        // 40f) gives Offset(50f, 20f). Unspecified throws IllegalStateException through error().
        val Size.centerOffset: Offset
            get() {
                if (this == Size.Unspecified) {
                    error("Size is unspecified")
                }
                val width = Float.fromBits((packedValue shr 32).toInt())
                val height = Float.fromBits((packedValue and 0xffffffffL).toInt())
                return Offset(width / 2f, height / 2f)
            }
    }

    /**
     * The default returns null; subclasses may override it to return a result without launching
     * anything.
     */
    open fun getSynchronousResult(context: Context, input: Any?): i_2? = null

    open fun isEnabled(): Boolean {
        throw NullPointerException()
    }

    /**
     * The flow starts with an i_2 task continuation that points back at this instance. If the
     * value read from auth.j is non-null and its config passes the EMAIL_PASSWORD_PROVIDER check,
     * the flow goes through helper.k and two chained continuations. Otherwise it goes through
     * callWithToken(null).
     */
    fun runWithRecaptcha(auth: FirebaseAuth, identifier: String, action: RecaptchaAction): Task<Any?> {
        val continuation = i_2()
        continuation.a = this
        // auth.j is read while holding auth's monitor, and the config check later holds helper.a's
        // monitor. Each read is made under the lock that guards that object.
        val helper = synchronized(auth) { auth.j }
        if (helper != null) {
            val passwordProtected = synchronized(helper.a) {
                val config = helper.c as zzagm?
                config != null && config.zzc("EMAIL_PASSWORD_PROVIDER")
            }
            if (passwordProtected) {
                val task = helper.k(identifier, false, action)
                val next = y_2(identifier, helper, action, continuation, 4)
                // The continuation runs first on the result of helper.k. Its task is then passed
                // to y_2, which receives the identifier, helper, action and continuation.
                return task.continueWithTask(continuation).continueWithTask(next)
            }
        }
        // The fallback path asks the subclass for a task with a null token. The y_2 built with 3
        // gets the action, auth, identifier and continuation set before it is chained.
        val task = callWithToken(null)
        val fallback = y_2(3)
        fallback.b = action
        fallback.c = auth
        fallback.d = identifier
        fallback.e = continuation
        return task.continueWithTask(fallback)
    }

    override fun hashCode(): Int {
        return when (kind) {
            // For kind 6, the hash comes from the simple class name, so all instances of one class
            // with kind 6 hash alike, matching toString.
            6 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (kind) {
            // KClass.simpleName is null for anonymous classes, so kind 6 on an anonymous subclass
            // throws here.
            6 -> this::class.simpleName!!
            else -> super.toString()
        }
    }

    /**
     * Subclass hooks; the kind field has no effect on any of them in this class.
     */
    abstract fun getFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun parseResult(intent: Intent?, resultCode: Int): Any?

    abstract fun putNext(waiter: h, next: h?)

    abstract fun putThread(waiter: h, thread: Thread?)

    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun setEnabled(enabled: Boolean)

    /**
     * runWithRecaptcha calls this with null on its fallback path and chains its own continuation
     * onto the returned task.
     */
    abstract fun callWithToken(token: String?): Task<Any?>

    abstract fun compareAndSetListeners(future: a3.i_2, listener: e_2?): Boolean

    abstract fun compareAndSetValue(future: a3.i_2, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiters(future: a3.i_2, expect: h?, update: h?): Boolean

    abstract fun createIntent(context: Context, input: Any?): Intent
}
