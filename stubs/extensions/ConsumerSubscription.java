// Stand-in for AndroidX WindowManager's ConsumerAdapter.Subscription: removing it calls the extension's remove method with the same proxy.
package extensions;

import java.lang.reflect.Method;

public class ConsumerSubscription {
    private final Method removeMethod;
    private final Object extension;
    private final Object consumer;

    public ConsumerSubscription(Method removeMethod, Object extension, Object consumer) {
        this.removeMethod = removeMethod;
        this.extension = extension;
        this.consumer = consumer;
    }

    public void dispose() {
        try {
            removeMethod.invoke(extension, consumer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
