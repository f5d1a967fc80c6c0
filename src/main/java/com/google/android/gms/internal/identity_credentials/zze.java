/*
 * Declares three ApiFeature constants, GET_CREDENTIAL, CREDENTIAL_REGISTRY and CLEAR_REGISTRY,
 * each with value 1, and an array listing them in that order.
 */
package com.google.android.gms.internal.identity_credentials;

import playservices.ApiFeature;

public final class zze {
    public static final ApiFeature zza = new ApiFeature("GET_CREDENTIAL", 1);
    public static final ApiFeature zzb = new ApiFeature("CREDENTIAL_REGISTRY", 1);
    public static final ApiFeature zzc = new ApiFeature("CLEAR_REGISTRY", 1);
    public static final ApiFeature[] zzd = {zza, zzb, zzc};
}
