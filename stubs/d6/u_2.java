// Stand-in for an obfuscated copy of Glide's ModelLoaderFactory: f0 is build.
package d6;

public interface u_2 {
    t_2 f0(z_2 multiFactory);
}
