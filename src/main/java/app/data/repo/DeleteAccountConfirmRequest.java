/*
 * Request body carrying a single confirmationToken. It is built either directly or by
 * DeleteAccountConfirmRequestSerializer through the mask constructor, and equals, hashCode and
 * toString use the token alone.
 */
package app.data.repo;

import canvas.CanvasUtils;
import com.cyvedex.data.repo.DeleteAccountConfirmRequestDto$Companion;
import kotlin.jvm.internal.Intrinsics;

@ab.g_2
public final class DeleteAccountConfirmRequest {
    public static final DeleteAccountConfirmRequestDto$Companion Companion = new DeleteAccountConfirmRequestDto$Companion();
    public final String confirmationToken;

    /**
     * seen is the bitmask of decoded fields, and bit 0 stands for confirmationToken. With seen 1
     * the token is stored. With seen 0 the test 1 != 0 passes the mask, the required mask 1 and
     * the descriptor to eb.a1_2.j, and throw null raises a NullPointerException if that call
     * returns.
     */
    public DeleteAccountConfirmRequest(int seen, String confirmationToken) {
        if (1 != (seen & 1)) {
            eb.a1_2.j(seen, 1, DeleteAccountConfirmRequestSerializer.INSTANCE.d());
            throw null;
        }
        this.confirmationToken = confirmationToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteAccountConfirmRequest)) {
            return false;
        }
        DeleteAccountConfirmRequest deleteAccountConfirmRequest = (DeleteAccountConfirmRequest) obj;
        return Intrinsics.areEqual(this.confirmationToken, deleteAccountConfirmRequest.confirmationToken);
    }

    @Override
    public final int hashCode() {
        return this.confirmationToken.hashCode();
    }

    @Override
    public final String toString() {
        return CanvasUtils.joinFields("DeleteAccountConfirmRequestDto(confirmationToken=", this.confirmationToken, ")");
    }

    public DeleteAccountConfirmRequest(String str) {
        // A null token is rejected with an exception before it is assigned.
        Intrinsics.checkNotNullParameter(str, "confirmationToken");
        this.confirmationToken = str;
    }
}
