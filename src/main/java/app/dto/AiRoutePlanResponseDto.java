/*
 * Immutable response holding a plan, a list of resolved places, an optional list of suggested POIs
 * and a usage value. The mask-taking constructor serves decoding and checks the required bits,
 * while the other constructor builds instances from direct values. equals and hashCode cover all
 * four fields, and only suggestedPois is null-tested when hashing.
 */
package app.dto;

import com.cyvedex.data.api.dto.AiRoutePlanResponseDto$Companion;

import java.util.List;

@ab.g_2
public final class AiRoutePlanResponseDto {
    public static final AiRoutePlanResponseDto$Companion Companion = new AiRoutePlanResponseDto$Companion();
    /**
     * Slots follow field order. The two list fields get eb.c_2 built around their element
     * serializers, while plan and usage have null slots.
     */
    public static final ab.a_2[] childSerializers = {null, new eb.c_2(ResolvedPlaceDtoSerializer.INSTANCE, 0), new eb.c_2(SuggestedPoiDtoSerializer.INSTANCE, 0), null};
    public final AiRoutePlanDto plan;
    public final List<ResolvedPlaceDto> resolvedPlaces;
    public final List<SuggestedPoiDto> suggestedPois;
    public final TokenUsage usage;

    public AiRoutePlanResponseDto(int seen, AiRoutePlanDto aiRoutePlanDto, List<ResolvedPlaceDto> resolvedPlaces, List<SuggestedPoiDto> suggestedPois, TokenUsage tokenUsage) {
        // plan, resolvedPlaces and usage are required
        if (11 != (seen & 11)) {
            eb.a1_2.j(seen, 11, AiRoutePlanResponseDtoSerializer.INSTANCE.d());
            throw null;
        }
        this.plan = aiRoutePlanDto;
        this.resolvedPlaces = resolvedPlaces;
        // Bit 4 marks suggestedPois; without it the field is null rather than whatever was passed.
        if ((seen & 4) == 0) {
            this.suggestedPois = null;
        } else {
            this.suggestedPois = suggestedPois;
        }
        this.usage = tokenUsage;
    }

    public AiRoutePlanResponseDto(AiRoutePlanDto plan, List<ResolvedPlaceDto> resolvedPlaces, List<SuggestedPoiDto> suggestedPois, TokenUsage usage) {
        // Only the three required references are passed to ba.l_2.g. suggestedPois may be null
        // here, as in the decoding path.
        ba.l_2.g(plan, "plan");
        ba.l_2.g(resolvedPlaces, "resolvedPlaces");
        ba.l_2.g(usage, "usage");
        this.plan = plan;
        this.resolvedPlaces = resolvedPlaces;
        this.suggestedPois = suggestedPois;
        this.usage = usage;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AiRoutePlanResponseDto)) {
            return false;
        }
        AiRoutePlanResponseDto aiRoutePlanResponseDto = (AiRoutePlanResponseDto) other;
        return ba.l_2.b(this.plan, aiRoutePlanResponseDto.plan) && ba.l_2.b(this.resolvedPlaces, aiRoutePlanResponseDto.resolvedPlaces) && ba.l_2.b(this.suggestedPois, aiRoutePlanResponseDto.suggestedPois) && ba.l_2.b(this.usage, aiRoutePlanResponseDto.usage);
    }

    public int hashCode() {
        int hash = a3.a_2.h(this.resolvedPlaces, this.plan.hashCode() * 31, 31);
        List<SuggestedPoiDto> list = this.suggestedPois;
        // A null suggestedPois counts as 0. plan and usage have hashCode called on them directly,
        // so they must not be null.
        return this.usage.hashCode() + ((hash + (list == null ? 0 : list.hashCode())) * 31);
    }

    public String toString() {
        return "AiRoutePlanResponseDto(plan=" + this.plan + ", resolvedPlaces=" + this.resolvedPlaces + ", suggestedPois=" + this.suggestedPois + ", usage=" + this.usage + ")";
    }
}
