/*
 * A singleton that turns string resources, looked up by name in the host app's package, into
 * intents. These open help and legal pages in the library's WebActivity or AboutActivity, social
 * profiles in an installed app or else at a web URL, a store link, a plain-text share, and support
 * mails. The constructor resolves every id once, and each public method then reads the text
 * through mContext, which getInstance sets to the latest caller's Activity. So getInstance must
 * run before any other call, and that Activity must still be able to start activities.
 * getInformation builds a device and app summary; both mail methods append it to the subject, and
 * askAQuestion pre-fills it into a web form.
 */
package com.solravel.library.android.informationandhelp.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.solravel.library.android.informationandhelp.R;
import com.solravel.library.android.informationandhelp.dialog.ErrorClientMailAppDialogFragment;
import com.solravel.library.android.informationandhelp.information.AboutActivity;
import com.solravel.library.android.informationandhelp.information.WebActivity;

import java.util.HashMap;
import java.util.List;

public class SocialManager {

    /**
     * Used by every method to read resources and start activities. It is replaced on each
     * getInstance call, so the singleton keeps a reference to the last Activity passed in.
     */
    private Context mContext;

    /**
     * Each mIdentifier field holds an id from getIdentifier. It is 0 when the host app defines no
     * string of that name, and reading text with 0 throws Resources.NotFoundException at the point
     * of use.
     */
    private int mIdentifierAppName;

    private int mIdentifierEnabledTutorial;

    /**
     * The contact entry is used as the mail recipient by both mail methods, not as a page URL.
     */
    private int mIdentifierHelpWebUrl;
    private int mIdentifierHelpFaqUrl;
    private int mIdentifierHelpContactUrl;
    private int mIdentifierHelpCommunityUrl;
    private int mIdentifierHelpAskAQuestionUrl;

    /**
     * Each community pairs an id, used to build the in-app link, with a URL used when that app is
     * not installed. The Google Plus id goes into an extra instead, and the YouTube id is never
     * read.
     */
    private int mIdentifierCommunitiesFacebookId;
    private int mIdentifierCommunitiesFacebookUrl;
    private int mIdentifierCommunitiesTwitterId;
    private int mIdentifierCommunitiesTwitterUrl;
    private int mIdentifierCommunitiesGooglePlusId;
    private int mIdentifierCommunitiesGooglePlusUrl;
    private int mIdentifierCommunitiesInstagramId;
    private int mIdentifierCommunitiesInstagramUrl;
    private int mIdentifierCommunitiesPinterestId;
    private int mIdentifierCommunitiesPinterestUrl;
    private int mIdentifierCommunitiesYoutubeId;
    private int mIdentifierCommunitiesYoutubeUrl;

    /**
     * The store name is the first bracket of the summary built by getInformation; the other
     * entries feed the page-opening methods below.
     */
    private int mIdentifierInformationAboutAppUrl;
    private int mIdentifierInformationAboutUrl;
    private int mIdentifierInformationInformationUrl;
    private int mIdentifierInformationTermsUrl;
    private int mIdentifierInformationCopyrightUrl;
    private int mIdentifierInformationPrivacyUrl;
    private int mIdentifierInformationCookieUrl;
    private int mIdentifierInformationDisclaimerUrl;
    private int mIdentifierInformationLegalFaqUrl;
    private int mIdentifierInformationStoreName;
    private int mIdentifierInformationStoreUrl;

    /**
     * volatile lets the unlocked first null check see a fully constructed instance from another
     * thread.
     */
    private static volatile SocialManager instance;

    /**
     * The resource ids are looked up once, with the first caller's Activity. Each call makes the
     * Activity passed the context that later calls start from.
     */
    public static SocialManager getInstance(Activity activity) {
        if (instance == null) {
            synchronized (SocialManager.class) {
                if (instance == null) {
                    instance = new SocialManager(activity);
                }
            }
        }
        instance.mContext = activity;
        return instance;
    }

    /**
     * Resolves all thirty ids by name, with type "string", in the host app's own package. The host
     * app, not this library, must define these names.
     */
    private SocialManager(Context context) {
        mContext = context;

        String packageName = mContext.getPackageName();

        mIdentifierAppName = mContext.getResources().getIdentifier("app_name", "string", packageName);

        mIdentifierEnabledTutorial = mContext.getResources().getIdentifier("help_enabled_tutorial", "string", packageName);

        mIdentifierHelpWebUrl = mContext.getResources().getIdentifier("help_web_url", "string", packageName);
        mIdentifierHelpFaqUrl = mContext.getResources().getIdentifier("help_faq_url", "string", packageName);
        mIdentifierHelpContactUrl = mContext.getResources().getIdentifier("help_contact_url", "string", packageName);
        mIdentifierHelpCommunityUrl = mContext.getResources().getIdentifier("help_community_url", "string", packageName);
        mIdentifierHelpAskAQuestionUrl = mContext.getResources().getIdentifier("help_ask_a_question_url", "string", packageName);

        mIdentifierCommunitiesFacebookId = mContext.getResources().getIdentifier("communities_facebook_id", "string", packageName);
        mIdentifierCommunitiesFacebookUrl = mContext.getResources().getIdentifier("communities_facebook_url", "string", packageName);
        mIdentifierCommunitiesTwitterId = mContext.getResources().getIdentifier("communities_twitter_id", "string", packageName);
        mIdentifierCommunitiesTwitterUrl = mContext.getResources().getIdentifier("communities_twitter_url", "string", packageName);
        mIdentifierCommunitiesGooglePlusId = mContext.getResources().getIdentifier("communities_google_plus_id", "string", packageName);
        mIdentifierCommunitiesGooglePlusUrl = mContext.getResources().getIdentifier("communities_google_plus_url", "string", packageName);
        mIdentifierCommunitiesInstagramId = mContext.getResources().getIdentifier("communities_instagram_id", "string", packageName);
        mIdentifierCommunitiesInstagramUrl = mContext.getResources().getIdentifier("communities_instagram_url", "string", packageName);
        mIdentifierCommunitiesPinterestId = mContext.getResources().getIdentifier("communities_pinterest_id", "string", packageName);
        mIdentifierCommunitiesPinterestUrl = mContext.getResources().getIdentifier("communities_pinterest_url", "string", packageName);
        mIdentifierCommunitiesYoutubeId = mContext.getResources().getIdentifier("communities_youtube_id", "string", packageName);
        mIdentifierCommunitiesYoutubeUrl = mContext.getResources().getIdentifier("communities_youtube_url", "string", packageName);

        mIdentifierInformationAboutAppUrl = mContext.getResources().getIdentifier("information_about_app_url", "string", packageName);
        mIdentifierInformationAboutUrl = mContext.getResources().getIdentifier("information_about_url", "string", packageName);
        mIdentifierInformationInformationUrl = mContext.getResources().getIdentifier("information_information_url", "string", packageName);
        mIdentifierInformationTermsUrl = mContext.getResources().getIdentifier("information_terms_url", "string", packageName);
        mIdentifierInformationCopyrightUrl = mContext.getResources().getIdentifier("information_copyright_url", "string", packageName);
        mIdentifierInformationPrivacyUrl = mContext.getResources().getIdentifier("information_privacy_url", "string", packageName);
        mIdentifierInformationCookieUrl = mContext.getResources().getIdentifier("information_cookie_url", "string", packageName);
        mIdentifierInformationDisclaimerUrl = mContext.getResources().getIdentifier("information_disclaimer_url", "string", packageName);
        mIdentifierInformationLegalFaqUrl = mContext.getResources().getIdentifier("information_legal_faq_url", "string", packageName);
        mIdentifierInformationStoreName = mContext.getResources().getIdentifier("information_store_name", "string", packageName);
        mIdentifierInformationStoreUrl = mContext.getResources().getIdentifier("information_store_url", "string", packageName);
    }

    /**
     * Sends ACTION_SEND with a fixed text and no chooser. startActivity throws
     * ActivityNotFoundException if nothing handles text/plain sends.
     */
    public void share() {

        // ---------------------------------------------------------------------
        // Share link as plain text
        // ---------------------------------------------------------------------

        Intent i = new Intent();

        i.setAction(Intent.ACTION_SEND);

        i.putExtra(Intent.EXTRA_TEXT, "https://share.example/");

        i.setType("text/plain");

        mContext.startActivity(i);
    }

    /**
     * An empty extra makes the subject take the branch without brackets.
     */
    public void sendMail(Activity activity) {
        sendMail(activity, "");
    }

    /**
     * Finds a mail client to pin the intent to. If one is found it is started directly; otherwise
     * an error dialog is shown.
     */
    public void sendMail(Activity activity, String extra) {

        // ---------------------------------------------------------------------
        // Init
        // ---------------------------------------------------------------------

        String information = getInformation();

        // ---------------------------------------------------------------------
        // Send with mail
        // ---------------------------------------------------------------------

        Intent i = new Intent(Intent.ACTION_SEND);

        i.setType("text/html");

        // The recipient is the text of help_contact_url, so that resource must hold a mail
        // address.
        i.putExtra(Intent.EXTRA_EMAIL, new String[] {mContext.getText(mIdentifierHelpContactUrl).toString()});

        // extra must not be null, because length() is called on it. For example, app name "Foo"
        // and extra "Bug" give the subject "Foo[Bug] " followed by the summary, with no space
        // before the bracket.
        if (extra.length() > 0) {
            i.putExtra(Intent.EXTRA_SUBJECT, mContext.getText(mIdentifierAppName) + "[" +extra + "] " + information);
        } else {
            i.putExtra(Intent.EXTRA_SUBJECT, mContext.getText(mIdentifierAppName) +  " " + information);
        }

        // Lists the activities that accept an ACTION_SEND of type text/html, with no flags.
        List<ResolveInfo> list = mContext.getPackageManager().queryIntentActivities(i, 0);

        ResolveInfo best = null;

        // A match is a package ending in ".gm" or an activity name containing "gmail" in any case.
        // Each match overwrites best, so the last match in the list wins. setClassName pins the
        // intent to that one component, so no chooser appears.
        for (ResolveInfo info : list) {
            if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail")){
                best = info;
            }
            if (best != null) {
                i.setClassName(best.activityInfo.packageName, best.activityInfo.name);
            }
        }

        // When no client matched, the chooser is not used. An error dialog is shown on the given
        // FragmentActivity's support fragment manager instead, so this overload needs a live one.
        if (best != null) {
            mContext.startActivity(i);
        } else {
            ErrorClientMailAppDialogFragment f = ErrorClientMailAppDialogFragment.newInstance();
            // The cast throws ClassCastException if the caller passed a plain Activity rather than
            // a FragmentActivity.
            f.show(((FragmentActivity) activity).getSupportFragmentManager(), "ErrorAppDialogFragment");
        }
    }

    /**
     * Same recipient and subject as sendMail, but typed message/rfc822 and not pinned to any
     * package. Any client that accepts that type may handle it.
     */
    public void sendWithOtherMailClient(String extra, Activity activity) {

        // ---------------------------------------------------------------------
        // Init
        // ---------------------------------------------------------------------

        String information = getInformation();

        // ---------------------------------------------------------------------
        // Send with other mail client
        // ---------------------------------------------------------------------

        Intent i = new Intent(Intent.ACTION_SEND);

        i.setType("message/rfc822");

        i.putExtra(Intent.EXTRA_EMAIL, new String[] {mContext.getText(mIdentifierHelpContactUrl).toString()});

        if (extra.length() > 0) {
            i.putExtra(Intent.EXTRA_SUBJECT, mContext.getText(mIdentifierAppName) + "[" +extra + "] " + information);
        } else {
            i.putExtra(Intent.EXTRA_SUBJECT, mContext.getText(mIdentifierAppName) +  " " + information);
        }

        // Throws ActivityNotFoundException when no installed app accepts message/rfc822.
        mContext.startActivity(i);
    }

    /**
     * Used by myAboutApp to fill in its title.
     */
    public String getAppName() {

        return  mContext.getString(mIdentifierAppName);
    }

    /**
     * The text of information_store_name, which getInformation puts first in its summary.
     */
    public String getStore() {
        String result = mContext.getString(mIdentifierInformationStoreName);

        return  result == null ? "google_play" : result;
    }

    public void myFacebook() {
        Intent i;

        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo("com.facebook.katana", 0);

            int versionCode = mContext.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;

            String uri = "fb://page/" + mContext.getText(mIdentifierCommunitiesFacebookId).toString();

            i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        } catch (Exception ex) {
            i = new Intent(Intent.ACTION_VIEW, Uri.parse(mContext.getText(mIdentifierCommunitiesFacebookUrl).toString()));
        }

        mContext.startActivity(i);
    }

    public void myTwitter() {
        Intent i;

        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo("com.twitter.android", 0);

            String uri = "twitter://user?screen_name=" + mContext.getText(mIdentifierCommunitiesTwitterId).toString();

            i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        } catch (Exception ex) {
            i = new Intent(Intent.ACTION_VIEW, Uri.parse(mContext.getText(mIdentifierCommunitiesTwitterUrl).toString()));
        }

        mContext.startActivity(i);
    }

    /**
     * Both branches open the same web URL. When the app is installed, the intent is restricted to
     * that package and carries the id in the "customAppUri" extra.
     */
    public void myGooglePlus() {
        Intent i;

        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo("com.google.android.apps.plus", 0);

            i = new Intent(Intent.ACTION_VIEW, Uri.parse(mContext.getText(mIdentifierCommunitiesGooglePlusUrl).toString()));

            i.setPackage("com.google.android.apps.plus");

            i.putExtra("customAppUri", mContext.getText(mIdentifierCommunitiesGooglePlusId).toString());
        } catch (Exception ex) {
            i = new Intent(Intent.ACTION_VIEW, Uri.parse(mContext.getText(mIdentifierCommunitiesGooglePlusUrl).toString()));
        }

        // Set on both branches, so the profile opens in a new task.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        mContext.startActivity(i);
    }

    /**
     * When the app is installed, an http URL with "/_u/" before the id is pinned to that package.
     * The app then handles it rather than a browser.
     */
    public void myInstagram() {
        Intent i;

        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo("com.instagram.android", 0);

            Uri uri = Uri.parse("http://instagram.com/_u/" + mContext.getText(mIdentifierCommunitiesInstagramId).toString());

            i = new Intent(Intent.ACTION_VIEW, uri);

            i.setPackage("com.instagram.android");

        } catch (Exception ex) {
            i = new Intent(Intent.ACTION_VIEW, Uri.parse(mContext.getText(mIdentifierCommunitiesInstagramUrl).toString()));
        }

        // Set on both branches.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        mContext.startActivity(i);
    }

    /**
     * The deep link uses the pinterest scheme with the id as its path. It is pinned to the app's
     * package only when that package is found.
     */
    public void myPinterest() {
        Intent i;

        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo("com.pinterest", 0);

            Uri uri = Uri.parse("pinterest://www.pinterest.com/" + mContext.getText(mIdentifierCommunitiesPinterestId).toString());

            i = new Intent(Intent.ACTION_VIEW, uri);

            i.setPackage("com.pinterest");

        } catch (Exception ex) {
            i = new Intent(Intent.ACTION_VIEW, Uri.parse(mContext.getText(mIdentifierCommunitiesPinterestUrl).toString()));
        }

        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        mContext.startActivity(i);
    }

    /**
     * Both branches use the same URL. The only difference is the package pin, which keeps the link
     * out of a browser when the app exists.
     */
    public void myYoutube() {
        Intent i;

        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo("com.google.android.youtube", 0);

            i = new Intent(Intent.ACTION_VIEW);

            i.setPackage("com.google.android.youtube");

            i.setData(Uri.parse(mContext.getText(mIdentifierCommunitiesYoutubeUrl).toString()));

        } catch (Exception ex) {
            i = new Intent(Intent.ACTION_VIEW, Uri.parse(mContext.getText(mIdentifierCommunitiesYoutubeUrl).toString()));
        }

        mContext.startActivity(i);
    }

    /**
     * Opens AboutActivity rather than WebActivity, with "local" false and the host app's about
     * URL.
     */
    public void myAboutApp() {

        Intent i = new Intent(mContext, AboutActivity.class);

        i.putExtra("local", false);
        i.putExtra("url", mContext.getText(mIdentifierInformationAboutAppUrl));
        // Every "##" in the library's title is replaced by the app name. For example, a title
        // "About ##" with app name "Foo" becomes "About Foo".
        i.putExtra("title", mContext.getString(R.string.information_preference_about_app_title).replaceAll("##", getAppName()));

        mContext.startActivity(i);
    }

    /**
     * This and the page methods after it follow one pattern. Each starts WebActivity with "local"
     * false, a URL from the host app's resources, and a title from this library's own R.
     */
    public void myAbout() {
        Intent i = new Intent(mContext, WebActivity.class);

        i.putExtra("local", false);
        i.putExtra("url", mContext.getText(mIdentifierInformationAboutUrl));
        i.putExtra("title", mContext.getText(com.solravel.library.android.informationandhelp.R.string.information_preference_about_title));

        mContext.startActivity(i);
    }

    public void myInformation() {
        Intent i = new Intent(mContext, WebActivity.class);

        i.putExtra("local", false);
        i.putExtra("url", mContext.getText(mIdentifierInformationInformationUrl));
        i.putExtra("title", mContext.getText(com.solravel.library.android.informationandhelp.R.string.information_preference_information_title));

        mContext.startActivity(i);
    }

    /**
     * Terms page, from information_terms_url.
     */
    public void myTerms() {
        Intent i = new Intent(mContext, WebActivity.class);

        i.putExtra("local", false);
        i.putExtra("url", mContext.getText(mIdentifierInformationTermsUrl));
        i.putExtra("title", mContext.getText(com.solravel.library.android.informationandhelp.R.string.information_preference_terms_title));

        mContext.startActivity(i);
    }

    public void myCopyright() {
        Intent i = new Intent(mContext, WebActivity.class);

        i.putExtra("local", false);
        i.putExtra("url", mContext.getText(mIdentifierInformationCopyrightUrl));
        i.putExtra("title", mContext.getText(com.solravel.library.android.informationandhelp.R.string.information_preference_copyright_title));

        mContext.startActivity(i);
    }

    public void myPrivacy() {
        Intent i = new Intent(mContext, WebActivity.class);

        i.putExtra("local", false);
        i.putExtra("url", mContext.getText(mIdentifierInformationPrivacyUrl));
        i.putExtra("title", mContext.getText(com.solravel.library.android.informationandhelp.R.string.information_preference_privacy_title));

        mContext.startActivity(i);
    }

    public void myCookie() {
        Intent i = new Intent(mContext, WebActivity.class);

        i.putExtra("local", false);
        i.putExtra("url", mContext.getText(mIdentifierInformationCookieUrl));
        i.putExtra("title", mContext.getText(com.solravel.library.android.informationandhelp.R.string.information_preference_cookie_title));

        mContext.startActivity(i);
    }

    /**
     * Legal FAQ page, from information_legal_faq_url.
     */
    public void myLegalFaq() {
        Intent i = new Intent(mContext, WebActivity.class);

        i.putExtra("local", false);
        i.putExtra("url", mContext.getText(mIdentifierInformationLegalFaqUrl));
        i.putExtra("title", mContext.getText(com.solravel.library.android.informationandhelp.R.string.information_preference_legal_faq_title));

        mContext.startActivity(i);
    }

    /**
     * Disclaimer page, from information_disclaimer_url.
     */
    public void myDisclaimer() {
        Intent i = new Intent(mContext, WebActivity.class);

        i.putExtra("local", false);
        i.putExtra("url", mContext.getText(mIdentifierInformationDisclaimerUrl));
        i.putExtra("title", mContext.getText(com.solravel.library.android.informationandhelp.R.string.information_preference_disclaimer_title));

        mContext.startActivity(i);
    }

    /**
     * Opens the store URL with whatever handles it, with no package pin and no fallback.
     */
    public void myStore() {
        String url = mContext.getText(mIdentifierInformationStoreUrl).toString();

        Intent i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));

        mContext.startActivity(i);
    }

    /**
     * The tutorial counts as enabled only when the resource text is exactly "true". Values such as
     * "True" or "1" count as off.
     */
    public void myTutorial() {
        boolean tutorial = mContext.getString(mIdentifierEnabledTutorial).equals("true");
    }

    /**
     * FAQ page, using the help URL group rather than the information group.
     */
    public void myFaq() {
        Intent i = new Intent(mContext, WebActivity.class);

        i.putExtra("local", false);
        i.putExtra("url", mContext.getText(mIdentifierHelpFaqUrl));
        i.putExtra("title", mContext.getText(com.solravel.library.android.informationandhelp.R.string.help_preference_faq_title));

        mContext.startActivity(i);
    }

    /**
     * Community page, from help_community_url.
     */
    public void myCommunity() {
        Intent i = new Intent(mContext, WebActivity.class);

        i.putExtra("local", false);
        i.putExtra("url", mContext.getText(mIdentifierHelpCommunityUrl));
        i.putExtra("title", mContext.getText(com.solravel.library.android.informationandhelp.R.string.help_preference_community_title));

        mContext.startActivity(i);
    }

    /**
     * Like the help pages, but it also passes the summary in "pre_filled". The map key is a form
     * field name, and HashMap goes through putExtra as a Serializable.
     */
    public void askAQuestion() {
        String information = getInformation();

        HashMap map = new HashMap();

        map.put("topic_posts_attributes_0_body", information);

        Intent i = new Intent(mContext, WebActivity.class);

        i.putExtra("local", false);
        i.putExtra("pre_filled", map);
        i.putExtra("url", mContext.getText(mIdentifierHelpAskAQuestionUrl));
        i.putExtra("title", mContext.getText(com.solravel.library.android.informationandhelp.R.string.help_preference_ask_a_question_title));

        mContext.startActivity(i);
    }

    /**
     * Builds the bracketed diagnostic summary used in mail subjects and the question form. For
     * example: "[google_play] [android] [13] [33] [device] [model] [product] [eng] [42]", followed
     * by a fixed trailer.
     */
    private String getInformation() {
        // The three-letter code of the current locale, such as "eng" for English or "fra" for
        // French.
        String language = mContext.getResources().getConfiguration().locale.getISO3Language();

        int versionCode = 0;

        // If the app's own package info cannot be read, versionCode stays 0 and the summary shows
        // "[0]".
        try {
            PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String information = "";

        // The store name comes first, so a missing information_store_name resource makes every
        // mail and question fail before it is sent.
        information += "[" + getStore() + "] [android]";

        information += " [" + Build.VERSION.RELEASE + "] [" + Build.VERSION.SDK_INT + "]";
        information += " [" + Build.DEVICE + "]";
        information += " [" + Build.MODEL + "] [" + Build.PRODUCT + "]";

        information += " [" + language + "] [" + versionCode + "]";
        information += "\\r\\n\\r\\n";

        return information;
    }

    /**
     * Returns 0 when the package info lookup fails.
     */
    public int getVersionCode() {
        int versionCode = 0;
        try {
            PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);

            versionCode = pInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Returns "Unknown" when the package info lookup fails.
     */
    public String getVersionName() {
        String version = "Unknown";
        try {
            PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);

            version = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }

    /**
     * Gives the same value that getInformation puts in its language bracket.
     */
    public String getLanguage() {
        return mContext.getResources().getConfiguration().locale.getISO3Language();
    }
}
