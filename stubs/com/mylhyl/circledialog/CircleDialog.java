// Replacement for CircleDialog (not served): the builder the callers chain.
package com.mylhyl.circledialog;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;

/**
 * The Builder's fields are package-visible so BaseCircleDialog reads them directly. Each config
 * method runs the caller's lambda at once on the Builder's own params object. show hands this
 * Builder to a new BaseCircleDialog shown under the tag "circleDialog". A setBodyView layout of 0
 * means no body.
 */
public final class CircleDialog {

    private CircleDialog() {
    }

    /** Called with the body view made from the layout given to Builder.setBodyView. */
    public interface OnCreateBodyViewListener {
        void onCreateBodyView(ViewHolder holder);
    }

    public static final class ViewHolder {
        private final View view;

        ViewHolder(View view) {
            this.view = view;
        }

        /** findViewById in the body view. */
        public <T extends View> T findViewById(int id) {
            return view.findViewById(id);
        }
    }

    public static class Builder {
        final DialogParams dialogParams = new DialogParams();
        final TitleParams titleParams = new TitleParams();
        final TextParams textParams = new TextParams();
        final ButtonParams negativeParams = new ButtonParams();
        final ButtonParams positiveParams = new ButtonParams();
        String title;
        String text;
        String negative;
        String positive;
        View.OnClickListener negativeListener;
        View.OnClickListener positiveListener;
        int bodyLayout;
        OnCreateBodyViewListener bodyListener;

        public Builder configDialog(ConfigDialog config) {
            config.onConfig(dialogParams);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder configTitle(ConfigTitle config) {
            config.onConfig(titleParams);
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder configText(ConfigText config) {
            config.onConfig(textParams);
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            positive = text;
            positiveListener = listener;
            return this;
        }

        public Builder configPositive(ConfigButton config) {
            config.onConfig(positiveParams);
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            negative = text;
            negativeListener = listener;
            return this;
        }

        public Builder configNegative(ConfigButton config) {
            config.onConfig(negativeParams);
            return this;
        }

        /** The dialog shows this layout, handed to the listener once made. */
        public Builder setBodyView(int layoutId, OnCreateBodyViewListener listener) {
            bodyLayout = layoutId;
            bodyListener = listener;
            return this;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            BaseCircleDialog dialog = new BaseCircleDialog();
            dialog.builder = this;
            dialog.show(manager, "circleDialog");
            return dialog;
        }
    }
}
