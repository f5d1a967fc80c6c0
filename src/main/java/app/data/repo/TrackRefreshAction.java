/*
 * Suspend lambda over a PoiRepository and a CreatePoiRequestDto, with its behaviour chosen by the
 * variant. Variants 0 and 1 return owner.addLocalRoute(entry). Variant 2 calls reconcileRouteIds
 * before resolving entry.routeId, and variant 4 resolves the id without reconciling. Variant 3
 * applies the entry as a route update with null as the third argument and yields Unit. create
 * copies all three fields, and invoke runs a fresh copy with Unit.
 */
package app.data.repo;

import app.dto.CreatePoiRequestDto;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TrackRefreshAction extends SuspendLambda
		implements Function2 {
	public final int variant;
	public final PoiRepository owner;
	public final CreatePoiRequestDto entry;

	public TrackRefreshAction(
			PoiRepository owner,
			CreatePoiRequestDto entry,
			Continuation<? super Unit> continuation,
			int variant) {
		super(2, continuation);
		this.variant = variant;
		this.owner = owner;
		this.entry = entry;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		// Variants above 3 are all rebuilt as 4.
		return switch (this.variant) {
			case 0 -> new TrackRefreshAction(this.owner, this.entry, (Continuation<? super Unit>) continuation, 0);
			case 1 -> new TrackRefreshAction(this.owner, this.entry, (Continuation<? super Unit>) continuation, 1);
			case 2 -> new TrackRefreshAction(this.owner, this.entry, (Continuation<? super Unit>) continuation, 2);
			case 3 -> new TrackRefreshAction(this.owner, this.entry, (Continuation<? super Unit>) continuation, 3);
			default -> new TrackRefreshAction(this.owner, this.entry, (Continuation<? super Unit>) continuation, 4);
		};
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		int variant = this.variant;
		CoroutineScope p0 = (CoroutineScope) scope;
		Continuation p1 = (Continuation) completion;
		switch (variant) {
			case 0 -> {
				return ((TrackRefreshAction) this.create(p0, p1)).invokeSuspend(Unit.INSTANCE);
			}
			case 1 -> {
				return ((TrackRefreshAction) this.create(p0, p1)).invokeSuspend(Unit.INSTANCE);
			}
			case 2 -> {
				return ((TrackRefreshAction) this.create(p0, p1)).invokeSuspend(Unit.INSTANCE);
			}
			case 3 -> {
				// Unlike the other branches, variant 3 ignores what invokeSuspend returns and
				// always hands Unit back to the caller.
				TrackRefreshAction entry_1 = (TrackRefreshAction) this.create(p0, p1);
				Unit unit = Unit.INSTANCE;
				entry_1.invokeSuspend(unit);
				return unit;
			}
			default -> {
				return ((TrackRefreshAction) this.create(p0, p1)).invokeSuspend(Unit.INSTANCE);
			}
		}
	}

	@Override
	public final Object invokeSuspend(Object result) {
		int variant = this.variant;
		CreatePoiRequestDto entry = this.entry;
		PoiRepository owner = this.owner;
		switch (variant) {
			case 0:
				CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				j0.e_2.I(result);
				return owner.addLocalRoute(entry);
			case 1:
				CoroutineSingletons suspended_1 = CoroutineSingletons.COROUTINE_SUSPENDED;
				j0.e_2.I(result);
				return owner.addLocalRoute(entry);
			case 2:
				CoroutineSingletons suspended_2 = CoroutineSingletons.COROUTINE_SUSPENDED;
				j0.e_2.I(result);
				// Reconciling comes first, so entry.routeId is resolved against ids already
				// brought up to date by reconcileRouteIds.
				owner.reconcileRouteIds();
				return owner.resolveRouteId(entry.routeId);
			case 3:
				CoroutineSingletons suspended_3 = CoroutineSingletons.COROUTINE_SUSPENDED;
				j0.e_2.I(result);
				// Called as a static on PoiRepository with owner passed explicitly, and with null
				// as the last argument.
				PoiRepository.applyRouteUpdate(owner, entry, null);
				return Unit.INSTANCE;
			default:
				CoroutineSingletons suspended_4 = CoroutineSingletons.COROUTINE_SUSPENDED;
				j0.e_2.I(result);
				// Same lookup as variant 2 but without reconcileRouteIds, so it resolves against
				// whatever route ids are current.
				return owner.resolveRouteId(entry.routeId);
		}
	}
}
