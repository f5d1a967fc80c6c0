/*
 * Renders the map tab bar for either the Tracks or the More tab, and the variant picks which. Each
 * call keeps the previous output when the flags and composer allow skipping. Otherwise it reads or
 * creates a remembered DefaultsSupplier inside a replace group and passes it to
 * ActivityMapper.MapTabBar for the action slot this screen does not supply. The two stored
 * callbacks fill the other two action slots, and each variant places the supplier in a different
 * slot.
 */
package app.tracks;

import app.map2.MapTab;
import app.navigation.DefaultsSupplier;
import app.runtime.ComposerEmpty;
import app.runtime.Composer;
import app.shell.ActivityMapper;

import functions.Function0;
import functions.Function2;

import lang.Unit;

public final class FilterSheetContent implements Function2 {
    public final Function0 onAdd;
    public final Function0 onMore;

    public final int variant;

    public FilterSheetContent(Function0 onAdd, Function0 onMore, int i) {
        this.variant = i;
        this.onAdd = onAdd;
        this.onMore = onMore;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the flags equal 2 and the composer is skipping, the
                // earlier output stays and nothing below runs; flags of 2 or 6 qualify, flags of 0
                // or 3 do not.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MapTab mapTab = MapTab.TRACKS;
                    // Only the remember step sits inside this group, and the matching end call
                    // must run before MapTabBar so the group closes around just that step.
                    composer.startReplaceGroup(-90083726);
                    Object remembered = composer.rememberedValue();
                    // ComposerEmpty marks a slot that holds no remembered value yet, so the
                    // supplier is created on the first pass and the same object is read back on
                    // later passes.
                    if (remembered == ComposerEmpty.INSTANCE) {
                        remembered = new DefaultsSupplier(22);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 defaultAction = (Function0) remembered;
                    composer.end(false);

                    // In the Tracks layout the remembered supplier is the third argument, between
                    // onAdd and onMore.
                    ActivityMapper.MapTabBar(
                            mapTab,
                            onAdd,
                            defaultAction,
                            onMore,
                            null,
                            composer,
                            6 | 384,
                            16
                    );
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    MapTab mapTab2 = MapTab.MORE;
                    composer2.startReplaceGroup(-917057160);
                    Object remembered2 = composer2.rememberedValue();
                    if (remembered2 == ComposerEmpty.INSTANCE) {
                        remembered2 = new DefaultsSupplier(22);
                        composer2.updateRememberedValue(remembered2);
                    }
                    Function0 defaultAction2 = (Function0) remembered2;
                    composer2.end(false);

                    // In the More layout the remembered supplier moves to the fourth argument,
                    // after onAdd and onMore.
                    ActivityMapper.MapTabBar(
                            mapTab2,
                            onAdd,
                            onMore,
                            defaultAction2,
                            null,
                            composer2,
                            6 | 3072,
                            16
                    );
                }
                return Unit.INSTANCE;
        }
    }
}
