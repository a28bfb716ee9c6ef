/*
 * Shows a consent dialog whose tip text carries two tappable links, one opening the user agreement
 * and one the privacy policy in WebActivity, with agree and decline buttons reported through
 * AgreeDialogLister. Like PersonalInfoActivity it extends Dialog but builds and shows a separate
 * inner Dialog. Both texts are read from yszc.txt and yhxy.txt in the constructor; if either is
 * missing, or the "protocl" preference is already true, show() calls agree() at once instead of
 * displaying anything. setAgreeDialogLister must be called before show(), since those shortcuts
 * call the listener without a null check.
 */
package com.welretia.sdk.utils.newDialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welretia.sdk.WelretiaSDK;
import com.welretia.sdk.utils.dialog.UiHelper;

public class AgreementDialog extends Dialog {

    private Dialog dialog;
    private SharedPreferences sp;
    private Context context;
    private AgreeDialogLister mLister;

    private String str_yszc;
    private String str_yhxy;

    public AgreementDialog(Context context) {
        super(context);
        this.context = context;
        sp = context.getSharedPreferences("privateStatement", Context.MODE_PRIVATE);
        dialog = new Dialog(context, getResources("style", "ActionSheetDialogStyle"));
        // Both strings are later passed as page addresses when a link is tapped.
        str_yszc = UiHelper.getString(this.context, "yszc.txt");
        str_yhxy = UiHelper.getString(this.context, "yhxy.txt");
        init(context);
    }

    @SuppressLint("SetTextI18n")
    private void init(Context context) {
        // Without both texts no view is built; show() covers this case by skipping the dialog.
        if (str_yszc == null || str_yhxy == null){
            return ;
        }

        View mView = LayoutInflater.from(context).inflate(getResources("layout", "agreement_dialog"), null);

        // Only in portrait the content box is resized to 65% by 55% of the screen, e.g. 1080x1920
        // gives 702x1056; landscape keeps the layout's own size.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            RelativeLayout mRelativeLayout = mView.findViewById(getResources("id", "relativeLayoutId"));
            WindowManager mWindowManager = ((Activity) context).getWindowManager();
            int width = (int) (mWindowManager.getDefaultDisplay().getWidth() * 0.65);//使用了0.65的屏幕宽度
            int height = (int) (mWindowManager.getDefaultDisplay().getHeight() * 0.55);//使用了0.55的屏幕高度
            mRelativeLayout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        }

        TextView mContentTv = mView.findViewById(getResources("id", "content_tv"));

        TextView mAgreeTv = mView.findViewById(getResources("id", "agree_tv"));
        TextView mUnAgreeTv = mView.findViewById(getResources("id", "un_agree_tv"));

        String str = context.getResources().getString(getResources("string", "agreement_tips"));
        SpannableString spannableString = new SpannableString(str);
        // Span offsets are fixed character positions in the agreement_tips string: the agreement
        // link covers characters 147 to 152 and the policy link runs from 154 up to but not
        // including the last character. Changing that text means updating these numbers, and a
        // string of 154 characters or fewer makes a setSpan call throw.
        spannableString.setSpan(protocolClickSpan, 147, 153, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyClickSpan, 154, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is needed for taps on the spans to reach their onClick.
        mContentTv.setMovementMethod(LinkMovementMethod.getInstance());
        mContentTv.setText(spannableString);

        mAgreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping agree does nothing and the flag is not stored;
                // neither button dismisses the dialog itself.
                if (mLister != null) {
                    sp.edit().putBoolean("protocl", true).commit();
                    mLister.agree();
                }
            }
        });

        mUnAgreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLister != null) {
                    mLister.unAgree();
                }
            }
        });

        dialog.setContentView(mView);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        params.gravity = Gravity.CENTER;//居中
        // The window is centred at 65% of screen width with height from content, e.g. 702 px wide
        // on a 1080 px display.
        params.width = (int) (display.getWidth() * 0.65);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @Override
    public void show() {
        if (str_yszc == null || str_yhxy == null) {
            WelretiaSDK.getInstance().getLogUtil().error("yszc or yhxy is null,Don't show AgreementDialog");
            mLister.agree();//没有协议内容，直接视为同意
            return;
        }
        if (sp.getBoolean("protocl", false)) {
            mLister.agree();//已经同意过，直接回调同意
            return;
        }
        dialog.show();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }

    public void setAgreeDialogLister(AgreeDialogLister mLister) {
        this.mLister = mLister;
    }

    /**
     * @param type 资源类型
     * @param name 资源名称
     */
    private int getResources(String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Field initializers run before the constructor body, so both spans exist when init() attaches
     * them; they read the text fields only at tap time.
     */
    ClickableSpan protocolClickSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            // user agreement
            Intent webIntent = new Intent(context, WebActivity.class);
            webIntent.putExtra(WebActivity.WEB_TITLE, context.getResources().getString(getResources("string", "user_Agreement")));
            webIntent.putExtra(WebActivity.WEB_URL, str_yhxy);
            context.startActivity(webIntent);
        }
    };

    ClickableSpan privacyClickSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            // privacy policy
            Intent webIntent = new Intent(context, WebActivity.class);
            webIntent.putExtra(WebActivity.WEB_TITLE, context.getResources().getString(getResources("string", "privacy_policy")));
            webIntent.putExtra(WebActivity.WEB_URL, str_yszc);
            context.startActivity(webIntent);
        }
    };

    public interface AgreeDialogLister {
        void agree();

        void unAgree();
    }
}
