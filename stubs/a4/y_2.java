// Stand-in for an obfuscated Room DAO lambda over a raw SQLite connection: hands the connection to the body it was built with.
package a4;

import kotlin.jvm.functions.Function1;

public final class y_2 implements Function1<Object, Object> {
    private final Function1<Object, Object> body;

    public y_2(Function1<Object, Object> body) {
        this.body = body;
    }

    @Override
    public Object invoke(Object connection) {
        return body.invoke(connection);
    }
}
