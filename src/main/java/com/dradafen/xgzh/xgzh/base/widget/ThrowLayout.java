/*
 * Shows one placeholder inside a FrameLayout for a hidden, no-network, no-data or error state. The
 * constructors inflate a layout that holds a ViewStub and apply the default hidden status, which
 * sets the whole view GONE. Callers first store the message, icon, button label and top margin
 * with configureAll or one of its shorter forms, then call setEmptyStatus. Only that call copies
 * the stored values onto the child views. The stub is inflated on the first visible status, its
 * children are looked up again on every display, and the retry button appears only when a listener
 * was set beforehand.
 */
package com.dradafen.xgzh.xgzh.base.widget;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.utils.MeasureUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 通用异常提示控件
 *
 */

public class ThrowLayout extends FrameLayout {
    /**
     * 断网
     */
    public static final int STATUS_NO_NETWORK = 1002;
    /**
     * 没有数据
     */
    public static final int STATUS_NO_DATA = 1003;


    /**
     * Value 1001 and the starting status; applyStatus hides the whole layout for it.
     */
    public static final int STATUS_HIDDEN = 1001;

    public static final int STATUS_ERROR = 1004;


    /**
     * Lets lint check that ints passed to setEmptyStatus or returned by getEmptyStatus are one of
     * these four constants; with SOURCE retention nothing is checked at runtime.
     */
    @IntDef({STATUS_NO_NETWORK, STATUS_NO_DATA, STATUS_ERROR, STATUS_HIDDEN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EmptyStatus {
    }

    /**
     * 默认隐藏
     */
    private int emptyStatus = STATUS_HIDDEN;
    /**
     * The label, message, margin and icon fields are only stored by configureAll and are read by
     * showStatus on the next visible status.
     */
    private String buttonText;
    private String message;
    private int marginTop;

    /**
     * 图标资源ID
     */
    private int imageResId;

    private Context context;
    /**
     * These child fields stay null until showStatus has run once, so setImageVisable and
     * setMarginTop do nothing before the first visible status.
     */
    ViewGroup errorLayout;

    ImageView errorImage;
    TextView errorText;
    Button errorButton;
    View errorView;

    private OnRetryListener retryListener;

    public interface OnRetryListener {
        void onRetry();
    }

    /**
     * 设置自定义的多个文字信息
     *
     */
    public void setCustomMessage(String message) {
        // Uses the no_data icon and the 重试 label and leaves the top margin at 0; nothing changes
        // on screen until setEmptyStatus runs.
        configureWithButton(message, R.drawable.no_data, "重试");
    }

    private void initView() {
        inflate(context, R.layout.layout_common_error_stub, this);//使用类似@layout/...的形式引入布局文件
        applyStatus();
    }

    /**
     * 根据状态设置界面
     */
    private void applyStatus() {
        // A status that is not one of the four constants matches no case, so visibility and
        // contents stay as they were.
        switch (emptyStatus) {
            case STATUS_HIDDEN:
                this.setVisibility(GONE);//将此视图和它的孩子的可见性设置为给定的值
                break;
            case STATUS_NO_NETWORK:
                this.setVisibility(VISIBLE);//将此视图和它的孩子的可见性设置为给定的值
                showStatus(STATUS_NO_NETWORK);
                break;
            case STATUS_NO_DATA:
                this.setVisibility(VISIBLE);//将此视图和它的孩子的可见性设置为给定的值
                showStatus(STATUS_NO_DATA);
                break;
            case STATUS_ERROR:
                this.setVisibility(VISIBLE);//将此视图和它的孩子的可见性设置为给定的值
                showStatus(STATUS_ERROR);
                break;
        }
    }

    /**
     * 获取状态
     *
     */
    @EmptyStatus
    public int getEmptyStatus() {
        return emptyStatus;
    }

    /**
     * 设置状态
     *
     */
    public void setEmptyStatus(@EmptyStatus int status) {
        this.emptyStatus = status;
        applyStatus();
    }

    /**
     * 设置图片可见性
     *
     */
    public void setImageVisable(int visable) {
        if (errorImage != null) {
            errorImage.setVisibility(visable);
        }
    }

    /**
     * 设置距离顶部的距离
     *
     */
    public void setMarginTop(int marginTop) {
        if (errorLayout != null) {
            // Changes only the current layout params and not the stored marginTop field, so the
            // next showStatus restores the margin given to configureAll.
            MeasureUtil.setMargins(errorLayout, 0, marginTop, 0, 0);
        }
    }

    /**
     * 设置重试监听
     *
     */
    public void setRetryListener(OnRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * 隐藏异常布局
     */
    public void reset() {
        emptyStatus = STATUS_HIDDEN;
        applyStatus();
    }

    public ThrowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * This constructor stores the context and inflates the stub layout that showStatus relies on,
     * as the attribute constructor does.
     */
    public ThrowLayout(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }


    public void configure(String mes, int resId) {
        configureWithButton(mes, resId, "重试");
    }

    /**
     * 自定义按钮文字
     *
     */
    public void configureWithButton(String mes, int resId, String btText) {
        configureAll(mes, resId, btText, 0);
    }

    /**
     * 自定义按钮文字,并设置距离顶部的距离
     *
     */
    public void configureAll(String mes, int resId, String btText, int margintop) {
        // A negative id is stored as 0; for example, configureAll(msg, -1, label, 0) leaves
        // imageResId at 0.
        if (resId < 0) {
            resId = 0;
        }
        imageResId = resId;
        message = mes;
        buttonText = btText;
        marginTop = margintop;
    }

    /**
     * 显示一个状态
     *
     */

    private void showStatus(@EmptyStatus int status) {
        // Once inflated, the ViewStub replaces itself and can't be found again, so errorView
        // records that inflation already happened.
        if (errorView == null) {
            ViewStub viewStub = findViewById(R.id.common_error_vs);
            errorView = viewStub.inflate();
        }
        // These lookups run on every call, which is where the child fields first become non-null.
        errorLayout = findViewById(R.id.common_error_view_ll);
        errorImage = findViewById(R.id.common_error_view_iv);
        errorText = findViewById(R.id.common_error_view_tv);
        errorButton = findViewById(R.id.common_error_view_btn);

        errorLayout.setVisibility(VISIBLE);
        // All three visible statuses apply the same stored values, so what appears depends only on
        // the last configure call.
        switch (status) {
            case STATUS_NO_NETWORK:
                MeasureUtil.setMargins(errorLayout, 0, marginTop, 0, 0);
                errorImage.setImageResource(imageResId);
                errorText.setText(message);
                errorButton.setText(buttonText);
                break;
            case STATUS_NO_DATA:
                MeasureUtil.setMargins(errorLayout, 0, marginTop, 0, 0);
                errorImage.setImageResource(imageResId);
                errorText.setText(message);
                errorButton.setText(buttonText);
                break;
            case STATUS_ERROR:
                MeasureUtil.setMargins(errorLayout, 0, marginTop, 0, 0);
                errorImage.setImageResource(imageResId);
                errorText.setText(message);
                errorButton.setText(buttonText);
                break;
            default:
                break;
        }

        errorView.setVisibility(VISIBLE);
        // Button visibility is decided from the listener present at this moment, so
        // setRetryListener must come before setEmptyStatus for the button to show.
        if (retryListener == null) {
            errorButton.setVisibility(GONE);
        } else {
            errorButton.setVisibility(VISIBLE);//将此视图和它的孩子的可见性设置为给定的值
            // Each display installs a new click listener that replaces the previous one; it reads
            // the retryListener field when clicked, not when installed.
            errorButton.setOnClickListener(new OnClickListener() {//确定一个操作时触发单击事件
                @Override
                public void onClick(View v) {
                    if (retryListener != null) {
                        retryListener.onRetry();
                    }
                }
            });
        }
    }
}
