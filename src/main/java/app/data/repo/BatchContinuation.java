/*
 * Continuation frame for PoiRepository.syncOutbox. Its fields give that method a list, an
 * iterator, an index and the current entry to hold across a suspension, and resuming re-enters
 * syncOutbox with this frame.
 */
package app.data.repo;

import app.dto.CreatePoiRequestDto;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BatchContinuation extends ContinuationImpl {
	public Object result;
	public PoiRepository previous;
	public final PoiRepository owner;
	public int index;
	public Iterator cursor;
	public int label;
	public List items;
	public CreatePoiRequestDto entry;

	public BatchContinuation(PoiRepository owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Only the sign bit is added here; the lower bits of label stay as the owner left them.
		this.label |= 0x80000000;
		return owner.syncOutbox(this);
	}
}
