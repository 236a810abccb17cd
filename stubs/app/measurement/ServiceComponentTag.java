// Stand-in for the marker argument the shrunk Firebase measurement build passes to pick the init task (Google Play services host).
package app.measurement;

public final class ServiceComponentTag {
}
