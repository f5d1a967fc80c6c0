/*
 * Creates a ViewModel by finding the initializer registered for the requested class and running it
 * with the given extras, failing with IllegalArgumentException when none applies.
 */
package viewmodel;

import androidx.lifecycle.x0_2;
import androidx.lifecycle.z0_2;

import ba.f_2;
import ba.l_2;
import ba.x_2;

import java.util.Arrays;

/**
 * A factory that constructs ViewModels with the initializer registered for the requested class.
 *
 * @property initializers the [ViewModelInitializer]s that define how the ViewModels should be
 * constructed from the supplied extras.
 */
public final class InitializerViewModelFactory implements z0_2 {
    public final ViewModelInitializer[] initializers;

    public InitializerViewModelFactory(ViewModelInitializer... initializerArr) {
        l_2.g(initializerArr, "initializers");
        this.initializers = initializerArr;
    }

    @Override // androidx.lifecycle.z0_2
    public final x0_2 b(Class cls, MutableCreationExtras mutableCreationExtras) {
        // Every registered clazz is compared with equals against this converted value, not against
        // cls itself.
        f_2 kClass = x_2.a(cls);
        ViewModelInitializer[] initializerArray = this.initializers;
        ViewModelInitializer[] initializersCopy = (ViewModelInitializer[]) Arrays.copyOf(initializerArray, initializerArray.length);
        l_2.g(initializersCopy, "initializers");
        int length = initializersCopy.length;
        int i = 0;
        ViewModelInitializer viewModelInitializer;
        // Linear scan that stops at the first match, so if two initializers share a class the
        // earlier one wins; an empty array leaves viewModelInitializer null.
        while (true) {
            if (i >= length) {
                viewModelInitializer = null;
                break;
            }
            viewModelInitializer = initializersCopy[i];
            if (viewModelInitializer.clazz.equals(kClass)) {
                break;
            }
            i++;
        }
        x0_2 viewModel = null;
        if (viewModelInitializer != null) {
            aa.c_2 function1 = viewModelInitializer.initializer;
            if (function1 != null) {
                viewModel = (x0_2) function1.invoke(mutableCreationExtras);
            }
        }
        // Reached with null when no class matches, when the matching initializer is missing, or
        // when it returns null; all three cases throw the same message.
        if (viewModel != null) {
            return viewModel;
        }
        StringBuilder sb = new StringBuilder("No initializer set for given class ");
        sb.append(j0.a_2.E(kClass));
        String string = sb.toString();
        throw new IllegalArgumentException(string.toString());
    }
}
