// Stand-in for Google Play services' GoogleApiAvailabilityLight singleton (host: no Play services).
package app.availability;

public final class ApiAvailability {
    public static final ApiAvailability INSTANCE = new ApiAvailability();

    private ApiAvailability() {
    }
}
