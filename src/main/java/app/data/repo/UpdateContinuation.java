/*
 * Continuation frame for GeocodingCache.search, with lower and upper Double fields, two strings
 * and a geocoding response kept across a suspension. Resuming re-enters search with this frame and
 * null or zero for its other arguments.
 */
package app.data.repo;

import app.dto.GeocodingResponseDto;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
	public Double lower;
	public Double upper;
	public GeocodingCache previous;
	public final GeocodingCache owner;
	public Object result;
	public int label;
	public String key;
	public String name;
	public GeocodingResponseDto entry;

	public UpdateContinuation(GeocodingCache owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Only the sign bit is added; the lower bits of label stay as the owner set them.
		this.label |= 0x80000000;
		return owner.search(null, 0, null, null, this);
	}
}
