// Stand-in for Fresco's ImageRequest.CacheChoice under a recovered name (same constants).
package imagerequest;

public enum CacheKind {
    SMALL,
    DEFAULT,
    DYNAMIC
}
