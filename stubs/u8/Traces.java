// Stand-in for an obfuscated copy of Fresco's FrescoSystrace, handing on to the real one.
package u8;

import com.facebook.imagepipeline.systrace.FrescoSystrace;

public final class Traces {
    private Traces() {
    }

    public static boolean isTracing() {
        return FrescoSystrace.isTracing();
    }
}
