package app.ai.route;

/** Phase of an AI route edit. */
public enum AiEditPhase {

    /** No AI edit in progress. */
    Idle,

    Thinking,

    Applying,
    ;

    /**
     * The entries list is built from values(), so it keeps declaration order.
     */
    private static final u9.a_2 $ENTRIES = u2.l_2.h(values());
}
