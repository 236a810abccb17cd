// Stand-in for Material's SideSheetBehavior as its SheetDelegate's methods take it (Material is not on the class path; no member is called).
package sheets;

public abstract class SheetHost {
}
