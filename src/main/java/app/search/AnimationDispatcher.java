/*
 * Packs three captured values and an integer kind into one two-argument function whose invoke
 * branches on kind. Seven of the ten branches cast the first argument to p0.p_2 and forward the
 * captured values, in a kind-specific order, to a UI function such as a mode option, date picker
 * button or route search field. Kinds 2 and 8 instead read a change and a float amount and add the
 * amount to a shared Ref.FloatRef, with a Ref.BooleanRef letting the threshold action run once.
 * Kind 5 reads latitude and longitude. Every branch returns Unit.
 */
package app.search;

import java.time.LocalDate;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import app.garage.GarageForms;
import app.garage.GarageScreens;
import app.map.GeocodingResult;
import app.map3.RouteUtils;
import app.map4.MapViewModel;
import app.routing2.TravelMode;
import app.sections.ActionSections;
import app.tracks.TrackScreens;
import app.ui.MapSearch;

public final class AnimationDispatcher implements Function2 {

	/**
	 * Chooses the branch in invoke. Values 0 through 8 have their own case, and any other value
	 * falls to the default branch, which renders a geocoding result item.
	 */
	public final int kind;
	/**
	 * The three slots are untyped, and each branch casts them to the types it needs. A value that
	 * does not match its kind fails with ClassCastException only when invoke runs, not at
	 * construction.
	 */
	public final Object target;
	public final Object anchor;
	public final Object onFinished;

	public AnimationDispatcher(
		final Object target,
		final Object anchor,
		final Object onFinished,
		final int kind
	) {
		this.kind = kind;
		this.target = target;
		this.anchor = anchor;
		this.onFinished = onFinished;
	}

	@Override
	public final Object invoke(final Object source, final Object value) {
		switch (this.kind) {
			case 0: {
				final TravelMode target = (TravelMode)this.target;
				final Function1 anchor = (Function1)this.anchor;
				final b1.o_2 onFinished = (b1.o_2)this.onFinished;
				final p0.p_2 composer = (p0.p_2)source;
				MapSearch.ModeOption(target, anchor, onFinished, composer, p0.d_2.a0(385));
				break;
			}

			case 1: {
				final String target = (String)this.target;
				final Function0 anchor = (Function0)this.anchor;
				final Function0 onFinished = (Function0)this.onFinished;
				final p0.p_2 composer = (p0.p_2)source;
				ActionSections.MapCenter(target, anchor, onFinished, composer, p0.d_2.a0(1));
				break;
			}

			case 2: {
				final Ref.FloatRef target = (Ref.FloatRef)this.target;
				final Ref.BooleanRef anchor = (Ref.BooleanRef)this.anchor;
				final Function0 onFinished = (Function0)this.onFinished;
				final u1.q_2 change = (u1.q_2)source;
				final float dragAmount = (Float)value;
				change.a();
				// The total lives in the shared FloatRef, so it keeps growing across calls that
				// use the same ref. Drags of 10 and then 20 give 30, which passes 28 and runs
				// onFinished.
				final float d = target.element += dragAmount;
				// Fires once, after the accumulated drag passes the threshold
				if (!anchor.element && d > 28.0F) {
					// The flag is set before the callback and is never cleared here, so later
					// drags on the same BooleanRef skip the callback.
					anchor.element = true;
					onFinished.invoke();
				}

				return Unit.INSTANCE;
			}

			case 3: {
				final LocalDate target = (LocalDate)this.target;
				final Function1 anchor = (Function1)this.anchor;
				final Function0 onFinished = (Function0)this.onFinished;
				final p0.p_2 composer = (p0.p_2)source;
				GarageForms.DatePickerButton(
					target,
					anchor,
					onFinished,
					composer,
					p0.d_2.a0(385));
				break;
			}

			case 4: {
				final String target = (String)this.target;
				// Kind 4 reads the onFinished slot as a String and passes it before the Function1
				// held in anchor. This matches the four-argument constructor that fixes kind to 4.
				final String onFinished = (String)this.onFinished;
				final Function1 anchor = (Function1)this.anchor;
				final p0.p_2 composer = (p0.p_2)source;
				GarageScreens.TextSetting(target, onFinished, anchor, composer, p0.d_2.a0(433));
				break;
			}

			case 5: {
				final MapViewModel viewModel = (MapViewModel)this.target;
				final Function2 onMapClickOverride = (Function2)this.anchor;
				final p0.v0_2 errorMessage = (p0.v0_2)this.onFinished;
				final java.lang.Double lat = (java.lang.Double)source;
				final java.lang.Double lon = (java.lang.Double)value;
				// The error holder and the selected place are both cleared before the override
				// runs. The raw latitude and longitude are then passed on unchanged.
				errorMessage.setValue(null);
				viewModel.selectPlace(null);
				onMapClickOverride.invoke(lat, lon);
				break;
			}

			case 6: {
				final String skipResolution = (String)this.target;
				final Function1 category = (Function1)this.anchor;
				final b1.o_2 items = (b1.o_2)this.onFinished;
				final p0.p_2 composer = (p0.p_2)source;
				RouteUtils.RouteSearchField(skipResolution, category, items, composer, p0.d_2.a0(1));
				break;
			}

			case 7: {
				final Function0 origin = (Function0)this.target;
				final Function0 destination = (Function0)this.anchor;
				final Function0 toggle = (Function0)this.onFinished;
				final p0.p_2 composer = (p0.p_2)source;
				TrackScreens.TrackActions(origin, destination, toggle, composer, p0.d_2.a0(1));
				break;
			}

			case 8: {
				final Ref.FloatRef target = (Ref.FloatRef)this.target;
				final Ref.BooleanRef anchor = (Ref.BooleanRef)this.anchor;
				final p0.v0_2 onFinished = (p0.v0_2)this.onFinished;
				final u1.q_2 change = (u1.q_2)source;
				final float dragAmount = (Float)value;
				change.a();
				// Unlike kind 2, the sign of the total matters here. Above 24 it opens when not
				// expanded, and below -24 it closes when the holder reads true. For example, from
				// collapsed, drags of 15 and 12 give 27 and set TRUE.
				target.element += dragAmount;
				// Swiping past the threshold opens or closes once per gesture
				if (!anchor.element) {
					if (!TrackScreens.isExpanded(onFinished) && target.element > 24.0F) {
						anchor.element = true;
						onFinished.setValue(Boolean.TRUE);
					} else if ((Boolean)onFinished.getValue() && target.element < -24.0F) {
						anchor.element = true;
						onFinished.setValue(Boolean.FALSE);
					}
				}

				return Unit.INSTANCE;
			}

			default: {
				final GeocodingResult target = (GeocodingResult)this.target;
				final Function0 anchor0 = (Function0)this.anchor;
				final Function0 anchor1 = (Function0)this.onFinished;
				final p0.p_2 composer = (p0.p_2)source;
				RouteUtils.GeocodingResultItem(target, anchor0, anchor1, composer, p0.d_2.a0(1));
				break;
			}
		}

		return Unit.INSTANCE;
	}

	/**
	 * General constructor for when the second slot is a Kotlin function. The kind argument picks
	 * the branch that invoke will take.
	 */
	public AnimationDispatcher(
		final Object target,
		final Function anchor,
		final Object onFinished,
		final int changed,
		final int kind
	) {
		this.kind = kind;
		this.target = target;
		this.anchor = anchor;
		this.onFinished = onFinished;
	}

	/**
	 * Fixes kind to 4. The second String goes into onFinished and the callback into anchor, which
	 * is the order the kind-4 branch reads them.
	 */
	public AnimationDispatcher(
		final String target,
		final String onFinished,
		final Function1 anchor,
		final int changed
	) {
		this.kind = 4;
		this.target = target;
		this.onFinished = onFinished;
		this.anchor = anchor;
	}

}
