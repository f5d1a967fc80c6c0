/*
 * Named preset that pairs an id, a label and an activity with a full AiRouteFormState. equals and
 * hashCode cover all four fields, so presets with identical metadata still differ when their forms
 * differ under AiRouteFormState's own equality.
 */
package ai.route;

import ba.l_2;

import app.canvas.CanvasUtils;
import app.compose.ComposeLogs;

public final class AiRoutePreset {
    public final String id;
    public final String label;
    public final String activity;
    public final AiRouteFormState form;

    public AiRoutePreset(String id, String label, String activity, AiRouteFormState form) {
        this.id = id;
        this.label = label;
        this.activity = activity;
        this.form = form;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AiRoutePreset)) {
            return false;
        }
        AiRoutePreset preset = (AiRoutePreset) other;
        return l_2.b(this.id, preset.id) && l_2.b(this.label, preset.label)
                && l_2.b(this.activity, preset.activity) && l_2.b(this.form, preset.form);
    }

    public final int hashCode() {
        int hash = ComposeLogs.hashString(this.id.hashCode() * 31, 31, this.label);
        String activityValue = this.activity;
        // A null activity counts as 0 here. id and form have hashCode called on them directly, so
        // both must be non-null for hashing.
        return this.form.hashCode() + ((hash + (activityValue == null ? 0 : activityValue.hashCode())) * 31);
    }

    public final String toString() {
        return CanvasUtils.startBuilder("AiRoutePreset(id=", this.id, ", label=", this.label, ", activity=").append(this.activity)
                .append(", form=").append(this.form).append(")").toString();
    }
}
