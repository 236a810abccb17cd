// Stand-in for kotlin-reflect's type-argument holder (a KotlinType's arguments) under an invented name.
package arguments;

import java.util.List;

public interface TypeArguments {
    List getArguments();
}
