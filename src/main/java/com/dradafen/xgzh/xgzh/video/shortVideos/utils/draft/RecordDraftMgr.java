package com.dradafen.xgzh.xgzh.video.shortVideos.utils.draft;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.File;

/**
 * Keeps the draft of the last recording in the app's preferences, so the record screen can take
 * it up again.
 */
public class RecordDraftMgr {
    private static final String SP_NAME = "record_draft";
    private static final String KEY_LAST_DRAFT = "last_draft";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public RecordDraftMgr(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Null when no draft is kept.
     */
    public RecordDraftInfo getLastDraftInfo() {
        String json = preferences.getString(KEY_LAST_DRAFT, null);
        return json == null ? null : gson.fromJson(json, RecordDraftInfo.class);
    }

    /**
     * Records the ratio of the recording in progress, starting a draft if none is kept.
     */
    public void setLastAspectRatio(int aspectRatio) {
        RecordDraftInfo draftInfo = getLastDraftInfo();
        if (draftInfo == null) {
            draftInfo = new RecordDraftInfo();
        }
        draftInfo.setAspectRatio(aspectRatio);
        save(draftInfo);
    }

    /**
     * Deletes the draft's part files and empties its part list; the draft itself stays.
     */
    public void deleteParts() {
        RecordDraftInfo draftInfo = getLastDraftInfo();
        if (draftInfo == null) {
            return;
        }
        if (draftInfo.getPartList() != null) {
            for (RecordDraftInfo.RecordPart part : draftInfo.getPartList()) {
                new File(part.getPath()).delete();
            }
            draftInfo.getPartList().clear();
        }
        save(draftInfo);
    }

    public void deleteDraft() {
        preferences.edit().remove(KEY_LAST_DRAFT).apply();
    }

    private void save(RecordDraftInfo draftInfo) {
        preferences.edit().putString(KEY_LAST_DRAFT, gson.toJson(draftInfo)).apply();
    }
}
