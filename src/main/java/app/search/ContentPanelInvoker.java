/*
 * Captures every argument of ActionSections.ContentPanel in final fields and replays them each
 * time the function is invoked. invoke casts its first argument to p0.p_2 and passes it after the
 * stored values, together with an int built from a fixed constant, and then returns Unit. The
 * second argument of invoke is ignored. Nothing is mutated, so every call renders the panel with
 * the same captured values.
 */
package app.search;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.sections.ActionSections;
import app.text.TextSizeHolder;

public final class ContentPanelInvoker implements Function2 {


	public final List items;

	public final RouteDisplayStats state;

	public final boolean enabled;

	public final TextSizeHolder layout;

	public final boolean visible;

	/**
	 * The field names do not describe roles. Each field is handed to the ContentPanel parameter at
	 * the same position.
	 */
	public final Function0 callbackA;

	public final Function0 onFirst;

	public final Function1 onSecond;

	public final Function1 onThird;

	public final Function0 onFourth;

	public final Function0 action;

	public final Function0 actionB;

	public final Function0 actionC;

	public final Function0 actionD;

	public final Function0 actionE;

	public final Function2 actionF;

	public final boolean extras1;

	public final Function0 extras;

	public final Map values;

	public final boolean extrasFlagA;

	public final boolean extrasFlagB;

	public final Function0 onFifth;

	public final Function0 onSixth;

	public final Function0 onSeventh;

	public final Function0 onEighth;

	public final Function1 onNinth;

	public final String title;

	public final Function1 onTenth;

	public final b1.o_2 modifier;


	/**
	 * Stores the twenty-nine values in the order ContentPanel takes them, so invoke can pass them
	 * positionally.
	 */
	public ContentPanelInvoker(
		final List items,
		final RouteDisplayStats state,
		final boolean enabled,
		final TextSizeHolder layout,
		final boolean visible,
		final Function0 callbackA,
		final Function0 onFirst,
		final Function1 onSecond,
		final Function1 onThird,
		final Function0 onFourth,
		final Function0 action,
		final Function0 actionB,
		final Function0 actionC,
		final Function0 actionD,
		final Function0 actionE,
		final Function2 actionF,
		final boolean extras1,
		final Function0 extras,
		final Map values,
		final boolean extrasFlagA,
		final boolean extrasFlagB,
		final Function0 onFifth,
		final Function0 onSixth,
		final Function0 onSeventh,
		final Function0 onEighth,
		final Function1 onNinth,
		final String title,
		final Function1 onTenth,
		final b1.o_2 modifier,
		final int changed
	) {
		this.items = items;
		this.state = state;
		this.enabled = enabled;
		this.layout = layout;
		this.visible = visible;
		this.callbackA = callbackA;
		this.onFirst = onFirst;
		this.onSecond = onSecond;
		this.onThird = onThird;
		this.onFourth = onFourth;
		this.action = action;
		this.actionB = actionB;
		this.actionC = actionC;
		this.actionD = actionD;
		this.actionE = actionE;
		this.actionF = actionF;
		this.extras1 = extras1;
		this.extras = extras;
		this.values = values;
		this.extrasFlagA = extrasFlagA;
		this.extrasFlagB = extrasFlagB;
		this.onFifth = onFifth;
		this.onSixth = onSixth;
		this.onSeventh = onSeventh;
		this.onEighth = onEighth;
		this.onNinth = onNinth;
		this.title = title;
		this.onTenth = onTenth;
		this.modifier = modifier;
	}

	@Override
	public final Object invoke(final Object value0, final Object changed) {
		final p0.p_2 composer = (p0.p_2)value0;
		// The final ContentPanel argument comes from p0.d_2.a0 applied to a fixed constant, and it
		// is recomputed on every call.
		final int composed = p0.d_2.a0(14352385);
		// The argument order must match ContentPanel exactly. Many neighbouring slots share a
		// type, such as the runs of Function0, so a swapped pair would still compile but would
		// wire the wrong callback.
		ActionSections.ContentPanel(
			items,
			state,
			enabled,
			layout,
			visible,
			callbackA,
			onFirst,
			onSecond,
			onThird,
			onFourth,
			action,
			actionB,
			actionC,
			actionD,
			actionE,
			actionF,
			extras1,
			extras,
			values,
			extrasFlagA,
			extrasFlagB,
			onFifth,
			onSixth,
			onSeventh,
			onEighth,
			onNinth,
			title,
			onTenth,
			modifier,
			composer,
			composed);
		return Unit.INSTANCE;
	}


}
