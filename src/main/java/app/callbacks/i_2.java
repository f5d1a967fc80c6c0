/*
 * A single Function1 whose branch in invoke is fixed by the kind number a passed at construction.
 * Kinds 0 and 1 look up a serializer for a class. Kinds 2 to 16 set fields on navigation option
 * builders. Kinds 17 to 19 and 23 upward set flags on a JsonBuilder, and 20 to 22 read a
 * ManeuverDto. Kinds 2, 4, 6, 8, 10, 12 and 14 each create a new i_2 with the next kind and pass
 * it to the NavOptionsBuilder, so those kinds work in pairs. The builder kinds return Unit.a, and
 * the lookup kinds return the value they find or null.
 */
package app.callbacks;

import app.dto.ManeuverDto;

import functions.Function1;

import ba.Intrinsics;

import eb.a1_2;

import fb.JsonBuilder;

import ha.KClass;

import n9.Unit;

import q4.NavOptionsBuilder;
import q4.PopUpToBuilder;

public final class i_2 implements Function1 {
    /**
     * Chooses the branch of invoke and cannot change after construction.
     */
    public final int a;

    public i_2(int kind) {
        this.a = kind;
    }

    @Override 
    public final Object invoke(Object obj) {
        switch(this.a) {
            case 0: {
                KClass clazz = (KClass)obj;
                Intrinsics.checkNotNullParameter(clazz, "it");
                a_2 serializer = q5.a_2.q0(clazz);
                // Builds an f_2 only when q5.a_2.q0 finds nothing and a1_2.g(clazz) is true, and
                // otherwise returns null.
                if(serializer == null) {
                    serializer = a1_2.g(clazz) ? new f_2(clazz) : null;
                }
                return serializer;
            }
            case 1: {
                KClass clazz = (KClass)obj;
                Intrinsics.checkNotNullParameter(clazz, "it");
                a_2 serializer = q5.a_2.q0(clazz);
                if(serializer == null) {
                    serializer = a1_2.g(clazz) ? new f_2(clazz) : null;
                }
                // Uses the same lookup as kind 0, but a serializer that is found is passed through
                // q5.a_2.e0, and null stays null.
                return serializer != null ? q5.a_2.e0(serializer) : null;
            }
            case 2: {
                NavOptionsBuilder navOptions = (NavOptionsBuilder)obj;
                Intrinsics.checkNotNullParameter(navOptions, "$this$navigate");
                // Kind 3, which sets field b on a PopUpToBuilder, goes with the route "map", and
                // this kind also sets the options' own b and c.
                navOptions.b("map", new i_2(3));
                navOptions.b = true;
                navOptions.c = true;
                return Unit.a;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(((PopUpToBuilder)obj), "$this$popUpTo");
                ((PopUpToBuilder)obj).b = true;
                return Unit.a;
            }
            case 4: {
                ((NavOptionsBuilder)obj).a(0, new i_2(5));
                return Unit.a;
            }
            case 5: {
                ((PopUpToBuilder)obj).a = true;
                return Unit.a;
            }
            case 6: {
                NavOptionsBuilder navOptions = (NavOptionsBuilder)obj;
                Intrinsics.checkNotNullParameter(navOptions, "$this$navigate");
                navOptions.b("signin", new i_2(7));
                return Unit.a;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(((PopUpToBuilder)obj), "$this$popUpTo");
                ((PopUpToBuilder)obj).a = true;
                return Unit.a;
            }
            case 8: {
                NavOptionsBuilder navOptions = (NavOptionsBuilder)obj;
                Intrinsics.checkNotNullParameter(navOptions, "$this$navigate");
                // The route string is passed as written, with its {lat} and {lng} braces unfilled.
                navOptions.b("build?lat={lat}&lng={lng}", new i_2(9));
                return Unit.a;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(((PopUpToBuilder)obj), "$this$popUpTo");
                ((PopUpToBuilder)obj).a = true;
                return Unit.a;
            }
            case 10: {
                NavOptionsBuilder navOptions = (NavOptionsBuilder)obj;
                Intrinsics.checkNotNullParameter(navOptions, "$this$navigate");
                // Kind 10 uses a(0, ...) like kind 4, but adds the null check.
                navOptions.a(0, new i_2(11));
                return Unit.a;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(((PopUpToBuilder)obj), "$this$popUpTo");
                ((PopUpToBuilder)obj).a = true;
                return Unit.a;
            }
            case 12: {
                NavOptionsBuilder navOptions = (NavOptionsBuilder)obj;
                Intrinsics.checkNotNullParameter(navOptions, "$this$navigate");
                navOptions.b("imported/{gpxUri}", new i_2(13));
                return Unit.a;
            }
            case 13: {
                Intrinsics.checkNotNullParameter(((PopUpToBuilder)obj), "$this$popUpTo");
                ((PopUpToBuilder)obj).a = true;
                return Unit.a;
            }
            case 14: {
                NavOptionsBuilder navOptions = (NavOptionsBuilder)obj;
                Intrinsics.checkNotNullParameter(navOptions, "$this$navigate");
                navOptions.b("imported_route", new i_2(15));
                return Unit.a;
            }
            case 15: {
                Intrinsics.checkNotNullParameter(((PopUpToBuilder)obj), "$this$popUpTo");
                ((PopUpToBuilder)obj).a = true;
                return Unit.a;
            }
            case 16: {
                ((NavOptionsBuilder)obj).b = true;
                return Unit.a;
            }
            case 17: {
                // Kinds 17, 24, 25, 26 and 28 and the default all set c to true and b to false.
                // Kinds 19 and 27 set only c, kind 23 clears a, and kind 18 sets a, d, e and f.
                JsonBuilder json = (JsonBuilder)obj;
                Intrinsics.checkNotNullParameter(json, "$this$Json");
                json.c = true;
                json.b = false;
                return Unit.a;
            }
            case 18: {
                JsonBuilder json1 = (JsonBuilder)obj;
                Intrinsics.checkNotNullParameter(json1, "$this$Json");
                json1.a = true;
                json1.d = true;
                json1.e = true;
                json1.f = true;
                return Unit.a;
            }
            case 19: {
                Intrinsics.checkNotNullParameter(((JsonBuilder)obj), "$this$Json");
                ((JsonBuilder)obj).c = true;
                return Unit.a;
            }
            case 20: {
                Intrinsics.checkNotNullParameter(((ManeuverDto)obj), "it");
                // Kinds 20, 21 and 22 behave the same and return field c of the ManeuverDto
                // unchanged.
                return ((ManeuverDto)obj).c;
            }
            case 21: {
                Intrinsics.checkNotNullParameter(((ManeuverDto)obj), "it");
                return ((ManeuverDto)obj).c;
            }
            case 22: {
                Intrinsics.checkNotNullParameter(((ManeuverDto)obj), "it");
                return ((ManeuverDto)obj).c;
            }
            case 23: {
                Intrinsics.checkNotNullParameter(((JsonBuilder)obj), "$this$Json");
                ((JsonBuilder)obj).a = false;
                return Unit.a;
            }
            case 24: {
                JsonBuilder json2 = (JsonBuilder)obj;
                Intrinsics.checkNotNullParameter(json2, "$this$Json");
                json2.c = true;
                json2.b = false;
                return Unit.a;
            }
            case 25: {
                JsonBuilder json3 = (JsonBuilder)obj;
                Intrinsics.checkNotNullParameter(json3, "$this$Json");
                json3.c = true;
                json3.b = false;
                return Unit.a;
            }
            case 26: {
                JsonBuilder json4 = (JsonBuilder)obj;
                Intrinsics.checkNotNullParameter(json4, "$this$Json");
                json4.c = true;
                json4.b = false;
                return Unit.a;
            }
            case 27: {
                Intrinsics.checkNotNullParameter(((JsonBuilder)obj), "$this$Json");
                ((JsonBuilder)obj).c = true;
                return Unit.a;
            }
            case 28: {
                JsonBuilder json5 = (JsonBuilder)obj;
                Intrinsics.checkNotNullParameter(json5, "$this$Json");
                json5.c = true;
                json5.b = false;
                return Unit.a;
            }
            default: {
                // Any kind not listed, including negative ones, ends up here, so an argument that
                // is not a JsonBuilder throws ClassCastException.
                JsonBuilder json6 = (JsonBuilder)obj;
                Intrinsics.checkNotNullParameter(json6, "$this$Json");
                json6.c = true;
                json6.b = false;
                return Unit.a;
            }
        }
    }
}
