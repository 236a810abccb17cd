// Stand-in for an obfuscated copy of React Native's MapBuffer.DataType (the order the runtime uses).
package h9;

public enum b_2 {
    BOOL,
    INT,
    DOUBLE,
    STRING,
    MAP,
    LONG
}
