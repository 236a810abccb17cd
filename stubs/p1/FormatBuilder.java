// Stand-in for a readable-named copy of Media3's Format.Builder (e selection flags, d language, J accessibility channel, p initialization data); build() gives the real Format.
package p1;

import java.util.List;

public class FormatBuilder {
    public String id;
    public String containerMimeType;
    public String sampleMimeType;
    public int e;
    public String d;
    public int J = androidx.media3.common.Format.NO_VALUE;
    public List<byte[]> p;

    public androidx.media3.common.Format build() {
        return new androidx.media3.common.Format.Builder()
                .setId(id)
                .setContainerMimeType(containerMimeType)
                .setSampleMimeType(sampleMimeType)
                .setSelectionFlags(e)
                .setLanguage(d)
                .setAccessibilityChannel(J)
                .setInitializationData(p)
                .build();
    }
}
