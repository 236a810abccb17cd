// Stand-in for an obfuscated copy of Cronet's UrlResponseInfo (the API type the callback receives).
package bm;

public abstract class q_2 {
}
