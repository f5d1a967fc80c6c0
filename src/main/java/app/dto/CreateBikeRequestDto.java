/*
 * Holds the data for a bike creation request: name, brand, model, type and a totalKm distance. The
 * five-argument-plus-mask constructor serves the serializer: it requires the four strings and sets
 * totalKm to 0.0 when it is absent. The other constructor builds the object directly and passes
 * each string to ba.l_2.g with its field name. equals and toString cover all five fields.
 */
package app.dto;

import com.cyvedex.data.api.dto.CreateBikeRequestDto$Companion;

@ab.g_2
public final class CreateBikeRequestDto {
    public static final CreateBikeRequestDto$Companion Companion = new CreateBikeRequestDto$Companion();
    public final String brand;
    public final String model;
    public final String name;
    public final double totalKm;
    public final String type;

    // Used by the serializer; the bits of i mark which fields were present.
    public CreateBikeRequestDto(int i, String str, String brand, String model, String type, double totalKm) {
        // 15 covers bits 1, 2, 4 and 8, so name, brand, model and type must all be present; for
        // example, i = 7 lacks type and never reaches the assignments. Bit 16, for totalKm, is
        // optional.
        if ((i & 15) != 15) {
            eb.a1_2.j(i, 15, CreateBikeRequestDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = str;
        this.brand = brand;
        this.model = model;
        this.type = type;
        // Without bit 16 the distance falls back to 0.0 whatever value was passed, so i = 15 gives
        // totalKm 0.0 and i = 31 keeps the argument.
        if ((i & 16) == 0) {
            this.totalKm = 0.0d;
        } else {
            this.totalKm = totalKm;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateBikeRequestDto)) {
            return false;
        }
        CreateBikeRequestDto createBikeRequestDto = (CreateBikeRequestDto) obj;
        // totalKm is compared with Double.compare, so NaN equals NaN here, while 0.0 and -0.0
        // count as different.
        return ba.l_2.b(this.name, createBikeRequestDto.name) && ba.l_2.b(this.brand, createBikeRequestDto.brand) && ba.l_2.b(this.model, createBikeRequestDto.model) && ba.l_2.b(this.type, createBikeRequestDto.type) && Double.compare(this.totalKm, createBikeRequestDto.totalKm) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.totalKm) + a3.a_2.g(a3.a_2.g(a3.a_2.g(this.name.hashCode() * 31, 31, this.brand), 31, this.model), 31, this.type);
    }

    @Override
    public final String toString() {
        StringBuilder builder = p.z0_2.l("CreateBikeRequestDto(name=", this.name, ", brand=", this.brand, ", model=");
        p.z0_2.s(builder, this.model, ", type=", this.type, ", totalKm=");
        builder.append(this.totalKm);
        builder.append(")");
        return builder.toString();
    }

    public CreateBikeRequestDto(String str, String brand, String model, String type, double totalKm) {
        ba.l_2.g(str, "name");
        ba.l_2.g(brand, "brand");
        ba.l_2.g(model, "model");
        ba.l_2.g(type, "type");
        this.name = str;
        this.brand = brand;
        this.model = model;
        this.type = type;
        this.totalKm = totalKm;
    }
}
