/*
 * Immutable snapshot of the map tab: loaded tracks and points of interest, the current selection,
 * loading and failure status, basemap style, category and layer toggles, discover-mode data and a
 * destination. All fields are final, so callers change the tab by building a new instance with
 * copy and passing it to state.k. The copy mask says which of the twenty fields to keep from the
 * old snapshot. equals, hashCode and toString all walk the fields in declaration order.
 */
package app.map4;

import app.data.repo.DataSource;
import app.data.repo.FailureCause;
import app.dto.TrackDto;
import app.dto.TrackMapItemDto;
import app.map.MapStyle;
import app.poi.Poi;

import a3.ComposeLogs;
import ba.Intrinsics;
import n9.Pair;
import p.CanvasUtils;

import java.util.List;
import java.util.Set;

public final class MapTabUiState {
    /**
     * Non-null, checked in the constructor and again in copy. The same holds for pois, dataSource,
     * basemapStyle, activeOsmCategories, osmPois, communityPois and discoverItems.
     */
    public final List items;
    /**
     * May be null. Like selectedTrack, selectedPoi, dataCause, destinationLatLng and
     * destinationName, it is not null-checked, and hashCode counts a null as 0.
     */
    public final TrackMapItemDto selectedItem;
    public final TrackDto selectedTrack;
    public final List pois;
    public final Poi selectedPoi;
    /**
     * Compared by identity in equals, as are dataCause and basemapStyle.
     */
    public final DataSource dataSource;
    public final FailureCause dataCause;
    public final boolean isLoading;
    public final boolean isLoadingTrack;
    public final MapStyle basemapStyle;
    /**
     * Set of category keys. OsmCategoryCallback toggles single keys or swaps in all or none. While
     * it is non-empty, a position change that passes the distance check starts a reload.
     */
    public final Set activeOsmCategories;
    public final List osmPois;
    /**
     * When true, a position change that passes the distance check starts a separate load.
     */
    public final boolean showCommunityPois;
    public final List communityPois;
    /**
     * Flipped by MapTabActionCallback, which writes the same value to SavedPlacesSettings.enabled.
     */
    public final boolean showMySavedPlaces;
    /**
     * Set by MapTabCallbacks, which clears selectedItem and selectedTrack in the same copy.
     */
    public final boolean isDiscoverMode;
    public final List discoverItems;
    public final boolean isSavingDiscoverRoute;
    public final Pair destinationLatLng;
    public final String destinationName;

    /**
     * Throws on a null for any of the eight non-null fields. The checks run in declaration order,
     * so the message names the first null field among them.
     */
    public MapTabUiState(List items, TrackMapItemDto selectedItem, TrackDto selectedTrack, List pois, Poi selectedPoi, DataSource dataSource, FailureCause dataCause, boolean isLoading, boolean isLoadingTrack, MapStyle basemapStyle, Set activeOsmCategories, List osmPois, boolean showCommunityPois, List communityPois, boolean showMySavedPlaces, boolean isDiscoverMode, List discoverItems, boolean isSavingDiscoverRoute, Pair destinationLatLng, String destinationName) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(pois, "pois");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        Intrinsics.checkNotNullParameter(basemapStyle, "basemapStyle");
        Intrinsics.checkNotNullParameter(activeOsmCategories, "activeOsmCategories");
        Intrinsics.checkNotNullParameter(osmPois, "osmPois");
        Intrinsics.checkNotNullParameter(communityPois, "communityPois");
        Intrinsics.checkNotNullParameter(discoverItems, "discoverItems");
        this.items = items;
        this.selectedItem = selectedItem;
        this.selectedTrack = selectedTrack;
        this.pois = pois;
        this.selectedPoi = selectedPoi;
        this.dataSource = dataSource;
        this.dataCause = dataCause;
        this.isLoading = isLoading;
        this.isLoadingTrack = isLoadingTrack;
        this.basemapStyle = basemapStyle;
        this.activeOsmCategories = activeOsmCategories;
        this.osmPois = osmPois;
        this.showCommunityPois = showCommunityPois;
        this.communityPois = communityPois;
        this.showMySavedPlaces = showMySavedPlaces;
        this.isDiscoverMode = isDiscoverMode;
        this.discoverItems = discoverItems;
        this.isSavingDiscoverRoute = isSavingDiscoverRoute;
        this.destinationLatLng = destinationLatLng;
        this.destinationName = destinationName;
    }

    /**
     * Builds a changed snapshot from state. For field number i, counted from 0 in declaration
     * order, a set bit 2^i in mask keeps the old value and a clear bit takes the argument. With
     * all twenty bits set (1048575), nothing changes. 1048575 minus 1024 (bit 10) replaces only
     * activeOsmCategories. Arguments for kept fields are ignored, which is why callers pass null
     * or false in those positions.
     */
    public static MapTabUiState copy(MapTabUiState state, List items, TrackMapItemDto selectedItem, TrackDto selectedTrack, List pois, Poi selectedPoi, DataSource dataSource, FailureCause dataCause, boolean isLoading, boolean isLoadingTrack, MapStyle basemapStyle, Set activeOsmCategories, List osmPois, boolean showCommunityPois, List communityPois, boolean showMySavedPlaces, boolean isDiscoverMode, List discoverItems, boolean isSavingDiscoverRoute, Pair destinationLatLng, String destinationName, int mask) {
        List newItems = (mask & 1) != 0 ? state.items : items;
        TrackMapItemDto newSelectedItem = (mask & 2) != 0 ? state.selectedItem : selectedItem;
        TrackDto newSelectedTrack = (mask & 4) != 0 ? state.selectedTrack : selectedTrack;
        List newPois = (mask & 8) != 0 ? state.pois : pois;
        Poi newSelectedPoi = (mask & 16) != 0 ? state.selectedPoi : selectedPoi;
        DataSource newDataSource = (mask & 32) != 0 ? state.dataSource : dataSource;
        FailureCause newDataCause = (mask & 64) != 0 ? state.dataCause : dataCause;
        boolean newIsLoading = (mask & 128) != 0 ? state.isLoading : isLoading;
        boolean newIsLoadingTrack = (mask & 256) != 0 ? state.isLoadingTrack : isLoadingTrack;
        MapStyle newBasemapStyle = (mask & 512) != 0 ? state.basemapStyle : basemapStyle;
        Set newActiveOsmCategories = (mask & 1024) != 0 ? state.activeOsmCategories : activeOsmCategories;
        List newOsmPois = (mask & 2048) != 0 ? state.osmPois : osmPois;
        boolean newShowCommunityPois = (mask & 4096) != 0 ? state.showCommunityPois : showCommunityPois;
        List newCommunityPois = (mask & 8192) != 0 ? state.communityPois : communityPois;
        boolean newShowMySavedPlaces = (mask & 16384) != 0 ? state.showMySavedPlaces : showMySavedPlaces;
        boolean newIsDiscoverMode = (mask & 32768) != 0 ? state.isDiscoverMode : isDiscoverMode;
        List newDiscoverItems = (mask & 65536) != 0 ? state.discoverItems : discoverItems;
        boolean newIsSavingDiscoverRoute = (mask & 131072) != 0 ? state.isSavingDiscoverRoute : isSavingDiscoverRoute;
        Pair newDestinationLatLng = (mask & 262144) != 0 ? state.destinationLatLng : destinationLatLng;
        String newDestinationName = (mask & 524288) != 0 ? state.destinationName : destinationName;
        // These checks run after merging, so passing null for a non-null field whose bit is set is
        // fine. A cleared bit paired with null throws, naming that field.
        Intrinsics.checkNotNullParameter(newItems, "items");
        Intrinsics.checkNotNullParameter(newPois, "pois");
        Intrinsics.checkNotNullParameter(newDataSource, "dataSource");
        Intrinsics.checkNotNullParameter(newBasemapStyle, "basemapStyle");
        Intrinsics.checkNotNullParameter(newActiveOsmCategories, "activeOsmCategories");
        Intrinsics.checkNotNullParameter(newOsmPois, "osmPois");
        Intrinsics.checkNotNullParameter(newCommunityPois, "communityPois");
        Intrinsics.checkNotNullParameter(newDiscoverItems, "discoverItems");
        return new MapTabUiState(newItems, newSelectedItem, newSelectedTrack, newPois, newSelectedPoi, newDataSource, newDataCause, newIsLoading, newIsLoadingTrack, newBasemapStyle, newActiveOsmCategories, newOsmPois, newShowCommunityPois, newCommunityPois, newShowMySavedPlaces, newIsDiscoverMode, newDiscoverItems, newIsSavingDiscoverRoute, newDestinationLatLng, newDestinationName);
    }

    /**
     * Compares fields in declaration order and returns at the first difference. Lists, the set,
     * the nullable objects, the pair and the name use Intrinsics.areEqual.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapTabUiState)) {
            return false;
        }
        MapTabUiState mapTabUiState = (MapTabUiState) obj;
        if (!Intrinsics.areEqual(this.items, mapTabUiState.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedItem, mapTabUiState.selectedItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedTrack, mapTabUiState.selectedTrack)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pois, mapTabUiState.pois)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedPoi, mapTabUiState.selectedPoi)) {
            return false;
        }
        // Compared with != rather than areEqual, so two distinct objects that are equal by equals
        // still count as different here.
        if (this.dataSource != mapTabUiState.dataSource) {
            return false;
        }
        if (this.dataCause != mapTabUiState.dataCause) {
            return false;
        }
        if (this.isLoading != mapTabUiState.isLoading) {
            return false;
        }
        if (this.isLoadingTrack != mapTabUiState.isLoadingTrack) {
            return false;
        }
        if (this.basemapStyle != mapTabUiState.basemapStyle) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activeOsmCategories, mapTabUiState.activeOsmCategories)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.osmPois, mapTabUiState.osmPois)) {
            return false;
        }
        if (this.showCommunityPois != mapTabUiState.showCommunityPois) {
            return false;
        }
        if (!Intrinsics.areEqual(this.communityPois, mapTabUiState.communityPois)) {
            return false;
        }
        if (this.showMySavedPlaces != mapTabUiState.showMySavedPlaces) {
            return false;
        }
        if (this.isDiscoverMode != mapTabUiState.isDiscoverMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.discoverItems, mapTabUiState.discoverItems)) {
            return false;
        }
        if (this.isSavingDiscoverRoute != mapTabUiState.isSavingDiscoverRoute) {
            return false;
        }
        if (!Intrinsics.areEqual(this.destinationLatLng, mapTabUiState.destinationLatLng)) {
            return false;
        }
        return Intrinsics.areEqual(this.destinationName, mapTabUiState.destinationName);
    }

    /**
     * Folds the fields in declaration order into a running total, multiplying by 31 between
     * fields. Nullable fields contribute 0 when null. The last field is added without a further
     * multiplication.
     */
    public final int hashCode() {
        int hashCode = this.items.hashCode() * 31;
        TrackMapItemDto trackMapItemDto = this.selectedItem;
        int hashCode2 = (hashCode + (trackMapItemDto == null ? 0 : trackMapItemDto.hashCode())) * 31;
        TrackDto trackDto = this.selectedTrack;
        int hashCode3 = (hashCode2 + (trackDto == null ? 0 : trackDto.hashCode())) * 31;
        int hashCodeM = ComposeLogs.hashList(this.pois, hashCode3, 31);
        Poi poi = this.selectedPoi;
        int hashCode4 = (hashCodeM + (poi == null ? 0 : poi.hashCode())) * 31;
        int iHashCode = (this.dataSource.hashCode() + hashCode4) * 31;
        FailureCause failureCause = this.dataCause;
        int iHashCode2 = CanvasUtils.hashBoolean(CanvasUtils.hashBoolean((iHashCode + (failureCause == null ? 0 : failureCause.hashCode())) * 31, 31, this.isLoading), 31, this.isLoadingTrack);
        int iHashCode3 = (this.basemapStyle.hashCode() + iHashCode2) * 31;
        int iHashCode4 = (this.activeOsmCategories.hashCode() + iHashCode3) * 31;
        int iHashCode5 = CanvasUtils.hashBoolean(ComposeLogs.hashList(this.osmPois, iHashCode4, 31), 31, this.showCommunityPois);
        int iHashCode6 = CanvasUtils.hashBoolean(CanvasUtils.hashBoolean(ComposeLogs.hashList(this.communityPois, iHashCode5, 31), 31, this.showMySavedPlaces), 31, this.isDiscoverMode);
        int iHashCode7 = CanvasUtils.hashBoolean(ComposeLogs.hashList(this.discoverItems, iHashCode6, 31), 31, this.isSavingDiscoverRoute);
        Pair pair = this.destinationLatLng;
        int iHashCode8 = (iHashCode7 + (pair == null ? 0 : pair.hashCode())) * 31;
        String name = this.destinationName;
        return iHashCode8 + (name != null ? name.hashCode() : 0);
    }

    /**
     * Prints every field as name=value, in declaration order, inside MapTabUiState(...); null
     * fields print as null.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("MapTabUiState(items=");
        sb.append(this.items);
        sb.append(", selectedItem=");
        sb.append(this.selectedItem);
        sb.append(", selectedTrack=");
        sb.append(this.selectedTrack);
        sb.append(", pois=");
        sb.append(this.pois);
        sb.append(", selectedPoi=");
        sb.append(this.selectedPoi);
        sb.append(", dataSource=");
        sb.append(this.dataSource);
        sb.append(", dataCause=");
        sb.append(this.dataCause);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", isLoadingTrack=");
        sb.append(this.isLoadingTrack);
        sb.append(", basemapStyle=");
        sb.append(this.basemapStyle);
        sb.append(", activeOsmCategories=");
        sb.append(this.activeOsmCategories);
        sb.append(", osmPois=");
        sb.append(this.osmPois);
        sb.append(", showCommunityPois=");
        sb.append(this.showCommunityPois);
        sb.append(", communityPois=");
        sb.append(this.communityPois);
        sb.append(", showMySavedPlaces=");
        sb.append(this.showMySavedPlaces);
        sb.append(", isDiscoverMode=");
        sb.append(this.isDiscoverMode);
        sb.append(", discoverItems=");
        sb.append(this.discoverItems);
        sb.append(", isSavingDiscoverRoute=");
        sb.append(this.isSavingDiscoverRoute);
        sb.append(", destinationLatLng=");
        sb.append(this.destinationLatLng);
        sb.append(", destinationName=");
        sb.append(this.destinationName);
        sb.append(")");
        return sb.toString();
    }
}
