/*
 * Holds one of six unrelated pairs of owner and state objects; whichever constructor ran sets
 * kind, and each kind uses pending as its own flag. Instance methods cast owner and state to the
 * types their kind's constructor stored, so calling a method on another kind ends in a
 * ClassCastException. Kind 0 holds an oa.h and an a2_2 used by cancelBack, kind 1 a y_2 with a
 * callback array, and kind 2 selection layout data. Kind 3 holds a lifecycle owner and its
 * saved-state registry, kind 4 the list searched by isSelected, and kind 5 the registrations and
 * filters read by createConstructor.
 */
package app.state;

import android.os.Bundle;

import androidx.lifecycle.i0;
import androidx.lifecycle.u_2;
import androidx.lifecycle.w_2;

import app.routing.t_2;

import g1.v_2;
import g1.x_2;

import app.garage.l0_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

import app.jobs.a2_2;
import app.jobs.h0_2;

import n.e0_2;
import n.y_2;

import u1.s_2;

import u6.r_2;

public final class TaskHolder {
    public final int kind;
    public final Object owner;
    public final Object state;
    /**
     * Meaning depends on kind. Kind 0 uses it to tell LocationSession.b whether to keep the
     * holder. Kind 1 clears it after a flush, kind 2 uses it as the start-handle flag, kind 3 sets
     * it once attached, and kind 5 uses it to allow the f5.i_2 fallback.
     */
    public boolean pending;

    public TaskHolder(n.l_2 source, k0.n_2 pointers) {
        this.kind = 4;
        this.owner = source;
        this.state = pointers;
    }

    /**
     * Calls a() on the owner, clears pending, then invokes the first c callbacks of state in index
     * order and finally calls g(); when c is 0 no callback runs.
     */
    public static final void runPending(TaskHolder taskHolder) {
        y_2 observed = (y_2) taskHolder.owner;
        observed.a();
        taskHolder.pending = false;
        r0.d_2 callbacks = (r0.d_2) taskHolder.state;
        int i = callbacks.c;
        if (i > 0) {
            Object[] items = callbacks.a;
            int i2 = 0;
            do {
                ((aa.a_2) items[i2]).invoke();
                i2++;
            } while (i2 < i);
        }
        callbacks.g();
    }

    public static final void commitTransaction(TaskHolder taskHolder) {
        y_2 modified = (y_2) taskHolder.owner;
        Object[] elements = modified.b;
        long[] metadata = modified.a;
        // Each long packs eight one-byte slot markers. The loop visits words 0 through
        // metadata.length - 2, so metadata of length 3 visits words 0 and 1; fewer than two words
        // skips the loop.
        int length = metadata.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = metadata[i];
                // skip groups in which every slot is empty or deleted
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    // For i below length the shifted value is 0, which gives 8 slots. At i equal
                    // to length, ~0 >>> 31 is 1, so only 7 slots are read, and the break below
                    // ends the scan.
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        // A marker byte below 128 marks an occupied slot, whose element is at
                        // index i * 8 + i3.
                        if ((j & 255) < 128) {
                            x_2 node = (x_2) elements[(i << 3) + i3];
                            // The node's record is looked up in the map held by g1.f_2.E(node).c
                            // and installed as node.t; a node with no record stops the commit
                            // before node.t changes.
                            v_2 record = (v_2) ((y_2) g1.f_2.E(node).c).e(node);
                            if (record == null) {
                                u0.l_2.D("committing a node that was not updated in the current transaction");
                                throw null;
                            }
                            node.t = record;
                        }
                        j >>= 8;
                    }
                    if (i2 != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                } else {
                    i++;
                }
            }
        }
        // These resets run only after every node has been updated, so a stopped commit reaches
        // none of them.
        modified.a();
        taskHolder.pending = false;
        ((r0.d_2) taskHolder.state).g();
    }

    public static String checkInstantiable(Class cls) {
        int modifiers = cls.getModifiers();
        // Interfaces are tested first because getModifiers also reports them as abstract, which
        // would otherwise produce the abstract-class message.
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ".concat(cls.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: ".concat(cls.getName());
        }
        return null;
    }

    /**
     * Scans state's list b for the first s_2 whose a matches id through u1.p_2.a and returns that
     * entry's h; it returns false when nothing matches or the list is empty.
     */
    public boolean isSelected(long id) {
        List list = (List) ((k0.n_2) this.state).b;
        Object obj = null;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Object item = list.get(i);
            if (u1.p_2.a(((s_2) item).a, id)) {
                obj = item;
                break;
            }
        }
        s_2 entry = (s_2) obj;
        if (entry != null) {
            return entry.h;
        }
        return false;
    }

    /**
     * Kind 0 only: passes a CancellationException and true to the owner's l, then cancels state.
     * LocationSession calls this before it drops or replaces a holder.
     */
    public void cancelBack() {
        ((oa.h) this.owner).l(new CancellationException("onBack cancelled"), true);
        ((a2_2) this.state).cancel(null);
    }

    /**
     * Kind 5 only. Tries candidates in order: the EnumSet and EnumMap handlers, the no-args
     * constructor, a default for collection and map types, then the f5.i_2 fallback. Failures
     * after the registration checks come back as objects carrying a message, not as exceptions.
     */
    public u6.o_2 createConstructor(z6.a_2 typeToken) {
        u6.o_2 specialConstructor;
        Type type = typeToken.b;
        Class<?> cls = typeToken.a;
        if (((HashMap) this.owner).get(type) != null) {
            throw new ClassCastException();
        }
        if (((HashMap) this.owner).get(cls) != null) {
            throw new ClassCastException();
        }
        org.maplibre.android.location.c_2 collectionConstructor = null;
        // Any EnumSet subtype takes the type-aware handler, while EnumMap matches only that exact
        // class.
        if (EnumSet.class.isAssignableFrom(cls)) {
            specialConstructor = new i0(type);
        } else if (cls == EnumMap.class) {
            specialConstructor = new q6.c_2(type, 27);
        } else {
            specialConstructor = null;
        }
        if (specialConstructor != null) {
            return specialConstructor;
        }
        // The filter verdict from the state list decides below whether reflection on the
        // constructor is allowed, refused or limited to public constructors.
        s6.s_2 filterResult = u6.d_2.e((ArrayList) this.state);
        if (!Modifier.isAbstract(cls.getModifiers())) {
            Constructor<?> constructor = null;
            try {
                constructor = cls.getDeclaredConstructor(null);
            } catch (NoSuchMethodException unused) {
            }
            if (constructor != null) {
                s6.s_2 allow = s6.s_2.ALLOW;
                // Without ALLOW, the constructor is refused when r_2.a.a(null, constructor) is
                // false, or when the verdict is BLOCK_ALL and the constructor is not public.
                if (filterResult != allow && (!r_2.a.a(null, constructor) || (filterResult == s6.s_2.BLOCK_ALL && !Modifier.isPublic(constructor.getModifiers())))) {
                    return new h9.g_2("Unable to invoke no-args constructor of " + cls + "; constructor is not accessible and ReflectionAccessFilter does not permit making it accessible. Register an InstanceCreator or a TypeAdapter for this type, change the visibility of the constructor or adjust the access filter.", 3);
                }
                // Only an ALLOW verdict makes the constructor accessible; if that fails, a u6.e_2
                // carrying the exception message is returned.
                if (filterResult == allow) {
                    u3.c_2 reflectionHelper = x6.c_2.a;
                    String str = null;
                    try {
                        constructor.setAccessible(true);
                    } catch (Exception ex) {
                        str = "Failed making constructor '" + x6.c_2.b(constructor) + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " + ex.getMessage();
                    }
                    if (str != null) {
                        return new u6.e_2(str, 1);
                    }
                }
                return new q6.c_2(constructor, 28);
            }
        }
        // Interfaces are tested from the most specific down. For example, List is abstract, so it
        // skipped the constructor step; it then fails the SortedSet, Set and Queue tests and gets
        // variant 17, while ArrayList already returned through its no-args constructor.
        if (Collection.class.isAssignableFrom(cls)) {
            if (SortedSet.class.isAssignableFrom(cls)) {
                collectionConstructor = new org.maplibre.android.location.c_2(14);
            } else if (Set.class.isAssignableFrom(cls)) {
                collectionConstructor = new org.maplibre.android.location.c_2(15);
            } else if (Queue.class.isAssignableFrom(cls)) {
                collectionConstructor = new org.maplibre.android.location.c_2(16);
            } else {
                collectionConstructor = new org.maplibre.android.location.c_2(17);
            }
        } else if (Map.class.isAssignableFrom(cls)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(cls)) {
                collectionConstructor = new org.maplibre.android.location.c_2(18);
            } else if (ConcurrentMap.class.isAssignableFrom(cls)) {
                collectionConstructor = new org.maplibre.android.location.c_2(19);
            } else if (SortedMap.class.isAssignableFrom(cls)) {
                collectionConstructor = new org.maplibre.android.location.c_2(20);
            } else {
                // A raw Map counts as having String keys; a parameterized Map is judged by its
                // first type argument, so Map<Integer, String> gets variant 21 and Map<String,
                // Integer> gets variant 22.
                boolean stringKeys = true;
                if (type instanceof ParameterizedType) {
                    Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    Objects.requireNonNull(keyType);
                    Type canonicalKeyType = u6.d_2.a(keyType);
                    Class keyClass = u6.d_2.g(canonicalKeyType);
                    canonicalKeyType.hashCode();
                    stringKeys = String.class.isAssignableFrom(keyClass);
                }
                if (stringKeys) {
                    collectionConstructor = new org.maplibre.android.location.c_2(22);
                } else {
                    collectionConstructor = new org.maplibre.android.location.c_2(21);
                }
            }
        }
        if (collectionConstructor != null) {
            return collectionConstructor;
        }
        // Reached only by types that are neither collections nor maps and lack a usable no-args
        // constructor; interfaces and abstract classes stop here with their message.
        String message = checkInstantiable(cls);
        if (message != null) {
            return new t_2(message);
        }
        // With ALLOW, pending chooses between the f5.i_2 fallback and the message that JDK Unsafe
        // is disabled; any other verdict gets the reflection-refused message.
        if (filterResult == s6.s_2.ALLOW) {
            if (this.pending) {
                return new f5.i_2(cls);
            }
            return new u6.e_2("Unable to create instance of " + cls + "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.", 0);
        }
        return new h9.g_2("Unable to create instance of " + cls + "; ReflectionAccessFilter does not permit using reflection or Unsafe. Register an InstanceCreator or a TypeAdapter for this type or adjust the access filter to allow using reflection.", 2);
    }

    public h0.l_2 getCrossedState() {
        h0.o_2 layout = (h0.o_2) this.state;
        // b = 3 and c = 5 give NOT_CROSSED, 5 and 3 give CROSSED, and equal values give COLLAPSED.
        int i = layout.b;
        int i2 = layout.c;
        if (i < i2) {
            return h0.l_2.NOT_CROSSED;
        }
        if (i > i2) {
            return h0.l_2.CROSSED;
        }
        return h0.l_2.COLLAPSED;
    }

    /**
     * Kind 3: must run while the lifecycle is still INITIALIZED. It adds a t4.b_2 observer and, on
     * the first attach only, an l0_2 observer for the registry. It then sets registry.b and
     * pending, which lets restore skip a second attach.
     */
    public void attach() {
        u_2 lifecycleOwner = (t4.f_2) this.owner;
        w_2 lifecycle = lifecycleOwner.i();
        if (lifecycle.c == androidx.lifecycle.p_2.INITIALIZED) {
            lifecycle.a(new t4.b_2(lifecycleOwner, 0));
            t4.e_2 registry = (t4.e_2) this.state;
            if (!registry.b) {
                lifecycle.a(new l0_2(registry, 3));
                registry.b = true;
                this.pending = true;
                return;
            }
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
    }

    public void restore(Bundle bundle) {
        if (!this.pending) {
            attach();
        }
        w_2 lifecycle = ((t4.f_2) this.owner).i();
        // Refused once the lifecycle has reached STARTED; the message names the current state.
        if (lifecycle.c.a(androidx.lifecycle.p_2.STARTED)) {
            throw new IllegalStateException("performRestore cannot be called when owner is " + lifecycle.c);
        }
        t4.e_2 registry = (t4.e_2) this.state;
        if (!registry.b) {
            throw new IllegalStateException("You must call performAttach() before calling performRestore(Bundle).");
        }
        // A registry restores only once: a null bundle stores null, otherwise the nested bundle
        // under the registry key is stored, and a second call throws.
        if (!registry.d) {
            Bundle bundle2 = null;
            if (bundle != null) {
                bundle2 = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            }
            registry.c = bundle2;
            registry.d = true;
            return;
        }
        throw new IllegalStateException("SavedStateRegistry was already restored.");
    }

    /**
     * Copies the restored bundle first, then each registered provider's bundle under its key, so a
     * provider overrides a restored entry with the same name; nothing is written when the result
     * is empty.
     */
    public void save(Bundle bundle) {
        Bundle bundle2 = new Bundle();
        t4.e_2 registry = (t4.e_2) this.state;
        Bundle bundle3 = registry.c;
        if (bundle3 != null) {
            bundle2.putAll(bundle3);
        }
        m.f_2 components = registry.a;
        m.d_2 iterator = new m.d_2(components);
        components.c.put(iterator, Boolean.FALSE);
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            bundle2.putBundle((String) entry.getKey(), ((t4.d_2) entry.getValue()).a());
        }
        if (!bundle2.isEmpty()) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle2);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                return "SingleSelectionLayout(isStartHandle=" + this.pending + ", crossed=" + getCrossedState() + ", info=\n\t" + ((h0.o_2) this.state) + ")";
            case 5:
                return ((HashMap) this.owner).toString();
            default:
                return super.toString();
        }
    }

    public TaskHolder(t4.f_2 lifecycleOwner) {
        this.kind = 3;
        this.owner = lifecycleOwner;
        this.state = new t4.e_2();
    }

    /**
     * Kind 1 starts with a new y_2 and a callback array of 16 slots.
     */
    public TaskHolder() {
        this.kind = 1;
        long[] emptyGroup = e0_2.a;
        this.owner = new y_2();
        this.state = new r0.d_2(new aa.a_2[16]);
    }

    /**
     * Kind 5: hashMap holds registrations looked up by type and raw class, arrayList holds the
     * filters passed to u6.d_2.e, and z allows the f5.i_2 fallback.
     */
    public TaskHolder(HashMap hashMap, boolean z, ArrayList arrayList) {
        this.kind = 5;
        this.owner = hashMap;
        this.pending = z;
        this.state = arrayList;
    }

    /**
     * Kind 0: owner comes from j0.a_2.a, and state comes from h0_2.w, which receives a b1.s_2
     * built from the session, the onBack action and this holder. pending is true only for holders
     * created by LocationSession.d.
     */
    public TaskHolder(ra.c_2 scope, boolean z, aa.e_2 onBack, LocationSession callback) {
        this.kind = 0;
        this.pending = z;
        this.owner = j0.a_2.a(-2, 4, oa.a_2.SUSPEND);
        this.state = h0_2.w(scope, null, null, new b1.s_2(callback, onBack, this, null), 3);
    }

    public TaskHolder(boolean z, h0.q_2 selection, h0.o_2 info) {
        this.kind = 2;
        this.pending = z;
        this.owner = selection;
        this.state = info;
    }
}
