/*
 * Holds two static x0.a_2 values, each built at class load from a numeric constant, a button
 * content and false.
 */
package app.map4;

import x0.a_2;

public abstract class MapTabKeys {
    public static final a_2 stateKey12 = new a_2(-994756159, SheetButtonContent.closePlaceButton, false);
    public static final a_2 stateKey13 = new a_2(812235503, ActionButtonContent.buildButton, false);
}
