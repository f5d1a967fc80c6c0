/*
 * Immutable value describing one wind arrow to draw on the map: a position, a bearing in degrees,
 * a speed already rounded to a whole number, and a color string. Equality, hashing and the text
 * form all cover the five fields, so two markers built from the same inputs compare equal and hash
 * alike.
 */
package app.map;

public final class WindArrowMarker {

    public final double lat;

    public final double lng;

    public final float arrowBearingDeg;

    public final int speedMsRounded;

    public final String colorHex;

    public WindArrowMarker(double lat, double lng, float arrowBearingDeg, int speedMsRounded, String colorHex) {
        this.lat = lat;
        this.lng = lng;
        this.arrowBearingDeg = arrowBearingDeg;
        this.speedMsRounded = speedMsRounded;
        this.colorHex = colorHex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindArrowMarker)) {
            return false;
        }
        WindArrowMarker windArrowMarker = (WindArrowMarker) obj;
        // Double.compare rather than == makes a NaN coordinate equal to itself and tells 0.0 apart
        // from -0.0, which keeps equals consistent with Double.hashCode.
        if (Double.compare(this.lat, windArrowMarker.lat) != 0) {
            return false;
        }
        if (Double.compare(this.lng, windArrowMarker.lng) != 0) {
            return false;
        }
        if (Float.compare(this.arrowBearingDeg, windArrowMarker.arrowBearingDeg) != 0) {
            return false;
        }
        if (this.speedMsRounded != windArrowMarker.speedMsRounded) {
            return false;
        }
        return ba.l_2.b(this.colorHex, windArrowMarker.colorHex);
    }

    @Override
    public final int hashCode() {
        // colorHex.hashCode() is called directly, so a marker built with a null color throws
        // NullPointerException when it is hashed.
        return this.colorHex.hashCode() + p.z0_2.a(this.speedMsRounded, a3.a_2.c(this.arrowBearingDeg, a3.a_2.b(this.lng, Double.hashCode(this.lat) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WindArrowMarker(lat=");
        sb.append(this.lat);
        sb.append(", lng=");
        sb.append(this.lng);
        sb.append(", arrowBearingDeg=");
        sb.append(this.arrowBearingDeg);
        sb.append(", speedMsRounded=");
        sb.append(this.speedMsRounded);
        sb.append(", colorHex=");
        sb.append(this.colorHex);
        sb.append(")");
        return sb.toString();
    }
}
