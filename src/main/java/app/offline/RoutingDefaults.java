/*
 * Holds one shared JSON format, built once when the class loads from a NavRouteAction with
 * argument 24.
 */
package app.offline;

import app.callbacks.NavRouteAction;
import app.route.ui.JsonFormats;
import app.serial.JsonFormat;

public abstract class RoutingDefaults {
    public static final JsonFormat defaultScope = JsonFormats.createJsonFormat(new NavRouteAction(24));
}
