// Stand-in for an obfuscated copy of kotlin-reflect's ErrorSimpleFunctionDescriptorImpl (a function descriptor whose copy builder returns itself).
package vj;

public class c_2 implements zh.t {
}
