/*
 * Holds one ApiFeature named CLIENT_TELEMETRY with value 1, plus a one-element array containing
 * that same instance.
 */
package com.google.android.gms.internal.base;

import playservices.ApiFeature;

public final class zaf {
    public static final ApiFeature zaa;
    public static final ApiFeature[] zab;

    static {
        ApiFeature feature = new ApiFeature("CLIENT_TELEMETRY", 1L);
        zaa = feature;
        zab = new ApiFeature[]{feature};
    }
}
