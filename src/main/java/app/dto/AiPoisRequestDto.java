/*
 * Holds a request body made of a required list of points and three optional lists: tags, interests
 * and suggested POIs. Equality, hashing and the string form all cover the four lists.
 * AiPoisRequestDtoSerializer reads the static childSerializers array by element index. After
 * decoding, it calls the int-mask constructor, which rejects a missing points list and sets any
 * absent optional list to null. Code that builds a request directly uses the four-list constructor
 * instead, which checks nothing.
 */
package app.dto;

import app.callbacks.Codec;
import app.callbacks.Serializable;
import runtime.Intrinsics;
import com.cyvedex.data.api.dto.AiPoisRequestDto$Companion;
import serialization.ListSerializer;
import serialization.StringSerializer;
import serialization.SerializersKt;
import java.util.ArrayList;
import java.util.List;

@Serializable
public final class AiPoisRequestDto {

    public static final AiPoisRequestDto$Companion Companion = new AiPoisRequestDto$Companion();
    /**
     * Holds one codec per element, in the serializer descriptor's order. Index 0 lists LngLatDto
     * points, indices 1 and 2 list strings for tags and interests, and index 3 lists
     * SuggestedPoiDto entries. Reordering this array without reordering the descriptor would make
     * the decoder apply the wrong codec to a field.
     */
    public static final Codec[] childSerializers;
    public final List interests;
    public final List points;
    public final List suggestedPois;
    public final List tags;

    static {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        childSerializers = new Codec[]{new ListSerializer(LngLatDtoSerializer.INSTANCE, 0), new ListSerializer(stringSerializer, 0), new ListSerializer(stringSerializer, 0), new ListSerializer(SuggestedPoiDtoSerializer.INSTANCE, 0)};
    }

    /**
     * Stores the arguments exactly as given. It accepts points as an ArrayList, and any optional
     * list may be null.
     */
    public AiPoisRequestDto(ArrayList points, List tags, List interests, List suggestedPois) {
        this.points = points;
        this.tags = tags;
        this.interests = interests;
        this.suggestedPois = suggestedPois;
    }

    // Bits of i mark which fields were present; only points is required.
    public AiPoisRequestDto(int i, List points, List tags, List interests, List suggestedPois) {
        // For example, i = 6 (only tags and interests present) gives 6 & 1 = 0, so decoding fails
        // with a missing-field exception instead of building an object without points.
        if (1 != (i & 1)) {
            SerializersKt.throwMissingFieldException(i, 1, AiPoisRequestDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.points = points;
        // When a bit is clear, the field becomes null whatever argument was passed. The serializer
        // passes null for absent elements anyway.
        if ((i & 2) == 0) {
            this.tags = null;
        } else {
            this.tags = tags;
        }
        if ((i & 4) == 0) {
            this.interests = null;
        } else {
            this.interests = interests;
        }
        if ((i & 8) == 0) {
            this.suggestedPois = null;
        } else {
            this.suggestedPois = suggestedPois;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiPoisRequestDto)) {
            return false;
        }
        AiPoisRequestDto aiPoisRequestDto = (AiPoisRequestDto) obj;
        // The lists are compared in declaration order, and the method returns false at the first
        // pair that differs.
        if (!Intrinsics.areEqual(this.points, aiPoisRequestDto.points)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tags, aiPoisRequestDto.tags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.interests, aiPoisRequestDto.interests)) {
            return false;
        }
        return Intrinsics.areEqual(this.suggestedPois, aiPoisRequestDto.suggestedPois);
    }

    public final int hashCode() {
        // Uses the usual 31-multiplier chain in the order points, tags, interests, suggestedPois,
        // with each null list adding 0. The code dereferences points directly, so it relies on the
        // constructor's required-field rule. For example, if all optional lists are null, the
        // result is points.hashCode() × 29791 (31³).
        int hash = this.points.hashCode() * 31;
        List tags = this.tags;
        int hashWithTags = (hash + (tags == null ? 0 : tags.hashCode())) * 31;
        List interests = this.interests;
        int hashWithInterests = (hashWithTags + (interests == null ? 0 : interests.hashCode())) * 31;
        List suggestedPois = this.suggestedPois;
        return hashWithInterests + (suggestedPois != null ? suggestedPois.hashCode() : 0);
    }

    public final String toString() {
        return "AiPoisRequestDto(points=" + this.points + ", tags=" + this.tags + ", interests=" + this.interests + ", suggestedPois=" + this.suggestedPois + ")";
    }
}
