package viewmodel;

import ba.f_2;
import ba.l_2;

/**
 * Pairs a class with the lambda used by [InitializerViewModelFactory] to create it.
 *
 * @param clazz the class that should be initialized
 * @param initializer a lambda that is used to initialize the given class.
 */
public final class ViewModelInitializer {
    public final f_2 clazz;
    public final aa.c_2 initializer;

    /**
     * Only the lambda is null-checked. The factory matches on clazz through equals.
     */
    public ViewModelInitializer(f_2 kClass, aa.c_2 function1) {
        l_2.g(function1, "initializer");
        this.clazz = kClass;
        this.initializer = function1;
    }
}
