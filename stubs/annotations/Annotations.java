// Stand-in for kotlin-reflect's descriptor Annotations (the annotations of a declaration).
package annotations;

public interface Annotations {
}
