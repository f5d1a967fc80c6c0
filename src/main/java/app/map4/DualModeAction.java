/*
 * Serves two composables through one invoke: mode 0 draws MapScreens.MapStyleControls and mode 1
 * draws TrackScreenKt.TrackTitleBar. The fields subject and items are shared between modes and
 * hold different types, so invoke casts them according to mode. Each constructor fixes its own
 * mode, so the casts match what that constructor stored.
 */
package app.map4;

import app.map.MapStyle;
import app.map3.MapScreens;
import app.route.TrackScreenKt;
import app.runtime.ComposeRuntime;

import java.util.Set;

public final class DualModeAction implements aa.e_2 {
   public final Object subject;
   public final boolean enabled;
   public final Object items;
   public final boolean active;
   public final aa.c_2 onSelect;
   public final aa.a_2 onDismiss;
   public final aa.a_2 onClose;
   public final int mode;

    public DualModeAction(MapStyle mapStyle, boolean rational, Set source,
        boolean waterOut, aa.c_2 MapDtoKt, aa.a_2 MapViewModel, aa.a_2 TestDownloadsKt$TestListenerWrapper$2, int mode) {
	   this.mode = 0;
       this.subject = mapStyle;
       this.enabled = rational;
       this.items = source;
       this.active = waterOut;
       this.onSelect = MapDtoKt;
       this.onDismiss = MapViewModel;
       this.onClose = TestDownloadsKt$TestListenerWrapper$2;
   }

    /**
     * Here the progress callback is stored in items and later cast back to aa.c_2; onDismiss and
     * onSelect are passed to TrackTitleBar in that order.
     */
    public DualModeAction(String title, boolean instant, boolean squareCorners,
        aa.a_2 RemoteDownloader, aa.c_2 usecase, aa.c_2 progress, aa.a_2 onClose, int mode) {
	   this.mode = 1;
        this.subject = title;
        this.enabled = instant;
        this.active = squareCorners;
        this.onDismiss = RemoteDownloader;
        this.onSelect = usecase;
        this.items = progress;
        this.onClose = onClose;
    }

   @Override
   public Object invoke(Object p1, Object p2) {
       var comp = (p0.p_2) p1;
       switch (mode) {
           case 0: {
               int i4 = ComposeRuntime.changedFlags(1);
               MapScreens.MapStyleControls((MapStyle) subject, enabled, (Set) items, active, onSelect, onDismiss, onClose, comp, i4);
               return n9.a0_2.a;
           }
           case 1: {
               int i2 = ComposeRuntime.changedFlags(1);
               TrackScreenKt.TrackTitleBar((String) subject, enabled, active, onDismiss, onSelect, (aa.c_2) items, onClose, comp, i2);
               return n9.a0_2.a;
           }
       }
       // Reached only for a mode other than 0 or 1, and draws nothing.
       return n9.a0_2.a;
   }
}
