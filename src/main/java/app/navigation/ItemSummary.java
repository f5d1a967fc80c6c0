/*
 * Holds an item's title, subtitle, timestamp and selection flag.
 */
package app.navigation;

public final class ItemSummary {
    public String title;
    public String subtitle;
    public long timestamp;
    public boolean isSelected;
}
