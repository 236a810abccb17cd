// Stand-in for Expo's record marker (expo.modules.kotlin.records.Record): a class usable as a record.
package modules;

public interface ModuleComponent {
}
