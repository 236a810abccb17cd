// Stand-in for an obfuscated copy of Media3's DecoderInputBuffer as a sample stream fills it: flags holds the buffer flags (4 = end of stream).
package app.decoder;

public class DecoderInputBuffer {
    public int flags;
}
