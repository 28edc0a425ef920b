/*
 * A dialog that leads into the rating or suggestion flow, showing two SVG illustrations with an
 * animated front layer and a description that names the app. Confirming opens
 * RateAppDialogFragment. Declining opens SendSuggestionAppDialogFragment. Each is shown from the
 * same fragment manager, with its class name as the tag.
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

public class LikeAppDialogFragment extends GeneralDialogFragment {

    public static LikeAppDialogFragment newInstance() {
        LikeAppDialogFragment fragment = new LikeAppDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialDialog dialog = (MaterialDialog) super.onCreateDialog(savedInstanceState);
        View view = dialog.getCustomView();

        ImageView backImageView = (ImageView) view.findViewById(R.id.backImageView);
        Sharp.loadResource(getResources(), R.raw.dialog_like_back_illustration).into(backImageView);

        ImageView frontImageView = (ImageView) view.findViewById(R.id.frontImageView);
        Sharp.loadResource(getResources(), R.raw.dialog_like_front_illustration).into(frontImageView);

        TextView textView = (TextView) view.findViewById(R.id.textView);
        // replaceAll treats "##" as a regex that matches the literal pair and replaces every
        // occurrence, so "Enjoying ##?" with app name "Foo" becomes "Enjoying Foo?". The app name
        // is used as a replacement string, so a $ or backslash in it is read as a group reference
        // or escape.
        textView.setText(getString(R.string.dialog_like_app_description)
                .replaceAll("##", SocialManager.getInstance(getActivity()).getAppName()));

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_like_app);
        frontImageView.startAnimation(animation);

        return dialog;
    }

    @Override
    public int positiveText() {
        return R.string.dialog_like_app_positive_button;
    }

    @Override
    public int negativeText() {
        return R.string.dialog_like_app_negative_button;
    }

    @Override
    public void positiveButton(MaterialDialog dialog) {
        // The new dialog is shown through this fragment's manager, so this fragment must still be
        // attached when the button fires.
        RateAppDialogFragment.newInstance()
                .show(getFragmentManager(), "RateAppDialogFragment");
    }

    @Override
    public void negativeButton(MaterialDialog dialog) {
        // Declining does more than close the dialog: it opens the suggestion dialog, which in turn
        // asks SocialManager to send mail.
        SendSuggestionAppDialogFragment.newInstance()
                .show(getFragmentManager(), "SendSuggestionAppDialogFragment");
    }

}
