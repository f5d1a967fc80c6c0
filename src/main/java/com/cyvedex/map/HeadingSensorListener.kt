/*
 * Turns rotation-vector sensor events into a smoothed compass heading that is published into
 * Compose state. Each event is first throttled against the time of the last publish. It is then
 * converted to an azimuth in 0–360, blended with the previous smoothed value, and written to
 * headingState only if it moved far enough. The timestamp, matrices and smoothed value live in
 * refs and arrays supplied by the caller, so they persist and are reused across events.
 */
package com.cyvedex.map

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import com.cyvedex.core.geo.signedBearingDiffDeg
import com.cyvedex.core.geo.smoothBearingDeg
import kotlin.jvm.internal.Ref
import kotlin.math.abs

internal class HeadingSensorListener(
    private val lastEmitElapsedMs: Ref.LongRef,
    private val rotationMatrix: FloatArray,
    private val orientationAngles: FloatArray,
    private val smoothedHeading: Ref.ObjectRef<Float?>,
    private val headingState: MutableState<Float?>,
) : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
        val now = SystemClock.elapsedRealtime()
        // Throttle updates to at most one every 250 ms
        if (now - lastEmitElapsedMs.element < SENSOR_THROTTLE_MS) return
        // Any exception from the sensor math or the smoothing helpers is swallowed, so a bad event
        // just skips this update.
        runCatching {
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
            SensorManager.getOrientation(rotationMatrix, orientationAngles)
            // getOrientation yields azimuth in radians within -π..π; adding 360 then taking the
            // remainder maps, for example, -90° to 270° and 45° to 45°.
            val rawAzimuth = ((Math.toDegrees(orientationAngles[0].toDouble()) + 360.0) % 360.0).toFloat()
            val previousSmoothed = smoothedHeading.element
            val next = smoothBearingDeg(previousSmoothed, rawAzimuth, 0.25f, 2.0f)
            // The smoothed value is stored even when it is not published, so several small moves
            // below the threshold still add up until one crosses it.
            smoothedHeading.element = next
            val prevEmitted = headingState.value
            // Only publish when the heading moved by at least 5 degrees
            if (prevEmitted == null ||
                abs(signedBearingDiffDeg(prevEmitted.toDouble(), next.toDouble())) >= SENSOR_MIN_DELTA_DEG
            ) {
                lastEmitElapsedMs.element = now
                headingState.value = next
            }
        }
    }

    override fun onAccuracyChanged(
        sensor: Sensor?,
        accuracy: Int,
    ) {
    }
}
