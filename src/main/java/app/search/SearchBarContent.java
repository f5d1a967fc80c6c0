/*
 * Stores five arguments and, when called with a composer, passes them unchanged to
 * BuildProfileScreens.StepRow together with that composer, then returns Unit.
 */
package app.search;

import core.Unit;
import functions.Function0;
import functions.Function2;
import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import app.build.screen.BuildProfileScreens;

public final class SearchBarContent implements Function2
{
    public final boolean changed;
    public final String enabled;
    public final boolean kind;
    public final Function0 onClick;
    public final int visible;

    public SearchBarContent(boolean changed, String enabled, boolean kind, Function0 onClick, int visible)
    {
        this.changed = changed;
        this.enabled = enabled;
        this.kind = kind;
        this.onClick = onClick;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags)
    {
        ((Integer)changedFlags).intValue();
        boolean _changed = this.changed;
        String enabled = this.enabled;
        boolean kindValue = this.kind;
        Function0 onClick = this.onClick;
        
        // The flags come from the stored visible value with bit 0 forced on, not from the
        // changedFlags argument, which is only unboxed. For example, a stored 4 becomes 5 before
        // updateChangedFlags.
        int changedInt = ComposeRuntime.updateChangedFlags(this.visible | 0x1);
        BuildProfileScreens.StepRow(_changed, enabled, kindValue, onClick, (Composer)composer, changedInt);
        return Unit.instance;
    }
}
