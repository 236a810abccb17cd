// Stand-in for WorkManager's Preference entity (under an invented name): a key and its long value.
package app.dispatch2;

public final class WriteRequest {
    public final String key;
    public final Long value;

    public WriteRequest(String key, Long value) {
        this.key = key;
        this.value = value;
    }
}
