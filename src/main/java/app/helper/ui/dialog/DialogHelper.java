package app.helper.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import shared.core.ui.util.CommonUtils;

/**
 * The home and pictures screens' names for the loading dialog of CommonUtils.
 */
public class DialogHelper {

    public static Dialog createLoadingDialog(Context context) {
        return CommonUtils.createProgressDialog(context);
    }

    public static void showDialog(Dialog dialog) {
        CommonUtils.showDialog(dialog);
    }
}
