/**
* One entry of a canvas menu. Kind 1 opens a submenu of the entries whose parent it is; kind 0 is
* handed to Main.onMenuItem.
*/
public final class ListEntryInfo {

    public String label;
    public int kind;
    public ListEntryInfo parent;

    public ListEntryInfo(String label, int kind, ListEntryInfo parent) {
        this.label = label;
        this.kind = kind;
        this.parent = parent;
    }
}
