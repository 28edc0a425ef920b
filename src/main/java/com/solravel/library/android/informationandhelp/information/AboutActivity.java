package com.solravel.library.android.informationandhelp.information;

/**
 * Shows the about-app page, as WebActivity shows its pages.
 */
public class AboutActivity extends WebActivity {
}
