/*
 * Carries a pending create-track request together with an optional local id. The two-argument
 * constructor takes the request and id directly. The int-mask constructor is the one
 * PendingCreateTrackDtoSerializer calls after decoding; in its mask, value 2 marks that request
 * was read and value 1 marks localId. equals and hashCode use both fields, and a null localId
 * counts as 0.
 */
package app.data.repo;

import app.dto.CreateTrackRequestDto;

import com.cyvedex.data.repo.PendingCreateTrackDto$Companion;

@ab.g_2
public final class PendingCreateTrackDto {
    public static final PendingCreateTrackDto$Companion Companion = new PendingCreateTrackDto$Companion();
    public final CreateTrackRequestDto request;
    public final String localId;

    public PendingCreateTrackDto(int i, String str, CreateTrackRequestDto createTrackRequestDto) {
        // A mask without the 2 bit means request was never decoded. For example, mask 1 reaches
        // eb.a1_2.j with the mask, the required bits 2 and the descriptor. Mask 2 gives a null
        // localId, and mask 3 keeps both fields.
        if (2 != (i & 2)) {
            eb.a1_2.j(i, 2, PendingCreateTrackDtoSerializer.INSTANCE.d());
            throw null;
        }
        if ((i & 1) == 0) {
            this.localId = null;
        } else {
            this.localId = str;
        }
        this.request = createTrackRequestDto;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingCreateTrackDto)) {
            return false;
        }
        PendingCreateTrackDto pendingCreateTrackDto = (PendingCreateTrackDto) other;
        return ba.l_2.b(this.localId, pendingCreateTrackDto.localId) && ba.l_2.b(this.request, pendingCreateTrackDto.request);
    }

    @Override
    public final int hashCode() {
        String str = this.localId;
        // With a null localId this is just request.hashCode(); otherwise localId's hash is first
        // multiplied by 31 and then added.
        return this.request.hashCode() + ((str == null ? 0 : str.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "PendingCreateTrackDto(localId=" + this.localId + ", request=" + this.request + ")";
    }

    public PendingCreateTrackDto(CreateTrackRequestDto createTrackRequestDto, String str) {
        ba.l_2.g(createTrackRequestDto, "request");
        this.localId = str;
        this.request = createTrackRequestDto;
    }
}
