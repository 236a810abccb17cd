// Stand-in for expo-image-picker's module in its AppContextProvider role, the holder its contracts are built with (identity unsure: only constructed and passed on).
package xh;

public class Payload {
}
