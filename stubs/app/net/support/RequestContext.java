// Stand-in for Cronet's request context handed to request callbacks (Cronet host).
package app.net.support;

public class RequestContext {
}
