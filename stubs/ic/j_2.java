// Stand-in for an obfuscated copy of Play services' RemoteCall (the body of an API call: the client and the task source it completes).
package ic;

public interface j_2 {
    void accept(Object client, Object taskSource);
}
