// Stand-in for the unidentified request that CounterSource loads (no member is read).
package media;

public class ImageRequest {
}
