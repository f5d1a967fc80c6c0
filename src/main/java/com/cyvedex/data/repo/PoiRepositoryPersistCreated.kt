/*
 * Forwards a created Poi to persistCreatedPoi and returns that call's result.
 */
package com.cyvedex.data.repo

import com.cyvedex.core.poi.Poi

internal suspend fun PoiRepository.persistCreated(created: Poi) = persistCreatedPoi(created)
