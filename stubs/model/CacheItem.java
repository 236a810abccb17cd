// Stand-in for kotlin-reflect's SimpleFunctionDescriptor under an invented name.
package model;

import descriptors.HttpRequest;

public interface CacheItem extends HttpRequest {
}
