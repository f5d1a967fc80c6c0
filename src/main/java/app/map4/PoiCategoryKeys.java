/*
 * Holds eleven static x0.a_2 values, each built once at class load from a numeric constant, a
 * content reference from ActionButtonContent or SheetButtonContent, and false. The class is
 * abstract and has only static fields, so it serves purely as a holder for these shared values.
 */
package app.map4;

import x0.a_2;

public abstract class PoiCategoryKeys {
    public static final a_2 stateKey1 = new a_2(347970886, ActionButtonContent.continueTextButton, false);
    public static final a_2 stateKey2 = new a_2(-337796732, ActionButtonContent.cancelTextButton, false);
    public static final a_2 stateKey3 = new a_2(-1172516961, SheetButtonContent.followDisclosureTitle, false);
    public static final a_2 stateKey4 = new a_2(-1515400770, SheetButtonContent.followDisclosureBody, false);
    public static final a_2 stateKey5 = new a_2(-1919761405, ActionButtonContent.cancelTextButtonAlt, false);
    public static final a_2 stateKey6 = new a_2(2000032724, ActionButtonContent.okTextButton, false);
    public static final a_2 stateKey7 = new a_2(180447768, ActionButtonContent.routeButton, false);
    public static final a_2 stateKey8 = new a_2(1692283823, ActionButtonContent.saveOutlinedButton, false);
    public static final a_2 stateKey9 = new a_2(514598315, SheetButtonContent.locateMeButton, false);
    public static final a_2 stateKey10 = new a_2(1182737032, ActionButtonContent.cancelOutlinedButton, false);
    public static final a_2 stateKey11 = new a_2(-1746544405, SheetButtonContent.cancelIconButton, false);
}
