/*
 * Holds one explanation operation, an op tag plus its text, as an immutable serializable
 * AiRouteOperationDto, with equals, hashCode and toString based on both fields.
 */
package app.dto;

import app.util.CanvasUtils;
import com.cyvedex.data.api.dto.ExplainOperationDto$Companion;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ExplainOperationDto implements AiRouteOperationDto {
    public static final ExplainOperationDto$Companion Companion = new ExplainOperationDto$Companion();
    public final String op;
    public final String text;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExplainOperationDto)) {
            return false;
        }
        ExplainOperationDto explainOperationDto = (ExplainOperationDto) other;
        if (!Intrinsics.areEqual(this.op, explainOperationDto.op)) {
            return false;
        }
        // Reached only when op already matches, so true means both fields are equal under the
        // null-safe comparison.
        if (Intrinsics.areEqual(this.text, explainOperationDto.text)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes op.hashCode() * 31 + text.hashCode(). Neither field is null-checked, so a null
        // op or text throws here.
        return this.text.hashCode() + (this.op.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return CanvasUtils.concatLabelled("ExplainOperationDto(op=", this.op, ", text=", this.text, ")");
    }

    // Used by the generated serializer; text is required, op defaults to "explain".
    public ExplainOperationDto(int seen, String op, String text) {
        // Bit 1 (value 2) stands for text. seen = 2 decodes with op defaulted, seen = 3 keeps the
        // decoded op, and any seen without bit 1 fails.
        if (2 != (seen & 2)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 2, ExplainOperationDtoSerializer.INSTANCE.d());
            throw null;
        }
        if ((seen & 1) == 0) {
            this.op = "explain";
        } else {
            this.op = op;
        }
        this.text = text;
    }
}
