/*
 * Runs one of two actions chosen by kind: it opens the system details screen for this app's own
 * package, or clears a Boolean state and shows the error_unknown toast.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.cyvedex.app.R;

import app.build.screen.BuildProfileScreens;

public final class SettingsLambda2 implements aa.a_2 {
    public final int kind;
    public final Context c;
    public final p0.v0_2 s;

    public SettingsLambda2(Context context, p0.v0_2 mutableState, int i) {
        this.kind = i;
        this.c = context;
        this.s = mutableState;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 opens settings; every other value takes the default branch.
        switch (this.kind) {
            case 0:
                // The state is collapsed before startActivity runs.
                BuildProfileScreens.setExpanded(this.s, false);
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Uri.fromParts builds a package URI from this Context's own package name.
                intent.setData(Uri.fromParts("package", this.c.getPackageName(), null));
                this.c.startActivity(intent);
                break;
            default:
                this.s.setValue(Boolean.FALSE);
                Context context = this.c;
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, context.getString(R.string.error_unknown), 0).show();
                break;
        }
        return n9.a0_2.a;
    }
}
