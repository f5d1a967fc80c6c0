/*
 * Immutable holder of confirmationToken, expiresAt and an optional warning, built from a bit mask
 * of the fields DeleteAccountRequestResponseSerializer decoded. Bits 1 and 2 must both be set. Bit
 * 4 decides whether warning keeps the decoded value or is null. equals, hashCode and toString
 * cover all three fields, and warning may be null in each.
 */
package app.data.repo;

import com.cyvedex.data.repo.DeleteAccountRequestResponseDto$Companion;

@ab.g_2
public final class DeleteAccountRequestResponseDto {

    public static final DeleteAccountRequestResponseDto$Companion Companion;

    public final String confirmationToken;

    public final String expiresAt;

    public final String warning;

    static {
        Companion = new DeleteAccountRequestResponseDto$Companion();
    }

    /**
     * Example masks: 7 keeps all three values; 3 leaves warning null; 5 fails, because 5 & 3 = 1.
     */
    public DeleteAccountRequestResponseDto(final int presentMask, final String confirmationToken, final String expiresAt, final String warning) {
        // The token and expiry are required; the warning is optional.
        if (3 != (presentMask & 3)) {
            // Construction stops here either way: if eb.a1_2.j returns, throw null raises a
            // NullPointerException.
            eb.a1_2.j(presentMask, 3, DeleteAccountRequestResponseSerializer.INSTANCE.d());
            throw null;
        }
        this.confirmationToken = confirmationToken;
        this.expiresAt = expiresAt;
        // When bit 4 is clear, the warning argument is ignored and the field is set to null.
        if ((presentMask & 4) == 0) {
            this.warning = null;
        } else {
            this.warning = warning;
        }
    }

    @Override
    public final boolean equals(final Object o) {
        final boolean b;
        if (this == o) {
            b = true;
        } else if (!(o instanceof DeleteAccountRequestResponseDto)) {
            b = false;
        } else {
            final DeleteAccountRequestResponseDto deleteAccountRequestResponseDto;
            deleteAccountRequestResponseDto = (DeleteAccountRequestResponseDto) o;
            if (!ba.l_2.b(this.confirmationToken, deleteAccountRequestResponseDto.confirmationToken)) {
                b = false;
            } else if (!ba.l_2.b(this.expiresAt, deleteAccountRequestResponseDto.expiresAt)) {
                b = false;
            } else if (!ba.l_2.b(this.warning, deleteAccountRequestResponseDto.warning)) {
                b = false;
            } else {
                b = true;
            }
        }
        return b;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        // The token hash is multiplied by 31 and combined with expiresAt through a3.a_2.g before
        // the warning part is added.
        hashCode = a3.a_2.g(this.confirmationToken.hashCode() * 31, 31, this.expiresAt);
        final String warning;
        warning = this.warning;
        int hashCode2;
        // A null warning contributes 0, so objects without a warning hash alike whenever the other
        // two fields match, which agrees with equals.
        if (warning == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = warning.hashCode();
        }
        return hashCode + hashCode2;
    }

    @Override
    public final String toString() {
        return a3.a_2.s(p.z0_2.l("DeleteAccountRequestResponseDto(confirmationToken=", this.confirmationToken, ", expiresAt=", this.expiresAt, ", warning="), this.warning, ")");
    }
}
