// Stand-in for an obfuscated R8-merged library holder; built from a class name it is Guava's MoreObjects.ToStringHelper (a chain of TaggedNode values from head to tail); built from audio processors it is Media3's DefaultAudioSink.DefaultAudioProcessorChain; built with kind 27 Fresco's BucketMap (nodes by size in primary, LRU list from secondary to tertiary).
package app.core;

public final class TypedHolder {
    public final String className;
    public final TaggedNode head = new TaggedNode(19, false);
    public Object tail = head;

    public TypedHolder(String className) {
        this.className = className;
    }

    /** The audio processors of the DefaultAudioProcessorChain role; null in the ToStringHelper role. */
    public app.processing.SoundProcessor[] processors;

    public TypedHolder(app.processing.SoundProcessor[] processors) {
        this.className = "DefaultAudioProcessorChain";
        this.processors = processors;
    }

    /** ClassName{name=value, value, ...}, as ToStringHelper prints it. */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(32).append(className).append('{');
        String separator = "";
        for (TaggedNode node = head.next; node != null; node = node.next) {
            builder.append(separator);
            separator = ", ";
            if (node.name != null) {
                builder.append(node.name).append('=');
            }
            Object value = node.value;
            if (value != null && value.getClass().isArray()) {
                String text = java.util.Arrays.deepToString(new Object[] {value});
                builder.append(text, 1, text.length() - 1);
            } else {
                builder.append(value);
            }
        }
        return builder.append('}').toString();
    }

    // kind 27: BucketMap
    public Object primary;
    public Object secondary;
    public Object tertiary;

    public TypedHolder(int kind) {
        this.className = null;
        if (kind == 27) {
            this.primary = new android.util.SparseArray<pool.PoolNode>();
        }
    }

    /** BucketMap.prune: unlinks a node from the LRU list, moving head and tail past it. */
    public void unlinkNode(pool.PoolNode node) {
        pool.PoolNode prev = node.prev;
        pool.PoolNode next = node.next;
        if (prev != null) {
            prev.next = next;
        }
        if (next != null) {
            next.prev = prev;
        }
        node.prev = null;
        node.next = null;
        if (node == secondary) {
            secondary = next;
        }
        if (node == tertiary) {
            tertiary = prev;
        }
    }
}
