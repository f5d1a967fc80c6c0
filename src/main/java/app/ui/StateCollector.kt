/*
 * Adapts a flow collector to several kinds of target, handling each emitted value by the branch
 * that kind selects. Some branches forward the value: a float to target's a.i, anything to
 * setValue, or anything to a producer's channel. Others ignore it and only act on the target, and
 * kind 5 moves a counter up or down by interaction type. Kind 2 feeds batches of location fixes
 * into a NavigationTracker by matching them against its route. Both fields are fixed at
 * construction, so one instance handles every emission the same way.
 */
package app.ui

import android.location.Location
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import geometry.RouteGeometry
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import matching.RouteMatcher
import navigation.NavigationTracker
import route.Route
import screen.HostScreen
import viewmodel.HostViewModel

/**
 * Collector of emitted values; [kind] picks what is done with each value and [target].
 */
class StateCollector(val target: Any?, val kind: Int) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Applies each emitted number as a float, the same call AttachCoroutine's kind 0 makes
            // with the initial value.
            0 -> {
                val floatValue = (value as Number).toFloat()
                (target as m2_2).a.i(floatValue)
            }
            // The value is ignored. Each emission reads lazyViewModel.value and calls
            // events.j(null) on the view model.
            1 -> {
                ((target as HostScreen).lazyViewModel.value as HostViewModel).events.j(null)
            }
            2 -> {
                val locations = value as List<*>
                val tracker = target as NavigationTracker
                // An empty batch is ignored, and a single fix goes straight to onLocation. Longer
                // batches need a route with at least two points; otherwise the whole batch, last
                // fix included, is dropped.
                if (locations.isNotEmpty()) {
                    if (locations.size == 1) {
                        tracker.onLocation(locations[0] as Location)
                    } else {
                        val route: Route? = tracker.route
                        if (route != null) {
                            val points = RouteGeometry.points(route)
                            if (points.size >= 2) {
                                // Match every fix but the last to the route; the last is handled below
                                val lastIndex = locations.size - 1
                                for (index in 0 until lastIndex) {
                                    val location = locations[index] as Location
                                    // Skip fixes with poor accuracy
                                    if (!location.hasAccuracy() || !(location.accuracy > 40.0f)) {
                                        val previous = tracker.previousLocation(location)
                                        val previousLocation = previous.first
                                        val isNew = previous.second
                                        val distance = NavigationTracker.distance(tracker, location, previousLocation)
                                        var bearing: Float? = location.bearing
                                        // Reads as !hasBearing || (!(distance > 0) && hasSpeed).
                                        // The bearing is dropped when missing, or when the fix has
                                        // a speed but distance is 0 or less. Example: with a
                                        // bearing, distance 0 and a speed, match gets null.
                                        if (!location.hasBearing() || !(distance > 0.0f) && location.hasSpeed()) {
                                            bearing = null
                                        }
                                        val match = RouteMatcher.match(
                                            location.latitude, location.longitude, points,
                                            tracker.segmentIndex, tracker.matchHint, bearing, 80
                                        )
                                        if (match != null) {
                                            // The refined segmentIndex is stored before the next
                                            // fix, so the following loop pass hands it to
                                            // RouteMatcher.match. Distance is added only for fixes
                                            // that previousLocation did not mark as new.
                                            val refined = tracker.refineMatch(match, distance, location, points)
                                            tracker.segmentIndex = refined.segmentIndex
                                            tracker.updatePosition(
                                                previousLocation, location, tracker.session, refined, distance, isNew
                                            )
                                            if (!isNew) {
                                                tracker.addDistance(distance)
                                            }
                                        }
                                    }
                                }
                                tracker.onLocation(locations.last() as Location)
                            }
                        }
                    }
                }
            }
            // Every value, null included, goes to setValue unchanged.
            3 -> {
                (target as p0.v0_2).setValue(value)
            }
            4 -> {
                val textInput = target as f0.o_2
                // Below API level 34 nothing happens, and the emitted value is unused either way.
                if (Build.VERSION.SDK_INT >= 34) {
                    val manager: InputMethodManager = textInput.a()
                    val view: View = textInput.b
                    f0.e_2.a.a(manager, view)
                }
            }
            5 -> {
                val interaction = value as v.h
                val counter = target as p0.a1_2
                // Two interaction types add one, three subtract one, and any other type leaves the
                // counter unchanged.
                when (interaction) {
                    is v.k_2, is v.d_2 -> counter.i(counter.h() + 1)
                    is v.l_2, is v.e_2, is v.j_2 -> counter.i(counter.h() - 1)
                }
            }
            else -> {
                // Null values are sent as a placeholder object
                (target as ProducerScope<Any>).channel.send(value ?: qa.c_2.b)
            }
        }
    }
}
