// Stand-in for an obfuscated checked exception carrying an error code (b).
package a5;

public class l extends Exception {
    public final int b;

    public l(String message, int code) {
        super(message);
        this.b = code;
    }
}
