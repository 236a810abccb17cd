/*
 * Value pair naming a menu group and whether that group allows only a single selection, with
 * equals, hashCode and toString built from both fields.
 */
package app.menu;

import java.util.Objects;

public final class MenuGroupConfig {
    public final String groupId;
    public final boolean singleSelection;

    public MenuGroupConfig(String str, boolean z) {
        this.groupId = str;
        this.singleSelection = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuGroupConfig)) {
            return false;
        }
        MenuGroupConfig menuGroupConfig = (MenuGroupConfig) obj;
        if (Objects.equals(this.groupId, menuGroupConfig.groupId)) {
            return this.singleSelection == menuGroupConfig.singleSelection;
        }
        return false;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. Two configs with the same id
        // whose flags differ therefore have hashes that differ by 6.
        return Boolean.hashCode(this.singleSelection) + (this.groupId.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("StackHeaderToolbarMenuGroupConfig(groupId=");
        sb.append(this.groupId);
        sb.append(", singleSelection=");
        sb.append(this.singleSelection);
        sb.append(")");
        return sb.toString();
    }
}
