/*
 * Holds one ApiFeature named moduleinstall with value 7, plus a one-element array containing that
 * same instance.
 */
package com.google.android.gms.internal.base;

import playservices.ApiFeature;

public final class zav {

    public static final ApiFeature zaa;

    public static final ApiFeature[] zab;

    static {
        ApiFeature feature = new ApiFeature("moduleinstall", 7L);
        zaa = feature;
        zab = new ApiFeature[]{feature};
    }
}
