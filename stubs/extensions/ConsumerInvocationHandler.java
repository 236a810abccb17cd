// Stand-in for AndroidX WindowManager's ConsumerAdapter handler: a java.util.function.Consumer proxy that passes values of the expected class to the listener.
package extensions;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import windowlayout.LayoutInfoListener;

public class ConsumerInvocationHandler implements InvocationHandler {
    private final KClass<?> clazz;
    private final LayoutInfoListener listener;

    public ConsumerInvocationHandler(KClass<?> clazz, LayoutInfoListener listener) {
        this.clazz = clazz;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        int count = args == null ? 0 : args.length;
        if (name.equals("accept") && count == 1) {
            listener.accept(JvmClassMappingKt.getJavaClass(clazz).cast(args[0]));
            return null;
        }
        if (name.equals("equals") && count == 1) {
            return proxy == args[0];
        }
        if (name.equals("hashCode") && count == 0) {
            return listener.hashCode();
        }
        if (name.equals("toString") && count == 0) {
            return listener.toString();
        }
        throw new UnsupportedOperationException("Unexpected method call object:" + proxy + ", method: " + method + ", args: " + java.util.Arrays.toString(args));
    }
}
