/*
 * One stop of a wind speed color scale: a speed value paired with red, green and blue components,
 * compared and hashed by all four fields.
 */
package app.map;

public final class WindColorStop {

    public final double speed;

    public final int red;

    public final int green;

    public final int blue;

    public WindColorStop(double speed, int red, int green, int blue) {
        this.speed = speed;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindColorStop)) {
            return false;
        }
        WindColorStop windColorStop = (WindColorStop) obj;
        // Speed goes through Double.compare, so NaN stops equal each other and 0.0 differs from
        // -0.0, while the three color channels use plain int equality.
        return Double.compare(this.speed, windColorStop.speed) == 0 && this.red == windColorStop.red && this.green == windColorStop.green && this.blue == windColorStop.blue;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.blue) + p.z0_2.a(this.green, p.z0_2.a(this.red, Double.hashCode(this.speed) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "WindColorStop(speed=" + this.speed + ", r=" + this.red + ", g=" + this.green + ", b=" + this.blue + ")";
    }
}
