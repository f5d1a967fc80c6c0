/*
 * Holds seventeen shared content objects for the AI route edit UI, built once in the static
 * initializer. Eleven wrap AiEditButtonContent instances and six wrap AiEditLabelContent
 * instances, each in an x0.a_2 together with a fixed integer key and false. Callers read these
 * fields instead of creating new wrappers. Reading any field first runs the initializer, which in
 * turn loads the button and label content classes.
 */
package app.ai.route;

/**
 * The class is abstract and has only static members, so it is never instantiated.
 */
public abstract class AiEditComposables {
    public static final x0.a_2 anotherVariantContent;
    public static final x0.a_2 applyContent;
    public static final x0.a_2 cancelOutlinedContent;
    public static final x0.a_2 cancelTextContent;
    public static final x0.a_2 deleteContent;
    public static final x0.a_2 editHintAltContent;
    public static final x0.a_2 editHintContent;
    public static final x0.a_2 editLabelAltContent;
    public static final x0.a_2 editLabelContent;
    public static final x0.a_2 freetextHintContent;
    public static final x0.a_2 freetextLabelContent;
    public static final x0.a_2 newRouteContent;
    public static final x0.a_2 okContent;
    public static final x0.a_2 pickOnMapContent;
    public static final x0.a_2 retryContent;
    public static final x0.a_2 sendButtonContent;
    public static final x0.a_2 sendOutlinedContent;

    static {
        AiEditButtonContent aiEditButtonContent = AiEditButtonContent.newRouteButton;
        // The integer key passed to each x0.a_2 is a different constant for every field in this
        // block. A new entry should get a key that no other entry uses.
        newRouteContent = new x0.a_2(-1149894893, aiEditButtonContent, false);
        AiEditLabelContent aiEditLabelContent = AiEditLabelContent.editLabel;
        editLabelContent = new x0.a_2(736113346, aiEditLabelContent, false);
        AiEditLabelContent aiEditLabelContent2 = AiEditLabelContent.editHint;
        editHintContent = new x0.a_2(-300897055, aiEditLabelContent2, false);
        AiEditButtonContent aiEditButtonContent2 = AiEditButtonContent.sendButton;
        sendButtonContent = new x0.a_2(-781584232, aiEditButtonContent2, false);
        AiEditLabelContent aiEditLabelContent3 = AiEditLabelContent.freetextLabel;
        freetextLabelContent = new x0.a_2(-641748605, aiEditLabelContent3, false);
        AiEditLabelContent aiEditLabelContent4 = AiEditLabelContent.freetextHint;
        freetextHintContent = new x0.a_2(-947383134, aiEditLabelContent4, false);
        AiEditLabelContent aiEditLabelContent5 = AiEditLabelContent.editLabelAlt;
        // editLabelAltContent wraps label index 4 and editHintAltContent wraps index 5. These draw
        // the same strings as editLabel and editHint, so only their keys set them apart.
        editLabelAltContent = new x0.a_2(1309124083, aiEditLabelContent5, false);
        AiEditLabelContent aiEditLabelContent6 = AiEditLabelContent.editHintAlt;
        editHintAltContent = new x0.a_2(-2084775278, aiEditLabelContent6, false);
        // Despite its local name, this variable holds sendOutlinedButton (index 10), which
        // AiEditButtonContent draws through its default branch.
        AiEditButtonContent drawer_bottom_sheet_ai_edit_preview_send_outlined = AiEditButtonContent.sendOutlinedButton;
        sendOutlinedContent = new x0.a_2(1433964079, drawer_bottom_sheet_ai_edit_preview_send_outlined, false);
        AiEditButtonContent aiEditButtonContent3 = AiEditButtonContent.anotherVariantButton;
        anotherVariantContent = new x0.a_2(-1018165302, aiEditButtonContent3, false);
        AiEditButtonContent aiEditButtonContent4 = AiEditButtonContent.applyButton;
        applyContent = new x0.a_2(1700618914, aiEditButtonContent4, false);
        AiEditButtonContent aiEditButtonContent5 = AiEditButtonContent.cancelOutlinedButton;
        cancelOutlinedContent = new x0.a_2(1526906276, aiEditButtonContent5, false);
        AiEditButtonContent aiEditButtonContent6 = AiEditButtonContent.retryButton;
        retryContent = new x0.a_2(-2118834196, aiEditButtonContent6, false);
        AiEditButtonContent aiEditButtonContent7 = AiEditButtonContent.okButton;
        okContent = new x0.a_2(1416213987, aiEditButtonContent7, false);
        AiEditButtonContent aiEditButtonContent8 = AiEditButtonContent.cancelTextButton;
        cancelTextContent = new x0.a_2(1040625005, aiEditButtonContent8, false);
        AiEditButtonContent aiEditButtonContent9 = AiEditButtonContent.pickOnMapButton;
        pickOnMapContent = new x0.a_2(-994753724, aiEditButtonContent9, false);
        AiEditButtonContent aiEditButtonContent10 = AiEditButtonContent.deleteButton;
        deleteContent = new x0.a_2(697701961, aiEditButtonContent10, false);
    }
}
