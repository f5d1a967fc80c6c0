/*
 * Immutable pair of metres climbed and metres descended, compared and hashed field by field.
 */
package routing.geo;

public final class CommittedSwing {
    public final double downM;
    public final double upM;

    /**
     * Takes upM first and downM second, the reverse of the field declarations; swapping arguments
     * at a call site compiles and silently swaps climb and descent.
     */
    public CommittedSwing(double upM, double downM) {
        this.upM = upM;
        this.downM = downM;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommittedSwing)) {
            return false;
        }
        CommittedSwing committedSwing = (CommittedSwing) obj;
        return Double.compare(this.upM, committedSwing.upM) == 0 && Double.compare(this.downM, committedSwing.downM) == 0;
    }

    public int hashCode() {
        return Double.hashCode(this.downM) + (Double.hashCode(this.upM) * 31);
    }

    public String toString() {
        return "CommittedSwing(upM=" + this.upM + ", downM=" + this.downM + ")";
    }
}
