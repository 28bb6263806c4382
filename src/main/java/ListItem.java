import javax.microedition.lcdui.Image;

/**
* One row of a SurahListCanvas.
*/
public final class ListItem {

    public String label;
    public Image icon;

    public ListItem(String label, Image icon) {
        this.label = label;
        this.icon = icon;
    }
}
