// Replacement for CircleDialog (not served): the look of a button, under the callers' field names.
package com.mylhyl.circledialog.params;

public class ButtonParams {
    /** Text colour. */
    public int b;
    /** Text size in sp. */
    public int c;
    /** Height in dp. */
    public int d;
}
