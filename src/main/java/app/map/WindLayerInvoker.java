/*
 * Deferred call that captures the arguments of RouteOverlay.TrackLayer and replays them later,
 * when it is invoked with a composer. Each field keeps the constructor value of the same name.
 * invoke passes the fields back in constructor order, then adds the composer cast to p0.p_2 and
 * the value from p0.d_2.a0(3073).
 */
package app.map;

import app.model.MapLayerData;
import app.settings.LayerSettings;

import java.util.List;

public final class WindLayerInvoker implements aa.e_2 {
    public final MapLayerData $windData;
    public final String $layerId;
    public final n9.k_2 $valuePair;
    public final b1.o_2 $modifier;
    public final Float $sizeRatio;
    public final boolean $arrowOnLeft;
    public final boolean $visible;
    public final boolean $showParticles;
    public final LayerSettings $steps;
    public final List $entries;
    public final Integer $lineColor;
    public final double $lineWidth;
    public final List $layers;
    public final List $sources;
    public final aa.c_2 $onClick;
    public final aa.e_2 $onUpdate;
    public final aa.c_2 $onDismiss;
    public final int $particleCount;

    public WindLayerInvoker(MapLayerData windData, String layerId, n9.k_2 valuePair, b1.o_2 modifier, Float sizeRatio, boolean arrowOnLeft, boolean visible, boolean showParticles, LayerSettings steps, List entries, Integer lineColor, double lineWidth, List layers, List sources, aa.c_2 onClick, aa.e_2 onUpdate, aa.c_2 onDismiss, int particleCount, int changedFlags) {
        this.$windData = windData;
        this.$layerId = layerId;
        this.$valuePair = valuePair;
        this.$modifier = modifier;
        this.$sizeRatio = sizeRatio;
        this.$arrowOnLeft = arrowOnLeft;
        this.$visible = visible;
        this.$showParticles = showParticles;
        this.$steps = steps;
        this.$entries = entries;
        this.$lineColor = lineColor;
        this.$lineWidth = lineWidth;
        this.$layers = layers;
        this.$sources = sources;
        this.$onClick = onClick;
        this.$onUpdate = onUpdate;
        this.$onDismiss = onDismiss;
        this.$particleCount = particleCount;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The call matches arguments by position. Swapping two fields of the same type, for
        // example the aa.c_2 callbacks onClick and onDismiss, would still compile but would give
        // each handler the other one's role.
        RouteOverlay.TrackLayer(this.$windData, this.$layerId, this.$valuePair, this.$modifier, this.$sizeRatio, this.$arrowOnLeft, this.$visible, this.$showParticles, this.$steps, this.$entries, this.$lineColor, this.$lineWidth, this.$layers, this.$sources, this.$onClick, this.$onUpdate, this.$onDismiss, this.$particleCount, (p0.p_2) composer, p0.d_2.a0(3073));
        // n9.a0_2.a is returned on every call, whatever the captured arguments are.
        return n9.a0_2.a;
    }
}
