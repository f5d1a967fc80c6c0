/*
 * Turns rotation-vector sensor events into a smoothed compass bearing that is published through
 * bearingState. An event is skipped if less than 250 ms have passed since the last publish.
 * Otherwise the event is turned into an azimuth, which j0.b_2.m0 blends into smoothedBearing. The
 * result is published only if it moved at least 5 degrees from the last published value. The
 * caller supplies both arrays and both holders, and they are reused from one event to the next.
 */
package app.map;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

public final class CompassSensorListener implements SensorEventListener {
    public final ba.v_2 throttle;
    public final float[] rotationMatrix;
    public final float[] orientation;
    public final ba.w_2 smoothedBearing;
    public final p0.v0_2 bearingState;

    public CompassSensorListener(
            ba.v_2 throttle,
            float[] rotationMatrix,
            float[] orientation,
            ba.w_2 smoothedBearing,
            p0.v0_2 bearingState) {
        this.throttle = throttle;
        this.rotationMatrix = rotationMatrix;
        this.orientation = orientation;
        this.smoothedBearing = smoothedBearing;
        this.bearingState = bearingState;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        ba.l_2.g(event, "event");
        long now = SystemClock.elapsedRealtime();
        // At most one bearing update every 250 ms
        if (now - this.throttle.a < 250L) return;

        float[] rotationMatrix = this.rotationMatrix;
        float[] orientation = this.orientation;
        ba.w_2 smoothedBearing = this.smoothedBearing;
        p0.v0_2 bearingState = this.bearingState;

        try {
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
            SensorManager.getOrientation(rotationMatrix, orientation);
            // orientation[0] is the azimuth in radians from -π to π; adding 360 and taking the
            // remainder maps it into 0 to 360, so -90° becomes 270°.
            float azimuth = (float) ((Math.toDegrees(orientation[0]) + 360.0) % 360.0);
            float newBearing = j0.b_2.m0((Float) smoothedBearing.a, azimuth, 0.25F, 2.0F);
            // The blended value is always kept, even if it is not published, so the next event
            // blends from it.
            smoothedBearing.a = newBearing;
            Float oldBearing = (Float) bearingState.getValue();
            // Only changes of at least 5 degrees are published
            if (oldBearing == null || Math.abs(j0.b_2.l0(oldBearing.floatValue(), newBearing)) >= 5.0) {
                // The throttle clock restarts only when a value is published, so events that
                // change the bearing by less than 5 degrees do not delay the next check.
                this.throttle.a = now;
                bearingState.setValue(newBearing);
            }
        } catch (Throwable e) {
            // Any failure in the computation drops just this event; the exception is handed to
            // j0.e_2.t.
            j0.e_2.t(e);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
