// Replacement for CircleDialog (not served): the look of the text, under the callers' field names.
package com.mylhyl.circledialog.params;

public class TextParams {
    /** Height in dp. */
    public int height;
    /** Text colour. */
    public int textColor;
    /** Text size in sp. */
    public int textSize;
}
