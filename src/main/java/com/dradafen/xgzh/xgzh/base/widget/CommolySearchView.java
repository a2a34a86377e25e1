package com.dradafen.xgzh.xgzh.base.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Search box that filters a list shown by an adapter. The list given to setDatas is the one the
 * adapter shows: it is refilled in place on every change of the text, from a copy taken in
 * setDatas, so list positions keep matching the rows shown.
 */
public class CommolySearchView<T> extends LinearLayout {

    private final EditText et;
    private List<T> datas;
    private final List<T> allDatas = new ArrayList<>();
    private BaseAdapter adapter;
    private SearchDatas<T> searchDatas;

    public CommolySearchView(Context context) {
        this(context, null);
    }

    public CommolySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        et = new EditText(context);
        et.setSingleLine();
        addView(et, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString().trim());
            }
        });
    }

    public EditText getEt() {
        return et;
    }

    /**
     * Remembers the full list as it is now; later filtering restores from this copy.
     */
    public void setDatas(List<T> datas) {
        this.datas = datas;
        allDatas.clear();
        allDatas.addAll(datas);
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public void setSearchDataListener(SearchDatas<T> searchDatas) {
        this.searchDatas = searchDatas;
    }

    /**
     * An empty text shows the full list again; otherwise the listener picks the matches.
     */
    private void filter(String text) {
        if (datas == null || searchDatas == null) {
            return;
        }
        datas.clear();
        if (text.isEmpty()) {
            datas.addAll(allDatas);
        } else {
            searchDatas.filterDatas(allDatas, datas, text);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public interface SearchDatas<T> {
        /**
         * Adds the entries of datas that match text to filterDatas (empty on entry) and returns
         * it.
         */
        List<T> filterDatas(List<T> datas, List<T> filterDatas, String text);
    }
}
