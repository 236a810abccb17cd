// Stand-in for an obfuscated library block of data whose length a lazy value reads (identity unsure: only length() is called).
package app.assets;

public class DataBlock {
    private final byte[] data;

    public DataBlock(byte[] data) {
        this.data = data;
    }

    public long length() {
        return data.length;
    }
}
