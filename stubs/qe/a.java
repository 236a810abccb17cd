// Stand-in for an obfuscated copy of an Expo helper built on an app context.
package qe;

public class a {
    public final re.a appContext;

    public a(re.a appContext) {
        this.appContext = appContext;
    }
}
