/*
 * Tears down one of three annotation state types held in a shared state holder. a() reads the
 * holder, releases or disposes the stored object when it is non-null, and then sets the holder to
 * null. Any throwable from these steps is caught, so a() returns normally.
 */
package app.map;

import app.map3.ResultUtils;

/**
 * kind picks the state type to tear down: 0 releases AnnotationState, 1 releases
 * MapScreenAnnotationState, any other value disposes RouteMapAnnotationState.
 */
public final class AnnotationDisposer implements p0.d0_2 {
    /**
     * Shared holder that a() reads and then clears. Once cleared it reads null, so a later call
     * skips the release and only sets null again.
     */
    public final p0.v0_2 stateRef;
    public final int kind;

    public AnnotationDisposer(p0.e0_2 composeNodeScope, p0.v0_2 stateRef, int i) {
        this.kind = i;
        this.stateRef = stateRef;
    }

    @Override
    public final void a() {
        switch (kind) {
            case 0:
                p0.v0_2 mutableState = this.stateRef;
                try {
                    // The cast relies on kind matching the stored type. A mismatch throws
                    // ClassCastException, which lands in the catch below and leaves the holder
                    // uncleared.
                    AnnotationState annotationState = (AnnotationState) mutableState.getValue();
                    if (annotationState != null) {
                        annotationState.release();
                    }
                    mutableState.setValue(null);
                    return;
                } catch (Throwable th) {
                    ResultUtils.createFailure(th);
                    return;
                }
            case 1:
                p0.v0_2 mutableState2 = this.stateRef;
                try {
                    MapScreenAnnotationState mapScreenAnnotationState = (MapScreenAnnotationState) mutableState2.getValue();
                    if (mapScreenAnnotationState != null) {
                        mapScreenAnnotationState.release();
                    }
                    mutableState2.setValue(null);
                    return;
                } catch (Throwable th2) {
                    ResultUtils.createFailure(th2);
                    return;
                }
            default:
                p0.v0_2 mutableState3 = this.stateRef;
                try {
                    RouteMapAnnotationState routeMapAnnotationState = (RouteMapAnnotationState) mutableState3.getValue();
                    if (routeMapAnnotationState != null) {
                        routeMapAnnotationState.dispose();
                    }
                    mutableState3.setValue(null);
                    return;
                } catch (Throwable th3) {
                    ResultUtils.createFailure(th3);
                    return;
                }
        }
    }
}
