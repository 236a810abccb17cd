// Stand-in for React Native's ReactApplication interface as the other build names it; application.AppHost, the same interface under this build's name, extends it.
package app.react;

public interface AppHost {
}
