// Stand-in for an obfuscated library value rendered with toString.
package ij;

public interface f_2 {
}
