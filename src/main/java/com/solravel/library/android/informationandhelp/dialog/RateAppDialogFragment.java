/*
 * The prompt reached from LikeAppDialogFragment's positive button, with layered SVG illustrations,
 * an animated front image and a description carrying the app name. Confirming calls
 * SocialManager.myStore(), and declining only cancels the dialog. Layout, colours and button
 * routing come from GeneralDialogFragment.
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

public class RateAppDialogFragment extends GeneralDialogFragment {

    public static RateAppDialogFragment newInstance() {
        RateAppDialogFragment fragment = new RateAppDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The custom view exists only after the base builder runs, so super must be called before
        // any findViewById.
        MaterialDialog dialog = (MaterialDialog) super.onCreateDialog(savedInstanceState);
        View view = dialog.getCustomView();

        ImageView backImageView = (ImageView) view.findViewById(R.id.backImageView);
        Sharp.loadResource(getResources(), R.raw.dialog_rate_app_back_illustration).into(backImageView);

        ImageView frontImageView = (ImageView) view.findViewById(R.id.frontImageView);
        Sharp.loadResource(getResources(), R.raw.dialog_rate_app_front_illustration).into(frontImageView);

        TextView textView = (TextView) view.findViewById(R.id.textView);
        // Each "##" becomes the app name from SocialManager, in the same way as in the like
        // dialog.
        textView.setText(getString(R.string.dialog_rate_app_description)
                .replaceAll("##", SocialManager.getInstance(getActivity()).getAppName()));

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_rate_app);
        frontImageView.startAnimation(animation);

        return dialog;
    }

    @Override
    public int positiveText() {
        return R.string.dialog_rate_app_positive_button;
    }

    @Override
    public int negativeText() {
        return R.string.dialog_rate_app_negative_button;
    }

    @Override
    public void positiveButton(MaterialDialog dialog) {
        // The dialog passed in is not used. The store action goes entirely through SocialManager
        // for the current activity.
        SocialManager.getInstance(getActivity()).myStore();
    }

    @Override
    public void negativeButton(MaterialDialog dialog) {
        // cancel() rather than dismiss() lets any cancel listener on the dialog fire before it
        // closes.
        dialog.cancel();
    }

}
