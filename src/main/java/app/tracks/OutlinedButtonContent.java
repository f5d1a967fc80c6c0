/*
 * Supplies the row content of five buttons on the tracks screen, with one shared instance per
 * variant: import GPX, sign in again, retry, restore, and a build call to action. Each invoke
 * receives the button's RowScope, the Composer and a flags number. It keeps the previous output
 * when skipping is allowed, and otherwise emits a label from a string resource. The import and
 * build variants place an icon and a spacer before the label. TrackScreenComposables wraps all
 * five instances as composable lambdas.
 */
package app.tracks;

import app.build.screen.BuildProfileScreens;
import app.input.lambda.ModifierCompanion;
import app.route.ui.TaggedDecoder;
import app.runtime.Composer;
import app.shell.ActivityMapper;

import com.cyvedex.app.R;

import functions.Function3;

import jvm.Intrinsics;

import lang.Unit;

import layout.RowScope;
import layout.SpacerKt;

import material.IconKt;
import material.LocalTypography;
import material.TextKt;
import material.Typography;

public final class OutlinedButtonContent implements Function3 {

    /**
     * An instance holds no state beyond its variant, so one static object per variant is enough
     * and none is created during composition.
     */
    public static final OutlinedButtonContent importGpx = new OutlinedButtonContent(0);
    public static final OutlinedButtonContent signInAgain = new OutlinedButtonContent(1);
    public static final OutlinedButtonContent retry = new OutlinedButtonContent(2);
    public static final OutlinedButtonContent restore = new OutlinedButtonContent(3);
    public static final OutlinedButtonContent buildCta = new OutlinedButtonContent(4);

    public OutlinedButtonContent(int i) {
        this.variant = i;
    }

    /**
     * Picks the branch in invoke: 0 to 3 match the named constants, and any other value takes the
     * build call-to-action branch.
     */
    public final int variant;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (variant) {
            case 0:
                RowScope OutlinedButton = (RowScope) obj;
                Composer composer = (Composer) obj2;
                // The third argument is the flags number and is read as a Number, so any boxed
                // integer type works.
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(OutlinedButton, "$this$OutlinedButton");
                // The body is skipped when bits 0 and 4 of the flags equal 16 and the composer is
                // skipping; flags of 16 pass this test, while 17 or 0 do not and force the content
                // to be emitted.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Icon, spacer and text are emitted in that order inside the row, so the icon
                    // sits at the leading edge before the label.
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    // The icon has a null content description, so accessibility services read the
                    // label text next to it instead.
                    IconKt.Icon(
                            TaggedDecoder.getFileUploadIcon(),
                            null,
                            androidx.compose.foundation.layout.c_2.n(modifier, 18),
                            0L,
                            composer,
                            48 | 384,
                            8
                    );
                    // The spacer puts a gap between the icon and the label; its modifier chain
                    // starts from the same Modifier companion as the icon's.
                    SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.n(modifier, 8), composer);
                    // The label comes from the tracks_import_gpx resource through
                    // BuildProfileScreens.getStringRes; apart from the text and the composer,
                    // every argument is a zero, false or null value.
                    TextKt.Text(
                            BuildProfileScreens.getStringRes(R.string.tracks_import_gpx, composer),
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            131070
                    );
                }
                return Unit.INSTANCE;
            case 1:
                RowScope OutlinedButton2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                // Sign-in-again is a text-only branch: no icon or spacer, just the label from the
                // signin_again resource.
                Intrinsics.checkNotNullParameter(OutlinedButton2, "$this$OutlinedButton");
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    TextKt.Text(
                            BuildProfileScreens.getStringRes(R.string.signin_again, composer2),
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer2,
                            0,
                            0,
                            131070
                    );
                }
                return Unit.INSTANCE;
            case 2:
                RowScope OutlinedButton3 = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(OutlinedButton3, "$this$OutlinedButton");
                // Uses the same skip test as the other branches, so flags of 16 with a skipping
                // composer keep the previous retry label.
                if ((intValue3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Same text-only layout as sign-in-again, with the action_retry label.
                    TextKt.Text(
                            BuildProfileScreens.getStringRes(R.string.action_retry, composer3),
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer3,
                            0,
                            0,
                            131070
                    );
                }
                return Unit.INSTANCE;
            case 3:
                RowScope OutlinedButton4 = (RowScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(OutlinedButton4, "$this$OutlinedButton");
                // Restore follows the same skip rule as the other branches before emitting its
                // label.
                if ((intValue4 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // Unlike the other labels, restore passes the labelLarge style read from the
                    // current Typography, and its final integer argument is 65534 instead of
                    // 131070.
                    TextKt.Text(
                            BuildProfileScreens.getStringRes(R.string.tracks_restore, composer4),
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            ((Typography) composer4.consume(LocalTypography.INSTANCE)).labelLarge,
                            composer4,
                            0,
                            0,
                            65534
                    );
                }
                return Unit.INSTANCE;
            default:
                RowScope Button = (RowScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                // The check name shows this branch fills a plain Button rather than an
                // OutlinedButton; the scope is still cast to RowScope.
                Intrinsics.checkNotNullParameter(Button, "$this$Button");
                if ((intValue5 & 17) == 16 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // This branch mirrors the import layout, swapping in the build icon and the
                    // tracks_build_cta_title label.
                    ModifierCompanion modifier5 = ModifierCompanion.INSTANCE;
                    IconKt.Icon(
                            ActivityMapper.getBuildIcon(),
                            null,
                            androidx.compose.foundation.layout.c_2.n(modifier5, 18),
                            0L,
                            composer5,
                            48 | 384,
                            8
                    );
                    SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.n(modifier5, 8), composer5);
                    TextKt.Text(
                            BuildProfileScreens.getStringRes(R.string.tracks_build_cta_title, composer5),
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer5,
                            0,
                            0,
                            131070
                    );
                }
                return Unit.INSTANCE;
        }
    }
}
