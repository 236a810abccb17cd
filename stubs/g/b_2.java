// Stand-in for an obfuscated one-value callback: d delivers a success value (Play services' OnSuccessListener); in the other build the same name is AndroidX's ActivityResultCallback, whose j delivers an activity result.
package g;

public interface b_2 {
    void d(Object value);

    /** onActivityResult; a plain success listener takes the result as its value. */
    default void j(Object result) {
        d(result);
    }
}
