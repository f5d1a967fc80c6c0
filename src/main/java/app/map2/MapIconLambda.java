/*
 * Nine shared composable bodies, selected by kind 0 to 8. Kinds 0 to 2 draw a size-24 icon tinted
 * with AppColors.Tint. Kinds 3 to 5 draw the mb.b_2.q0() icon with a close description. Kinds 6 to
 * 8 show localized text through l0.x9_2.b. Every branch first checks whether it can return early,
 * and kind 0 builds its vector once and stores it in j0.c_2.b. PhotoComposables, TrackComposables
 * and MoreComposables wrap kinds 0 to 5 in x0.a_2 objects.
 */
package app.map2;

import app.theme.AppColors;

import com.cyvedex.app.R;

import java.util.ArrayList;

public final class MapIconLambda implements aa.e_2 {
    /**
     * Each constant fixes one kind, and only that kind decides what invoke draws, whatever the
     * field name says.
     */
    public static final MapIconLambda linkIcon = new MapIconLambda(0);
    public static final MapIconLambda tracksIcon = new MapIconLambda(1);
    public static final MapIconLambda mapIcon = new MapIconLambda(2);
    public static final MapIconLambda moreIcon = new MapIconLambda(3);
    public static final MapIconLambda closeMapButton = new MapIconLambda(4);
    public static final MapIconLambda closeTracksButton = new MapIconLambda(5);
    public static final MapIconLambda buildSaveNameLabel = new MapIconLambda(6);
    public static final MapIconLambda buildSaveDefaultHint = new MapIconLambda(7);
    public static final MapIconLambda buildSaveDescriptionLabel = new MapIconLambda(8);
    /**
     * Chooses the branch in invoke; any value outside 0 to 7 takes the default branch, which shows
     * the description label.
     */
    public final int kind;

    public MapIconLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        b1.l_2 companion = b1.l_2.a;
        n9.a0_2 unit = n9.a0_2.a;
        switch (this.kind) {
            case 0:
                p0.p_2 composerImpl = (p0.p_2) composerArg;
                // With changed 6, 6 & 3 is 2, so if D() also returns true, R() runs and nothing is
                // drawn; changed 5 gives 1 and always draws. Every branch repeats this check.
                if ((((Number) changedArg).intValue() & 3) == 2 && composerImpl.D()) {
                    composerImpl.R();
                    return unit;
                }
                // The link icon is built once and then cached.
                o1.f_2 imageVector = j0.c_2.b;
                // Only a call that finds j0.c_2.b null builds the vector, and later calls reuse
                // the stored one.
                if (imageVector == null) {
                    // The builder is named "Filled.Link", with a 24 by 24 size and viewport, and
                    // the other arguments passed as given.
                    o1.e_2 imageVectorBuilder = new o1.e_2("Filled.Link", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int defaultFillType = o1.h0_2.a;
                    i1.w0_2 solidColor = new i1.w0_2(i1.y_2.b);
                    // Commands are appended to this builder in order, and each of the three runs
                    // ends with g(). The order fixes the drawn shape, so reordering the calls
                    // changes the icon.
                    androidx.lifecycle.i0 pathBuilder = new androidx.lifecycle.i0(15);
                    pathBuilder.s(3.9f, 12.0f);
                    pathBuilder.j(0.0f, -1.71f, 1.39f, -3.1f, 3.1f, -3.1f);
                    pathBuilder.p(4.0f);
                    pathBuilder.q(11.0f, 7.0f);
                    pathBuilder.q(7.0f, 7.0f);
                    pathBuilder.j(-2.76f, 0.0f, -5.0f, 2.24f, -5.0f, 5.0f);
                    pathBuilder.v(2.24f, 5.0f, 5.0f, 5.0f);
                    pathBuilder.p(4.0f);
                    pathBuilder.A(-1.9f);
                    pathBuilder.q(7.0f, 15.1f);
                    pathBuilder.j(-1.71f, 0.0f, -3.1f, -1.39f, -3.1f, -3.1f);
                    pathBuilder.g();
                    pathBuilder.s(8.0f, 13.0f);
                    pathBuilder.p(8.0f);
                    pathBuilder.A(-2.0f);
                    pathBuilder.q(8.0f, 11.0f);
                    pathBuilder.A(2.0f);
                    pathBuilder.g();
                    pathBuilder.s(17.0f, 7.0f);
                    pathBuilder.p(-4.0f);
                    pathBuilder.A(1.9f);
                    pathBuilder.p(4.0f);
                    pathBuilder.j(1.71f, 0.0f, 3.1f, 1.39f, 3.1f, 3.1f);
                    pathBuilder.v(-1.39f, 3.1f, -3.1f, 3.1f);
                    pathBuilder.p(-4.0f);
                    pathBuilder.q(13.0f, 17.0f);
                    pathBuilder.p(4.0f);
                    pathBuilder.j(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f);
                    pathBuilder.v(-2.24f, -5.0f, -5.0f, -5.0f);
                    pathBuilder.g();
                    // The command list gathered in pathBuilder.a is added to the builder with the
                    // solid color, and then b() produces the vector.
                    o1.e_2.a(imageVectorBuilder, (ArrayList) pathBuilder.a, solidColor);
                    imageVector = imageVectorBuilder.b();
                    // Stored here so that every later call skips the building block above.
                    j0.c_2.b = imageVector;
                }
                // Drawn with no content description, at size 24, in AppColors.Tint; kinds 1 and 2
                // repeat this call with icons from j0.d_2.z() and mb.b_2.s0().
                l0.r4_2.b(imageVector, null, androidx.compose.foundation.layout.c_2.n(companion, 24), AppColors.Tint, composerImpl, 432, 0);
                return unit;
            case 1:
                p0.p_2 composerImpl2 = (p0.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composerImpl2.D()) {
                    composerImpl2.R();
                    return unit;
                }
                l0.r4_2.b(j0.d_2.z(), null, androidx.compose.foundation.layout.c_2.n(companion, 24), AppColors.Tint, composerImpl2, 432, 0);
                return unit;
            case 2:
                p0.p_2 composerImpl3 = (p0.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composerImpl3.D()) {
                    composerImpl3.R();
                    return unit;
                }
                l0.r4_2.b(mb.b_2.s0(), null, androidx.compose.foundation.layout.c_2.n(companion, 24), AppColors.Tint, composerImpl3, 432, 0);
                return unit;
            case 3:
                p0.p_2 composerImpl4 = (p0.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composerImpl4.D()) {
                    composerImpl4.R();
                    return unit;
                }
                // Unlike kinds 0 to 2, this passes a localized description from
                // R.string.map_style_close_a11y, no modifier, and MapDialogs.secondaryTextColor.
                l0.r4_2.b(mb.b_2.q0(), q5.a_2.u0(R.string.map_style_close_a11y, composerImpl4), null, MapDialogs.secondaryTextColor, composerImpl4, 3072, 4);
                return unit;
            case 4:
                p0.p_2 composerImpl5 = (p0.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composerImpl5.D()) {
                    composerImpl5.R();
                    return unit;
                }
                // Same icon and color as kind 3, but described by R.string.map_places_close_a11y.
                l0.r4_2.b(mb.b_2.q0(), q5.a_2.u0(R.string.map_places_close_a11y, composerImpl5), null, MapDialogs.secondaryTextColor, composerImpl5, 3072, 4);
                return unit;
            case 5:
                p0.p_2 composerImpl6 = (p0.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composerImpl6.D()) {
                    composerImpl6.R();
                    return unit;
                }
                // Uses the literal description "Close" and the color i1.y_2.c instead of a string
                // resource, and passes 3120 where kinds 3 and 4 pass 3072.
                l0.r4_2.b(mb.b_2.q0(), "Close", null, i1.y_2.c, composerImpl6, 3120, 4);
                return unit;
            case 6:
                p0.p_2 composerImpl7 = (p0.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composerImpl7.D()) {
                    composerImpl7.R();
                    return unit;
                }
                // Text-only branch: the localized R.string.build_save_name_label is passed, the
                // other arguments are null, zero or false, and the trailing ints are fixed.
                l0.x9_2.b(q5.a_2.u0(R.string.build_save_name_label, composerImpl7), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl7, 0, 0, 131070);
                return unit;
            case 7:
                p0.p_2 composerImpl8 = (p0.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composerImpl8.D()) {
                    composerImpl8.R();
                    return unit;
                }
                // The same text call, for R.string.build_save_default_hint.
                l0.x9_2.b(q5.a_2.u0(R.string.build_save_default_hint, composerImpl8), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl8, 0, 0, 131070);
                return unit;
            // Handles kind 8 and any kind not matched above.
            default:
                p0.p_2 composerImpl9 = (p0.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composerImpl9.D()) {
                    composerImpl9.R();
                    return unit;
                }
                l0.x9_2.b(q5.a_2.u0(R.string.build_save_description_label, composerImpl9), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl9, 0, 0, 131070);
                return unit;
        }
    }
}
