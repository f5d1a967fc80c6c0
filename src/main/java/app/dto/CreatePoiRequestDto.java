/*
 * Holds the fields of a request to create a point of interest. Name, type and coordinates are
 * required; description, scope, visibility, routeId and source are optional. When the mask
 * constructor finds an optional field missing, it fills in null or one of the defaults "track",
 * "private" and "user". The shorter constructor fixes visibility to "private" and source to
 * "user". The static a copies an instance with a new routeId and, depending on a flag, a new
 * scope. equals, hashCode and toString cover all eight fields.
 */
package app.dto;

import a3.ComposeLogs;
import app.callbacks.Serializable;
import ba.Intrinsics;
import com.cyvedex.data.api.dto.CreatePoiRequestDto$Companion;
import p.CanvasUtils;

@Serializable
public final class CreatePoiRequestDto {
    public static final CreatePoiRequestDto$Companion Companion;
    public final MapUiState coordinates;
    public final String description;
    public final String name;
    public final String routeId;
    public final String scope;
    public final String source;
    public final String type;
    public final String visibility;

    static {
        Companion = new CreatePoiRequestDto$Companion();
    }

    // Used by the serializer: the bits of i mark which fields were present, missing optional ones get their defaults.
    public CreatePoiRequestDto(int i, String str, String str2, MapUiState mapUiState, String str3, String str4, String str5, String str6, String str7) {
        // Mask 7 covers bits 0 to 2: name, type and coordinates. For example, i = 3 lacks
        // coordinates and fails.
        if (7 != (i & 7)) {
            eb.a1_2.throwMissingFieldException(i, 7, CreatePoiRequestDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = str;
        this.type = str2;
        this.coordinates = mapUiState;
        // For example, a decoded request with i = 7 ends up with description null, scope "track",
        // visibility "private", routeId null and source "user".
        if ((i & 8) == 0) {
            this.description = null;
        } else {
            this.description = str3;
        }
        if ((i & 16) == 0) {
            this.scope = "track";
        } else {
            this.scope = str4;
        }
        if ((i & 32) == 0) {
            this.visibility = "private";
        } else {
            this.visibility = str5;
        }
        if ((i & 64) == 0) {
            this.routeId = null;
        } else {
            this.routeId = str6;
        }
        if ((i & 128) == 0) {
            this.source = "user";
            return;
        }
        this.source = str7;
    }

    /**
     * Takes coordinates first and then name and type, unlike the mask constructor's order of name,
     * type, coordinates. Most parameters are Strings, so swapped arguments would still compile.
     */
    public CreatePoiRequestDto(MapUiState mapUiState, String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        this.name = str;
        this.type = str2;
        this.coordinates = mapUiState;
        this.description = str3;
        this.scope = str4;
        this.visibility = str5;
        this.routeId = str6;
        this.source = str7;
    }

    /**
     * Only bit 64 of i is consulted: when set, routeId becomes null even if str5 is non-null. str4
     * becomes scope, and visibility and source are fixed. For example, i = 64 always yields a null
     * routeId.
     */
    public CreatePoiRequestDto(String str, String str2, MapUiState mapUiState, String str3, String str4, String str5, int i) {
        this(mapUiState, str, str2, str3, str4, "private", (i & 64) != 0 ? null : str5, "user");
    }

    /**
     * Copies every field except routeId, which always becomes str2, and scope. scope becomes str
     * unless bit 16 of i is set, in which case the original scope is kept. For example, a(dto,
     * "x", "r1", 16) keeps dto.scope and sets routeId to "r1", while a(dto, "x", "r1", 0) sets
     * scope to "x".
     */
    public static CreatePoiRequestDto a(CreatePoiRequestDto createPoiRequestDto, String str, String str2, int i) {
        String str3 = createPoiRequestDto.name;
        String str4 = createPoiRequestDto.type;
        MapUiState mapUiState = createPoiRequestDto.coordinates;
        String str5 = createPoiRequestDto.description;
        if ((i & 16) != 0) {
            str = createPoiRequestDto.scope;
        }
        return new CreatePoiRequestDto(mapUiState, str3, str4, str5, str, createPoiRequestDto.visibility, str2, createPoiRequestDto.source);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreatePoiRequestDto)) {
            return false;
        }
        CreatePoiRequestDto createPoiRequestDto = (CreatePoiRequestDto) obj;
        return Intrinsics.areEqual(this.name, createPoiRequestDto.name) && Intrinsics.areEqual(this.type, createPoiRequestDto.type) && Intrinsics.areEqual(this.coordinates, createPoiRequestDto.coordinates) && Intrinsics.areEqual(this.description, createPoiRequestDto.description) && Intrinsics.areEqual(this.scope, createPoiRequestDto.scope) && Intrinsics.areEqual(this.visibility, createPoiRequestDto.visibility) && Intrinsics.areEqual(this.routeId, createPoiRequestDto.routeId) && Intrinsics.areEqual(this.source, createPoiRequestDto.source);
    }

    @Override
    public final int hashCode() {
        // name, type, coordinates, scope and visibility are hashed without null checks, so a null
        // in any of them would raise NullPointerException here. description, routeId and source
        // add 0 when null.
        int hashCode = (this.coordinates.hashCode() + ComposeLogs.hashWithString(this.name.hashCode() * 31, 31, this.type)) * 31;
        String str = this.description;
        int d = ComposeLogs.hashWithString(ComposeLogs.hashWithString((hashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.scope), 31, this.visibility);
        String str2 = this.routeId;
        int hashCode2 = (d + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.source;
        return hashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder p = CanvasUtils.builderOf("CreatePoiRequestDto(name=", this.name, ", type=", this.type, ", coordinates=");
        p.append(this.coordinates);
        p.append(", description=");
        p.append(this.description);
        p.append(", scope=");
        CanvasUtils.appendAll(p, this.scope, ", visibility=", this.visibility, ", routeId=");
        p.append(this.routeId);
        p.append(", source=");
        p.append(this.source);
        p.append(")");
        return p.toString();
    }
}
