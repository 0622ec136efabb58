// Stand-in for the LuckyWheel library's wheel item: one slice's text, icon and colour.
// Not the real library; written for this project so the app can run under Robolectric.
package Gb;

public class a_2 {
    /** Text shown on the slice. */
    public String a;
    /** Icon drawable id (not drawn by this stand-in). */
    public int c;
    /** Slice colour. */
    public int d;

    public a_2() {
    }
}
