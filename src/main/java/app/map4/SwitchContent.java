/*
 * Draws one track item in one of two styles: mode 0 uses MapScreens.TrackListItem, while any other
 * mode uses RouteUtils.TrackItemCard, both with flags from ComposeRuntime.changedFlags(1).
 */
package app.map4;

import app.dto.TrackMapItemDto;
import app.map3.MapScreens;
import app.map3.RouteUtils;
import app.runtime.ComposeRuntime;

public final class SwitchContent implements aa.e_2 {
   public final int mode;
   public final TrackMapItemDto item;
   public final aa.a_2 onClick;

   /**
    * Mode comes from the last argument; for example, new SwitchContent(item, click, 0, 1) draws a
    * TrackItemCard.
    */
   public SwitchContent(TrackMapItemDto item, aa.a_2 onClick, int flags, int mode) {
       this.mode = mode;
      this.item = item;
      this.onClick = onClick;
   }

   @Override
   public Object invoke(Object composer, Object flags) {
       switch (mode) {
           default: {
               int i2 = ComposeRuntime.changedFlags(1);
               RouteUtils.TrackItemCard(item, onClick, (p0.p_2) composer, i2);
               return n9.a0_2.a;
           }
           case 0: {
               int flags2 = ComposeRuntime.changedFlags(1);
               MapScreens.TrackListItem(item, onClick, (p0.p_2) composer, flags2);
               return n9.a0_2.a;
           }
       }
   }
}
