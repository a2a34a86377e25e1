// Replacement for CircleDialog (not served): the look of the dialog, under the callers' field names.
package com.mylhyl.circledialog.params;

public class DialogParams {
    /** Width as a share of the screen width (0 keeps the dialog's own width). */
    public float width;
    /** Background colour (0 keeps the dialog's own). */
    public int backgroundColor;
    /** Maximum height. Set by callers; the AlertDialog form has no use for it. */
    public int maxHeight;
}
