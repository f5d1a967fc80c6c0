package com.cyvedex.core.weather

/** Integer percents (0..100) summing to 100. */
data class WindSharePercents(val headwindPct: Int, val tailwindPct: Int, val crosswindPct: Int, val calmPct: Int)
