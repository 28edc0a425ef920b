/*
 * Presents two bottom sheets for a host app: a grid of social-network links and a share picker.
 * One shared instance is created from the first Activity passed in. It resolves string, drawable
 * and view identifiers by name in that Activity's package, and reads a predefined package order
 * from a library array; later getInstance calls only swap the Activity it uses. getSubscribes
 * routes a tapped item to SocialManager by its title. getShare fills an ACTION_SEND text intent
 * and lets the user pick a target from a sheet ordered by that list; it then rewrites the text for
 * the chosen package and launches it.
 */
package com.solravel.library.android.informationandhelp.sheet;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.commons.IntentPickerSheetView;
import com.flipboard.bottomsheet.commons.MenuSheetView;
import com.mikepenz.iconics.IconicsDrawable;
import com.solravel.library.android.informationandhelp.R;
import com.solravel.library.android.informationandhelp.manager.SocialManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class SocialBottomSheet {
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile SocialBottomSheet instance = null;

    /**
     * Replaced on every getInstance call; getShare and the subscribe toast both use whichever
     * Activity was set last.
     */
    private Activity mActivity;
    private String mPackageName;
    /**
     * Resource ids are looked up by name in the host package at construction, and getIdentifier
     * yields 0 for a missing name. The host app must therefore define these resources for getShare
     * to work.
     */
    private int mIdentifierShareMessageTitle;
    private int mIdentifierShareMessageDescription;
    private int mIdentifierShareWebUrl;
    private int mIdentifierShareImage;
    private int mIdentifierBottomSheet;
    /**
     * Package names whose share targets are listed first, in this list's order; copied into a
     * mutable ArrayList.
     */
    private List<String> mPredefined;

    private SocialBottomSheet(Activity activity) {
        mActivity = activity;
        mPackageName = mActivity.getPackageName();
        mIdentifierShareMessageTitle = mActivity.getResources()
                .getIdentifier("share_message_title", "string",mPackageName);
        mIdentifierShareMessageDescription = mActivity.getResources()
                .getIdentifier("share_message_description", "string",mPackageName);
        mIdentifierShareWebUrl = mActivity.getResources()
                .getIdentifier("help_web_url", "string",mPackageName);
        mIdentifierShareImage = mActivity.getResources()
                .getIdentifier("share_image", "drawable",mPackageName);
        mIdentifierBottomSheet = mActivity.getResources()
                .getIdentifier("bottomsheet", "id",mPackageName);
        mPredefined = new ArrayList<String>(Arrays.asList(activity.getResources().getStringArray(
                R.array.order_shares)));
    }

    /**
     * The Activity matters for construction only on first creation, when identifiers are resolved
     * from its package; afterwards it just becomes the current Activity via setActivity.
     */
    public static SocialBottomSheet getInstance(final Activity activity) {
        if (instance == null) {
            synchronized (SocialBottomSheet.class) {
                if (instance == null) instance = new SocialBottomSheet(activity);
            }
        }
        instance.setActivity(activity);
        return instance;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }


    /**
     * Expects the given Activity's layout to contain the library's bottomsheet view. It also
     * expects a menu resource whose first six items are, in order, the networks given icons below.
     */
    public void getSubscribes(Activity activity) {
        final BottomSheetLayout bottomSheet =
                (BottomSheetLayout) activity.findViewById(R.id.bottomsheet);

        MenuSheetView subScribesMenuSheetView = new MenuSheetView(activity, MenuSheetView.MenuType
                .GRID, mActivity.getResources().
                getString(R.string.dialog_communities_title_intent),
                new MenuSheetView.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Items are matched by comparing their title with the localized title
                        // strings, so menu titles must equal these resources. An unmatched title
                        // opens nothing but still toasts and closes the sheet.
                        if (item.getTitle().equals(activity.getString(R.string
                                .information_preference_facebook_title)))
                            SocialManager.getInstance(activity).myFacebook();
                        else if (item.getTitle().equals(activity.getString(R.string
                                .information_preference_twitter_title)))
                            SocialManager.getInstance(activity).myTwitter();
                        else if (item.getTitle().equals(activity.getString(R.string
                                .information_preference_google_plus_title)))
                            SocialManager.getInstance(activity).myGooglePlus();
                        else if (item.getTitle().equals(activity.getString(R.string
                                .information_preference_instagram_title)))
                            SocialManager.getInstance(activity).myInstagram();
                        else if (item.getTitle().equals(activity.getString(R.string
                                .information_preference_pinterest_title)))
                            SocialManager.getInstance(activity).myPinterest();
                        else if (item.getTitle().equals(activity.getString(R.string
                                .information_preference_youtube_title)))
                            SocialManager.getInstance(activity).myYoutube();
                        // The toast uses the instance's current Activity rather than the
                        // parameter; they are the same when getInstance was last called with that
                        // Activity.
                        Toast.makeText(mActivity, item.getTitle(), Toast.LENGTH_SHORT).show();
                        if (bottomSheet.isSheetShowing()) {
                            bottomSheet.dismissSheet();
                        }
                        // Returning true marks the click as handled.
                        return true;
                    }
                });
        subScribesMenuSheetView.inflateMenu(R.menu.menu_subscribes);

        // Icons are set by position, so item 0 gets the first icon and so on through item 5; each
        // is a 38 dp icon-font drawable tinted with its network's colour.
        subScribesMenuSheetView.getMenu().getItem(0).setIcon(new IconicsDrawable(activity,
                "cmd_facebook_box").color(activity.getResources().getColor(R.color
                .information_facebook_icon_color)).sizeDp(38));

        subScribesMenuSheetView.getMenu().getItem(1).setIcon(new IconicsDrawable(activity,
                "cmd_twitter_box").color(activity.getResources().getColor(R.color
                .information_twitter_icon_color)).sizeDp(38));

        subScribesMenuSheetView.getMenu().getItem(2).setIcon(new IconicsDrawable(activity,
                "cmd_google_plus_box").color(activity.getResources().getColor(R.color
                .information_google_plus_icon_color)).sizeDp(38));

        subScribesMenuSheetView.getMenu().getItem(3).setIcon(new IconicsDrawable(activity,
                "cmd_instagram").color(activity.getResources().getColor(R.color
                .information_instagram_icon_color)).sizeDp(38));

        subScribesMenuSheetView.getMenu().getItem(4).setIcon(new IconicsDrawable(activity,
                "cmd_pinterest_box").color(activity.getResources().getColor(R.color
                .information_pinterest_icon_color)).sizeDp(38));

        subScribesMenuSheetView.getMenu().getItem(5).setIcon(new IconicsDrawable(activity,
                "faw_youtube_square").color(activity.getResources().getColor(R.color
                .information_youtube_icon_color)).sizeDp(38));

        bottomSheet.showWithSheetView(subScribesMenuSheetView);
    }

    public void getShare() {

        // Starts with only the web URL as text; the picker callback overwrites EXTRA_TEXT once a
        // target is known.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        String shareSubject = mActivity.getResources().getString(mIdentifierShareMessageTitle);
        final String shareBody =  mActivity.getResources().getString
                (mIdentifierShareMessageDescription);
        final String shareUrl =  mActivity.getResources().getString(mIdentifierShareWebUrl);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        shareIntent.setType("text/plain");
        Intent chooser = Intent.createChooser(shareIntent, mActivity.getResources().getString
                (R.string.dialog_shares_title_intent));
        // Looked up with the host-package id resolved at construction, not the library's R.id used
        // by getSubscribes.
        final BottomSheetLayout bottomSheet = (BottomSheetLayout) mActivity.findViewById
                (mIdentifierBottomSheet);
        IntentPickerSheetView intentPickerSheet = new
                IntentPickerSheetView(mActivity, shareIntent, mActivity.getResources().getString(R
                .string.dialog_shares_title_intent), new IntentPickerSheetView
                .OnIntentPickedListener() {
            @Override
            public void onIntentPicked(IntentPickerSheetView.ActivityInfo activityInfo) {
                bottomSheet.dismissSheet();
                // NEW_TASK is added before launching; the same intent object is mutated each time
                // a target is picked.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Putting EXTRA_TEXT again replaces the earlier value. Three of the named packages
                // get the bare URL, while the others and any unlisted package get the description,
                // a space, then the URL. For example, description "Great sounds" with URL value U
                // gives "Great sounds U".
                if (activityInfo.componentName.getPackageName().equals("com.facebook.katana")) {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                } else if (activityInfo.componentName.getPackageName().equals("com.twitter.android")) {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody + " " + shareUrl);
                } else if (activityInfo.componentName.getPackageName().equals
                        ("com.google.android.apps.plus")) {

                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody + " " + shareUrl);
                } else if (activityInfo.componentName.getPackageName().equals
                        ("com.instagram.android")) {

                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                } else if (activityInfo.componentName.getPackageName().equals("com.pinterest")) {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                } else if (activityInfo.componentName.getPackageName().equals("com.google.android" +
                        ".gm")) {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody + " " + shareUrl);
                } else {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody + " " + shareUrl);
                }
                Log.d("SocialBottom", "Clicked To share info = " + activityInfo.componentName
                        .getPackageName());
                // Targets the prepared intent at the picked component before starting it.
                mActivity.startActivity(activityInfo.getConcreteIntent(shareIntent));
            }
        });

        // Accepts every resolved activity, so no target is hidden.
        intentPickerSheet.setFilter(new IntentPickerSheetView.Filter() {
            @Override
            public boolean include(IntentPickerSheetView.ActivityInfo info) {
                return true;
            }
        });

        // Predefined packages come first in their listed order, the rest follow sorted by label
        intentPickerSheet.setSortMethod(new Comparator<IntentPickerSheetView.ActivityInfo>() {

            @Override
            public int compare(IntentPickerSheetView.ActivityInfo lhs, IntentPickerSheetView
                    .ActivityInfo rhs) {
                // Take an order list [p, q]. Two unlisted apps compare by label, and a listed app
                // against an unlisted one sorts first (-1) or last (1). Comparing q against p
                // gives index 1 - 0 = 1, so q follows p; the difference is reduced to its sign
                // before returning.
                if (!mPredefined.contains(lhs.componentName.getPackageName()) && !mPredefined
                        .contains(rhs.componentName.getPackageName())) {
                    return (lhs.label.compareTo(rhs.label));
                } else if (mPredefined.contains(lhs.componentName.getPackageName()) && !mPredefined
                        .contains(rhs.componentName.getPackageName())) {
                    return -1;
                } else if (!mPredefined.contains(lhs.componentName.getPackageName()) && mPredefined
                        .contains(rhs.componentName.getPackageName())) {
                    return 1;
                } else {
                    // Both indexes are found here because both packages are listed, so neither is
                    // -1.
                    int subtract = mPredefined.indexOf(lhs.componentName.getPackageName()) -
                            mPredefined.indexOf(rhs.componentName.getPackageName());
                    if (subtract == 0) return 0;
                    if (subtract > 0) return 1;
                    else return -1;
                }
            }
        });
        // Displays the picker inside the host layout's bottom sheet view found above.
        bottomSheet.showWithSheetView(intentPickerSheet);
    }

}
