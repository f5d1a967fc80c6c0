/*
 * Effect cleanup holding a controller and two booleans. Its a() casts the controller's a field to
 * j0.a_2, passes the first flag to U, then passes the second flag to T.
 */
package app.navigation;

public final class SettingsDisposable implements p0.d0_2 {
    public final f5.i_2 controller;
    public final boolean firstSetting;
    public final boolean secondSetting;

    public SettingsDisposable(f5.i_2 controller, boolean firstSetting, boolean secondSetting) {
        this.controller = controller;
        this.firstSetting = firstSetting;
        this.secondSetting = secondSetting;
    }

    // Restores both settings when the effect leaves the composition.
    @Override
    public final void a() {
        f5.i_2 controller = this.controller;
        // A null controller makes a() do nothing.
        if (controller != null) {
            ((j0.a_2) controller.a).U(firstSetting);
        }
        if (controller != null) {
            ((j0.a_2) controller.a).T(secondSetting);
        }
    }
}
