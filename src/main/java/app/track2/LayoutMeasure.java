package app.track2;

import app.density.ScreenDensity;
import app.font.FontResolver;
import app.map3.ResultUtils;
import regex.StringUtils;
import app.textlayout.FontFamilyHolder;
import app.textlayout.TextParagraph;
import app.unit.SizePacking;

/**
 * Static helpers that measure laid-out text.
 */
public abstract class LayoutMeasure {
    /** Sample text of ten characters used for the default measurement. */
    public static final String sizeLabel = StringUtils.repeat(10, "H");

    /** Lays out {@code text} and returns its width and height packed into one long. */
    public static final long measureSize(FontFamilyHolder fontFamily, ScreenDensity density, FontResolver resolver, String text, int maxLines) {
        // Width is the paragraph's intrinsic measure and height its laid-out height, each rounded
        // to an int before packing.
        TextParagraph paragraph = ResultUtils.layout(text, fontFamily, SizePacking.of(0, 0, 15), density, resolver, maxLines, 64);
        return SizePacking.pack(KeyEventUtils.roundToInt(paragraph.intrinsics.measure()), KeyEventUtils.roundToInt(paragraph.height()));
    }

    public static long measureSizeDefault(FontFamilyHolder fontFamily, ScreenDensity density, FontResolver resolver) {
        // Measures ten "H" characters on a single line.
        return measureSize(fontFamily, density, resolver, sizeLabel, 1);
    }
}
