/*
 * Suspendable two-argument task bound to an OfflinePackRepository and a TrackDto, with $caseProp
 * choosing which body runs. Case 0 creates routesDir, writes the track as JSON into the file from
 * routeFile(id) and returns n9.a0_2.a. Case 1 and every other value delete that same file and
 * return the Boolean from File.delete. invoke always builds a fresh copy through create with the
 * same case and runs it with n9.a0_2.a.
 */
package app.data.repo;

import app.dto.TrackDto;
import app.map3.ResultUtils;

import java.io.File;

public final class FileStoreWriteLambda extends t9.i_2 implements aa.e_2 {

    // Selects which of the merged lambda bodies runs.
    public final int $caseProp;

    public final OfflinePackRepository this$0;

    /**
     * The track whose id names the route file. Case 0 also serializes it.
     */
    public final TrackDto $payload;

    public FileStoreWriteLambda(final OfflinePackRepository offlinePackRepository, final TrackDto trackDto, final r9.d_2 continuation, final int $caseProp) {
        super(2, continuation);
        this.$caseProp = $caseProp;

        this.this$0 = offlinePackRepository;
        this.$payload = trackDto;
    }

    @Override
    public final r9.d_2 create(final Object o, final r9.d_2 continuation) {
        // Each copy keeps the repository, the track and the case. Any case other than 0 or 1 is
        // copied as 2, which still selects the delete body.
        switch (this.$caseProp) {
            default:
                return new FileStoreWriteLambda(this.this$0, this.$payload, continuation, 2);

            case 1:
                return new FileStoreWriteLambda(this.this$0, this.$payload, continuation, 1);

            case 0:
                return new FileStoreWriteLambda(this.this$0, this.$payload, continuation, 0);
        }
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.$caseProp) {
            default:
                return ((FileStoreWriteLambda) this.create((ma.d0_2) o, (r9.d_2) o2)).invokeSuspend(n9.a0_2.a);

            case 1:
                return ((FileStoreWriteLambda) this.create((ma.d0_2) o, (r9.d_2) o2)).invokeSuspend(n9.a0_2.a);

            // Case 0 discards the body's result and returns n9.a0_2.a. The other cases pass the
            // delete result straight through.
            case 0:
                final FileStoreWriteLambda lambda;
                lambda = (FileStoreWriteLambda) this.create((ma.d0_2) o, (r9.d_2) o2);
                lambda.invokeSuspend(n9.a0_2.a);
                return n9.a0_2.a;
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        switch (this.$caseProp) {
            default: {
                final s9.a_2 suspended;
                suspended = s9.a_2.COROUTINE_SUSPENDED;
                // The incoming value goes through ResultUtils.throwOnFailure before any file is
                // touched.
                ResultUtils.throwOnFailure(o);
                final String routeId;
                routeId = this.$payload.id;
                // File.delete returns false instead of throwing when the file is absent or cannot
                // be removed, so a missing route file gives false.
                return this.this$0.routeFile(routeId).delete();
            }

            case 1: {
                final s9.a_2 suspended;
                suspended = s9.a_2.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(o);
                final String routeId;
                routeId = this.$payload.id;
                return this.this$0.routeFile(routeId).delete();
            }

            case 0:
                final s9.a_2 suspended;
                suspended = s9.a_2.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(o);
                // mkdirs runs first so the file's parent directory exists before the write. Its
                // boolean result, false when the directory already exists, is ignored.
                this.this$0.routesDir.mkdirs();
                final File file;
                file = this.this$0.routeFile(this.$payload.id);
                final fb.d_2 json;
                json = this.this$0.json;
                // Writes the route as JSON text.
                y9.b_2.J(file, json.b(TrackDto.Companion.serializer(), this.$payload));
                return n9.a0_2.a;
        }
    }
}
