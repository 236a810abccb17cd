// Stand-in for an obfuscated copy of Firebase's UserAgentPublisher (host): the SDK user agent.
package hf;

public interface b_2 {
    String getUserAgent();
}
