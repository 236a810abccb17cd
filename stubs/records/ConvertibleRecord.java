// Stand-in for Expo's expo.modules.kotlin.records.Record (a class JS objects convert into).
package records;

public interface ConvertibleRecord {
}
