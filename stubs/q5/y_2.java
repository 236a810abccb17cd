// Stand-in for an obfuscated copy of expo-image-loader's load request: C is the suspending block (suspend () -> Bitmap) that loads the image.
package q5;

public class y_2 {
    public final Object C;

    public y_2(Object loadBlock) {
        this.C = loadBlock;
    }
}
