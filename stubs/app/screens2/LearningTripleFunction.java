// Stand-in for react-native-screens' prevent-native-dismiss change observer under the other build's invented name.
package app.screens2;

public interface LearningTripleFunction {
}
