// Stand-in for an obfuscated copy of Glide's MultiModelLoaderFactory: a builds the loader from one model class to one data class.
package d6;

public interface z_2 {
    t_2 a(Class modelClass, Class dataClass);
}
