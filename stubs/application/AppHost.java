// Stand-in for React Native's ReactApplication interface under an invented name, marking the Application that holds the host (app.react.AppHost is its other build's name).
package application;

public interface AppHost extends app.react.AppHost {
}
