/*
 * Updates a track's favorite flag in TrackRepository in one of two ways, chosen by mode. Modes 0
 * and 2, and any value other than 0 or 1, first drop the matching PendingFavoriteMutationDto from
 * the favorite outbox and then set the flag locally. Mode 1 only sets the flag locally. create
 * copies the captured repository, trackId and isFavorite into a fresh instance of the same mode
 * bound to the given continuation, and invoke runs create followed by invokeSuspend, so every run
 * works on its own copy. Each branch returns n9.a0_2.a once both static repository calls return.
 */
package app.data.repo;

public final class CacheTrackJob extends t9.i_2 implements aa.e_2 {
    /**
     * Selects the branch in create, invoke and invokeSuspend; only 1 skips the outbox step, and
     * every other value takes the outbox-removal path.
     */
    public final int mode;
    public final boolean isFavorite;
    public final TrackRepository repository;
    public final String trackId;

    /**
     * Stores the arguments unchanged; the mode comes last, after the continuation.
     */
    public CacheTrackJob(TrackRepository trackRepository, String str, boolean z, r9.d_2 continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.repository = trackRepository;
        this.trackId = str;
        this.isFavorite = z;
    }

    /**
     * Keeps the mode, so a mode-1 job always spawns mode-1 copies, while a mode of 2 or any value
     * outside 0 and 1 comes back as 2; for example, a job built with mode 5 creates a mode-2 copy.
     */
    @Override
    public final r9.d_2 create(Object obj, r9.d_2 continuation) {
        switch (this.mode) {
            case 0:
                return new CacheTrackJob(this.repository, this.trackId, this.isFavorite, continuation, 0);
            case 1:
                return new CacheTrackJob(this.repository, this.trackId, this.isFavorite, continuation, 1);
            default:
                return new CacheTrackJob(this.repository, this.trackId, this.isFavorite, continuation, 2);
        }
    }

    /**
     * Casts its two arguments to ma.d0_2 and r9.d_2, so an argument of any other type throws
     * ClassCastException before any repository call runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return ((CacheTrackJob) create((ma.d0_2) obj, (r9.d_2) obj2)).invokeSuspend(n9.a0_2.a);
            case 1:
                return ((CacheTrackJob) create((ma.d0_2) obj, (r9.d_2) obj2)).invokeSuspend(n9.a0_2.a);
            default:
                return ((CacheTrackJob) create((ma.d0_2) obj, (r9.d_2) obj2)).invokeSuspend(n9.a0_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s9.a_2 coroutineSingletons;
        switch (this.mode) {
            case 0:
                coroutineSingletons = s9.a_2.COROUTINE_SUSPENDED;
                j0.e_2.I(obj);
                // A new PendingFavoriteMutationDto is built from trackId and isFavorite for the
                // removal, and the outbox call runs before the local write.
                TrackRepository.removeFavoriteOutboxItem(this.repository, new PendingFavoriteMutationDto(this.trackId, this.isFavorite));
                TrackRepository.setFavoriteLocally(this.repository, this.trackId, this.isFavorite);
                return n9.a0_2.a;
            case 1:
                coroutineSingletons = s9.a_2.COROUTINE_SUSPENDED;
                j0.e_2.I(obj);
                // Mode 1 leaves the outbox untouched and only writes the local favorite state.
                TrackRepository.setFavoriteLocally(this.repository, this.trackId, this.isFavorite);
                return n9.a0_2.a;
            default:
                coroutineSingletons = s9.a_2.COROUTINE_SUSPENDED;
                j0.e_2.I(obj);
                TrackRepository.removeFavoriteOutboxItem(this.repository, new PendingFavoriteMutationDto(this.trackId, this.isFavorite));
                TrackRepository.setFavoriteLocally(this.repository, this.trackId, this.isFavorite);
                return n9.a0_2.a;
        }
    }
}
