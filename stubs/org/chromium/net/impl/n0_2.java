// Stand-in for an obfuscated copy of Cronet's UrlResponseInfoImpl (the second build's name; Cronet host).
package org.chromium.net.impl;

public class n0_2 extends a {
}
