/*
 * Records the input and output token counts with kotlinx.serialization support, and both counts
 * are required when reading. Equality and hashing use only the two integers.
 */
package app.dto;

import com.cyvedex.data.api.dto.TokenUsageDto$Companion;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class TokenUsage {

    public static final TokenUsageDto$Companion Companion;

    public final int inputTokens;

    public final int outputTokens;

    static {
        TokenUsageDto$Companion tokenUsageDto$Companion = new TokenUsageDto$Companion();
        Companion = tokenUsageDto$Companion;
    }

    /**
     * Bit 1 marks inputTokens and bit 2 marks outputTokens. seen = 1 gives 1 & 3 = 1, so a payload
     * without outputTokens is rejected instead of defaulting to 0.
     */
    public TokenUsage(int seen, int inputTokens, int outputTokens) {
        // Both token counts are required
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, TokenUsageSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.inputTokens = inputTokens;
        this.outputTokens = outputTokens;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof TokenUsage) && this.inputTokens == ((TokenUsage) obj).inputTokens && this.outputTokens == ((TokenUsage) obj).outputTokens;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so input 10 and output 5 hash to 10 * 31 + 5
        // = 315.
        return Integer.hashCode(this.outputTokens) + (Integer.hashCode(this.inputTokens) * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("TokenUsageDto(inputTokens=");
        builder.append(this.inputTokens);
        builder.append(", outputTokens=");
        builder.append(this.outputTokens);
        builder.append(")");
        return builder.toString();
    }
}
