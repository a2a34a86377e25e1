// Replacement for Matisse (not served): the pick settings callers chain; the system picker draws its own screen.
package com.zhihu.matisse;

import android.content.Intent;
import android.provider.MediaStore;

import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

public final class SelectionCreator {

    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    // Theme, grid, orientation, thumbnail scale and image engine belong to Matisse's own screen; the
    // system picker draws its own, so these are accepted and unused.

    /** theme. */
    public SelectionCreator g(int themeId) {
        return this;
    }

    public SelectionCreator c(boolean enable) {
        return this;
    }

    /** maxSelectable. */
    public SelectionCreator d(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator e(int orientation) {
        return this;
    }

    public SelectionCreator f(int value) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    /** thumbnailScale. */
    public SelectionCreator a(float scale) {
        return thumbnailScale(scale);
    }

    public SelectionCreator imageEngine(ImageEngine engine) {
        return this;
    }

    /** imageEngine. */
    public SelectionCreator a(ImageEngine engine) {
        return imageEngine(engine);
    }

    /** forResult: starts the picker; the result comes to the activity's onActivityResult. */
    public void a(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) {
            types[i++] = type.mimeType;
        }
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        matisse.activity.startActivityForResult(intent, requestCode);
    }
}
