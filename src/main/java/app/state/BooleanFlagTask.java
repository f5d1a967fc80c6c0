/*
 * Coroutine bodies that apply one boolean to one of four targets, chosen by kind. invoke calls
 * create, which copies kind, value and enabled into a fresh instance bound to the given
 * continuation. It then runs invokeSuspend on that copy, which completes without suspending and
 * returns a0_2.a. Kind 0 switches a LocationSession, kind 1 the WakeLockController of a
 * FollowLocationService, and kind 2 sends an InteractionToggle to an h0_2. Kind 3 registers a
 * supplier on the object passed as the first invoke argument.
 */
package app.state;

import com.cyvedex.app.follow.FollowLocationService;

import app.navigation.WakeLockController;

import app.map.InteractionToggle;

import app.jobs.d0_2;

import n8.x_2;

import n9.a0_2;

import org.maplibre.android.maps.h0_2;

import app.runtime.v0_2;

public final class BooleanFlagTask extends t9.i_2 implements aa.e_2 {
    public final int kind;
    /**
     * Not final, because kind 3 receives its target in create from the first argument rather than
     * from a constructor.
     */
    public Object value;
    public final boolean enabled;

    public BooleanFlagTask(Object obj, boolean z, r9.d_2 continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.value = obj;
        this.enabled = z;
    }

    @Override
    public final r9.d_2 create(Object obj, r9.d_2 continuation) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 2 share the general constructor; kinds 1 and 3 use their own
                // constructors, which set kind themselves.
                return new BooleanFlagTask((LocationSession) this.value, this.enabled, continuation, 0);
            case 1:
                return new BooleanFlagTask(this.enabled, (v0_2) this.value, continuation);
            case 2:
                return new BooleanFlagTask((h0_2) this.value, this.enabled, continuation, 2);
            default:
                BooleanFlagTask task = new BooleanFlagTask(this.enabled, continuation);
                task.value = obj;
                return task;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((BooleanFlagTask) create((d0_2) obj, (r9.d_2) obj2)).invokeSuspend(a0_2.a);
            case 1:
                return ((BooleanFlagTask) create((d0_2) obj, (r9.d_2) obj2)).invokeSuspend(a0_2.a);
            case 2:
                return ((BooleanFlagTask) create((d0_2) obj, (r9.d_2) obj2)).invokeSuspend(a0_2.a);
            default:
                return ((BooleanFlagTask) create((u8.c_2) obj, (r9.d_2) obj2)).invokeSuspend(a0_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                s9.a_2 suspendedMarker = s9.a_2.COROUTINE_SUSPENDED;
                j0.e_2.I(obj);
                LocationSession locationSession = (LocationSession) this.value;
                boolean z = this.enabled;
                // Turning the session off while it was on cancels its current task before the flag
                // changes. LocationSession.d later reads this flag to decide whether to start a
                // new task.
                if (!z && locationSession.a) {
                    TaskHolder taskHolder = locationSession.task;
                    if (taskHolder != null) {
                        taskHolder.cancelBack();
                    }
                }
                locationSession.a = z;
                // The callback c runs after a has changed, so it sees the new value; a null
                // callback is skipped.
                ba.j_2 enabledChangedCallback = locationSession.c;
                if (enabledChangedCallback != null) {
                    ((aa.a_2) enabledChangedCallback).invoke();
                }
                return a0_2.a;
            case 1:
                s9.a_2 suspendedMarker2 = s9.a_2.COROUTINE_SUSPENDED;
                j0.e_2.I(obj);
                // getValue() may return null, and then nothing changes; the same holds when the
                // service has no followController.
                FollowLocationService followLocationService = (FollowLocationService) ((v0_2) this.value).getValue();
                if (followLocationService != null) {
                    WakeLockController wakeLockController = followLocationService.followController;
                    if (wakeLockController != null) {
                        boolean z2 = this.enabled;
                        wakeLockController.enabled = z2;
                        // Disabling also calls release(), while enabling only sets the flag.
                        if (!z2) {
                            wakeLockController.release();
                        }
                    }
                }
                return a0_2.a;
            case 2:
                s9.a_2 suspendedMarker3 = s9.a_2.COROUTINE_SUSPENDED;
                j0.e_2.I(obj);
                ((h0_2) this.value).a(new InteractionToggle(this.enabled));
                return a0_2.a;
            default:
                s9.a_2 suspendedMarker4 = s9.a_2.COROUTINE_SUSPENDED;
                j0.e_2.I(obj);
                // Copied into a final local so the supplier lambda can capture it; every call of
                // the supplier returns this value.
                final boolean z3 = this.enabled;
                ((u8.c_2) this.value).f.a(x_2.c, () -> Boolean.valueOf(z3));
                return a0_2.a;
        }
    }

    public BooleanFlagTask(boolean z, v0_2 serviceState, r9.d_2 continuation) {
        super(2, continuation);
        this.kind = 1;
        this.enabled = z;
        this.value = serviceState;
    }

    /**
     * Kind 3 leaves value null until create assigns the invoke argument to it.
     */
    public BooleanFlagTask(boolean z, r9.d_2 continuation) {
        super(2, continuation);
        this.kind = 3;
        this.enabled = z;
    }
}
