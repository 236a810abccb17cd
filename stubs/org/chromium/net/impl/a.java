// Stand-in for an obfuscated copy of Cronet's UrlResponseInfoImpl (Cronet host).
package org.chromium.net.impl;

public class a {
}
