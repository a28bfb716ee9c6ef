package com.welretia.sdk.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * 协议弹窗：标题下用WebView展示协议网页
 */
public class StatementDialog extends Dialog {

    public StatementDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface DialogClickListener {
        void onClick(StatementDialog dialog, int type);
    }

    public static class Builder {

        private Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogClickListener positiveListener;
        private DialogClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButtonClickListener(String text, DialogClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButtonClickListener(String text, DialogClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public StatementDialog create() {
            final StatementDialog dialog = new StatementDialog(context, getResourceId("ActionSheetDialogStyle", "style"));
            View view = LayoutInflater.from(context).inflate(getResourceId("statement_dialog", "layout"), null);
            ((TextView) view.findViewById(getResourceId("statement_title_tv", "id"))).setText(title);
            WebView webView = view.findViewById(getResourceId("statement_web_view", "id"));
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(message);
            setButton(dialog, view.findViewById(getResourceId("statement_positive_tv", "id")), positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            setButton(dialog, view.findViewById(getResourceId("statement_negative_tv", "id")), negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(view);
            return dialog;
        }

        // 没有设置监听的按钮不显示；type为按钮类型（DialogInterface.BUTTON_POSITIVE/BUTTON_NEGATIVE）
        private void setButton(final StatementDialog dialog, TextView button, String text, final DialogClickListener listener, final int type) {
            if (listener == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(dialog, type);
                }
            });
        }

        private int getResourceId(String name, String type) {
            return context.getResources().getIdentifier(name, type, context.getPackageName());
        }
    }
}
