// Stand-in for an obfuscated copy of Media3's BinarySearchSeeker.SeekTimestampConverter: e is timeUsToTargetTime.
package n2;

public interface g_2 {
    long e(long timeUs);
}
