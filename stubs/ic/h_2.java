// Stand-in for an obfuscated copy of Firebase measurement's upload request (passed with the connection; not kept).
package ic;

public final class h_2 {
}
