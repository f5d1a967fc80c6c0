/*
 * Contract for a favorites source that can suspend to fetch pending items and submit a mutation
 * for a track id, and that exposes an account key, a source id, a syncing flag, a state object and
 * a way to clear its cache.
 */
package app.data.repo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface FavoriteSource {
	Object fetchPending(Continuation continuation);

	String getAccountKey();

	void clearCache();

	String getSourceId();

	boolean isSyncing();

	pa.b0_2 observeState();

	Object submitMutation(String trackId, ContinuationImpl continuation);
}
