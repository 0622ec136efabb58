// Stand-in for the LuckyWheel library's wheel item: one slice's text, icon and colour.
// Not the real library; written for this project so the app can run under Robolectric.
package rubikstudio.library.model;

public class LuckyItem {
    /** Text shown on the slice. */
    public String topText;
    /** Icon drawable id (not drawn by this stand-in). */
    public int icon;
    /** Slice colour. */
    public int color;

    public LuckyItem() {
    }
}
