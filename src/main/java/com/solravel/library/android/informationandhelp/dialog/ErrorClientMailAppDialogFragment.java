/*
 * Shows a dialog with a fixed description and two layered SVG illustrations drawn from raw
 * resources, animating the front one. GeneralDialogFragment supplies the layout, colours and
 * button routing, and this class fills in the texts and the two button actions. Confirming hands
 * off to SocialManager to send with another mail client. Declining cancels the dialog.
 */
package com.solravel.library.android.informationandhelp.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pixplicity.sharp.Sharp;
import com.solravel.library.android.informationandhelp.R;
import com.solravel.library.android.informationandhelp.manager.SocialManager;

public class ErrorClientMailAppDialogFragment extends GeneralDialogFragment {

    public static ErrorClientMailAppDialogFragment newInstance() {
        // The arguments are an empty Bundle, and nothing in this class reads from it.
        ErrorClientMailAppDialogFragment fragment = new ErrorClientMailAppDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast holds because the base class builds a MaterialDialog whose custom view is the
        // shared layout holding backImageView, frontImageView and textView.
        MaterialDialog dialog = (MaterialDialog) super.onCreateDialog(savedInstanceState);
        View view = dialog.getCustomView();

        ImageView backImageView = (ImageView) view.findViewById(R.id.backImageView);
        Sharp.loadResource(getResources(), R.raw.dialog_error_client_mail_back_illustration).into(backImageView);

        ImageView frontImageView = (ImageView) view.findViewById(R.id.frontImageView);
        Sharp.loadResource(getResources(), R.raw.dialog_error_client_mail_front_illustration).into(frontImageView);

        TextView textView = (TextView) view.findViewById(R.id.textView);
        textView.setText(R.string.dialog_error_client_mail_app_description);

        // Only the front image gets the animation, so the back image stays static behind it.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_error_client_mail_app);
        frontImageView.startAnimation(animation);

        return dialog;
    }

    @Override
    public int positiveText() {
        return R.string.dialog_error_client_mail_app_positive_button;
    }

    @Override
    public int negativeText() {
        return R.string.dialog_error_client_mail_app_negative_button;
    }

    @Override
    public void positiveButton(MaterialDialog dialog) {
        // This runs after the base callback has already emitted POSITIVE on events. The activity
        // is used both to look up the manager and as the target of the send.
        SocialManager.getInstance(getActivity()).sendWithOtherMailClient("", getActivity());
    }

    @Override
    public void negativeButton(MaterialDialog dialog) {
        dialog.cancel();
    }

}
