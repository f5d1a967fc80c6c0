/*
 * Built once at class load. The array is sized to the Protocol enum present at runtime; HTTP_1_0
 * through QUIC get case numbers 1 to 6 in the order listed here, and any other constant keeps 0.
 * Switches that use it therefore keep stable case numbers even if the enum ordinals differ.
 */
package httpclient;

import okhttp3.Protocol;

// Lookup table from Protocol ordinals to switch case indices.
public abstract class ProtocolSwitchMap {
    public static final int[] $SwitchMap$okhttp3$Protocol;

    static {
        int[] map = new int[Protocol.values().length];
        // Each entry has its own guard, so a Protocol constant missing at runtime only leaves its
        // slot at 0 and does not fail class initialization.
        try {
            map[Protocol.HTTP_1_0.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Protocol.HTTP_1_1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Protocol.SPDY_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Protocol.HTTP_2.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[Protocol.H2_PRIOR_KNOWLEDGE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[Protocol.QUIC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$okhttp3$Protocol = map;
    }
}
