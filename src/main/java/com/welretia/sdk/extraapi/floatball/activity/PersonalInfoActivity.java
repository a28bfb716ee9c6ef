/*
 * Shows a dialog built from the personal_info_activity layout, sized to 80% of the screen and
 * closable only by its return image. The class is itself a Dialog but keeps a second Dialog in a
 * field and forwards show() and dismiss() to it, so all content, sizing and visibility belong to
 * that inner dialog.
 */
package com.welretia.sdk.extraapi.floatball.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

public class PersonalInfoActivity extends Dialog {

    private Context context;
    private Dialog dialog;

    public PersonalInfoActivity(Context context) {
        super(context);
        this.context = context;
        this.dialog = new Dialog(context, getResources("style", "PersonalInfoDialogStyle"));
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(getResources("layout", "personal_info_activity"), null);

        ImageView ivBack = view.findViewById(getResources("id", "IV_return"));
        // dismiss() is overridden below, so the return image closes the inner dialog rather than
        // this outer one.
        ivBack.setOnClickListener(v -> {
            dismiss();
        });

        dialog.setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The context must be an Activity or this cast fails; on a 1080x1920 display the window
        // becomes 864x1536.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        params.width = (int) (display.getWidth() * 0.8);
        params.height = (int) (display.getHeight() * 0.8);
        dialog.getWindow().setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * @param type 资源类型
     * @param name 资源名称
     */
    private int getResources(String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
