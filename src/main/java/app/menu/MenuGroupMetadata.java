/*
 * Holds three maps relating menu items to groups. They are stored as Object fields but can only be
 * set from Map arguments. A shared EMPTY instance holds three empty maps.
 */
package app.menu;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class MenuGroupMetadata {
    public static final MenuGroupMetadata EMPTY = new MenuGroupMetadata(MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap());
    public final Object groupMemberItems;
    public final Object groupSingleSelection;
    public final Object itemGroupMap;

    /**
     * The arguments are, in order, the item-to-group map, the single-selection map and the
     * member-items map.
     */
    public MenuGroupMetadata(Map map, Map map2, Map map3) {
        this.itemGroupMap = map;
        this.groupSingleSelection = map2;
        this.groupMemberItems = map3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MenuGroupMetadata) && this.itemGroupMap.equals(((MenuGroupMetadata) obj).itemGroupMap) && this.groupSingleSelection.equals(((MenuGroupMetadata) obj).groupSingleSelection) && this.groupMemberItems.equals(((MenuGroupMetadata) obj).groupMemberItems);
    }

    public final int hashCode() {
        // The hash is (itemGroupMap * 31 + groupSingleSelection) * 31 + groupMemberItems,
        // following constructor order.
        return this.groupMemberItems.hashCode() + ((this.groupSingleSelection.hashCode() + (this.itemGroupMap.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "StackHeaderToolbarMenuGroupMetadata(itemGroupMap=" + this.itemGroupMap + ", groupSingleSelection=" + this.groupSingleSelection + ", groupMemberItems=" + this.groupMemberItems + ")";
    }
}
