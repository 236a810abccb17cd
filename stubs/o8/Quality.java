// Stand-in for an obfuscated copy of Fresco's QualityInfo.
package o8;

public class Quality {
    public final int quality;
    public final boolean goodEnough;
    public final boolean full;

    public Quality(int quality, boolean goodEnough, boolean full) {
        this.quality = quality;
        this.goodEnough = goodEnough;
        this.full = full;
    }
}
