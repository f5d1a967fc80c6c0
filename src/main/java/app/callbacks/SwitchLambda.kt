/*
 * Packs many small callbacks into one class: each instance holds a kind number and a target, and
 * invoke picks the branch for that kind, casts the target and its single argument to the types
 * that branch expects, and runs it. The branches add named elements to builders, set up windows
 * and lock screen flags, create view models, install HTTP client plugins, react to job completion,
 * save the theme and encode URL bytes. Instances share no state, and each call works only on its
 * own target and argument. Any kind without its own branch is handled as URL encoding into a
 * StringBuilder.
 */
package app.callbacks

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.viewmodel.CreationExtras
import app.ai.route.RoutePlannerViewModel
import app.attributes.AttributeMap
import app.data.repo.GarageRepository
import app.data.repo.RouteForecastRepository
import app.data.repo.TrackRepository
import app.dto.ComponentDto
import app.events.EventType
import app.forecast.viewmodel.ForecastViewModel
import app.garage.RideListViewModel
import app.http.ClientAttributes
import app.http.ClientConfigBuilder
import app.http.ClientConfigurer
import app.http.ClientPlugin
import app.http.EngineLogging
import app.jobs.JobHandle
import app.map.MapScreenAnnotationState
import app.navigation.ActivityLockScreenFlags
import app.navigation.DefaultsSupplier
import app.navigation.SettingsDisposable
import app.poi.Poi
import app.route.Downloading
import app.route.RouteViewModel
import app.route.TracksViewModel
import app.runtime.ComposeNodeScope
import app.search.StateResetAction
import app.sync.Subscription
import app.theme.ThemeMode
import app.theme.ThemeStore
import app.ui.RouteViewModel2
import app.url.UrlEncoder
import app.view.Modifier2
import cb.a_2
import cb.g_2
import cb.h
import cb.j_2
import eb.c1_2
import eb.n1_2
import eb.o1_2
import io.ktor.utils.io.k_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import app.jobs.a2_2
import okhttp3.ResponseBody
import org.maplibre.android.maps.w_2
import u8.c_2

/** One-argument callback that dispatches on [kind] to one of several actions bound to [target]. */
class SwitchLambda(
    val kind: Int,
    val target: Any?,
    @Suppress("UNUSED_PARAMETER") ignored: Any?,
) : (Any?) -> Any? {

    /**
     * Same as the primary constructor with the target given first; the unused third argument is
     * passed as null.
     */
    constructor(target: Any?, kind: Int) : this(kind, target, null)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val arg = p1
        // Every branch casts the target and the argument unchecked where it uses them. A kind
        // paired with a target of the wrong type therefore fails with ClassCastException only when
        // invoke runs, not at construction. Kinds 0 to 27 have their own branches.
        return when (kind) {
            0 -> {
                target as PolymorphicHolder
                val builder = arg as a_2
                // Adds a "type" element and then a "value" element whose name embeds the simple
                // name of the target's class, so a class named Foo yields Polymorphic<Foo>.
                a_2.a(builder, "type", n1_2.b)
                a_2.a(builder, "value", a.a_2.u("kotlinx.serialization.Polymorphic<${target.kClass.simpleName}>", j_2.i, arrayOf<g_2>()))
                Unit
            }
            1 -> {
                target as h
                "${target.e[arg as Int]}: ${target.f[arg].b()}"
            }
            2 -> {
                target as View
                arg as ComposeNodeScope
                // Only an Activity context has a window. Any other context leaves the window and
                // the controller null, so both recorded flags fall back to false and nothing is
                // changed.
                val window = target.context.takeIf { it is Activity }
                    ?.let { (it as? Activity)?.window }
                val controller = window?.let { Modifier2(it, target) }
                // Both flags are read before they are cleared below, so SettingsDisposable
                // receives the values as they were before this call.
                val wasCollapsed = controller?.screens?.isCollapsed() ?: false
                val wasExpanded = controller?.screens?.isExpanded() ?: false
                if (controller != null) {
                    controller.screens.setCollapsed(false)
                    controller.screens.setExpanded(false)
                }
                SettingsDisposable(controller, wasCollapsed, wasExpanded)
            }
            3 -> {
                target as Activity?
                arg as ComposeNodeScope
                if (target != null) {
                    // From API 27 the per-Activity helpers are used, and older releases set the
                    // matching window flags directly. A null Activity skips both, but a
                    // RouteViewModel2 is still returned.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                        ActivityLockScreenFlags.enableShowWhenLocked(target)
                        ActivityLockScreenFlags.enableTurnScreenOn(target)
                    } else {
                        target.window.addFlags(
                            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
                        )
                    }
                }
                RouteViewModel2(target, 5)
            }
            4 -> {
                // Removes pending posts of exactly this Runnable from the handler's queue.
                target as Handler
                target.removeCallbacks(arg as Runnable)
                Unit
            }
            5 -> {
                target as c1_2
                "${target.e[arg as Int]}: ${target.j(arg).b()}"
            }
            6 -> {
                target as o1_2
                val builder = arg as a_2
                a_2.a(builder, "first", target.a_3.d())
                a_2.a(builder, "second", target.b.d())
                a_2.a(builder, "third", target.c.d())
                Unit
            }
            7 -> {
                target as RoutePlannerViewModel
                // Rounds the distance to the nearest multiple of 5 by adding half a step and
                // truncating. 12.4 gives 14.9 / 5 = 2.98, so the result is 10, while 12.5 gives 3,
                // so the result is 15. toInt truncates toward zero, so small negative inputs also
                // end at 0.
                val rounded = (((arg as Float) + 2.5f) / 5).toInt() * 5
                val summary = target.planSummaryState
                // Only distanceKm changes in the copied summary, and resetState runs after the new
                // distance is stored.
                summary.value = summary.value.copy(distanceKm = rounded)
                target.resetState()
                Unit
            }
            8 -> {
                // The target yields a nullable one-argument function; when it yields null, the Poi
                // is dropped.
                target as StateResetAction
                p1 as Poi
                (target.invoke() as ((Any?) -> Any?)?)?.invoke(p1)
                Unit
            }
            9 -> {
                target as MapScreenAnnotationState
                arg as ComposeNodeScope
                RouteViewModel2(target, 6)
            }
            10 -> {
                target as w_2
                arg as ComposeNodeScope
                RouteViewModel2(target, arg)
            }
            11 -> {
                target as GarageRepository
                // Builds the view model from the repository. The CreationExtras argument is only
                // cast, not read, here and in kinds 16 and 17.
                p1 as CreationExtras
                RideListViewModel(target)
            }
            12 -> {
                target as RideListViewModel
                arg as String
                // Returns a new list of the routes whose bikeId equals the given string, or an
                // empty list when none match.
                target.routes .filter { (it as ComponentDto).bikeId == arg }
            }
            13 -> {
                target as ClientPlugin
                val scope = arg as h8.d_2
                // The attribute map is fetched under pluginKey, with DefaultsSupplier(21) passed
                // alongside the key.
                val installed = scope.l.a(ClientAttributes.pluginKey, DefaultsSupplier(21)) as AttributeMap
                // The !! throws NullPointerException when no config is registered under the
                // plugin's key.
                val config = scope.n.b.get(target.key)!!
                val prepared = target.prepare(config as (Any?) -> Any?)
                // The prepared plugin is installed into the scope before it is recorded in the
                // attribute map under the same key.
                target.install(prepared, scope)
                installed.put(target.key, prepared)
                Unit
            }
            14 -> {
                // Only a non-null failure is forwarded, and only while target.j() is false.
                target as k_2
                p1 as Throwable?
                if (p1 != null && !target.j()) target.b(p1)
                Unit
            }
            15 -> {
                // The throwable is cast but not passed on, so the action runs on every completion.
                target as InitAction
                p1 as Throwable?
                target.invoke()
                Unit
            }
            16 -> {
                target as TrackRepository
                p1 as CreationExtras
                TracksViewModel(target)
            }
            17 -> {
                target as RouteForecastRepository
                p1 as CreationExtras
                ForecastViewModel(target)
            }
            18 -> {
                target as RouteViewModel
                p1 as Int
                val discovery = target.discoveryState
                // Progress replaces the state only while it is still Downloading; any other state
                // is left unchanged.
                if (discovery.value is Downloading) {
                    discovery.value = Downloading(p1)
                }
                Unit
            }
            19 -> {
                // Normal completion with a null cause sends no event; only a failure emits CLOSED.
                target as h8.d_2
                p1 as Throwable?
                if (p1 != null) target.m.t(EventType.CLOSED)
                Unit
            }
            20 -> {
                // A null body is ignored. The throwable is not used, so the body is closed the
                // same way on failure and on success.
                target as ResponseBody?
                p1 as Throwable?
                if (target != null) target.close()
                Unit
            }
            21 -> {
                target as ThemeStore
                p1 as ThemeMode
                // The mode is stored as a lowercase string before the in-memory state is updated.
                // apply queues the preference write without blocking, so the state can change
                // before the write reaches disk.
                target.prefs.edit().putString("mode", when (p1) {
                    ThemeMode.DAY -> "day"
                    ThemeMode.NIGHT -> "night"
                    ThemeMode.AUTO -> "auto"
                }).apply()
                target.state.value = p1
                Unit
            }
            22 -> {
                target as ClientConfigurer
                arg as ClientConfigBuilder
                target.invoke(arg)
                Unit
            }
            23 -> {
                target as CompletableJob
                p1 as Throwable?
                val logger = EngineLogging.logger
                // A failed engine job cancels the request job with a CancellationException
                // carrying the original cause, and a normal finish completes it instead.
                if (p1 != null) {
                    logger.c("Cancelling request because engine Job failed with error: $p1")
                    target.cancel(CancellationException("Engine failed", p1))
                } else {
                    logger.c("Cancelling request because engine Job completed")
                    target.complete()
                }
                Unit
            }
            24 -> {
                // Disposes the handle whether the job ended normally or with a throwable.
                target as JobHandle
                p1 as Throwable?
                target.dispose()
                Unit
            }
            25 -> {
                target as c_2
                p1 as Throwable?
                val job = target.e as CompletableJob
                // Mirrors the outcome onto the job held by the target: null means normal
                // completion, and anything else completes it exceptionally with that throwable.
                if (p1 == null) job.complete() else job.completeExceptionally(p1)
                Unit
            }
            26 -> {
                // Here and in kind 27, the throwable is ignored and cancel is called with null
                // whatever the outcome.
                target as a2_2
                p1 as Throwable?
                target.cancel(null)
                Unit
            }
            27 -> {
                target as Subscription
                p1 as Throwable?
                target.cancel(null)
                Unit
            }
            else -> {
                target as StringBuilder
                val b = p1 as Byte
                // Encodes one byte: a space becomes "%20", a byte in neither safe set goes through
                // encodeByte, and any other byte is appended as the character with the same code.
                when {
                    b == ' '.code.toByte() -> target.append("%20")
                    !UrlEncoder.safeBytes.contains(b) && !UrlEncoder.extraSafeBytes.contains(b) -> target.append(UrlEncoder.encodeByte(b))
                    else -> target.append(b.toInt().toChar())
                }
                Unit
            }
        }
    }
}
