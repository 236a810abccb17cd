// Stand-in for kotlin-reflect's ProtoContainer: the class or package a deserialized member belongs to.
package app.tasks;

public interface Container {
}
