/*
 * Serializable record of one queued favorite change: a track id and whether the track should be a
 * favorite. One constructor is for ordinary use and rejects a null id. The other takes a bit mask
 * from PendingFavoriteMutationDtoSerializer and fails unless both fields were present. Equality
 * and hashing use both fields, so two queued changes count as equal only when their id and flag
 * both match.
 */
package app.data.repo;

import com.cyvedex.data.repo.PendingFavoriteMutationDto$Companion;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class PendingFavoriteMutationDto {
	public static final PendingFavoriteMutationDto$Companion Companion;

	public final boolean isFavorite;
	public final String trackId;

	static {
		PendingFavoriteMutationDto$Companion companion = new PendingFavoriteMutationDto$Companion();
		Companion = companion;
	}

	public PendingFavoriteMutationDto(String trackId, boolean isFavorite) {
		super();
		Intrinsics.checkNotNullParameter(trackId, "trackId");
		this.trackId = trackId;
		this.isFavorite = isFavorite;
	}

	public PendingFavoriteMutationDto(String trackId, int mask, boolean isFavorite) {
		super();
		// Bit 1 marks trackId and bit 2 marks isFavorite; for example a mask of 1 means isFavorite
		// was missing, and the exception names the serializer's descriptor.
		if ((mask & 3) != 3) {
			PluginExceptionsKt.throwMissingFieldException(mask, 3, PendingFavoriteMutationDtoSerializer.INSTANCE.getDescriptor());
			throw null;
		}
		this.trackId = trackId;
		this.isFavorite = isFavorite;
	}

	/**
	 * Keeps the flag from dto and only swaps the id. Calling getClass on dto throws when dto is
	 * null, before any new object is made.
	 */
	public static PendingFavoriteMutationDto copyWithTrackId(PendingFavoriteMutationDto dto, String trackId) {
		boolean isFavorite = dto.isFavorite;
		dto.getClass();
		Intrinsics.checkNotNullParameter(trackId, "trackId");
		return new PendingFavoriteMutationDto(trackId, isFavorite);
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (other instanceof PendingFavoriteMutationDto == false) {
			return false;
		}
		PendingFavoriteMutationDto dto = (PendingFavoriteMutationDto) other;
		if (!Intrinsics.areEqual(this.trackId, dto.trackId)) {
			return false;
		}
		return this.isFavorite == dto.isFavorite;
	}

	@Override
	public final int hashCode() {
		// Example: with isFavorite true the hash is trackId.hashCode() * 31 + 1231, and with false
		// it is the same product + 1237.
		int result = this.trackId.hashCode() * 31;
		return Boolean.hashCode(this.isFavorite) + result;
	}

	@Override
	public final String toString() {
		return "PendingFavoriteMutationDto(trackId=" + this.trackId + ", isFavorite=" + this.isFavorite + ")";
	}
}
