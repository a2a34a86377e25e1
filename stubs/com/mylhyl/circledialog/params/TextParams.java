// Replacement for CircleDialog (not served): the look of the text, under the callers' field names.
package com.mylhyl.circledialog.params;

public class TextParams {
    /** Height in dp. */
    public int c;
    /** Text colour. */
    public int e;
    /** Text size in sp. */
    public int f;
}
