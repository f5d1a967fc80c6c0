/*
 * Composable photo strip. showPhotos remembers a list state that a function keyed on the photos is
 * given, and shows nothing until that state has items. It then lays out a spaced row and, while a
 * second state holds a Bitmap, passes that bitmap to u3.c_2.b. Both states are shared with
 * EventCallback, StateResetAction and ScreenContentLambda. Each exit registers a PhotoListInvoker
 * so the call can run again with the same photos and modifier.
 */
package app.map2;

import android.graphics.Bitmap;
import android.util.LruCache;

import app.actions.EventCallback;
import app.actions.ScreenContentLambda;
import app.search.StateResetAction;

import java.util.List;

public abstract class PhotoStrip {
    /**
     * An LruCache with a maximum size of 24; at the default size of 1 per entry, that is 24
     * entries.
     */
    public static final LruCache bitmapCache = new LruCache(24);

    public static final void showPhotos(List list, b1.o_2 modifier, p0.p_2 composer, int changedFlags) {
        p0.p0_2 policy = p0.p0_2.f;
        ba.l_2.g(list, "photos");
        composer.Y(-746858492);
        // With changedFlags 16, 2 | 16 is 18 and 18 & 19 is 18, so when composer.i(list) is false
        // and D() is true the body is skipped. When i(list) is true, the 4 is masked off by 19,
        // and the outcome depends on changedFlags alone.
        if ((((composer.i(list) ? 4 : 2) | changedFlags) & 19) == 18 && composer.D()) {
            composer.R();
        } else {
            // An empty list returns before any state is remembered and registers kind 0.
            if (list.isEmpty()) {
                p0.m1_2 endRestartGroup = composer.v();
                if (endRestartGroup != null) {
                    endRestartGroup.d = new PhotoListInvoker(list, modifier, changedFlags, 0);
                }
                return;
            }
            composer.W(-909988839);
            boolean changed = composer.g(list);
            Object rememberedValue = composer.M();
            p0.p0_2 empty = p0.l_2.a;
            // The list state is created again, starting from o9.t_2.a, when composer.g(list)
            // returns true or the slot still holds p0.l_2.a.
            if (changed || rememberedValue == empty) {
                rememberedValue = p0.d_2.O(o9.t_2.a, policy);
                composer.g0(rememberedValue);
            }
            p0.j2_2 mutableState = (p0.v0_2) rememberedValue;
            // This slot is not keyed on the list, so its null starting value, and anything stored
            // later, stays when the photos change.
            Object cachedOrCreate = a3.a_2.k(-909985851, composer, false);
            if (cachedOrCreate == empty) {
                cachedOrCreate = p0.d_2.O(null, policy);
                composer.g0(cachedOrCreate);
            }
            p0.v0_2 mutableState2 = (p0.v0_2) cachedOrCreate;
            composer.q(false);
            composer.W(-909983522);
            // The non-short-circuit | makes both composer calls run every time; the b1.s_2 object
            // is rebuilt when either returns true.
            boolean changed2 = composer.i(list) | composer.g(mutableState);
            Object rememberedValue2 = composer.M();
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new b1.s_2(list, mutableState, null, 7);
                composer.g0(rememberedValue2);
            }
            aa.e_2 function2 = (aa.e_2) rememberedValue2;
            composer.q(false);
            // Hands the remembered function to p0.d_2.f, with the list as the second argument.
            p0.d_2.f(function2, list, composer);
            // Nothing is shown until the photos have been loaded.
            if (((List) mutableState.getValue()).isEmpty()) {
                p0.m1_2 endRestartGroup2 = composer.v();
                if (endRestartGroup2 != null) {
                    endRestartGroup2.d = new PhotoListInvoker(list, modifier, changedFlags, 1);
                }
                return;
            }
            // Row items are spaced through w.j_2.h(8), and the modifier goes through c_2.d with
            // 1.0f.
            w.g_2 spacedBy = w.j_2.h(8);
            b1.o_2 rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f);
            composer.W(-909974703);
            boolean changed3 = composer.g(mutableState);
            Object rememberedValue3 = composer.M();
            if (changed3 || rememberedValue3 == empty) {
                // Built with both states, so the row callback can reach the list and the bitmap
                // holder; it is rebuilt only when the list state changes.
                rememberedValue3 = new EventCallback(7, mutableState, mutableState2);
                composer.g0(rememberedValue3);
            }
            aa.c_2 function1 = (aa.c_2) rememberedValue3;
            composer.q(false);
            u3.c_2.e(rowModifier, null, null, spacedBy, null, null, false, function1, composer, 24576, 238);
            Bitmap bitmap = (Bitmap) mutableState2.getValue();
            // This block runs only while the second state holds a non-null Bitmap.
            if (bitmap != null) {
                composer.W(-1875669672);
                Object rememberedValue4 = composer.M();
                if (rememberedValue4 == empty) {
                    // Created once, with the bitmap state and 21, and reused on later calls.
                    rememberedValue4 = new StateResetAction(mutableState2, 21);
                    composer.g0(rememberedValue4);
                }
                aa.a_2 function0 = (aa.a_2) rememberedValue4;
                composer.q(false);
                u3.c_2.b(function0, new z2.p_2(3), x0.f_2.b(507007981, new ScreenContentLambda(5, bitmap, mutableState2), composer), composer, 438);
            }
        }
        // Both the skipped path and the full path end here and register kind 2.
        p0.m1_2 endRestartGroup3 = composer.v();
        if (endRestartGroup3 != null) {
            endRestartGroup3.d = new PhotoListInvoker(list, modifier, changedFlags, 2);
        }
    }
}
