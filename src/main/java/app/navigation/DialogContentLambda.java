/*
 * Adapts captured values into a two-argument callback. invoke casts its first argument to p0.p_2
 * and, depending on kind, passes the captured fields to maneuverCard, optionPicker or iconInfoRow,
 * then returns Unit.INSTANCE. The second argument is not read.
 */
package app.navigation;

import app.build.screen.BuildProfileScreens;
import app.dto.ManeuverDto;
import app.map3.BearingMath;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import java.util.List;

import kotlin.Unit;

public final class DialogContentLambda implements Function2 {

    public final Object data;
    public final Object secondary;
    public final Object extra;
    public final Function0 content;
    public final int flags;
    public final int kind;

    /**
     * Fixes kind at 0, so invoke takes the maneuver-card branch; the parameter types here match
     * the casts in that branch.
     */
    public DialogContentLambda(ManeuverDto data, int flags, Function0 content, ManeuverDto secondary, Integer extra, int i) {
        this.kind = 0;
        this.data = data;
        this.flags = flags;
        this.content = content;
        this.secondary = secondary;
        this.extra = extra;
    }

    public DialogContentLambda(Object data, String secondary, Object extra, Function0 content, int flags, int kind) {
        this.kind = kind;
        this.data = data;
        this.secondary = secondary;
        this.extra = extra;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ManeuverDto maneuverDto = (ManeuverDto) this.data;
                ManeuverDto maneuverDto2 = (ManeuverDto) this.secondary;
                Integer num = (Integer) this.extra;
                // Unlike the other kinds, flags goes to maneuverCard itself and a0 gets a constant
                // 1; the other branches pass flags | 1, so flags 4 gives a0(5).
                NavHudComponents.maneuverCard(maneuverDto, this.flags, this.content, maneuverDto2, num, (p0.p_2) obj, p0.d_2.a0(1));
                break;
            case 1:
                BuildProfileScreens.optionPicker((List) this.data, (String) this.secondary, (Function1) this.extra, this.content, (p0.p_2) obj, p0.d_2.a0(this.flags | 1));
                break;
            // Handles kind 2 and every other value besides 0 and 1.
            default:
                BearingMath.iconInfoRow((o1.f_2) this.data, (String) this.secondary, (String) this.extra, this.content, (p0.p_2) obj, p0.d_2.a0(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
