/*
 * Two-argument callback that renders the error message panel: invoke casts its first argument to
 * the composer and hands the stored error, count and the retry and dismiss callbacks to
 * AiRoutePanels.showErrorMessage.
 */
package app.ai.route;

import functions.Function0;
import functions.Function2;
import n9.Unit;

public final class ErrorSectionComposable implements Function2 {
    public final int kind;
    public final Long count;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final UiError state;

    /**
     * The first Function0 is stored as onRetry and the second as onDismiss, which is the order
     * showErrorMessage receives them in.
     */
    public ErrorSectionComposable(UiError uiError, Long l, Function0 function0, Function0 function02, int i, int i2) {
        this.kind = i2;
        this.state = uiError;
        this.count = l;
        this.onRetry = function0;
        this.onDismiss = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both kind values make the identical call, so kind does not change what is drawn.
        switch (this.kind) {
            case 0:
                p0.p_2 composer = (p0.p_2) obj;
                ((Number) obj2).intValue();
                AiRoutePanels.showErrorMessage(this.state, this.count, this.onRetry, this.onDismiss, composer, p0.d_2.a0(1));
                return Unit.a;
            default:
                p0.p_2 composer2 = (p0.p_2) obj;
                ((Number) obj2).intValue();
                AiRoutePanels.showErrorMessage(this.state, this.count, this.onRetry, this.onDismiss, composer2, p0.d_2.a0(1));
                return Unit.a;
        }
    }
}
