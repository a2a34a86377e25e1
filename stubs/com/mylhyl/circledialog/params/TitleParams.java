// Replacement for CircleDialog (not served): the look of the title, under the callers' field names.
package com.mylhyl.circledialog.params;

public class TitleParams {
    /** Padding in dp: left, top, right, bottom. */
    public int[] b;
    /** Height in dp. */
    public int c;
    /** Text size in sp. */
    public int d;
    /** Text colour. */
    public int e;
    /** Typeface style (android.graphics.Typeface.BOLD etc.). */
    public int h;
}
