/*
 * A Function2 whose branch in invoke is fixed by the kind number a. Kinds 0 and 1 build
 * serializers for a class from its type arguments. Kinds 2 and 3 pass a Composer to
 * NavHudComponents.j and AiRoutePanels.b. Kinds 5 and 6 add an element to a CoroutineContext.
 * Kinds 8 to 10 take an accumulator and an element and return the next accumulator. The remaining
 * kinds return an argument or Unit.a.
 */
package app.callbacks;

import functions.Function2;

import ba.Intrinsics;

import app.navigation.NavHudComponents;

import app.ai.route.AiRoutePanels;

import ha.KClass;

import java.util.ArrayList;
import java.util.List;

import app.jobs.c2;

import n8.HttpClientBuilder;

import n9.Unit;

import app.runtime.Composer;

import r9.CoroutineContext;

import u8.HttpRequestBuilder;

public final class j_2 implements Function2 {
    public final int a;

    public j_2(int kind) {
        this.a = kind;
    }

    @Override 
    public final Object invoke(Object obj, Object who) {
        switch(this.a) {
            case 0: {
                KClass clazz = (KClass)obj;
                List types = (List)who;
                Intrinsics.checkNotNullParameter(clazz, "clazz");
                Intrinsics.checkNotNullParameter(types, "types");
                // Type-argument serializers come from q5.a_2.s0 called with true, and a k_2 that
                // reads c() of the first type goes along to q5.a_2.n0.
                ArrayList serializers = q5.a_2.s0(hb.a_2.a, types, true);
                Intrinsics.checkNotNull(serializers);
                return q5.a_2.n0(clazz, serializers, new k_2(0, types));
            }
            case 1: {
                KClass clazz = (KClass)obj;
                List types = (List)who;
                Intrinsics.checkNotNullParameter(clazz, "clazz");
                Intrinsics.checkNotNullParameter(types, "types");
                ArrayList serializers = q5.a_2.s0(hb.a_2.a, types, true);
                Intrinsics.checkNotNull(serializers);
                a_2 serializer = q5.a_2.n0(clazz, serializers, new k_2(1, types));
                return serializer != null ? q5.a_2.e0(serializer) : null;
            }
            case 2: {
                Composer composer = (Composer)obj;
                ((Integer)who).intValue();
                NavHudComponents.j(p0.d_2.a0(1), composer);
                return Unit.a;
            }
            case 3: {
                Composer composer1 = (Composer)obj;
                ((Integer)who).intValue();
                AiRoutePanels.b(p0.d_2.a0(1), composer1);
                return Unit.a;
            }
            case 4: {
                Boolean b = (Boolean)obj;
                // Returns the same Boolean, and the unboxing throws NullPointerException if it is
                // null.
                b.booleanValue();
                return b;
            }
            case 5: {
                return ((CoroutineContext)obj).plus(((r9.g_2)who));
            }
            case 6: {
                return ((CoroutineContext)obj).plus(((r9.g_2)who));
            }
            case 7: {
                Intrinsics.checkNotNullParameter(((HttpClientBuilder)obj), "<this>");
                Intrinsics.checkNotNullParameter(((HttpRequestBuilder)who), "it");
                return Unit.a;
            }
            case 8: {
                int count = (Integer)obj;
                // Adds one to the accumulator for each element, whatever the element is.
                return count + 1;
            }
            case 9: {
                r9.g_2 element = (r9.g_2)who;
                if(element instanceof c2) {
                    // An accumulator that is not an Integer counts as 1. Example: an accumulator
                    // of 0 with a c2 element returns the element itself, 3 returns 4, and a non-c2
                    // element leaves the accumulator unchanged.
                    Integer counted = obj instanceof Integer ? ((Integer)obj) : null;
                    int count = counted != null ? counted : 1;
                    if(count == 0) {
                        obj = element;
                    }
                    else {
                        obj = count + 1;
                    }
                }
                return obj;
            }
            case 10: {
                c2 found = (c2)obj;
                r9.g_2 element = (r9.g_2)who;
                // Keeps the first c2 it sees, and once found is non-null, later elements are
                // ignored.
                if(found == null) {
                    found = element instanceof c2 ? ((c2)element) : null;
                }
                return found;
            }
            default: {
                // Kinds above 10 or below 0 cast the first argument to ra.u_2 and ignore the
                // second.
                return (ra.u_2)obj;
            }
        }
    }

    // Only the second argument is stored.
    public j_2(int ignored, int kind) {
        this.a = kind;
    }
}
