// Stand-in for Cronet's CronetPccAuditLogger (Cronet host): logs the native stack's private-compute audit record, which the host has none of.
package org.chromium.net.impl;

public final class CronetPccAuditLogger {
    private CronetPccAuditLogger() {}

    public static void a() {}
}
