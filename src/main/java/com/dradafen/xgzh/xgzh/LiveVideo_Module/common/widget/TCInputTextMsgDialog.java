package com.dradafen.xgzh.xgzh.LiveVideo_Module.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.dradafen.xgzh.xgzh.R;

/**
 * The live room's chat input, shown at the bottom of the screen. Send hands the typed text to the
 * listener, then empties the field and closes.
 */
public class TCInputTextMsgDialog extends Dialog {

    public interface OnTextSendListener {
        /** needShowOnList: the line is to be shown in the room's chat list. */
        void sendChatMessage(String msg, boolean needShowOnList);
    }

    private final EditText messageEdit;
    private OnTextSendListener mOnTextSendListener;

    public TCInputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.live_input_text_dialog);
        getWindow().setGravity(Gravity.BOTTOM);
        messageEdit = findViewById(R.id.live_input_text_et);
        findViewById(R.id.live_input_text_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = messageEdit.getText().toString().trim();
                if (msg.isEmpty()) {
                    Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mOnTextSendListener != null) {
                    mOnTextSendListener.sendChatMessage(msg, true);
                }
                messageEdit.setText("");
                dismiss();
            }
        });
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }

    /** The keyboard goes away with the dialog. */
    @Override
    public void dismiss() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(messageEdit.getWindowToken(), 0);
        }
        super.dismiss();
    }
}
