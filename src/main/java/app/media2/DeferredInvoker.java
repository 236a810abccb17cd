/*
 * Computes a value on demand when invoke is called, with the branch fixed by caseIndex at
 * construction. Cases 0 and 1 return a LazyHolder tied to the owner's component store, wrapping a
 * new invoker for case 2 or 3 with the same owner, config and descriptor. Cases 2 and 3 resolve
 * the container for the owner's binding declaration. They then ask the binding's converter for a
 * constant or a default value typed by the descriptor's return type. Every index other than 0, 1
 * and 2 takes the case-3 path.
 */
package app.media2;

import app.tasks.Container;

import java.util.Objects;

import constants.ConstValue;

import members.DescriptorType;

import proto.ConfigType;

import storage.LazyHolder;
import storage.LockedStore;

import types.Signature;

import app.dispatch.CompletionCallback;

public final class DeferredInvoker implements CompletionCallback {
    public final int caseIndex;
    public final SavedRecording owner;
    public final ConfigType config;
    public final DescriptorType descriptor;

    /**
     * Parameters arrive in a different order from the fields; i becomes caseIndex.
     */
    public DeferredInvoker(SavedRecording recording, ConfigType responseConf, DescriptorType method, int i) {
        this.caseIndex = i;
        this.owner = recording;
        this.config = responseConf;
        this.descriptor = method;
    }

    @Override
    public final Object invoke() {
        // cases 0 and 1 wrap cases 2 and 3 in lazily computed values
        switch (caseIndex) {
            case 0: {
                SavedRecording recording = this.owner;
                LockedStore store = recording.binding.components.store;
                // The deferred invoker carries the same config and descriptor, so case 2 later
                // sees exactly the inputs this call had.
                DeferredInvoker invoker = new DeferredInvoker(recording, this.config, this.descriptor, 2);
                return new LazyHolder(store, invoker);
            }
            case 1: {
                SavedRecording recording = this.owner;
                LockedStore store = recording.binding.components.store;
                DeferredInvoker invoker = new DeferredInvoker(recording, this.config, this.descriptor, 3);
                return new LazyHolder(store, invoker);
            }
            case 2: {
                SavedRecording recording = this.owner;
                Binding binding = recording.binding;
                Container container = recording.resolveContainer(binding.declaration);
                // A container that fails to resolve stops here with NullPointerException, before
                // the converter is called.
                Objects.requireNonNull(container);
                Converter converter = binding.components.converter;
                Signature returnType = this.descriptor.getReturnType();
                return (ConstValue) converter.loadConstant(container, this.config, returnType);
            }
            // Covers 3 and any other index, loading the default value instead of a constant.
            default: {
                SavedRecording recording = this.owner;
                Binding binding = recording.binding;
                Container container = recording.resolveContainer(binding.declaration);
                Objects.requireNonNull(container);
                Converter converter = binding.components.converter;
                Signature returnType = this.descriptor.getReturnType();
                return (ConstValue) converter.loadDefaultValue(container, this.config, returnType);
            }
        }
    }
}
