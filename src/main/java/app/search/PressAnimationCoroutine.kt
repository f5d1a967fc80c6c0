/*
 * Suspending helpers for a selectable track: one runs a press handler and a tap handler over
 * shared state, one forwards a favorite change to the view model, and one animates a scale value.
 */
package app.search

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import app.dto.TrackMapItemDto
import app.tracks.TracksViewModel
import input.ScrollScope
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import press.TapHandler

suspend fun pressAnimation(
    scope: ScrollScope,
    selected: Boolean,
    onTap: () -> Unit
) {
    // Both handlers get these same two refs, so anything one records is seen by the other.
    val pressState = ObjectRef<Any?>()
    val pressFlag = BooleanRef()
    t.c0_2.d(scope, PressLambda(pressState, pressFlag, 0), TapHandler(pressState, pressFlag, selected, onTap))
}

suspend fun setFavoriteAnimation(
    vm: TracksViewModel,
    track: TrackMapItemDto,
    selected: Boolean
) {
    vm.setFavorite(track, selected)
}

suspend fun scaleAnimation(
    animatable: Animatable<Float, *>,
    selected: Boolean,
    animationSpec: AnimationSpec<Float>
) {
    // Selected animates to full size, and unselected shrinks to 80 percent.
    val target = if (selected) 1f else 0.8f
    animatable.animateTo(targetValue = target, animationSpec = animationSpec)
}
