// Stand-in for an obfuscated copy of Media3's ExoMediaDrm.ProvisionRequest: the provisioning data and the server URL.
package z1;

public final class q_2 {
    public final byte[] a;
    public final String b;

    public q_2(byte[] data, String defaultUrl) {
        this.a = data;
        this.b = defaultUrl;
    }
}
