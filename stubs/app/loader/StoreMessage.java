// Stand-in for DataStore's internal Message (a read or an update the store's actor hands to the store).
package app.loader;

public abstract class StoreMessage {
}
