/*
 * Captures a NavigatingState, four boolean flags, thirteen Function0 callbacks and a b1.o_2. When
 * invoked with a composer, it draws BuildProfileScreens.ConfigurationPanel with all of them. The
 * captured fields are final, so every call on one instance passes the same values, and the last
 * argument is always p0.d_2.a0(196617).
 */
package app.navigation;

import app.build.screen.BuildProfileScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final /* synthetic */ NavigatingState state;
    public final /* synthetic */ boolean isLoading;
    public final /* synthetic */ boolean isSaving;
    public final /* synthetic */ boolean isDeleting;
    public final /* synthetic */ boolean isReady;
    public final /* synthetic */ Function0 onEdit;
    public final /* synthetic */ Function0 onSave;
    public final /* synthetic */ Function0 onCancel;
    public final /* synthetic */ Function0 onDelete;
    public final /* synthetic */ Function0 onRefresh;
    public final /* synthetic */ Function0 onBack;
    public final /* synthetic */ Function0 onOpen;
    public final /* synthetic */ Function0 onClose;
    public final /* synthetic */ Function0 onShare;
    public final /* synthetic */ Function0 onRetry;
    public final /* synthetic */ Function0 onToggle;
    public final /* synthetic */ Function0 onSelect;
    public final /* synthetic */ Function0 onDismissAction;
    public final /* synthetic */ b1.o_2 modifier;

    /**
     * Arguments are stored in the same order ConfigurationPanel receives them: state first, then
     * the four flags, the thirteen callbacks and the modifier last. Swapping two Function0 or two
     * boolean arguments still compiles but wires the wrong handler or flag, since nothing checks
     * them by name.
     */
    public ScreenContentLambda(NavigatingState state, boolean isLoading,
            boolean isSaving, boolean isDeleting, boolean isReady,
            Function0 onEdit, Function0 onSave, Function0 onCancel, Function0 onDelete, Function0 onRefresh,
            Function0 onBack, Function0 onOpen, Function0 onClose, Function0 onShare, Function0 onRetry,
            Function0 onToggle, Function0 onSelect, Function0 onDismissAction, b1.o_2 modifier, int flags) {

        this.state = state;
        this.isLoading = isLoading;
        this.isSaving = isSaving;
        this.isDeleting = isDeleting;
        this.isReady = isReady;
        this.onEdit = onEdit;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onDelete = onDelete;
        this.onRefresh = onRefresh;
        this.onBack = onBack;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onShare = onShare;
        this.onRetry = onRetry;
        this.onToggle = onToggle;
        this.onSelect = onSelect;
        this.onDismissAction = onDismissAction;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        p0.p_2 composer = (p0.p_2) composerArg;
        ((Number) changedArg).intValue();
        // ConfigurationPanel takes twenty-one arguments here. The composer is the twentieth, right
        // after the modifier, and the result of p0.d_2.a0(196617) comes last.
        BuildProfileScreens.ConfigurationPanel(this.state, this.isLoading, this.isSaving,
                this.isDeleting, this.isReady, this.onEdit, this.onSave, this.onCancel,
                this.onDelete, this.onRefresh, this.onBack, this.onOpen, this.onClose,
                    this.onShare, this.onRetry, this.onToggle, this.onSelect,
                    this.onDismissAction, this.modifier, composer,
                    p0.d_2.a0(196617));
        return Unit.INSTANCE;
    }
}
