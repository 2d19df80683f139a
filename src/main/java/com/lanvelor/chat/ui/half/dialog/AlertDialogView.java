/*
 * Wraps a dialog from FNDialog around the inflated alert layout and offers setters for the title,
 * the content and two buttons, followed by show(). The title and content hide themselves when
 * given blank text. Each button becomes visible once it is configured. Through
 * PositiveClickListener or NegativeClickListener, a button dismisses the dialog before it calls
 * the caller's listener. A tap on the layout root goes to DismissOnClickListener, which closes the
 * dialog only while cancelable is true.
 */
package com.lanvelor.chat.ui.half.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanvelor.chat.ui.half.R;
import com.lanvelor.chat.ui.lib.dialog.FNDialog;

public class AlertDialogView {

    Dialog dialog;
    private TextView titleView;
    private TextView contentView;
    private Button positiveButton;
    private Button negativeButton;

    /**
     * This field is package-visible so that DismissOnClickListener can read it. It defaults to
     * true, so a tap on the root closes the dialog until setCancelable(false) is called.
     */
    boolean cancelable = true;

    public AlertDialogView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.fnchat_dialog_alert, null);
        dialog = FNDialog.getDialog(context);
        dialog.setContentView(view);

        positiveButton = (Button) view.findViewById(R.id.fnchat_alert_dialog_btn_positive);
        negativeButton = (Button) view.findViewById(R.id.fnchat_alert_dialog_btn_negative);
        titleView = (TextView) view.findViewById(R.id.fnchat_alert_dialog_tv_title);
        contentView = (TextView) view.findViewById(R.id.fnchat_alert_dialog_tv_content);

        view.setOnClickListener(new DismissOnClickListener(this));
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void setTitle(SpannableString spannableString) {
        // A null or whitespace-only title hides the view instead of showing an empty line.
        if (spannableString == null || spannableString.toString().trim().length() <= 0) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(spannableString);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    public void setPositiveButton(String text, final View.OnClickListener listener) {
        // Null or empty text keeps the layout's default label, but the button is still shown and
        // wired.
        if (text != null && text.length() > 0) {
            positiveButton.setText(text);
        }
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setOnClickListener(new PositiveClickListener(this, listener));
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public void setContent(SpannableString spannableString) {
        if (spannableString == null || spannableString.toString().trim().length() <= 0) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setText(spannableString);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    public void setNegativeButton(String text, final View.OnClickListener listener) {
        if (text != null && text.length() > 0) {
            negativeButton.setText(text);
        }
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setOnClickListener(new NegativeClickListener(this, listener));
    }

}
