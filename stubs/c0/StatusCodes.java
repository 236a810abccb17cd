// Stand-in for an obfuscated R8 int-enum helper over Firebase Installations' RegistrationStatus (values 1..5: ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR).
package c0;

public final class StatusCodes {
    private StatusCodes() {
    }

    public static int[] valuesOf(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int ordinalOf(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
