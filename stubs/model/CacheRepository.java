// Stand-in for kotlin-reflect's PropertyGetterDescriptor under an invented name.
package model;

import descriptors.HttpRequest;

public interface CacheRepository extends HttpRequest {
}
