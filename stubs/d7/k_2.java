// Stand-in for an obfuscated copy of Fresco's QualityInfo, over a real one.
package d7;

import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;

public class k_2 {
    public static final k_2 FULL = new k_2(ImmutableQualityInfo.FULL_QUALITY);

    public final QualityInfo real;

    public k_2(QualityInfo real) {
        this.real = real;
    }
}
