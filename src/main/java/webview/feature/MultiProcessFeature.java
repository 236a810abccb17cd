/*
 * Picks its enabled check by the variant given at construction: variant 0 needs the base check and
 * a "MULTI_PROCESS" check and then reads the multi-process flag from getStatics(), while any other
 * variant returns the base result only if the "MULTI_PROFILE" check passes, else false.
 */
package webview.feature;

public final class MultiProcessFeature extends WebViewFeatureBase {
    public final int variant;

    public MultiProcessFeature(String str, int i, String str2) {
        super(str, 2, str2);
        this.variant = i;
    }

    @Override
    public final boolean isEnabled() {
        int i = this.variant;
        boolean enabled = false;
        switch (i) {
            case 0:
                if (super.isEnabled() && n1.c_2.r("MULTI_PROCESS")) {
                    boolean flag = u4.a.a;
                    if (l.d.b()) {
                        enabled = n_2.a_2.getStatics().isMultiProcessEnabled();
                    } else {
                        // Reached only after both earlier checks passed, so a false l.d.b()
                        // surfaces as an exception rather than false.
                        throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
                    }
                }
                break;
            default:
                if (n1.c_2.r("MULTI_PROFILE")) {
                    return super.isEnabled();
                }
                break;
        }
        return enabled;
    }
}
