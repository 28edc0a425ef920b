/*
 * The suggestion prompt reached when the user declines in LikeAppDialogFragment. It builds on the
 * shared dialog from GeneralDialogFragment, loads two SVG layers into its image views, animates
 * the front one and fills the description with the app name. Confirming passes the activity to
 * SocialManager.sendMail, and declining cancels.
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

public class SendSuggestionAppDialogFragment extends GeneralDialogFragment {

    public static SendSuggestionAppDialogFragment newInstance() {
        // The no-argument constructor plus setArguments lets the framework recreate the fragment,
        // for example after a configuration change.
        SendSuggestionAppDialogFragment fragment = new SendSuggestionAppDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialDialog dialog = (MaterialDialog) super.onCreateDialog(savedInstanceState);
        View view = dialog.getCustomView();

        ImageView backImageView = (ImageView) view.findViewById(R.id.backImageView);
        Sharp.loadResource(getResources(), R.raw.dialog_send_suggestion_app_back_illustration).into(backImageView);

        ImageView frontImageView = (ImageView) view.findViewById(R.id.frontImageView);
        Sharp.loadResource(getResources(), R.raw.dialog_send_suggestion_app_front_illustration).into(frontImageView);

        TextView textView = (TextView) view.findViewById(R.id.textView);
        // getString resolves the text for the current locale before the app name is substituted,
        // so each localized string must contain "##" for the name to appear.
        textView.setText(getString(R.string.dialog_send_suggestion_app_description)
                .replaceAll("##", SocialManager.getInstance(getActivity()).getAppName()));

        // The animation is attached to the front image while the dialog is still being built.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_send_suggestion_app);
        frontImageView.startAnimation(animation);

        return dialog;
    }

    @Override
    public int positiveText() {
        return R.string.dialog_send_suggestion_app_positive_button;
    }

    @Override
    public int negativeText() {
        return R.string.dialog_send_suggestion_app_negative_button;
    }

    @Override
    public void positiveButton(MaterialDialog dialog) {
        // This runs after POSITIVE is emitted on events. The activity both locates the manager and
        // is handed to sendMail.
        SocialManager.getInstance(getActivity()).sendMail(getActivity());
    }

    @Override
    public void negativeButton(MaterialDialog dialog) {
        dialog.cancel();
    }

}
