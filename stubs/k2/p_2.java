// Stand-in for an obfuscated copy of Media3's ExtractorOutput (o track, l endTracks, p seekMap) merged with two more callbacks (g, e).
package k2;

public interface p_2 {
    /** track(id, type) */
    h0_2 o(int id, int type);

    /** endTracks */
    void l();

    /** seekMap */
    void p(b0_2 seekMap);

    void g(int from, Object to);

    void e();
}
