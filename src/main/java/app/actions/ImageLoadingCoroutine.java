/*
 * Packs nine one-shot coroutine bodies into one SuspendLambda: switchId picks the body and
 * argument carries the single value it needs. invoke builds a fresh instance through create,
 * copying switchId and argument, then runs invokeSuspend with Unit, so every call starts from the
 * same captured argument. Most bodies end without suspending: they call a navigation or resume
 * method, pass 0 to a counter, or hand more work to h0_2.w. Body 4 returns whether a file exists,
 * and body 5 returns a bitmap for an image string, loading and caching it on a miss.
 */
package app.actions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.LruCache;

import androidx.lifecycle.s0_2;

import app.ai.route.AiEditViewModel;
import app.background.MultiStepSuspendLambda;
import app.coroutines.SuspendTask;
import app.garage.RideViewModel;
import app.map2.PhotoStrip;
import app.map3.ResultUtils;
import app.navigation.FollowController;
import app.offline.regions.OfflineSyncViewModel;
import app.shared.ActivityMapper;
import app.tracks.TrackFilter;
import app.tracks.TracksViewModel;

import regex.o_2;
import regex.v_2;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.jobs.d0_2;
import app.jobs.h0_2;

import app.runtime.a1_2;

import q4.e0_2;

import app.map5.c_2;

public final class ImageLoadingCoroutine extends SuspendLambda implements Function2 {
    /**
     * Values 0 to 7 select their own body; create rebuilds any other value as 8, which expects an
     * OfflineSyncViewModel.
     */
    public final int switchId;
    public final Object argument;

    public ImageLoadingCoroutine(Object obj, Continuation continuation2, int i) {
        super(2, continuation2);
        this.switchId = i;
        this.argument = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        switch (this.switchId) {
            case 0:
                return new ImageLoadingCoroutine((e0_2) this.argument, continuation2, 0);
            case 1:
                return new ImageLoadingCoroutine((FollowController) this.argument, continuation2, 1);
            case 2:
                return new ImageLoadingCoroutine((AiEditViewModel) this.argument, continuation2, 2);
            case 3:
                return new ImageLoadingCoroutine((a1_2) this.argument, continuation2, 3);
            case 4:
                return new ImageLoadingCoroutine((File) this.argument, continuation2, 4);
            case 5:
                return new ImageLoadingCoroutine((String) this.argument, continuation2, 5);
            case 6:
                return new ImageLoadingCoroutine((RideViewModel) this.argument, continuation2, 6);
            case 7:
                return new ImageLoadingCoroutine((TracksViewModel) this.argument, continuation2, 7);
            default:
                return new ImageLoadingCoroutine((OfflineSyncViewModel) this.argument, continuation2, 8);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0:
                // Every branch does the same thing: obj is cast to d0_2 and passed to create,
                // which discards it.
                return ((ImageLoadingCoroutine) create((d0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ImageLoadingCoroutine) create((d0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ImageLoadingCoroutine) create((d0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ImageLoadingCoroutine) create((d0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ImageLoadingCoroutine) create((d0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((ImageLoadingCoroutine) create((d0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((ImageLoadingCoroutine) create((d0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((ImageLoadingCoroutine) create((d0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ImageLoadingCoroutine) create((d0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap bitmap = null;
        switch (this.switchId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Each body passes its resume value to ResultUtils.throwOnFailure before doing any
                // work.
                ResultUtils.throwOnFailure(obj);
                e0_2 navController = (e0_2) this.argument;
                NavigationJob.navigateRoute(navController, "map");
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                FollowController.resume((FollowController) this.argument);
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                AiEditViewModel aiEditViewModel = (AiEditViewModel) this.argument;
                // MultiStepSuspendLambda variant 17 is started only while mutableState still holds
                // null, so a run after a value has arrived starts nothing.
                if (aiEditViewModel.mutableState.getValue() == null) {
                    h0_2.w(aiEditViewModel.scope, null, null, new MultiStepSuspendLambda(aiEditViewModel, null, 17), 3);
                }
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                ((a1_2) this.argument).i(0);
                return Unit.INSTANCE;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // File.exists is autoboxed, so this body returns a Boolean rather than Unit.
                return ((File) this.argument).exists();
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                LruCache lruCache = PhotoStrip.bitmapCache;
                String str = (String) this.argument;
                // The shared static PhotoStrip.bitmapCache is checked first; a hit returns the
                // cached bitmap with no decode or network work.
                Bitmap bitmap2 = (Bitmap) lruCache.get(str);
                if (bitmap2 == null) {
                    try {
                        // Only strings that pass the v_2.b0 check for data:image/ and the o_2.f0
                        // check for a comma take the inline path. The part selected by o_2.C0 is
                        // Base64-decoded with default flags and handed to BitmapFactory, which
                        // returns null for bytes it cannot decode.
                        if (v_2.b0(str, "data:image/", false) && o_2.f0(str, ",", false)) {
                            byte[] decode = Base64.decode(o_2.C0(str, ",", str), 0);
                            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        } else if (v_2.b0(str, "http://", false) || v_2.b0(str, "https://", false)) {
                            URLConnection openConnection = new URL(str).openConnection();
                            // Both timeouts are 6000 ms, so a stalled connect or read ends in a
                            // SocketTimeoutException, caught below, after about six seconds.
                            openConnection.setConnectTimeout(6000);
                            openConnection.setReadTimeout(6000);
                            InputStream inputStream = openConnection.getInputStream();
                            Bitmap decoded;
                            // c_2.h receives the stream on both paths: with the caught throwable
                            // before it is rethrown, and with null after a successful decode.
                            try {
                                decoded = BitmapFactory.decodeStream(inputStream);
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } catch (Throwable th2) {
                                    c_2.h(inputStream, th);
                                    throw th2;
                                }
                            }
                            c_2.h(inputStream, null);
                            bitmap = decoded;
                        }
                    } catch (Exception unused) {
                        // a failed load leaves the bitmap null
                    }
                    // LruCache rejects null values, so only a decoded bitmap is stored; a failed
                    // load is not cached, and the next request for the same string tries again.
                    if (bitmap != null) {
                        PhotoStrip.bitmapCache.put(str, bitmap);
                    }
                    bitmap2 = bitmap;
                }
                // Returns the cached or newly decoded bitmap, or null when the string matched
                // neither form or the load threw an Exception.
                return bitmap2;
            case 6:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                RideViewModel rideViewModel = (RideViewModel) this.argument;
                h0_2.w(s0_2.i(rideViewModel), null, null, new SuspendTask(rideViewModel, null, 3), 3);
                return Unit.INSTANCE;
            case 7:
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                TrackFilter trackFilter = ActivityMapper.pendingFilter;
                if (trackFilter != null) {
                    // The shared pendingFilter is cleared before setMode is called with it and
                    // false, so a filter is applied by one run only.
                    ActivityMapper.pendingFilter = null;
                    ((TracksViewModel) this.argument).setMode(trackFilter, false);
                }
                TracksViewModel tracksViewModel = (TracksViewModel) this.argument;
                // MultiStepSuspendLambda variant 23 is started whether or not a pending filter was
                // found.
                h0_2.w(s0_2.i(tracksViewModel), null, null, new MultiStepSuspendLambda(tracksViewModel, null, null, 23), 3);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                OfflineSyncViewModel offlineSyncViewModel = (OfflineSyncViewModel) this.argument;
                h0_2.w(s0_2.i(offlineSyncViewModel), null, null, new SuspendTask(offlineSyncViewModel, null, 10), 3);
                return Unit.INSTANCE;
        }
    }
}
