/*
 * Adapts a callback and a BikeDto into a no-argument action: mode 0 passes the bike's id, and any
 * other mode passes the whole BikeDto.
 */
package app.garage;

import app.dto.BikeDto;

public final class GarageItemClickHandler implements aa.a_2 {
    public final int id;
    public final aa.c_2 onClick;
    public final BikeDto item;

    public GarageItemClickHandler(aa.c_2 function1, BikeDto bikeDto, int i) {
        this.id = i;
        this.onClick = function1;
        this.item = bikeDto;
    }

    @Override
    public final Object invoke() {
        n9.a0_2 unit = n9.a0_2.a;
        int i = this.id;
        BikeDto bikeDto = this.item;
        aa.c_2 function1 = this.onClick;
        switch (i) {
            case 0:
                // GarageItemsContent uses mode 0 for its edit handler, so that one handler
                // receives the id field.
                function1.invoke(bikeDto.id);
                break;
            case 1:
                function1.invoke(bikeDto);
                break;
            default:
                function1.invoke(bikeDto);
                break;
        }
        return unit;
    }
}
