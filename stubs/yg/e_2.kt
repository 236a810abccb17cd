// Stand-in for an obfuscated copy of kotlin.coroutines.ContinuationInterceptor: the real interface.
package yg

typealias e_2 = kotlin.coroutines.ContinuationInterceptor
