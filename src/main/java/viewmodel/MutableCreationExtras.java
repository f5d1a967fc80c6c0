package viewmodel;

import ba.l_2;

/**
 * Creation extras that start out as a copy of the given extras.
 */
public final class MutableCreationExtras extends CreationExtras {

    /**
     * The int argument is ignored; the instance always starts from the empty extras.
     */
    public MutableCreationExtras(int i) {
        this(EmptyCreationExtras.INSTANCE);
    }

    @Override // viewmodel.CreationExtras
    public final Object get(CreationExtrasKey key) {
        return map.get(key);
    }

    public MutableCreationExtras(CreationExtras creationExtras) {
        l_2.g(creationExtras, "initialExtras");
        // The given extras' entries are copied into this instance's map.
        map.putAll(creationExtras.map);
    }
}
