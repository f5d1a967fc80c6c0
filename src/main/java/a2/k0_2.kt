/*
 * Holds one zero-argument function object that runs one of many small bodies, chosen by caseIndex,
 * against the captured target. Each case first casts target to the type that case expects, so a
 * target of the wrong type makes invoke throw ClassCastException. Most cases change state on the
 * target and return Unit. Others build and return a value from it, such as an InputMethodManager,
 * a BaseInputConnection, a Float or a grouped map. Any caseIndex not matched by 0 through 28 falls
 * to the else branch.
 */
package a2

import android.content.Context
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import kotlin.jvm.internal.Lambda
import l0.o8_2

// Several lambda bodies share this class; caseIndex picks the one to run.
class k0_2(val target: Any?, val caseIndex: Int) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * The return type changes from case to case, so a caller must know which caseIndex it built to
     * use the result.
     */
    override operator fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val layoutState = (target as l0_2).D
                // Case 0 sets z on the primary state r, and sets w on the secondary state s only
                // when s exists.
                layoutState.r.z = true
                val secondary = layoutState.s
                if (secondary != null) {
                    secondary.w = true
                }
                Unit
            }
            1 -> {
                val delegate = target as t0_2
                val layoutState = delegate.J
                val parent = layoutState.a
                // Case 1 resets k to 0, then makes four passes over parent.v(). v() is fetched
                // again before each pass, so every pass sees the child list as it stands at that
                // point.
                layoutState.k = 0
                val children = layoutState.a.v()
                val firstCount = children.c
                if (firstCount > 0) {
                    val items = children.a
                    var index = 0
                    do {
                        val child = (items[index] as l0_2).D.r
                        // Each child's l is saved into k and l is reset to Int.MAX_VALUE. The
                        // third pass then compares t() against this saved value to find children
                        // that changed.
                        child.k = child.l
                        child.l = Int.MAX_VALUE
                        child.w = false
                        // A child marked InLayoutBlock is moved back to NotUsed, and any other
                        // value is kept.
                        if (child.o == i0.InLayoutBlock) {
                            child.o = i0.NotUsed
                        }
                        index++
                    } while (index < firstCount)
                }
                val secondChildren = parent.v()
                val secondCount = secondChildren.c
                if (secondCount > 0) {
                    val items = secondChildren.a
                    var index = 0
                    do {
                        val child = (items[index] as l0_2).D.r
                        // x.d is cleared on every child before A0().a() runs, and the fourth pass
                        // copies d into e afterwards.
                        child.x.d = false
                        index++
                    } while (index < secondCount)
                }
                // This call must sit between the reset passes and the comparison pass, because the
                // comparison reads values produced by it.
                delegate.o().A0().a()
                val thirdChildren = parent.v()
                val thirdCount = thirdChildren.c
                if (thirdCount > 0) {
                    val items = thirdChildren.a
                    var index = 0
                    do {
                        val child = items[index] as l0_2
                        // K() and y() run on the parent once for each child whose t() differs from
                        // its saved k. If t() is Int.MAX_VALUE, w0() also runs on that child.
                        if (child.D.r.k != child.t()) {
                            parent.K()
                            parent.y()
                            if (child.t() == Int.MAX_VALUE) {
                                child.D.r.w0()
                            }
                        }
                        index++
                    } while (index < thirdCount)
                }
                val fourthChildren = parent.v()
                val fourthCount = fourthChildren.c
                if (fourthCount > 0) {
                    val items = fourthChildren.a
                    var index = 0
                    do {
                        val child = (items[index] as l0_2).D.r
                        child.x.e = child.x.d
                        index++
                    } while (index < fourthCount)
                }
                Unit
            }
            2 -> {
                val layoutState = target as v0_2
                layoutState.a().c(layoutState.t)
                Unit
            }
            3 -> {
                val next = (target as o1_2).r
                // The call is skipped when r is null.
                if (next != null) {
                    next.X0()
                }
                Unit
            }
            4 -> androidx.lifecycle.s0_2.h(target as androidx.lifecycle.d1_2)
            5 -> {
                ma.h0_2.g((target as b2.e1_2).c, null)
                Unit
            }
            6 -> {
                (target as b2.f1_2).b = null
                Unit
            }
            7 -> {
                val holder = target as s.j_2
                val state = s.g_2.a
                holder.a.setValue(state)
                Unit
            }
            8 -> (target as d0.x0_2).d()
            9 -> {
                val companion = d0.u1_2.f
                val source = target as t.q0_2
                d0.u1_2(source, 0.0f)
            }
            10 -> {
                val owner = target as f0.o_2
                // Returns the system input method service looked up through the context of b.
                owner.b.context.getSystemService("input_method") as InputMethodManager
            }
            11 -> {
                val view: View = (target as f0.t_2).a
                // Passing false as the second argument makes this a connection for a view that is
                // not a full text editor.
                BaseInputConnection(view, false)
            }
            12 -> {
                val owner = target as g0.g_2
                // B is cleared before p, o and n run in that order, and the case then reports
                // true.
                owner.B = null
                g_2.p(owner)
                g_2.o(owner)
                g_2.n(owner)
                true
            }
            // Case 13 returns the target unchanged.
            13 -> target
            14 -> {
                val toggle = (target as k0.a_2).n
                // Flips the Boolean held in n, so true becomes false and false becomes true.
                toggle.setValue(!(toggle.getValue() as Boolean))
                Unit
            }
            15 -> {
                g_2.n(target as k0.b_2)
                Unit
            }
            16 -> {
                val owner = target as l0.p1_2
                ma.h0_2.w(owner.w0(), null, null, c7.c_2(owner, null, 5), 3)
                Unit
            }
            17 -> {
                val holder = target as x.t_2
                holder.d.b.h()
            }
            18 -> {
                (target as v2.b_2).B(125)
            }
            19 -> {
                val owner = target as o8_2
                owner.n.getValue() as Boolean
                Unit
            }
            20 -> {
                val holder = target as n0.o_2 as n0.q_2
                (holder.a.d() as Number).toFloat()
            }
            21 -> {
                val owner = target as o1.j0_2
                // h is advanced only while k still equals it. For example, with k = 3 and h() = 3,
                // h becomes 4. If h() is already 4, nothing changes.
                if (owner.k == owner.h.h()) {
                    owner.h.i(owner.h.h() + 1)
                }
                Unit
            }
            22 -> ba.l_2.i(target as Array<Any?>)
            23 -> {
                // Case 23 groups the entries by key. When an entry has data b, the key is paired
                // with that data through l0_2, so equal keys with different data land in separate
                // groups.
                val entries = (target as p0.f1_2).a
                val size = entries.size
                val grouped = n.y_2(size)
                val count = entries.size
                for (index in 0 until count) {
                    val entry = entries[index] as p0.m0_2
                    var value: Any = entry
                    val data = entry.b
                    val key = entry.a
                    val mapKey: Any
                    if (data != null) {
                        val boxedKey: Any = key
                        val entryData = entry.b
                        mapKey = p0.l0_2(boxedKey, entryData)
                    } else {
                        mapKey = key
                    }
                    // d returns the slot of an existing key, or a negative value for a missing
                    // key. For a missing key, inv() turns that value into the insert index, so -3
                    // becomes 2.
                    val slot = grouped.d(mapKey)
                    val isNew = if (slot < 0) true else false
                    val existing = if (isNew) null else grouped.c[slot]
                    if (existing != null) {
                        // A second value for a key goes through c0 with the existing value. From a
                        // third value on, a slot that already holds a list gets the new value
                        // appended to it.
                        if (ba.z_2.f(existing)) {
                            val list = ba.z_2.b(existing)
                            list.add(value)
                            value = list
                        } else {
                            value = o9.m_2.c0(existing, value)
                        }
                    }
                    if (isNew) {
                        val insertAt = slot.inv()
                        grouped.b[insertAt] = mapKey
                        grouped.c[insertAt] = value
                    } else {
                        grouped.c[slot] = value
                    }
                }
                p0.u0_2(grouped)
            }
            24 -> {
                val recomposer = target as p0.q1_2
                val awaiter: ma.l_2<Unit>?
                synchronized(recomposer.b) {
                    awaiter = recomposer.t()
                    // A state at or below ShuttingDown in enum order throws, and the awaiter is
                    // then never resumed.
                    if ((recomposer.r.getValue() as p0.n1_2).compareTo(p0.n1_2.ShuttingDown) <= 0) {
                        throw ma.h0_2.a("Recomposer shutdown; frame clock awaiter will never resume", recomposer.d)
                    }
                }
                if (awaiter != null) {
                    // The awaiter is resumed after the lock is released.
                    awaiter.resumeWith(Result.success(Unit))
                }
                Unit
            }
            25 -> {
                val owner = target as o8.c_2
                (owner.b as View).context.getSystemService("input_method") as InputMethodManager
            }
            26 -> {
                val view: View = (target as p2.c0_2).a
                BaseInputConnection(view, false)
            }
            27 -> {
                val source = target as ma.d0_2
                q.d_2.m(source.a())
            }
            28 -> {
                val owner = target as q.x0_2
                val running = owner.e
                // f takes l as a Long from the running object e, or 0 when e is null.
                owner.f = if (running != null) (running.l.getValue() as Number).toLong() else 0L
                Unit
            }
            else -> {
                val builder = target as q4.e0_2
                val context: Context = builder.a
                val navigatorProvider: q4.p0_2 = builder.v
                // The else branch reads a and v from the builder and returns a new f0_2.
                q4.f0_2()
            }
        }
    }
}
