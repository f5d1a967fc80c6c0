/*
 * Composable lambda for the search bar. When the query is empty, it emits nothing. Otherwise it
 * passes u6_2.g a remembered PresetAction wrapping onSearch, plus a SearchContent built with the
 * stored color.
 */
package search;

import app.search.PresetAction;
import app.search.SearchContent;

import l0.u6_2;

import n9.a0_2;

import app.runtime.l_2;
import app.runtime.p_2;

public final class SearchBarComposable implements aa.e_2 {
    public final long color;
    public final aa.c_2 onSearch;
    public final String query;

    public SearchBarComposable(String str, aa.c_2 function1, long j) {
        this.query = str;
        this.onSearch = function1;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        // The body runs unless the low two bits of the second argument equal 2 and composer.D()
        // returns true; in that case only composer.R() is called. For example, flags 6 (binary
        // 110) have low bits 2.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.D()) {
            // An empty query returns early, before any group is opened.
            if (this.query.length() <= 0) {
                return a0_2.a;
            }
            composer.W(-1043803805);
            boolean changed = composer.g(this.onSearch);
            aa.c_2 function1 = this.onSearch;
            Object remembered = composer.M();
            // The PresetAction is rebuilt only when onSearch changed or nothing has been
            // remembered yet (l_2.a). Recompositions with the same callback reuse the stored
            // instance.
            if (changed || remembered == l_2.a) {
                remembered = new PresetAction(10, function1);
                composer.g0(remembered);
            }
            composer.q(false);
            u6_2.g((aa.a_2) remembered, null, false, null, x0.f_2.b(1431121441, new SearchContent(3, this.color), composer), composer, 196608, 30);
            return a0_2.a;
        }
        composer.R();
        return a0_2.a;
    }
}
