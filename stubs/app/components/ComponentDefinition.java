// Stand-in for Firebase's Component under an invented name: a component's name, provided types, dependencies, instantiation, kind, factory and published events.
package app.components;

import java.util.Set;

public final class ComponentDefinition {
    public final String name;
    public final Set providedTypes;
    public final Set dependencies;
    public final int instantiation;
    public final int kind;
    public final Factory factory;
    public final Set publishedEvents;

    public ComponentDefinition(String name, Set providedTypes, Set dependencies, int instantiation, int kind, Factory factory, Set publishedEvents) {
        this.name = name;
        this.providedTypes = providedTypes;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.kind = kind;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }

    /** Firebase's ComponentFactory: creates the component's instance from the container. */
    public interface Factory {
        Object create(Object container);
    }
}
