/*
 * View model holding the current query, the search results and an optional location. The query
 * starts as an empty string and the results start as InitialState. The constructor passes
 * androidx.lifecycle.s0_2.i(this) and a HttpSuspendLambda over this object to ma.h0_2.w. setQuery
 * updates the query holder, and setLocation replaces the location.
 */
package search;

import androidx.lifecycle.x0_2;

import app.data.repo.GeocodingCache;
import app.data.repo.PoiRepository;
import app.route.HttpSuspendLambda;

import ba.l_2;

import n9.k_2;

import pa.h0_2;
import pa.s0_2;

public final class SearchViewModel extends x0_2 {
    public k_2 location;
    public final GeocodingCache repository;
    public final PoiRepository poiRepository;
    public final s0_2 _queryState;
    public final s0_2 _results;
    public final s0_2 results;

    public SearchViewModel(GeocodingCache geocodingRepository, PoiRepository poiRepository) {
        l_2.g(geocodingRepository, "geocodingRepository");
        this.repository = geocodingRepository;
        this.poiRepository = poiRepository;
        this._queryState = h0_2.b("");
        this._results = h0_2.b(InitialState.INSTANCE);
        // results is the same object as _results, exposed under a second name.
        this.results = this._results;
        ma.h0_2.w(androidx.lifecycle.s0_2.i(this), null, null, new HttpSuspendLambda(this, null, 7), 3);
    }

    public final void setQuery(String query) {
        l_2.g(query, "query");
        this._queryState.k(null, query);
    }

    public final void setLocation(Double lat, Double lon) {
        // The location is set only when both coordinates are present; a null for either one clears
        // it, so no half-filled pair is ever stored.
        this.location = (lat == null || lon == null) ? null : new k_2(lat, lon);
    }
}
