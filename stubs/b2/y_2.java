// Stand-in for an obfuscated copy of OkHttp's RouteSelector.Selection: the routes left to try (k = hasNext).
package b2;

import java.util.List;

public class y_2 {
    public final List routes;
    public int nextRouteIndex;

    public y_2(List routes) {
        this.routes = routes;
    }

    public boolean k() {
        return nextRouteIndex < routes.size();
    }
}
