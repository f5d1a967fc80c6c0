/*
 * Declares a composition local for a lifecycle owner whose default is null. currentLifecycleOwner
 * returns the provided owner, or otherwise falls back to one derived from the current Android
 * View.
 */
package lifecycle;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.d1_2;
import androidx.lifecycle.s0_2;

import app.runtime.p_2;
import app.runtime.x_2;

public abstract class LifecycleOwnerLocals {
    public static final x_2 LocalLifecycleOwner = new x_2(NullFunction0.INSTANCE);

    public static d1_2 currentLifecycleOwner(p_2 composer) {
        composer.X(-584162872);
        d1_2 lifecycleOwner = (d1_2) composer.l(LocalLifecycleOwner);
        // With no owner provided, a View is read from AndroidCompositionLocals_androidKt.f and
        // passed to s0_2.g. The inner X call is closed by the q(false) just below it, and the
        // outer X call by the final q(false).
        if (lifecycleOwner == null) {
            composer.X(1382572291);
            lifecycleOwner = s0_2.g((View) composer.l(AndroidCompositionLocals_androidKt.f));
            composer.q(false);
        }
        composer.q(false);
        return lifecycleOwner;
    }
}
