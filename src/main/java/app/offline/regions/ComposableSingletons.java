/*
 * Holds twenty-five shared x0.a_2 wrappers, each built once during class initialization. Each
 * wraps a constant lambda from SettingsSlotLambda or SettingsDialogLambda with its own integer key
 * and false as the third argument. Ten wrappers read from SettingsDialogLambda and fifteen from
 * SettingsSlotLambda. RegionsLazyListBuilder and PackListContent read these fields rather than
 * building wrappers, so every use gets the same instance, unlike the per-call wrappers
 * RegionsLazyListBuilder creates with true.
 */
package app.offline.regions;

import x0.a_2;

public abstract class ComposableSingletons {
    /**
     * RegionsLazyListBuilder adds this as the first item of its list, ahead of every conditional
     * item.
     */
    public static final a_2 titleItemLambda;
    public static final a_2 retryButtonLambda;
    public static final a_2 signOutTitleDialogLambda;
    /**
     * RegionsLazyListBuilder adds this item only when its FavoriteSource reports isSyncing() as
     * true at the time the list is built.
     */
    public static final a_2 priceDividerItemLambda;
    public static final a_2 signOutButtonLambda;
    /**
     * RegionsLazyListBuilder adds this as the last item of its list, so it follows the optional
     * items whether or not they appear.
     */
    public static final a_2 attributionItemLambda;
    public static final a_2 signOutButtonAltLambda;
    public static final a_2 cancelButtonDefaultLambda;
    public static final a_2 confirmDialogLambda;
    public static final a_2 signOutBodyDialogLambda;
    public static final a_2 deleteConfirmTextLambda;
    public static final a_2 cancelButtonLambda;
    public static final a_2 deleteAccountTitleDialogLambda;
    public static final a_2 deleteAccountBodyDialogLambda;
    public static final a_2 dataDeletionButtonLambda;
    public static final a_2 cancelButtonAltLambda;
    public static final a_2 deleteAccountTitleAltDialogLambda;
    /**
     * The value comes from SettingsDialogLambda.garageSection, so its content is defined by the
     * dialog lambda class rather than the slot one.
     */
    public static final a_2 garageSectionLambda;
    public static final a_2 deleteRegionTitleDialogLambda;
    public static final a_2 deleteButtonLambda;
    public static final a_2 cancelButtonSecondLambda;
    public static final a_2 deleteRowDialogLambda;
    /**
     * PackListContent passes this to u6_2.k with its onBack action, and only when that content has
     * a non-null title.
     */
    public static final a_2 cancelButtonThirdLambda;
    public static final a_2 devBadgeDialogLambda;
    public static final a_2 downloadButtonLambda;

    static {
        SettingsSlotLambda titleItem = SettingsSlotLambda.titleItem;
        titleItemLambda = new a_2(48854526, titleItem, false);
        SettingsSlotLambda retryButton = SettingsSlotLambda.retryButton;
        retryButtonLambda = new a_2(-980122323, retryButton, false);
        SettingsDialogLambda signOutTitleDialog = SettingsDialogLambda.signOutTitleDialog;
        signOutTitleDialogLambda = new a_2(-1593971535, signOutTitleDialog, false);
        SettingsSlotLambda priceDividerItem = SettingsSlotLambda.priceDividerItem;
        priceDividerItemLambda = new a_2(1088527340, priceDividerItem, false);
        SettingsSlotLambda signOutButton = SettingsSlotLambda.signOutButton;
        signOutButtonLambda = new a_2(1601709712, signOutButton, false);
        SettingsSlotLambda attributionItem = SettingsSlotLambda.attributionItem;
        attributionItemLambda = new a_2(-1457661407, attributionItem, false);
        SettingsSlotLambda signOutButtonAlt = SettingsSlotLambda.signOutButtonAlt;
        signOutButtonAltLambda = new a_2(-1003175879, signOutButtonAlt, false);
        SettingsSlotLambda cancelButtonDefault = SettingsSlotLambda.cancelButtonDefault;
        cancelButtonDefaultLambda = new a_2(-112101257, cancelButtonDefault, false);
        SettingsDialogLambda confirmDialog = SettingsDialogLambda.confirmDialog;
        confirmDialogLambda = new a_2(363686034, confirmDialog, false);
        SettingsDialogLambda signOutBodyDialog = SettingsDialogLambda.signOutBodyDialog;
        signOutBodyDialogLambda = new a_2(809223345, signOutBodyDialog, false);
        SettingsSlotLambda deleteConfirmText = SettingsSlotLambda.deleteConfirmText;
        deleteConfirmTextLambda = new a_2(-1940476688, deleteConfirmText, false);
        SettingsSlotLambda cancelButton = SettingsSlotLambda.cancelButton;
        cancelButtonLambda = new a_2(-316256850, cancelButton, false);
        SettingsDialogLambda deleteAccountTitleDialog = SettingsDialogLambda.deleteAccountTitleDialog;
        deleteAccountTitleDialogLambda = new a_2(1648796425, deleteAccountTitleDialog, false);
        SettingsDialogLambda deleteAccountBodyDialog = SettingsDialogLambda.deleteAccountBodyDialog;
        deleteAccountBodyDialogLambda = new a_2(313422696, deleteAccountBodyDialog, false);
        SettingsSlotLambda dataDeletionButton = SettingsSlotLambda.dataDeletionButton;
        dataDeletionButtonLambda = new a_2(750020022, dataDeletionButton, false);
        SettingsSlotLambda cancelButtonAlt = SettingsSlotLambda.cancelButtonAlt;
        cancelButtonAltLambda = new a_2(266625396, cancelButtonAlt, false);
        // The local name drops the Dialog suffix, but the value read is
        // SettingsDialogLambda.deleteAccountTitleAltDialog.
        SettingsDialogLambda deleteAccountTitleAlt = SettingsDialogLambda.deleteAccountTitleAltDialog;
        deleteAccountTitleAltDialogLambda = new a_2(-1396811185, deleteAccountTitleAlt, false);
        SettingsDialogLambda garageSection = SettingsDialogLambda.garageSection;
        garageSectionLambda = new a_2(-1322400813, garageSection, false);
        SettingsDialogLambda deleteRegionTitleDialog = SettingsDialogLambda.deleteRegionTitleDialog;
        deleteRegionTitleDialogLambda = new a_2(363627914, deleteRegionTitleDialog, false);
        SettingsSlotLambda deleteButton = SettingsSlotLambda.deleteButton;
        deleteButtonLambda = new a_2(-1935270657, deleteButton, false);
        SettingsSlotLambda cancelButtonSecond = SettingsSlotLambda.cancelButtonSecond;
        cancelButtonSecondLambda = new a_2(-488689791, cancelButtonSecond, false);
        SettingsDialogLambda deleteRowDialog = SettingsDialogLambda.deleteRowDialog;
        deleteRowDialogLambda = new a_2(-458167738, deleteRowDialog, false);
        SettingsSlotLambda cancelButtonThird = SettingsSlotLambda.cancelButtonThird;
        cancelButtonThirdLambda = new a_2(1592848731, cancelButtonThird, false);
        SettingsDialogLambda devBadgeDialog = SettingsDialogLambda.devBadgeDialog;
        devBadgeDialogLambda = new a_2(-210140923, devBadgeDialog, false);
        SettingsSlotLambda downloadButton = SettingsSlotLambda.downloadButton;
        downloadButtonLambda = new a_2(-1847664635, downloadButton, false);
    }
}
