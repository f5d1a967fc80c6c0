package com.cyvedex.core.weather

import org.junit.Assert.assertEquals
import org.junit.Test

class WindShareTest {
    @Test
    fun sharesAreWholePercentsSummingTo100() {
        // Calm fills the rest (33.4) and the leftover point goes to the largest fraction.
        assertEquals(WindSharePercents(33, 33, 0, 34), windSharePercents(WindShareSummary(3.33, 3.33, 0.0), 10.0))
        // More wind km than route km: the wind total is the base and calm is 0.
        assertEquals(WindSharePercents(50, 50, 0, 0), windSharePercents(WindShareSummary(6.0, 6.0, 0.0), 10.0))
        assertEquals(WindSharePercents(0, 0, 0, 100), windSharePercents(WindShareSummary(0.0, 0.0, 0.0), 0.0))
    }
}
