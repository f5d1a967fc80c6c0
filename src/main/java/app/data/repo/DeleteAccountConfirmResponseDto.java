/*
 * Immutable pair of strings, operationId and status, with value-based equals and hashCode.
 * DeleteAccountConfirmResponseSerializer builds it by passing a bit mask of the fields it decoded,
 * and the constructor rejects any mask that lacks one of the two fields. A companion object is
 * created once, when the class loads.
 */
package app.data.repo;

import com.cyvedex.data.repo.DeleteAccountConfirmResponseDto$Companion;

@ab.g_2
public final class DeleteAccountConfirmResponseDto {

    public static final DeleteAccountConfirmResponseDto$Companion Companion;

    public final String operationId;

    public final String status;

    static {
        Companion = new DeleteAccountConfirmResponseDto$Companion();
    }

    /**
     * presentMask uses bit 1 for operationId and bit 2 for status. For example, a mask of 1 means
     * status was never read; 1 & 3 = 1, which is not 3, so construction fails.
     */
    public DeleteAccountConfirmResponseDto(final int presentMask, final String operationId, final String status) {
        // Both fields are required.
        if (3 != (presentMask & 3)) {
            // Construction never completes on this path: if eb.a1_2.j returns, throw null raises a
            // NullPointerException.
            eb.a1_2.j(presentMask, 3, DeleteAccountConfirmResponseSerializer.INSTANCE.d());
            throw null;
        }
        this.operationId = operationId;
        this.status = status;
    }

    @Override
    public final boolean equals(final Object o) {
        final boolean b;
        if (this == o) {
            b = true;
        } else if (!(o instanceof DeleteAccountConfirmResponseDto)) {
            b = false;
        } else {
            final DeleteAccountConfirmResponseDto deleteAccountConfirmResponseDto;
            deleteAccountConfirmResponseDto = (DeleteAccountConfirmResponseDto) o;
            if (!ba.l_2.b(this.operationId, deleteAccountConfirmResponseDto.operationId)) {
                b = false;
            } else if (!ba.l_2.b(this.status, deleteAccountConfirmResponseDto.status)) {
                b = false;
            } else {
                b = true;
            }
        }
        return b;
    }

    @Override
    public final int hashCode() {
        // Follows the same field order as equals: the operationId hash is multiplied by 31 and the
        // status hash is added.
        return this.status.hashCode() + (this.operationId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return p.z0_2.h("DeleteAccountConfirmResponseDto(operationId=", this.operationId, ", status=", this.status, ")");
    }
}
