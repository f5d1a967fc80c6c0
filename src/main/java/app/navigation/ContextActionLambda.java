/*
 * A zero-argument callback that shares the navigation controller's diagnostic log, together with a
 * text value, through AppUtils.shareDiagnosticLog using the captured Android context.
 */
package app.navigation;

import android.content.Context;

import app.core.AppUtils;

public final class ContextActionLambda implements aa.a_2 {
    public final int kind;
    public final Context context;
    public final FollowController navigation;
    public final String text;

    public ContextActionLambda(Context context, FollowController navigation, String text, int kind) {
        this.kind = kind;
        this.context = context;
        this.navigation = navigation;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call and return n9.a0_2.a, so the result does not depend on
        // kind.
        switch (kind) {
            case 0:
                AppUtils.shareDiagnosticLog(this.context, this.navigation.getLog(), this.text);
                return n9.a0_2.a;

            default:
                AppUtils.shareDiagnosticLog(this.context, this.navigation.getLog(), this.text);
                return n9.a0_2.a;
        }
    }
}
