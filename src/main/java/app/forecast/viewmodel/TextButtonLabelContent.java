/*
 * Supplies the TextButton labels: the kind of each shared instance picks one string resource,
 * which is read with q5.a_2.u0 and drawn by x9_2.b with otherwise default arguments. Kinds 1 and 3
 * read action_ok and kinds 2 and 4 read action_cancel, so the five instances give three distinct
 * texts.
 */
package app.forecast.viewmodel;

import com.cyvedex.app.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import l0.x9_2;

import w.q0_2;

/** The literal text-button labels, generated once. */
public final class TextButtonLabelContent implements aa.f_2 {

    public static final TextButtonLabelContent turnOffButtonText = new TextButtonLabelContent(0);
    public static final TextButtonLabelContent okButtonText = new TextButtonLabelContent(1);
    public static final TextButtonLabelContent cancelButtonText = new TextButtonLabelContent(2);
    public static final TextButtonLabelContent confirmButtonText = new TextButtonLabelContent(3);
    public static final TextButtonLabelContent dismissButtonText = new TextButtonLabelContent(4);

    /**
     * 0 is turn-off, 1 and 3 are OK, 2 and 4 are cancel; any value above 4 also falls to the
     * cancel branch.
     */
    public final int kind;

    public TextButtonLabelContent(int kind) {
        this.kind = kind;
    }

    /**
     * Every branch casts the same three arguments and null-checks the TextButton receiver scope.
     * It skips drawing when (changed & 17) == 16 and composer.D() is true, so changed 16 can skip
     * while 0 or 17 always draws.
     */
    @Override
    public final Object c(Object scopeArg, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                q0_2 scope = (q0_2) scopeArg;
                p0.p_2 composer = (p0.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 17) == 16 && composer.D()) {
                    composer.R();
                } else {
                    // Only the string resource differs between the five branches; all other
                    // arguments are the same.
                    x9_2.b(q5.a_2.u0(R.string.weather_turn_off, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                q0_2 scope = (q0_2) scopeArg;
                p0.p_2 composer = (p0.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 17) == 16 && composer.D()) {
                    composer.R();
                } else {
                    x9_2.b(q5.a_2.u0(R.string.action_ok, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                q0_2 scope = (q0_2) scopeArg;
                p0.p_2 composer = (p0.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 17) == 16 && composer.D()) {
                    composer.R();
                } else {
                    x9_2.b(q5.a_2.u0(R.string.action_cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                q0_2 scope = (q0_2) scopeArg;
                p0.p_2 composer = (p0.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 17) == 16 && composer.D()) {
                    composer.R();
                } else {
                    // Reads action_ok, the same resource as case 1, so the confirm and OK labels
                    // always match.
                    x9_2.b(q5.a_2.u0(R.string.action_ok, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                q0_2 scope = (q0_2) scopeArg;
                p0.p_2 composer = (p0.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 17) == 16 && composer.D()) {
                    composer.R();
                } else {
                    // Reads action_cancel, the same resource as case 2, so the dismiss and cancel
                    // labels always match.
                    x9_2.b(q5.a_2.u0(R.string.action_cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
