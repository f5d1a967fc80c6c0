/*
 * Continuation frame for RouteForecastRepository.fetchRouteForecast, with fields for a forecast
 * response, a key and a value kept across a suspension. Resuming re-enters fetchRouteForecast with
 * this frame.
 */
package app.data.repo;

import app.dto.RouteForecastResponseDto;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultRepoContinuation extends ContinuationImpl {
	public RouteForecastResponseDto entry;
	public Object value;
	public String key;
	public final RouteForecastRepository owner;
	public Object result;
	public int label;

	public ResultRepoContinuation(RouteForecastRepository owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= 0x80000000;
		return owner.fetchRouteForecast(null, this);
	}
}
