// Replacement for CircleDialog (not served): the look of the title, under the callers' field names.
package com.mylhyl.circledialog.params;

public class TitleParams {
    /** Padding in dp: left, top, right, bottom. */
    public int[] padding;
    /** Height in dp. */
    public int height;
    /** Text size in sp. */
    public int textSize;
    /** Text colour. */
    public int textColor;
    /** Typeface style (android.graphics.Typeface.BOLD etc.). */
    public int styleText;
}
