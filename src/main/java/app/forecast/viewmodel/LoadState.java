/*
 * Three load phases; the weather panel disables its toggle button while LOADING.
 */
package app.forecast.viewmodel;

public enum LoadState {
    IDLE,
    LOADING,
    ERROR;

    private static final u9.a_2 $ENTRIES = u2.l_2.h(values());
}
