// Stand-in for Firebase measurement's component registry (Google Play services host): counts created and initialized components.
package app.measurement;

public class ServiceComponent {
    public int createCount;
    public int initCount;
}
