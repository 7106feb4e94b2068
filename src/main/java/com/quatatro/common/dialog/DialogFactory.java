/*
 * Builds and shows two styled dialogs without a title bar. One explains a permission request and
 * has an agree button that runs the caller's listener; the other sends the user to the app's
 * system settings. Both set their content, wire their buttons to listeners that dismiss the
 * dialog, widen the window to 84% of the screen width, then show through DialogUtils.
 */
package com.quatatro.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blueart.baofu.videomaker.R;
import com.prirovik.zenutilis.DialogUtils;
import com.prirovik.zenutilis.ScreenUtils;

import java.util.Locale;

public class DialogFactory {

    /**
     * 申请权限的对话框。
     *
     * @param context 当前界面的上下文
     * @param listener 监听同意授权操作点击的事件
     */
    public static void showAccessDialog(Context context, View.OnClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.custom_dialog_style);
        // This must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_access);
        TextView titleTV = dialog.findViewById(R.id.access_title_tv);
        // The title resource is a format string into which the app name is inserted.
        titleTV.setText(String.format(Locale.getDefault(), context.getResources().getString(R.string.dialog_access_title), context.getResources().getString(R.string.app_name)));
        dialog.findViewById(R.id.positive_btn).setOnClickListener(new ChainedDismissListener(listener, dialog));
        dialog.findViewById(R.id.dialog_close).setOnClickListener(new CloseDialogListener(dialog));
        Window dialogWindow= dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, a 1080px-wide screen gives 907px, because the product 907.2 is truncated.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.84);
        dialogWindow.setAttributes(lp);
        DialogUtils.show(dialog);
    }

    /**
     * 引导用户前往应用设置界面的对话框。
     *
     * @param context 当前界面的上下文
     */
    public static void showSettingsDialog(Context context) {
        final Dialog dialog = new Dialog(context, R.style.custom_dialog_style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_settings);
        // Agreeing dismisses the dialog and opens this app's settings page.
        dialog.findViewById(R.id.positive_btn).setOnClickListener(new OpenSettingsListener(dialog, context));
        dialog.findViewById(R.id.dialog_close).setOnClickListener(new CancelDialogListener(dialog));
        Window dialogWindow= dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.84);
        dialogWindow.setAttributes(lp);
        DialogUtils.show(dialog);
    }
}
