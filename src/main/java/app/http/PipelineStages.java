package app.http;

/**
 * Pipeline built from one of two stage lists: kind {@code 1} uses the receive, parse,
 * transform, state and after stages; any other kind uses the before, state and after stages.
 */
public final class PipelineStages extends h9.d_2 {
    public static final h9.g_2 BEFORE = new h9.g_2("Before", 0);
    public static final h9.g_2 STATE = new h9.g_2("State", 0);
    public static final h9.g_2 AFTER = new h9.g_2("After", 0);
    public static final h9.g_2 RECEIVE = new h9.g_2("Receive", 0);
    public static final h9.g_2 PARSE = new h9.g_2("Parse", 0);
    public static final h9.g_2 TRANSFORM = new h9.g_2("Transform", 0);
    /**
     * These are distinct instances from STATE and AFTER despite equal names. Kind 1 pipelines use
     * these, not those.
     */
    public static final h9.g_2 stateRetry = new h9.g_2("State", 0);
    public static final h9.g_2 afterRetry = new h9.g_2("After", 0);

    public final int kind;
    public final boolean enabled;

    public PipelineStages(int kind) {
        // Any kind other than 1, including 0 and negatives, gets the three-stage list.
        super(kind == 1
                ? new h9.g_2[]{RECEIVE, PARSE, TRANSFORM, stateRetry, afterRetry}
                : new h9.g_2[]{BEFORE, STATE, AFTER});
        this.kind = kind;
        enabled = true;
    }

    @Override
    public final boolean d() {
        switch (kind) {
            case 0:
                return enabled;
            default:
                return enabled;
        }
    }
}
