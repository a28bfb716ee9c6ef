/*
 * Shows a non-cancelable StatementDialog with a caller-supplied title, the url argument as its
 * message, and one confirm button that only closes it.
 */
package com.welretia.sdk.extraapi.floatball.dialog;

import android.content.Context;
import android.view.WindowManager;

import com.welretia.sdk.log.Log;
import com.welretia.sdk.utils.dialog.StatementDialog;

public class AgeAppropriateTips {

    private Context context;

    public AgeAppropriateTips(Context context) {
        this.context = context;
    }

    public void privacyStatement(String url, String title) {
        // A null url logs an error and returns before any dialog is built.
        if (url == null) {
            Log.e("Welretia_AgeAppropriateTips", "url为null，不展示");
            return;
        }

        StatementDialog.Builder builder = new StatementDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(url);
        Log.d("Welretia_AgeAppropriateTips", "url=" + url);

        builder.setPositiveButtonClickListener("确认", (statementDialog, type) -> {
            statementDialog.dismiss();
        });

        StatementDialog statementDialog = builder.create();
        statementDialog.setCancelable(false);
        WindowManager.LayoutParams params = statementDialog.getWindow().getAttributes();
        // Width is 80% and height 75% of the screen pixels, e.g. 1080x1920 gives 864x1440.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        params.height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.75);
        statementDialog.show();
    }


}
