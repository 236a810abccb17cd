// Stand-in for an image library's decoded image type.
package images;

public interface Image {
}
