// Stand-in for an obfuscated copy of Cronet's engine builder (Cronet host); DelegateHolder kind 5 only keeps it.
package bm;

public class i_2 {
}
