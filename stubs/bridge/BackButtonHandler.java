// Stand-in for React Native's DefaultHardwareBackBtnHandler (invented name), marking the activity that handles back.
package bridge;

public interface BackButtonHandler {
}
