/*
 * Draws one sheet body from the composer and change flags it is invoked with: a full-width column
 * painted with AppColors.panelBrush and padded, holding a clickable drag handle and then one of
 * two BuildProfileScreens composables. The `expanded` flag picks the handle's label and the
 * content below it: BuildSheetContent when true, BuildScreen when false. Every other field is
 * handed on unchanged to one of those calls. onToggle is shared by the handle's click action, its
 * remembered pointer block and both content calls. The column group and the nested handle group
 * must be closed in reverse order of opening.
 */
package app.search;

import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import com.cyvedex.app.R;

import app.build.screen.BuildProfileScreens;
import app.settings.TextSizeHolder;
import app.theme.AppColors;
import app.ui.compose.TracksUiKt;

import java.util.List;
import java.util.Map;

public final class BuildSheet implements aa.e_2 {
    public final boolean expanded;
    public final aa.a_2 onToggle;
    public final List items;
    public final RouteDisplayStats filter;
    public final boolean loading;
    public final boolean compact;
    public final boolean dark;
    public final boolean hasRoute;
    public final String title;
    /**
     * Read only in the expanded branch; every other callback field except onToggle, onMap, onBack
     * and onShare reaches only the collapsed branch.
     */
    public final aa.c_2 onClick;
    public final aa.a_2 onMap;
    public final aa.a_2 onBack;
    public final aa.a_2 onShare;
    /**
     * extras, sortOrder and the fields after them are passed only to BuildScreen, so they have no
     * effect while expanded is true.
     */
    public final Map extras;
    public final TextSizeHolder sortOrder;
    public final aa.a_2 onRemove;
    public final aa.a_2 onEdit;
    public final aa.c_2 onRetry;
    public final aa.c_2 onRefresh;
    public final aa.a_2 onOpen;
    public final aa.a_2 onClose;
    public final aa.a_2 onDismiss;
    public final aa.c_2 onConfirm;
    public final aa.a_2 onCancel;
    public final aa.a_2 onNavigate;
    public final aa.a_2 content;
    public final aa.e_2 sheetContent;

    public BuildSheet(boolean expanded, aa.a_2 onToggle, List items, RouteDisplayStats filter, boolean loading, boolean compact, boolean dark, boolean hasRoute, String title, aa.c_2 onClick, aa.a_2 onMap, aa.a_2 onBack, aa.a_2 onShare, Map extras, TextSizeHolder sortOrder, aa.a_2 onRemove, aa.a_2 onEdit, aa.c_2 onRetry, aa.c_2 onRefresh, aa.a_2 onOpen, aa.a_2 onClose, aa.a_2 onDismiss, aa.c_2 onConfirm, aa.a_2 onCancel, aa.a_2 onNavigate, aa.a_2 content, aa.e_2 sheetContent) {
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.items = items;
        this.filter = filter;
        this.loading = loading;
        this.compact = compact;
        this.dark = dark;
        this.hasRoute = hasRoute;
        this.title = title;
        this.onClick = onClick;
        this.onMap = onMap;
        this.onBack = onBack;
        this.onShare = onShare;
        this.extras = extras;
        this.sortOrder = sortOrder;
        this.onRemove = onRemove;
        this.onEdit = onEdit;
        this.onRetry = onRetry;
        this.onRefresh = onRefresh;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onNavigate = onNavigate;
        this.content = content;
        this.sheetContent = sheetContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.p_2 composer = (p0.p_2) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the flags equal 2 (for example flags 6, since 6 & 3 = 2) and
        // composer.D() returns true, nothing below is emitted and composer.R() is called instead.
        if ((intValue & 3) == 2 && composer.D()) {
            composer.R();
        } else {
            i1.h0_2 brush = AppColors.panelBrush;
            b1.l_2 modifier = b1.l_2.a;
            // The panel brush is applied to the base modifier, a 1.0 fraction is passed to the
            // layout call, and the result goes through w.c_2.e.
            b1.o_2 sheetModifier = w.c_2.e(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.a_2.a(modifier, brush, null, 6), 1.0F));
            float horizontalPadding = 20;
            // horizontalPadding is passed in the first and third positions, with 6 and 16 in the
            // other two.
            b1.o_2 paddedModifier = androidx.compose.foundation.layout.b_2.k(sheetModifier, horizontalPadding, 6, horizontalPadding, 16);
            w.q_2 columnMeasurePolicy = w.p_2.a(w.j_2.c, b1.b_2.q, composer, 0);
            int compoundKeyHash = composer.P;
            p0.g1_2 slotTable = composer.n();
            b1.o_2 materialize = b1.a_2.c(paddedModifier, composer);
            a2.j_2 constructor = a2.k_2.b;
            composer.a0();
            // composer.O selects between building the node with `constructor` and calling
            // composer.j0(); after that the measure policy, composition data, key hash and
            // modifier are set in that order.
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.j0();
            }
            a2.i_2 setMeasurePolicy = a2.k_2.f;
            p0.d_2.W(setMeasurePolicy, columnMeasurePolicy, composer);
            a2.i_2 setCompositionData = a2.k_2.e;
            p0.d_2.W(setCompositionData, slotTable, composer);
            a2.i_2 setCompositeKeyHash = a2.k_2.g;
            // The key hash is written only when composer.O is true or the value from composer.M()
            // differs, so an unchanged hash is not written again.
            if (composer.O || !ba.l_2.b(composer.M(), compoundKeyHash)) {
                a3.a_2.y(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
            }
            a2.i_2 setModifier = a2.k_2.d;
            p0.d_2.W(setModifier, materialize, composer);
            b1.o_2 withBrush = TracksUiKt.withBrush(androidx.compose.foundation.layout.c_2.d(modifier, 1.0F), c0.e_2.a(12));
            boolean isExpanded = this.expanded;
            // The label follows the flag as written: expanded uses build_sheet_expand and
            // collapsed uses build_sheet_collapse.
            String stringRes = BuildProfileScreens.getStringRes(isExpanded ? R.string.build_sheet_expand : R.string.build_sheet_collapse, composer);
            h2.h role = new h2.h(0);
            aa.a_2 toggle = this.onToggle;
            b1.o_2 clickableHandle = androidx.compose.foundation.a_2.e(withBrush, false, stringRes, role, toggle, 1);
            composer.W(-1811216169);
            // The PressAnimationCoroutine is rebuilt only when isExpanded or toggle changed, or
            // when nothing is stored yet; otherwise the stored instance is reused, so the pointer
            // block keeps its identity across recompositions.
            boolean changed = composer.h(isExpanded) | composer.g(toggle);
            Object rememberedValue = composer.M();
            if (changed || rememberedValue == p0.l_2.a) {
                rememberedValue = new PressAnimationCoroutine(isExpanded, toggle, null);
                composer.g0(rememberedValue);
            }
            aa.e_2 pointerBlock = (aa.e_2) rememberedValue;
            composer.q(false);
            u1.h pointerIcon = u1.y_2.a;
            // The pointer input element is keyed on isExpanded and toggle, so a change in either
            // one gives a different element next to the click handling.
            b1.o_2 handleModifier = androidx.compose.foundation.layout.b_2.j(clickableHandle.f(new SuspendPointerInputElement(Boolean.valueOf(isExpanded), toggle, null, pointerBlock, 4)), 0.0F, 8, 1);
            y1.f0_2 boxMeasurePolicy = w.n_2.e(b1.b_2.e, false);
            int compoundKeyHash2 = composer.P;
            p0.g1_2 slotTable2 = composer.n();
            b1.o_2 materialize2 = b1.a_2.c(handleModifier, composer);
            composer.a0();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.j0();
            }
            p0.d_2.W(setMeasurePolicy, boxMeasurePolicy, composer);
            p0.d_2.W(setCompositionData, slotTable2, composer);
            if (composer.O || !ba.l_2.b(composer.M(), compoundKeyHash2)) {
                a3.a_2.y(compoundKeyHash2, composer, compoundKeyHash2, setCompositeKeyHash);
            }
            p0.d_2.W(setModifier, materialize2, composer);
            // Drag handle bar
            w.n_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.r(40), 4), i1.y_2.b(0.45F, i1.y_2.c), c0.e_2.a(2)), composer, 0);
            // Closes the handle box opened above; the column stays open until the final
            // composer.q(true).
            composer.q(true);
            // The two branches open groups with different keys, so switching `expanded` replaces
            // one subtree with the other.
            if (isExpanded) {
                composer.W(-311282354);
                BuildProfileScreens.BuildSheetContent(this.items, this.filter, this.loading, this.compact, this.dark, this.hasRoute, this.title, this.onClick, this.onMap, this.onBack, this.onShare, toggle, composer, 0);
                composer.q(false);
            } else {
                composer.W(-310585164);
                BuildProfileScreens.BuildScreen(this.items, this.extras, this.filter, this.loading, this.sortOrder, this.compact, this.dark, this.hasRoute, this.title, this.onRemove, this.onEdit, this.onRetry, this.onRefresh, this.onOpen, this.onClose, this.onDismiss, this.onMap, this.onBack, this.onConfirm, this.onCancel, this.onNavigate, this.content, this.onShare, toggle, this.sheetContent, composer, 0);
                composer.q(false);
            }
            composer.q(true);
        }
        return n9.a0_2.a;
    }
}
