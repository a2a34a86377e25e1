package com.dradafen.xgzh.xgzh.base.utils;

import com.dradafen.xgzh.xgzh.base.widget.sidebar.SideBase;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * Letter lookups for lists grouped by letter name (as the side bar shows them). The list must
 * keep each letter's items together.
 */
public class CommUtil {

    /**
     * The letters in the order they first occur in the list, each once.
     */
    public static String[] getLetters(List<? extends SideBase> list) {
        LinkedHashSet<String> letters = new LinkedHashSet<>();
        for (SideBase item : list) {
            letters.add(item.getLetterName());
        }
        return letters.toArray(new String[0]);
    }

    /**
     * The position of the first item under letter, or -1 when there is none.
     */
    public static int getPositionForLetter(List<? extends SideBase> list, String letter) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getLetterName().equals(letter)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The position of the first item with the same letter as the item at position.
     */
    public static int getFirstPositionOfLetter(int position, List<? extends SideBase> list) {
        return getPositionForLetter(list, list.get(position).getLetterName());
    }
}
