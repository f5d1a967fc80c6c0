/*
 * Creates one shared fb.r_2 value when the class loads.
 */
package app.data.repo;

public abstract class JsonModuleHolder {

    public static final fb.r_2 serializer;

    static {
        serializer = mb.b_2.Z(new ab.i_2(29));
    }
}
