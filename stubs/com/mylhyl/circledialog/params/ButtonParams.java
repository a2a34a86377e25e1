// Replacement for CircleDialog (not served): the look of a button, under the callers' field names.
package com.mylhyl.circledialog.params;

public class ButtonParams {
    /** Text colour. */
    public int textColor;
    /** Text size in sp. */
    public int textSize;
    /** Height in dp. */
    public int height;
}
