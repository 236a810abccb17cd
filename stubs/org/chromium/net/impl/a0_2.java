// Stand-in for an obfuscated copy of Cronet's JavaUploadDataSinkBase: m = its request, h_2 = the upload read count.
package org.chromium.net.impl;

public class a0_2 {
    public final d0_2 m;
    public int h_2;

    public a0_2(d0_2 request) {
        this.m = request;
    }
}
