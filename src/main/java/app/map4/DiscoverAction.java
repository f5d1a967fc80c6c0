/*
 * Sends a track item's id to onSelect when invoked; mode 0 first passes the id through
 * StringSearch.stripPrefix with "discover:", while mode 1 and any other value pass item.id
 * unchanged.
 */
package app.map4;

import app.dto.TrackMapItemDto;
import regex.StringSearch;

public final class DiscoverAction implements aa.a_2 {
   public final TrackMapItemDto item;
   public final aa.c_2 onSelect;
   public final int mode;

   /**
    * The two-argument constructor always yields mode 0, so its instances apply the prefix step.
    */
   public DiscoverAction(TrackMapItemDto item, aa.c_2 onSelect) {
      this.mode = 0;
      this.item = item;
      this.onSelect = onSelect;
   }

   public DiscoverAction(aa.c_2 onSelect, TrackMapItemDto item, int mode) {
      this.mode = mode;
      this.onSelect = onSelect;
      this.item = item;
   }

   @Override
   public Object invoke() {
       switch (mode) {
           case 1: {
               String id = item.id;
               this.onSelect.invoke(id);
               return n9.a0_2.a;
           }
           default: {
               String id = item.id;
               this.onSelect.invoke(id);
               return n9.a0_2.a;
           }
           case 0: {
               String id = StringSearch.stripPrefix(this.item.id, "discover:");
               this.onSelect.invoke(id);
               return n9.a0_2.a;
           }
       }
   }
}
