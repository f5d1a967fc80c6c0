/*
 * Serves two unrelated callbacks, and what its two stored objects mean depends on which callback
 * the instance was built for. As a container callback, o reads a library name and a selector from
 * the fields, obtains a Context by passing Context.class to container.b, and returns a q6.a_2 that
 * pairs the name with a string read from the app or device. As a failure listener, it reads the
 * same fields as a Context and a LocationUpdateHandler and passes both to q5.a_2.Y.
 */
package app.navigation;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.FirebaseCommonRegistrar;

public final class DeviceInfoTask implements OnFailureListener, i6.d_2 {
    /**
     * Holds either the library name String or the Context, and secondary holds either the b2.g3
     * selector or the handler. If the contents do not match the callback that runs, the cast
     * throws ClassCastException.
     */
    public final Object primary;
    public final Object secondary;

    public DeviceInfoTask(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public Object o(e8.n_2 container) {
        String libraryName = (String) this.primary;
        b2.g3 extractor = (b2.g3) this.secondary;
        Context context = (Context) container.b(Context.class);
        String version;
        // Selector 1 yields targetSdkVersion, 2 yields minSdkVersion, 3 yields a device-type tag,
        // and any other value yields the installer package. When the data is absent the result is
        // an empty string, never null.
        switch (extractor.a) {
            case 1:
                {
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    if (applicationInfo != null) {
                        version = String.valueOf(applicationInfo.targetSdkVersion);
                        break;
                    }
                    version = "";
                    break;
                }
            case 2:
                {
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    if (applicationInfo != null) {
                        version = String.valueOf(applicationInfo.minSdkVersion);
                        break;
                    }
                    version = "";
                    break;
                }
            case 3:
                // The first matching feature wins, so a device reporting both television and watch
                // features is tagged tv.
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    version = "tv";
                    break;
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    version = "watch";
                    break;
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    version = "auto";
                    break;
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    version = "embedded";
                    break;
                }
                version = "";
                break;
            default:
                {
                    String installerPackageName = context.getPackageManager()
                            .getInstallerPackageName(context.getPackageName());
                    if (installerPackageName != null) {
                        version = FirebaseCommonRegistrar.a(installerPackageName);
                        break;
                    }
                    version = "";
                    break;
                }
        }
        return new q6.a_2(libraryName, version);
    }

    @Override
    public void onFailure(Exception e) {
        Context context = (Context) this.primary;
        LocationUpdateHandler handler = (LocationUpdateHandler) this.secondary;
        q5.a_2.Y(context, handler);
    }
}
