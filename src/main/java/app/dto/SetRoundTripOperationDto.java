/*
 * Immutable route operation, an implementation of AiRouteOperationDto, that turns round-trip mode
 * on or off with an optional target distance in kilometres. Only enabled is required by the mask
 * constructor. op falls back to the literal set_round_trip, and targetDistanceKm to null, when
 * their bits are absent.
 */
package app.dto;

import com.cyvedex.data.api.dto.SetRoundTripOperationDto$Companion;

@ab.g_2
public final class SetRoundTripOperationDto implements AiRouteOperationDto {
    public final boolean enabled;
    public final String op;
    public final Double targetDistanceKm;

    public static final SetRoundTripOperationDto$Companion Companion;

    static {
        SetRoundTripOperationDto$Companion setRoundTripOperationDto$Companion = new SetRoundTripOperationDto$Companion();
        Companion = setRoundTripOperationDto$Companion;
    }

    public SetRoundTripOperationDto(int seenMask, String op, boolean enabled, Double targetDistanceKm) {
        String resolvedOp;
        // only the enabled flag is required
        if (2 != (seenMask & 2)) {
            eb.a1_2.j(seenMask, 2, SetRoundTripOperationDtoSerializer.INSTANCE.d());
            throw null;
        }
        // Only an absent op gets the literal; a decoded op is kept even when it differs. For
        // example, mask 2 gives op set_round_trip, the passed enabled flag and a null
        // targetDistanceKm.
        if ((seenMask & 1) == 0) {
            resolvedOp = "set_round_trip";
        } else {
            resolvedOp = op;
        }
        this.op = resolvedOp;
        this.enabled = enabled;
        if ((seenMask & 4) == 0) {
            this.targetDistanceKm = null;
        } else {
            this.targetDistanceKm = targetDistanceKm;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetRoundTripOperationDto)) {
            return false;
        }
        SetRoundTripOperationDto setRoundTripOperationDto = (SetRoundTripOperationDto) other;
        // All three fields must match, with targetDistanceKm compared through ba.l_2.b because it
        // may be null.
        if (ba.l_2.b(this.op, setRoundTripOperationDto.op) && this.enabled == setRoundTripOperationDto.enabled) {
            return ba.l_2.b(this.targetDistanceKm, setRoundTripOperationDto.targetDistanceKm);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines op, enabled and target in equals order; a null target adds 0.
        int hash = ((this.op.hashCode() * 31) + Boolean.hashCode(this.enabled)) * 31;
        Double target = this.targetDistanceKm;
        return hash + (target == null ? 0 : target.hashCode());
    }

    @Override
    public String toString() {
        return "SetRoundTripOperationDto(op=" + this.op + ", enabled=" + this.enabled + ", targetDistanceKm=" + this.targetDistanceKm + ")";
    }
}
