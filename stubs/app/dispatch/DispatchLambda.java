// Stand-in for an obfuscated merged lambda class; kind 7 (the one built here) is Firebase ComponentMonitor's factory, which traces a named component's creation.
package app.dispatch;

import android.os.Trace;

import app.components.ComponentDefinition;

public final class DispatchLambda implements ComponentDefinition.Factory {
    public final int kind;
    public final String name;
    public final ComponentDefinition component;

    public DispatchLambda(int kind, String name, ComponentDefinition component) {
        this.kind = kind;
        this.name = name;
        this.component = component;
    }

    @Override
    public Object create(Object container) {
        Trace.beginSection(name);
        try {
            return component.factory.create(container);
        } finally {
            Trace.endSection();
        }
    }
}
