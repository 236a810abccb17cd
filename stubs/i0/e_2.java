// Stand-in for an obfuscated AndroidX core-provider reply consumer (RequestExecutor.ReplyRunnable's Consumer): accept takes the result on the reply handler.
package i0;

public interface e_2 {
    void accept(Object result);
}
