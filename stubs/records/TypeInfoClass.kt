// Stand-in for Expo's KType.jvmErasure.java helper: the Java class of a type descriptor.
package records

import reflect.typeinfo.TypeInfo

fun TypeInfo.jvmClass(): Class<*> = jClass
