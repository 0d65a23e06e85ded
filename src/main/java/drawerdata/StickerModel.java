/*
 * Pairs a drawable resource id with a selected flag; getStickerId and setStickerId unbox and box
 * the Integer field.
 */
package drawerdata;

public class StickerModel {

    Integer stickerId;
    boolean selected;

    public StickerModel(int stickerId, boolean selected) {
        this.stickerId = stickerId;
        this.selected = selected;
    }

    public int getStickerId() {
        return stickerId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStickerId(int stickerId) {
        this.stickerId = stickerId;
    }
}
