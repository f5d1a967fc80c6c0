/*
 * Carries a suspended GpxShareKt.exportAndShare call, with slots for a TrackDto and a Context. The
 * constructor takes only the completion. On resumption, the top bit of label is set before
 * exportAndShare is called again with three nulls and this object.
 */
package app.route;

import app.dto.TrackDto;

import android.content.Context;

import r9.d_2;
import t9.c_2;

public final class SuspendingContextContinuation extends c_2 {
	public TrackDto track;
	public Context context;
	public /* synthetic */ Object result;
	public int label;

	public SuspendingContextContinuation(d_2 completion) {
		super(completion);
	}

	// Stores the resumed value and re-enters the suspend function
	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return GpxShareKt.exportAndShare(null, null, null, this);
	}
}
