// Stand-in for an obfuscated copy of Glide's ModelLoader (marker: the loaders a factory builds).
package d6;

public interface t_2 {
}
