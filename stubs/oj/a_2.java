// Stand-in for an obfuscated interface that MultiHolder declares; the recovered code calls none of its members.
package oj;

public interface a_2 {
}
