/*
 * Offers to share the app in a dialog with two SVG illustrations, an animated front image and a
 * description filled with the app name. Confirming asks SocialBottomSheet, looked up for the
 * current activity, for its share action, and declining cancels. Unlike its sibling dialogs, it
 * takes its action from the sheet package rather than from SocialManager, though it still reads
 * the app name from SocialManager.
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
import com.solravel.library.android.informationandhelp.sheet.SocialBottomSheet;

public class ShareAppDialogFragment extends GeneralDialogFragment {

    public static ShareAppDialogFragment newInstance() {
        ShareAppDialogFragment fragment = new ShareAppDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This follows the same sequence as the sibling dialogs: build through the base class,
        // then fetch the custom view that holds the two image views and the text view.
        MaterialDialog dialog = (MaterialDialog) super.onCreateDialog(savedInstanceState);
        View view = dialog.getCustomView();

        ImageView backImageView = (ImageView) view.findViewById(R.id.backImageView);
        Sharp.loadResource(getResources(), R.raw.dialog_share_app_back_illustration).into(backImageView);

        ImageView frontImageView = (ImageView) view.findViewById(R.id.frontImageView);
        Sharp.loadResource(getResources(), R.raw.dialog_share_app_front_illustration).into(frontImageView);

        TextView textView = (TextView) view.findViewById(R.id.textView);
        // Every "##" in the description becomes the app name. The name is used as a regex
        // replacement, so a $ or backslash in it changes the result.
        textView.setText(getString(R.string.dialog_share_app_description)
                .replaceAll("##", SocialManager.getInstance(getActivity()).getAppName()));

        // Each dialog has its own animation resource, and this one applies only to the front
        // layer.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_share_app);
        frontImageView.startAnimation(animation);

        return dialog;
    }

    @Override
    public int positiveText() {
        return R.string.dialog_share_app_positive_button;
    }

    @Override
    public int negativeText() {
        return R.string.dialog_share_app_negative_button;
    }

    /**
     * The positive button opens the share picker in the activity's bottom sheet.
     */
    @Override
    public void positiveButton(MaterialDialog dialog) {
        // This runs after POSITIVE has been emitted on events, so subscribers react before the
        // share action starts.
        SocialBottomSheet.getInstance(getActivity()).getShare();
    }

    @Override
    public void negativeButton(MaterialDialog dialog) {
        // Declining only cancels the dialog, and nothing is emitted on events for the negative
        // button.
        dialog.cancel();
    }

}
