// Stand-in for an obfuscated copy of Play services' OnCompleteListener.
package dd;

public interface CompletionListener {
    void onComplete(TaskResult task);
}
