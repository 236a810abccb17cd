// Stand-in for an obfuscated R8-merged library holder; built from a class name it is Guava's MoreObjects.ToStringHelper (a chain of TaggedNode values from head to tail); built from audio processors it is Media3's DefaultAudioSink.DefaultAudioProcessorChain; built with kind 27 Fresco's BucketMap (nodes by size in primary, LRU list from secondary to tertiary); built from a SoundPool the sound-effect loader (pool in primary, pending loads by sample id in tertiary).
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

    // The sound-effect loader: primary is the SoundPool, tertiary the loads waiting for
    // SoundLoadListener, by sample id.
    public TypedHolder(android.media.SoundPool pool) {
        this.className = null;
        this.primary = pool;
        this.tertiary = new java.util.LinkedHashMap<Integer, jo.p_2>();
        pool.setOnLoadCompleteListener(new app.diagnostics.SoundLoadListener(this));
    }

    /**
     * suspend fun loadSound(path: String): Int, the sample id once the pool has loaded the file; a
     * caller that is no compiled frame (a Kotlin caller's continuation) is wrapped in one.
     */
    public Object loadSound(String path, kotlin.coroutines.Continuation<Object> completion) {
        app.diagnostics.LoadContinuation frame;
        if (completion instanceof app.diagnostics.LoadContinuation
                && (((app.diagnostics.LoadContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (app.diagnostics.LoadContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new app.diagnostics.LoadContinuation(this, completion instanceof zk.c_2 ? (zk.c_2) completion : new zk.c_2(completion) {
                @Override
                public Object p(Object result) {
                    return result;
                }
            });
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(result);
                jo.q_2<Integer> pending = new jo.q_2<>();
                int sampleId = ((android.media.SoundPool) primary).load(path, 1);
                ((java.util.LinkedHashMap<Integer, jo.p_2>) tertiary).put(sampleId, pending);
                frame.path = path;
                frame.loadResult = pending;
                frame.label = 1;
                return pending.await(frame);
            }
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
