/*
 * Builds one user agent string and one OkHttpClient at class load, and shares both through the
 * static fields b and c. The agent joins the app's package name, version name and version code
 * with fixed MapLibre labels, the Android SDK level and the first supported ABI. It is then
 * scanned once, and a new string is built only when a character needs replacing. The instance
 * field a holds a Call.
 */
package ac;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import kb.Buffer;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.maplibre.android.MapLibre;

public final class a_2 implements ub.a_2 {
    public static final String b;
    public static final OkHttpClient c;
    public Call a;

    static {
        Context context = MapLibre.getApplicationContext();
        int sdkInt = Build.VERSION.SDK_INT;
        String[] abis = Build.SUPPORTED_ABIS;
        // Stays empty if the package lookup throws, so the agent then begins with a space before
        // "MapLibre Native/".
        String id = "";
        int index = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            StringBuilder sb = new StringBuilder();
            sb.append(context.getPackageName());
            sb.append("/");
            sb.append(packageInfo.versionName);
            sb.append(" (");
            sb.append(packageInfo.versionCode);
            sb.append(")");
            id = sb.toString();
        }
        catch(Exception e) {
            // The exception goes to mb.b_2.L0 and the build goes on with the empty id.
            mb.b_2.L0(e);
        }
        StringBuilder agentBuilder = new StringBuilder();
        agentBuilder.append(id);
        agentBuilder.append(" MapLibre Native/");
        agentBuilder.append("11.8.0");
        agentBuilder.append(" (");
        agentBuilder.append("57f42d9230");
        agentBuilder.append(")");
        agentBuilder.append(" Android/");
        agentBuilder.append(sdkInt);
        agentBuilder.append(" (");
        // Only the first entry of SUPPORTED_ABIS is used.
        agentBuilder.append(abis[0]);
        agentBuilder.append(")");
        String rawAgent = agentBuilder.toString();
        int length = rawAgent.length();
        // When the scan finds nothing to replace, agent stays the same string object as rawAgent.
        String agent = rawAgent;
        // Characters outside printable ASCII are replaced with '?'.
        while(true) {
            if(index >= length) {
                break;
            }
            int codePoint = rawAgent.codePointAt(index);
            // Example: a version name holding 'é' (0xE9) starts the rebuild at that index, and
            // from there every code point at or below 0x1F or at or above 0x7F is written as 0x3F
            // ('?').
            if(codePoint <= 0x1F || codePoint >= 0x7F) {
                Buffer buffer = new Buffer();
                buffer.R(0, index, rawAgent);
                while(index < length) {
                    int current = rawAgent.codePointAt(index);
                    buffer.T((current <= 0x1F || current >= 0x7F ? 0x3F : current));
                    // charCount steps over both halves of a surrogate pair, so an emoji yields a
                    // single '?'.
                    index += Character.charCount(current);
                }
                agent = buffer.H();
                break;
            }
            index += Character.charCount(codePoint);
        }
        b = agent;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Dispatcher dispatcher = new Dispatcher();
        synchronized(dispatcher) {
            dispatcher.a = 20;
        }
        dispatcher.c();
        builder.a = dispatcher;
        c = new OkHttpClient(builder);
    }
}
