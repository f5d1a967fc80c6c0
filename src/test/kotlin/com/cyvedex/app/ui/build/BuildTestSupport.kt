package com.cyvedex.app.ui.build

import com.cyvedex.app.ui.UiBackend

/** The builder as the navigation creates it, on the backend stand-in. */
class BuildFixture {
    val backend = UiBackend()
    val api = backend.api
    val tracks = backend.tracks
    val vm = BuildViewModel(backend.routing, tracks)

    fun routed(): Boolean = vm.routeResult.value != null && !vm.isRouting.value
}
