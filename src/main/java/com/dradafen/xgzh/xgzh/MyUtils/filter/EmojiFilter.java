package com.dradafen.xgzh.xgzh.MyUtils.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that drops emoji (pictographs, symbols and dingbats, and the joiners and
 * selectors that combine them) from what is typed or pasted; other text passes unchanged.
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean removed = false;
        for (int i = start; i < end; ) {
            int codePoint = Character.codePointAt(source, i);
            int length = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                removed = true;
            } else {
                kept.append(source, i, i + length);
            }
            i += length;
        }
        // null keeps the source as typed
        return removed ? kept.toString() : null;
    }

    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)   // pictographs, emoticons, flags
                || (codePoint >= 0x2300 && codePoint <= 0x23FF) // watch, hourglass, ...
                || (codePoint >= 0x2600 && codePoint <= 0x27BF) // symbols and dingbats
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF) // stars, arrows
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F) // variation selectors
                || (codePoint >= 0xE0020 && codePoint <= 0xE007F) // tag sequences
                || codePoint == 0x200D || codePoint == 0x20E3;  // joiner, keycap
    }
}
