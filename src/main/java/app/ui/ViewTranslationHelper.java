/*
 * Installs or removes the shared TranslationCallback singleton as a view's translation callback.
 */
package app.ui;

import android.view.View;

public final class ViewTranslationHelper {
    public static final ViewTranslationHelper INSTANCE = new ViewTranslationHelper();

    public final void clearTranslationCallback(View view) {
        view.clearViewTranslationCallback();
    }

    public final void setTranslationCallback(View view) {
        TranslationCallback translationCallback = TranslationCallback.INSTANCE;
        // This second reference is unused; only the first is passed to the view.
        TranslationCallback translationCallback2 = TranslationCallback.INSTANCE;
        view.setViewTranslationCallback(translationCallback);
    }
}
