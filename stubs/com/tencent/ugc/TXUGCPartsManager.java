// Stand-in for Tencent LiteAV (not runnable here: native streaming host): the recorded parts of a UGC recording (paths and durations).
package com.tencent.ugc;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TXUGCPartsManager {
    private final List<String> paths = new ArrayList<>();
    private final List<Long> durations = new ArrayList<>();

    /** Adds an existing part file (e.g. from a draft) at the index; its duration is read from the file. */
    public void insertPart(String path, int index) {
        long[] h = TXVideoInfoReader.readHeader(path);
        paths.add(index, path);
        durations.add(index, h == null ? 0L : h[0]);
    }

    void add(String path, long duration) {
        paths.add(path);
        durations.add(duration);
    }

    /** Total duration of all parts, in ms. */
    public int getDuration() {
        long total = 0;
        for (long d : durations) total += d;
        return (int) total;
    }

    public List<String> getPartsPathList() {
        return new ArrayList<>(paths);
    }

    /** Removes every part and deletes its file. */
    public void deleteAllParts() {
        for (String path : paths) new File(path).delete();
        paths.clear();
        durations.clear();
    }
}
