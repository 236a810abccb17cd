// Stand-in for Firebase's DataCollectionDefaultChange: whether automatic data collection is enabled.
package consent;

public final class DataCollectionChange {
    public final boolean enabled;

    public DataCollectionChange(boolean enabled) {
        this.enabled = enabled;
    }
}
