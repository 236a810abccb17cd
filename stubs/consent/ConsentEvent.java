// Stand-in for Firebase's Event carrying a DataCollectionDefaultChange payload.
package consent;

public final class ConsentEvent {
    public final DataCollectionChange settings;

    public ConsentEvent(DataCollectionChange settings) {
        this.settings = settings;
    }
}
