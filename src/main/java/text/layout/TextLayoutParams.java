/*
 * Value object for the text layout settings that PrecomputedText.Params carries: a TextPaint, a
 * text direction, a break strategy and a hyphenation frequency. It is built either from those
 * parts or from an existing Params. equals and hashCode look at the paint's individual text
 * attributes, not its identity, so two separately made but equally set up paints compare equal.
 */
package text.layout;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import app.routing.TextLayoutApi;

import java.util.Objects;

public final class TextLayoutParams {
    /**
     * The paint is held by reference, and its attributes are read on every call. Later changes to
     * the same TextPaint therefore change what equals, hashCode and toString report.
     */
    public final TextPaint paint;
    public final int breakStrategy;
    public final int hyphenationFrequency;
    public final TextDirectionHeuristic textDirection;

    public TextLayoutParams(TextPaint paint, TextDirectionHeuristic textDirectionHeuristic, int breakStrategy, int hyphenationFrequency) {
        // On API 29 and later, the settings also pass through TextLayoutApi's builder before the
        // fields are set. Below 29, only the fields are assigned.
        if (Build.VERSION.SDK_INT >= 29) {
            TextLayoutApi.applyBuilder(TextLayoutApi.obtainBuilder(paint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirectionHeuristic));
        }
        this.paint = paint;
        this.textDirection = textDirectionHeuristic;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        TextLayoutParams other2 = other instanceof TextLayoutParams ? (TextLayoutParams) other : null;
        // Checks the int settings first, then compares paint floats with exact !=. After that come
        // font feature settings through the null-tolerant TextUtils.equals, then flags, elegant
        // text height and locale lists. Any mismatch returns false before the typeface is checked.
        if (other2 == null || this.breakStrategy != other2.breakStrategy || this.hyphenationFrequency != other2.hyphenationFrequency || this.paint.getTextSize() != other2.paint.getTextSize() || this.paint.getTextScaleX() != other2.paint.getTextScaleX() || this.paint.getTextSkewX() != other2.paint.getTextSkewX() || this.paint.getLetterSpacing() != other2.paint.getLetterSpacing() || !TextUtils.equals(this.paint.getFontFeatureSettings(), other2.paint.getFontFeatureSettings()) || this.paint.getFlags() != other2.paint.getFlags() || this.paint.isElegantTextHeight() != other2.paint.isElegantTextHeight() || !this.paint.getTextLocales().equals(other2.paint.getTextLocales())) {
            return false;
        }
        // Typefaces are compared with null handled: both null counts as equal, while exactly one
        // null does not.
        if (this.paint.getTypeface() == null) {
            if (other2.paint.getTypeface() != null) {
                return false;
            }
        } else if (!this.paint.getTypeface().equals(other2.paint.getTypeface())) {
            return false;
        }
        // Text directions are compared by reference, so equality relies on both sides holding the
        // same heuristic instance.
        if (this.textDirection != other2.textDirection) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes eleven of the attributes that equals compares. Font feature settings are compared
        // in equals but not hashed, which only makes collisions more likely.
        Object[] objArr = new Object[11];
        objArr[0] = Float.valueOf(this.paint.getTextSize());
        objArr[1] = Float.valueOf(this.paint.getTextScaleX());
        objArr[2] = Float.valueOf(this.paint.getTextSkewX());
        objArr[3] = Float.valueOf(this.paint.getLetterSpacing());
        objArr[4] = Integer.valueOf(this.paint.getFlags());
        objArr[5] = this.paint.getTextLocales();
        objArr[6] = this.paint.getTypeface();
        objArr[7] = Boolean.valueOf(this.paint.isElegantTextHeight());
        objArr[8] = this.textDirection;
        objArr[9] = Integer.valueOf(this.breakStrategy);
        objArr[10] = Integer.valueOf(this.hyphenationFrequency);
        return Objects.hash(objArr);
    }

    @Override
    public final String toString() {
        // Produces a brace-wrapped, comma-separated text such as {textSize=14.0, textScaleX=1.0,
        // ...}. It includes font variation settings, which equals ignores, and leaves out flags
        // and font feature settings.
        String textSize = "textSize=" + this.paint.getTextSize();
        String textScaleX = ", textScaleX=" + this.paint.getTextScaleX();
        String textSkewX = ", textSkewX=" + this.paint.getTextSkewX();
        String letterSpacing = ", letterSpacing=" + this.paint.getLetterSpacing();
        String elegantTextHeight = ", elegantTextHeight=" + this.paint.isElegantTextHeight();
        String textLocale = ", textLocale=" + this.paint.getTextLocales();
        String typeface = ", typeface=" + this.paint.getTypeface();
        String variationSettings = ", variationSettings=" + this.paint.getFontVariationSettings();
        String textDir = ", textDir=" + this.textDirection;
        String breakStrategy = ", breakStrategy=" + this.breakStrategy;
        String hyphenationFrequency = ", hyphenationFrequency=" + this.hyphenationFrequency;
        StringBuilder sb = new StringBuilder();
        sb.append('{');
        sb.append(textSize);
        sb.append(textScaleX);
        sb.append(textSkewX);
        sb.append(letterSpacing);
        sb.append(elegantTextHeight);
        sb.append(textLocale);
        sb.append(typeface);
        sb.append(variationSettings);
        sb.append(textDir);
        sb.append(breakStrategy);
        sb.append(hyphenationFrequency);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Copies the four settings straight from an existing PrecomputedText.Params, with no builder
     * step.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }
}
