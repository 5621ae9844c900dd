/*
 * Dialog whose content is built from dialog_common by the nested Builder: gather texts and
 * listeners with the setters, call create, then show. create hides the title when it is empty,
 * hides each button whose text was never set, and hides the divider unless both buttons are shown.
 * show sizes the window to 80% of the screen width once it is up.
 */
package com.torrivio.fzuser.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.torrivio.fzuser.R;

/**
 * 通用提示框：标题、内容、确定/取消两个按钮；按钮先回调监听（可为 null）再关闭对话框
 */
public class CommonDialog extends Dialog {

    /**
     * Private, so dialogs come only from Builder.create; the title feature is dropped here, before
     * create sets the content view.
     */
    private CommonDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void show() {
        // The width is set after super.show; e.g. a 1080 px wide screen gives an 864 px dialog,
        // with height following the content.
        super.show();
        // 宽度取屏幕的 80%
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            window.setLayout((int) (dm.widthPixels * 0.8f), android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static class Builder {
        private Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        /**
         * -1 means no gravity was chosen, so the layout's own gravity stays in effect.
         */
        private int mMessageGravity = -1;
        private CharSequence mPositiveText;
        private DialogInterface.OnClickListener mPositiveListener;
        private CharSequence mNegativeText;
        private DialogInterface.OnClickListener mNegativeListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setTitle(int titleRes) {
            // getText keeps styled resource text, while the button setters use getString and pass
            // plain text.
            mTitle = mContext.getText(titleRes);
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setMessage(int messageRes) {
            mMessage = mContext.getText(messageRes);
            return this;
        }

        /**
         * 内容的对齐方式，取 Gravity 的值（如 3 = Gravity.LEFT），默认居中
         */
        public Builder setMessageTextAlignment(int gravity) {
            mMessageGravity = gravity;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
            return setPositiveButton(mContext.getString(textRes), listener);
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
            return setNegativeButton(mContext.getString(textRes), listener);
        }

        public CommonDialog create() {
            final CommonDialog dialog = new CommonDialog(mContext);
            // Inflated without a parent because the dialog takes it as its content view below.
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_common, null);

            TextView title = (TextView) view.findViewById(R.id.dialog_title);
            // A null or empty title hides the title view entirely.
            if (TextUtils.isEmpty(mTitle)) {
                title.setVisibility(View.GONE);
            } else {
                title.setText(mTitle);
            }

            TextView message = (TextView) view.findViewById(R.id.dialog_message);
            // Set even when null, which leaves the message view empty.
            message.setText(mMessage);
            if (mMessageGravity != -1) {
                message.setGravity(mMessageGravity);
            }

            TextView positive = (TextView) view.findViewById(R.id.dialog_positive);
            TextView negative = (TextView) view.findViewById(R.id.dialog_negative);
            View divider = view.findViewById(R.id.dialog_button_divider);
            // Both buttons are bound before the divider check, since that check reads the
            // visibility bindButton sets.
            bindButton(dialog, positive, mPositiveText, mPositiveListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, negative, mNegativeText, mNegativeListener, DialogInterface.BUTTON_NEGATIVE);
            // The divider only stays when it sits between two visible buttons.
            if (positive.getVisibility() == View.GONE || negative.getVisibility() == View.GONE) {
                divider.setVisibility(View.GONE);
            }

            // 白色圆角背景
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(8 * mContext.getResources().getDisplayMetrics().density);
            // The rounded corners only show because the window background is made transparent
            // below.
            view.setBackground(bg);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return dialog;
        }

        private void bindButton(final CommonDialog dialog, TextView button, CharSequence text,
                                final DialogInterface.OnClickListener listener, final int which) {
            // Only a null text hides the button; any text that was set keeps it visible.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional and runs before dismiss, so it still sees the
                    // dialog open; dismissal happens either way.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                    dialog.dismiss();
                }
            });
        }
    }
}
