/*
 * Re-invokes BearingMath.buttonRow with the item list, flag, callback and defaults captured at
 * construction, passing along the p_2 composer it is called with.
 */
package app.route;

import functions.c_2;
import functions.e_2;
import app.map3.BearingMath;
import app.input.lambda.l_2;
import n9.a0_2;
import app.runtime.d_2;
import app.runtime.p_2;

import java.util.List;

public final class ButtonRowLambda implements e_2 {
	public final int changed;

	public final List items;

	public final boolean flag;

	public final c_2 callback;

	public final int defaults;

	public ButtonRowLambda(List items, boolean flag, c_2 callback, int changed, int defaults) {
		this.items = items;
		this.flag = flag;
		this.callback = callback;
		this.changed = changed;
		this.defaults = defaults;
	}

	// Recomposes the row with the captured arguments, forcing the changed flags
	@Override
	public final Object invoke(Object obj, Object obj2) {
		p_2 composer = (p_2) obj;
		((Integer) obj2).intValue();
		// Sets bit 0 of the captured changed value before handing it to d_2.a0; for example, a
		// captured 6 becomes 7.
		int updatedFlags = d_2.a0(this.changed | 1);
		BearingMath.buttonRow(this.items, l_2.a, this.flag, this.callback, composer, updatedFlags, this.defaults);
		return a0_2.a;
	}
}
