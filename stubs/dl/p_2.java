// Stand-in for an obfuscated copy of OkHttp's RouteSelector: c = hasNext (proxies or postponed routes left).
package dl;

import java.util.ArrayList;
import java.util.List;

public class p_2 {
    public final List proxies;
    public int nextProxyIndex;
    public final List postponedRoutes = new ArrayList();

    public p_2(List proxies) {
        this.proxies = proxies;
    }

    public boolean c() {
        return nextProxyIndex < proxies.size() || !postponedRoutes.isEmpty();
    }
}
