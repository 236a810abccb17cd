/*
 * Declares one factory method that builds a Signature from a module descriptor, a name and two
 * Kotlin types.
 */
package app.media2;

import proto.ModuleDescriptor;

import types.KotlinType;
import types.Signature;

public interface ResultFactory {
    public Signature createCall(ModuleDescriptor parentFunction, String name, KotlinType methodDescriptor, KotlinType paramInfo);
}
