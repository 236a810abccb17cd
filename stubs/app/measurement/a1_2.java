// Stand-in for an obfuscated copy of Expo's CallbacksDefinition (y = the names of the events a view exports).
package app.measurement;

public final class a1_2 {
    public final String[] y;

    public a1_2(String[] names) {
        this.y = names;
    }
}
