/*
 * Two-argument function that renders a place result item (kind 0) or a track editor (kind 1), with
 * the kind chosen by the constructor used. The two constructors fill the shared slots differently.
 * The GeocodingCache one puts its Function0 in minimum and its aa.f_2 in onChange. The
 * TrackRepository one puts its Function1 in onChange and its Function0 in minimum. invoke casts
 * the slots back according to kind and takes the composer from its first argument.
 */
package app.search;

import app.dto.Track;

import app.data.repo.GeocodingCache;
import app.data.repo.TrackRepository;
import app.map3.TrackUtils;
import app.ui.MapSearch;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsDispatcher implements Function2 {

	public final int kind;
	public final Object source;
	public final String label;
	public final Object callback;
	public final Object flags;
	public final Function0 minimum;
	public final Function onChange;
	public final int maximum;

	/**
	 * Kind 1 constructor. maximum is later passed unchanged as the final argument to TrackEditor.
	 */
	public SettingsDispatcher(
		final String label,
		final TrackRepository source,
		final Track callback,
		final Function2 flags,
		final Function1 onChange,
		final Function0 state,
		final int changed,
		final int maximum
	) {
		this.kind = 1;
		this.label = label;
		this.source = source;
		this.callback = callback;
		this.flags = flags;
		this.onChange = onChange;
		this.minimum = state;
		this.maximum = maximum;
	}

	/**
	 * Kind 0 constructor. The two Double values stay boxed through invoke and reach
	 * PlaceResultItem without being unboxed.
	 */
	public SettingsDispatcher(
		final GeocodingCache source,
		final String label,
		final Double callback,
		final Double flags,
		final Function0 onChange,
		final aa.f_2 state,
		final int maximum
	) {
		this.kind = 0;
		this.source = source;
		this.label = label;
		this.callback = callback;
		this.flags = flags;
		this.minimum = onChange;
		this.onChange = state;
		this.maximum = maximum;
	}

	@Override
	public final Object invoke(final Object source, final Object element) {
		switch (this.kind) {
			case 0: {
				final GeocodingCache entry = (GeocodingCache)this.source;
				final java.lang.Double handler = (java.lang.Double)this.callback;
				final java.lang.Double action = (java.lang.Double)this.flags;
				final aa.f_2 value0 = (aa.f_2)this.onChange;
				// Kind 0 derives this int from maximum with its lowest bit set, so 2 becomes 3.
				// Kind 1 instead uses a fixed constant and passes maximum separately as its last
				// argument.
				final int composed = p0.d_2.a0(maximum | 1);
				final p0.p_2 composer = (p0.p_2)source;
				MapSearch.PlaceResultItem(entry, label, handler, action, this.minimum, value0, composer, composed);
				break;
			}

			default: {
				final TrackRepository result = (TrackRepository)this.source;
				final Track target = (Track)this.callback;
				final Function2 text = (Function2)this.flags;
				final Function1 onChange0 = (Function1)this.onChange;
				final p0.p_2 composer = (p0.p_2)source;
				final int composed = p0.d_2.a0(385);
				TrackUtils.TrackEditor(label, result, target, text, onChange0, this.minimum, composer, composed, maximum);
				break;
			}
		}

		return Unit.INSTANCE;
	}

}
