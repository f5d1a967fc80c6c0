/*
 * Opens a document picker through an activity result launcher, offering GPX and XML MIME types
 * plus a catch-all. Both variants launch the same list of four types.
 */
package app.tracks;

import app.state.ActivityResultLauncher;

import functions.Function0;

import lang.Unit;

public final class OpenGpxPicker implements Function0 {
    public final int variant;
    public final ActivityResultLauncher launcher;

    public OpenGpxPicker(ActivityResultLauncher launcher, int i) {
        this.variant = i;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                String[] mimeTypes = {
                        "application/gpx+xml",
                        "application/xml",
                        "text/xml",
                        "*/*"
                };

                launcher.launch(mimeTypes);
                break;
            default:
                String[] mimeTypes2 = {
                        "application/gpx+xml",
                        "application/xml",
                        "text/xml",
                        "*/*"
                };

                launcher.launch(mimeTypes2);
                break;
        }
        return Unit.INSTANCE;
    }
}
