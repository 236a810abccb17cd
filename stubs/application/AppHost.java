// Stand-in for React Native's ReactApplication interface under an invented name, marking the Application that holds the host.
package application;

public interface AppHost {
}
