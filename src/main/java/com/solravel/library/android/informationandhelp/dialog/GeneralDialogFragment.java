/*
 * Base for the information-and-help dialogs. It builds one MaterialDialog with a shared custom
 * layout, stacked and centred buttons and fixed colours, and leaves texts and button actions to
 * subclasses through four abstract methods. Subclasses call super.onCreateDialog and then fill the
 * custom view. Any button press arrives in a single callback that routes to positiveButton or
 * negativeButton.
 */
package com.solravel.library.android.informationandhelp.dialog;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.StackingBehavior;
import com.solravel.library.android.informationandhelp.R;

import io.reactivex.subjects.PublishSubject;

public abstract class GeneralDialogFragment extends DialogFragment {

    /** Emits when the positive button is pressed. */
    public final PublishSubject<DialogAction> events = PublishSubject.create();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // positiveText() and negativeText() are called here, while the dialog is being created, so
        // subclasses must return valid string resource ids before any of their own setup runs.
        builder.customView(R.layout.dialog_general, false)
                .positiveColorRes(R.color.dialog_text_color_positive_button)
                .negativeColorRes(R.color.dialog_text_color_negative_button)
                .positiveText(positiveText())
                .negativeText(negativeText())
                .stackingBehavior(StackingBehavior.ALWAYS)
                .btnStackedGravity(GravityEnum.CENTER)
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                                        @NonNull DialogAction which) {
                        // The event goes out before positiveButton runs, so subscribers see the
                        // press before the subclass opens a follow-up dialog or app. A neutral
                        // press matches neither branch and is ignored.
                        if (which.equals(DialogAction.POSITIVE)) {
                            events.onNext(which);
                            positiveButton(dialog);
                        } else if (which.equals(DialogAction.NEGATIVE)) {
                            negativeButton(dialog);
                        }
                    }
                });
        return builder.build();
    }

    public abstract int positiveText();

    public abstract int negativeText();

    public abstract void positiveButton(MaterialDialog dialog);

    public abstract void negativeButton(MaterialDialog dialog);

}
