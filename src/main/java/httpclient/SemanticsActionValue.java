/*
 * Adapts OkHttp Headers to the y8.m_2 interface. a() groups every header value under its
 * lower-cased name in a map ordered by name. d() returns null when a name has no values and
 * otherwise passes the values list to o9.l_2.s0. b() always returns true, and c() forwards the
 * callback together with this object to q5.a_2.Z.
 */
package httpclient;

import app.coroutines.BinaryActionLambda;

import ba.l_2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.Headers;

import y8.m_2;

public final class SemanticsActionValue implements m_2 {
    public final Headers headers;

    public SemanticsActionValue(Headers headers) {
        this.headers = headers;
    }

    @Override // y8.m_2
    public Set a() {
        Comparator comparator = String.CASE_INSENSITIVE_ORDER;
        l_2.f(comparator, "CASE_INSENSITIVE_ORDER");
        // The case-insensitive comparator keeps entries sorted by name, and names differing only
        // in case share one key.
        TreeMap treeMap = new TreeMap(comparator);
        Headers headers = this.headers;
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            String headerName = headers.b(i);
            Locale US = Locale.US;
            l_2.f(US, "US");
            String lowerCase = headerName.toLowerCase(US);
            l_2.f(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            List arrayList = (List) treeMap.get(lowerCase);
            if (arrayList == null) {
                // The first value seen for a name creates its list, and later values for that name
                // append to the same list.
                arrayList = new ArrayList(2);
                treeMap.put(lowerCase, arrayList);
            }
            // Values keep their order of appearance, so two Set-Cookie lines end up in one list in
            // the order they were sent.
            arrayList.add(headers.e(i));
        }
        return treeMap.entrySet();
    }

    @Override // y8.m_2
    public boolean b() {
        return true;
    }

    @Override // y8.m_2
    public void c(aa.e_2 function2) {
        q5.a_2.Z(this, (BinaryActionLambda) function2);
    }

    @Override // y8.m_2
    public String d(String name) {
        l_2.g(name, "name");
        List values = this.headers.f(name);
        // An empty result is treated as absence, so a missing header yields null and no empty list
        // is passed on.
        if (values.isEmpty()) {
            values = null;
        }
        if (values != null) {
            return (String) o9.l_2.s0(values);
        }
        return null;
    }
}
