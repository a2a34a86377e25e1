// Stand-in for Tencent LiteAV (not runnable here: native streaming host): reads the small stand-in video files this package writes (a one-line header).
package com.tencent.ugc;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;

public class TXVideoInfoReader {
    /** First word of a stand-in video file, followed by: duration(ms) width height fps bitrate. */
    private static final String MAGIC = "STAND-IN-VIDEO";
    private static TXVideoInfoReader instance;

    public static synchronized TXVideoInfoReader getInstance() {
        if (instance == null) instance = new TXVideoInfoReader();
        return instance;
    }

    /** Null when the file is missing or is not a stand-in video. */
    public TXVideoEditConstants.TXVideoInfo getVideoFileInfo(String path) {
        long[] h = readHeader(path);
        if (h == null) return null;
        TXVideoEditConstants.TXVideoInfo info = new TXVideoEditConstants.TXVideoInfo();
        info.duration = h[0];
        return info;
    }

    /** A plain frame of the video (all frames of a stand-in video look alike). */
    public Bitmap getSampleImage(long timeMs, String path) {
        long[] h = readHeader(path);
        return h == null ? null : frame((int) h[1] / 4, (int) h[2] / 4);
    }

    static long[] readHeader(String path) {
        if (path == null || !new File(path).isFile()) return null;
        try (BufferedReader in = new BufferedReader(new FileReader(path))) {
            String line = in.readLine();
            String[] f = line == null ? new String[0] : line.trim().split(" ");
            if (f.length != 6 || !MAGIC.equals(f[0])) return null;
            long[] h = new long[5];
            for (int i = 0; i < 5; i++) h[i] = Long.parseLong(f[i + 1]);
            return h;
        } catch (IOException | NumberFormatException e) {
            return null;
        }
    }

    static void writeVideo(String path, long duration, int width, int height, int fps, int bitrate) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write((MAGIC + " " + duration + " " + width + " " + height + " " + fps + " " + bitrate + "\n").getBytes("UTF-8"));
        }
    }

    /** Writes a plain picture: PNG for a .png path, JPEG otherwise. */
    static void writePicture(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    static Bitmap frame(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        return bitmap;
    }
}
