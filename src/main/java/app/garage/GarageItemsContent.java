/*
 * Renders one bike entry of a lazy list. For a given index it looks up the BikeDto, fetches a list
 * for the bike's id through onOpen, and calls GarageScreens.BikeList with three per-item click
 * handlers plus onAdd. The handlers are GarageItemClickHandler instances kept in composer slots
 * and rebuilt only when their callback or the item changes.
 */
package app.garage;

import java.util.List;

import app.dto.BikeDto;

public final class GarageItemsContent extends ba.m_2 implements aa.g_2 {
    public final List items;
    public final aa.c_2 onOpen;
    public final aa.c_2 onEdit;
    public final aa.c_2 onDelete;
    public final aa.c_2 onSelect;
    public final aa.c_2 onAdd;

    public GarageItemsContent(List list, aa.c_2 function1, aa.c_2 function12, aa.c_2 function13, aa.c_2 function14, aa.c_2 function15) {
        super(4);
        this.items = list;
        this.onOpen = function1;
        this.onEdit = function12;
        this.onDelete = function13;
        this.onSelect = function14;
        this.onAdd = function15;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.a_2 items = (androidx.compose.foundation.lazy.a_2) obj;
        int intValue = ((Number) obj2).intValue();
        p0.p_2 composer = (p0.p_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // mark which arguments changed unless the caller already supplied that information
        int i = intValue2 | (((intValue2 & 6) == 0 ? composer.g(items) ? 4 : 2 : 0) | (((intValue2 & 48) == 0 ? composer.e(intValue) ? 32 : 16 : 0)));
        // Mask 147 keeps bits 1, 2, 16 and 128. Only the value 146 lets the entry be skipped: bits
        // 2, 16 and 128 set and bit 1 clear. Even then composer.D() must also return true.
        if ((i & 147) == 146 && composer.D()) {
            composer.R();
        } else {
            // The index must be within items; List.get throws IndexOutOfBoundsException otherwise.
            BikeDto item = (BikeDto) this.items.get(intValue);
            composer.W(1316046549);
            List list = (List) this.onOpen.invoke(item.id);
            aa.c_2 callback = this.onEdit;
            composer.W(-373183508);
            boolean g = composer.g(callback) | composer.i(item);
            Object itemKey = composer.M();
            p0.p0_2 snapshotPolicy = p0.l_2.a;
            // A cached handler is replaced when composer.g or composer.i report a changed callback
            // or item, or when the slot still holds the p0.l_2.a marker.
            if (g || itemKey == snapshotPolicy) {
                // Mode 0 makes the edit handler pass item.id, while modes 1 and 2 below pass the
                // whole BikeDto.
                itemKey = new GarageItemClickHandler(callback, item, 0);
                composer.g0(itemKey);
            }
            aa.a_2 onEdit = (aa.a_2) itemKey;
            composer.q(false);
            composer.W(-373180980);
            aa.c_2 callback2 = this.onDelete;
            boolean g2 = composer.g(callback2) | composer.i(item);
            Object itemKey2 = composer.M();
            if (g2 || itemKey2 == snapshotPolicy) {
                itemKey2 = new GarageItemClickHandler(callback2, item, 1);
                composer.g0(itemKey2);
            }
            aa.a_2 onDelete = (aa.a_2) itemKey2;
            composer.q(false);
            composer.W(-373178481);
            aa.c_2 callback3 = this.onSelect;
            boolean g3 = composer.g(callback3) | composer.i(item);
            Object itemKey3 = composer.M();
            if (g3 || itemKey3 == snapshotPolicy) {
                itemKey3 = new GarageItemClickHandler(callback3, item, 2);
                composer.g0(itemKey3);
            }
            aa.a_2 onSelect = (aa.a_2) itemKey3;
            composer.q(false);
            GarageScreens.BikeList(item, list, onEdit, onDelete, onSelect, this.onAdd, composer, 0);
            // Closes the group opened by W(1316046549); each W call in this method is paired with
            // one q(false).
            composer.q(false);
        }
        return n9.a0_2.a;
    }
}
