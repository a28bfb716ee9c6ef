/*
 * Shows the user agreement text from yhxy.txt in a StatementDialog and reports the user's choice
 * through a ProtocalDialogCallback. Acceptance is stored as the "protocl" flag in the
 * "privateStatement" preferences, the same file and key AgreementDialog reads and writes, so
 * accepting in either place skips the automatic prompt in both.
 */
package com.welretia.sdk.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.WindowManager;

import com.welretia.sdk.log.Log;

public class UserAgreement {


    private SharedPreferences sp;
    private Context context;


    public UserAgreement(Context context) {
        this.context = context;
        sp = context.getSharedPreferences("privateStatement", Context.MODE_PRIVATE);
    }

    /**
     * 用户协议
     */
    public void userAgreementStatement(boolean isBtnClick, ProtocalDialogCallback callback) {

        // isBtnClick marks a user-triggered request: it shows the test notice when the text is
        // missing and reopens the dialog even after acceptance.
        String str = UiHelper.getString(context, "yhxy.txt");

        //测试时弹窗内容
        if (str == null) {
            if (isBtnClick) {
                new AlertDialog.Builder(context)
                        .setTitle("User Agreement Test")
                        .setMessage("\nYou integrated user agreement correctly. This user agreement will be shown in the production environment.")
                        .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create().show();
            }
            // okCallback runs right away whether or not the test notice was shown, so a missing
            // text never blocks the caller.
            callback.okCallback();
            return;
        }

        //已将协议同意（登录界面）弹窗不再出现
        if (sp.getBoolean("protocl", false) && !isBtnClick) {
            // Only the automatic call returns early once the flag is set.
            callback.okCallback();
            return;
        }

        StatementDialog.Builder builder = new StatementDialog.Builder(context);
        String title = context.getString(getResourceId("user_Agreement", "string"));
        String positiveText = context.getString(getResourceId("protocol_ok", "string"));
        String negativeText = context.getString(getResourceId("protocol_cancel", "string"));
        builder.setTitle(title)
                .setMessage(str);

        Log.d("UserAgreement", "title=" + title);

        Log.d("UserAgreement", "positiveText=" + positiveText);
        Log.d("UserAgreement", "negativeText=" + negativeText);
        Log.d("UserAgreement", "str=" + str);


        builder.setPositiveButtonClickListener(positiveText, new StatementDialog.DialogClickListener() {
            @Override
            public void onClick(StatementDialog statementDialog, int type) {
                // commit() writes the flag synchronously before okCallback, so code run by the
                // callback already sees it.
                sp.edit().putBoolean("protocl", true).commit();
                callback.okCallback();
                statementDialog.dismiss();
            }
        }).setNegativeButtonClickListener(negativeText, new StatementDialog.DialogClickListener() {
            @Override
            public void onClick(StatementDialog statementDialog, int type) {
                // Declining stores nothing, so the automatic prompt appears again next time.
                callback.cancelCallback();
                statementDialog.dismiss();
            }
        });

        StatementDialog statementDialog = builder.create();
        // The back key and outside touches cannot close it; only the two buttons do.
        statementDialog.setCancelable(false);
        WindowManager.LayoutParams params = statementDialog.getWindow().getAttributes();
        // 80% width and 75% height of the screen, e.g. 1080x1920 gives 864x1440.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        params.height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.75);
        statementDialog.show();

    }

    private int getResourceId(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }


}
