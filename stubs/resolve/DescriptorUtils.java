// Stand-in for kotlin-reflect's DescriptorUtils under the name the recovered code uses: isExcluded is the real isLocal.
package resolve;

import descriptors.DownloadState;

public final class DescriptorUtils {
    private DescriptorUtils() {
    }

    public static boolean isExcluded(DownloadState descriptor) {
        return kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils.isLocal(descriptor.unwrap());
    }
}
