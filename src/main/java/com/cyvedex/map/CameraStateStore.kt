/*
 * Keeps one shared, mutable camera snapshot, null until assigned, plus a fixed default.
 */
package com.cyvedex.map

object CameraStateStore {
    val defaultSnapshot = CameraSnapshot(53.9022, 27.5615, 12.0)
    var snapshot: CameraSnapshot? = null
}
