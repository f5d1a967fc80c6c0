package com.cyvedex.core.ai

/** Типизированный разбор локальной редактирующей инструкции к построенному треку. */
data class LocalRouteEditSpec(
    /** «разверни», «в обратку». */
    val reverse: Boolean = false,
    /** «до 32 км», «короче на 10%». */
    val shorten: LocalRouteShortenSpec? = null,
    /** «замкни кольцо». */
    val makeLoop: Boolean = false,
    /** «разомкни» — из loop в линию. */
    val openLoop: Boolean = false,
    /** «без промежуточных стоянок» — убирает промежуточные точки. */
    val removeIntermediateStops: Boolean = false,
    /** «сделай бегом» — требуемая активность. */
    val activityIntent: String? = null,
    val isRussian: Boolean = false,
) {
    /**
     * Only edits that change the track shape count; activityIntent or isRussian alone leave this
     * false.
     */
    val hasGeometryMutation: Boolean
        get() = reverse || shorten != null || makeLoop || openLoop || removeIntermediateStops
}
