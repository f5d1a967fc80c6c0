/*
 * Holds the UI state for the track list in three state flows, along with the id and name of the
 * selected track. Each public flow is the same object as its mutable one, so every write through
 * the mutable field is seen by readers of the public one.
 */
package app.route;

import app.data.repo.TrackRepository;

public final class TracksViewModel extends androidx.lifecycle.x0_2 {
    /**
     * Both selection fields start out null and can be reassigned freely, because they are not
     * final.
     */
    public String selectedTrackId;
    public String selectedTrackName;
    public final pa.s0_2 error;
    public final pa.s0_2 isLoading;
    public final pa.s0_2 mutableError;
    public final pa.s0_2 mutableIsLoading;
    public final pa.s0_2 mutableUiState;
    public final pa.s0_2 uiState;
    public final TrackRepository tracksRepository;

    public TracksViewModel(TrackRepository tracksRepository) {
        super();
        ba.l_2.g(tracksRepository, "tracksRepository");
        this.tracksRepository = tracksRepository;
        // The UI state starts as TracksLoading, loading starts as false and the error starts as
        // null.
        pa.s0_2 uiFlow = pa.h0_2.b(TracksLoading.INSTANCE);
        this.mutableUiState = uiFlow;
        this.uiState = uiFlow;
        pa.s0_2 loadingFlow = pa.h0_2.b(Boolean.valueOf(false));
        this.mutableIsLoading = loadingFlow;
        this.isLoading = loadingFlow;
        pa.s0_2 errorFlow = pa.h0_2.b(null);
        this.mutableError = errorFlow;
        this.error = errorFlow;
    }
}
