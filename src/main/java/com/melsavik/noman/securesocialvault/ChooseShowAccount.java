/*
 * Shows the same 65-account icon grid with a banner ad above it and, when a tile is tapped, opens
 * ShowAccount carrying the tapped account's name. onCreate first initializes the Mobile Ads SDK
 * and loads a banner, then builds the CustomGrid adapter and makes the activity its own click
 * listener. onItemClick stores the chosen name in accountselected, and passdata reads that field
 * into an Intent extra, so the assignment must come before the call. The activity finishes itself
 * whenever it is paused, so ShowAccount replaces it rather than sitting above it.
 */
package com.melsavik.noman.securesocialvault;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Acts as its own OnItemClickListener, so the grid receives this in onCreate.
 */
public class ChooseShowAccount extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * 65 tile labels, index 0 Facebook through index 64 Digg. Their order is mirrored by the case
     * numbers in onItemClick, so any insertion or removal here shifts the meaning of every later
     * case and must be matched there.
     */
    String[] accounts = new String[]{

            "Facebook",
            "Twitter",
            "Youtube",
            "Gmail",
            "Instagram",
            "Pinterest",
            "LinkedIn",
            "Skype",
            "Viber",
            "Whatsapp",
            "Snapchat",
            "Tumbler",
            "Wechat",
            "Mediafire",
            "4Shared",
            "Flicker",
            "Rozee.pk",
            "Reddit",
            "Line",
            "IMO",
            "VK",
            "Hotmail",
            "Yahoo",
            "Outlook",
            "One Drive",
            "OLX",
            "Amazon",
            "IMBD",
            "Vimeo",
            "Payoneer",
            "Paypal",
            "Skrill",
            "Payza",
            "Hungama",
            "SoundCloud",
            "Ganna",
            "Aol Mail",
            "9Gag",
            "Buzzfeed",
            "Imgur",
            "Life Hacker",
            "MySpace",
            "Path",
            "Netflix",
            "Xanga",
            "Stumleupon",
            "Classmates",
            "CyWorld",
            "Badoo",
            "Fotolog",
            "BlackPlanet",
            "GalaOnline",
            "Skyrock",
            "DaviantArt",
            "Habbo",
            "Box",
            "Last.fm",
            "Dropbox",
            "Qzone",
            "We Heart it",
            "Sina Weibo",
            "WAYN",
            "Flickr",
            "slack",
            "Digg"



    };
    /**
     * One icon per entry of accounts, in the same order; position 8 pairs viber12 with Viber. Both
     * arrays go to CustomGrid together, so a missing or extra icon misaligns everything after it.
     */
    int[] imageId = {
            R.mipmap.facebook,
            R.mipmap.twitter,
            R.mipmap.youtube,
            R.mipmap.gplus,
            R.mipmap.insta,
            R.mipmap.pinterest,
            R.mipmap.linkedin,
            R.mipmap.skype,
            R.mipmap.viber12,
            R.mipmap.whatsapp,
            R.mipmap.snapchat,
            R.mipmap.tumble,
            R.mipmap.wechat,
            R.mipmap.mediafire,
            R.mipmap.shared,
            R.mipmap.flicker,
            R.mipmap.rozeepk,
            R.mipmap.reddit,
            R.mipmap.line,
            R.mipmap.imo2,
            R.mipmap.vk,
            R.mipmap.hotmail,
            R.mipmap.yahoo,
            R.mipmap.outlook,
            R.mipmap.onedrive,
            R.mipmap.olx,
            R.mipmap.amazon,
            R.mipmap.imbd,
            R.mipmap.vimeo,
            R.mipmap.payoneer,
            R.mipmap.paypal,
            R.mipmap.skrill,
            R.mipmap.payza,
            R.mipmap.hungama,
            R.mipmap.soundcloud,
            R.mipmap.ganna,
            R.mipmap.aolmail,
            R.mipmap.gag,
            R.mipmap.buzzfeed,
            R.mipmap.imgur,
            R.mipmap.lifehacker,
            R.mipmap.myspace,
            R.mipmap.path,
            R.mipmap.netflix,
            R.mipmap.xanga,
            R.mipmap.stumbleupon,
            R.mipmap.classmates,
            R.mipmap.cyworld,
            R.mipmap.badoo,
            R.mipmap.fotolog,
            R.mipmap.blackplanet,
            R.mipmap.galaonline,
            R.mipmap.skyrock,
            R.mipmap.daviantart,
            R.mipmap.habbo,
            R.mipmap.box,
            R.mipmap.lastfm,
            R.mipmap.dropbox,
            R.mipmap.qzone,
            R.mipmap.weheartit,
            R.mipmap.seinaweibo,
            R.mipmap.wayn,
            R.mipmap.flickr,
            R.mipmap.slack,
            R.mipmap.digg




    };
    /**
     * Filled from the layout in onCreate and null before that.
     */
    GridView grid;
    /**
     * Created in onCreate from the two arrays.
     */
    CustomGrid adapter;
    /**
     * Last tapped account name, read by passdata. It is null until a tile is tapped and is
     * overwritten on each tap.
     */
    String accountselected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chooseshowaccount);
        // The SDK is initialized with the application context and an app ID before the first ad
        // request is built.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd only starts the request and does not block, so the grid setup below proceeds
        // while the ad loads.
        mAdView.loadAd(adRequest);

        // The adapter gets this activity as its Context plus both arrays, so the tiles and the
        // switch below work from the same data.
        adapter = new CustomGrid(ChooseShowAccount.this, accounts, imageId);
        grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(adapter);
        // Taps go to onItemClick.
        grid.setOnItemClickListener(this);
    }

    /**
     * Only position is used. For example, a tap on position 30 sets accountselected to Paypal and
     * opens ShowAccount with it. Any position without a case, meaning outside 0 to 64, falls
     * through the switch and nothing happens.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        // Cases hard-code their own names instead of indexing accounts, so the two lists must be
        // kept in step by hand whenever either changes.
        switch (position) {

            case 0:
                accountselected = "Facebook";
                passdata();
                // Without this break, control would fall into case 1, replace Facebook with
                // Twitter and launch ShowAccount a second time.
                break;

            case 1:
                accountselected = "Twitter";
                passdata();
                break;

            case 2:
                accountselected = "Youtube";
                passdata();
                break;

            case 3:
                accountselected = "Gmail";
                passdata();
                break;


            case 4:
                accountselected = "Instagram";
                passdata();
                break;
            case 5:
                accountselected = "Pinterest";
                passdata();
                break;
            case 6:
                accountselected = "LinkedIn";
                passdata();
                break;

            case 7:
                accountselected = "Skype";
                passdata();
                break;

            case 8:
                accountselected = "Viber";
                passdata();
                break;

            case 9:
                accountselected = "Whatsapp";
                passdata();
                break;

            case 10:
                accountselected = "Snapchat";
                passdata();
                break;
            case 11:
                accountselected = "Tumbler";
                passdata();
                break;
            case 12:
                accountselected = "Wechat";
                passdata();
                break;

            case 13:
                accountselected = "Mediafire";
                passdata();
                break;
            case 14:
                accountselected = "4Shared";
                passdata();
                break;

            case 15:
                accountselected = "Flicker";
                passdata();
                break;

            case 16:
                accountselected = "Rozee.pk";
                passdata();
                break;
            case 17:
                accountselected = "Reddit";
                passdata();
                break;
            case 18:
                accountselected = "Line";
                passdata();
                break;


            case 19:
                accountselected = "IMO";
                passdata();
                break;
            case 20:
                accountselected = "VK";
                passdata();
                break;
            case 21:
                accountselected = "Hotmail";
                passdata();
                break;


            case 22:
                accountselected = "Yahoo";
                passdata();
                break;
            case 23:
                accountselected = "Outlook";
                passdata();
                break;
            case 24:
                accountselected = "One Drive";
                passdata();
                break;

            case 25:
                accountselected = "OLX";
                passdata();
                break;
            case 26:
                accountselected = "Amazon";
                passdata();
                break;
            case 27:
                accountselected = "IMBD";
                passdata();
                break;


            case 28:
                accountselected = "Vimeo";
                passdata();
                break;

            case 29:
                accountselected = "Payoneer";
                passdata();
                break;

            case 30:
                accountselected = "Paypal";
                passdata();
                break;

            case 31:
                accountselected = "Skrill";
                passdata();
                break;
            case 32:
                accountselected = "Payza";
                passdata();
                break;
            case 33:
                accountselected = "Hungama";
                passdata();
                break;

            case 34:
                accountselected = "SoundCloud";
                passdata();
                break;
            case 35:
                accountselected = "Ganna";
                passdata();
                break;
            case 36:
                // The name passed on for this tile is this literal, independent of what
                // accounts[36] holds.
                accountselected = "Aol mail";
                passdata();
                break;

            case 37:
                accountselected = "9Gag";
                passdata();
                break;
            case 38:
                accountselected = "Buzzfeed";
                passdata();
                break;
            case 39:
                accountselected = "Imgur";
                passdata();
                break;

            case 40:
                accountselected = "Life Hacker";
                passdata();
                break;

            case 41:
                accountselected = "MySpace";
                passdata();
                break;

            case 42:
                accountselected = "Path";
                passdata();
                break;

            case 43:
                accountselected = "Netflix";
                passdata();
                break;
            case 44:
                accountselected = "Xanga";
                passdata();
                break;
            case 45:
                accountselected = "Stumleupon";
                passdata();
                break;

            case 46:
                accountselected = "Classmates";
                passdata();
                break;
            case 47:
                accountselected = "CyWorld";
                passdata();
                break;
            case 48:
                accountselected = "Badoo";
                passdata();
                break;

            case 49:
                accountselected = "Fotolog";
                passdata();
                break;
            case 50:
                accountselected = "BlackPlanet";
                passdata();
                break;
            case 51:
                accountselected = "GalaOnline";
                passdata();
                break;

            case 52:
                accountselected = "Skyrock";
                passdata();
                break;
            case 53:
                accountselected = "DaviantArt";
                passdata();
                break;
            case 54:
                accountselected = "Habbo";
                passdata();
                break;

            case 55:
                accountselected = "Box";
                passdata();
                break;
            case 56:
                accountselected = "Last.fm";
                passdata();
                break;
            case 57:
                accountselected = "Dropbox";
                passdata();
                break;

            case 58:
                accountselected = "Qzone";
                passdata();
                break;
            case 59:
                accountselected = "We Heart it";
                passdata();
                break;

            case 60:
                accountselected = "Sina Weibo";
                passdata();
                break;

            case 61:
                accountselected = "WAYN";
                passdata();
                break;

            case 62:
                accountselected = "Flickr";
                passdata();
                break;

            case 63:
                accountselected = "slack";
                passdata();
                break;

            // Final case, for index 64. Appending an account means adding a case 65 as well;
            // otherwise its tile is shown but ignored when tapped.
            case 64:
                accountselected = "Digg";
                passdata();
                break;





        }

    }

    /**
     * Wraps accountselected in a Bundle under the key "key" and starts ShowAccount with it.
     * ShowAccount must read that same key. A call made before any tap would send a null name.
     */
    private void passdata() {

        Bundle acc = new Bundle();
        acc.putString("key", accountselected);
        // An explicit Intent that targets the ShowAccount class directly.
        Intent intent = new Intent(ChooseShowAccount.this, ShowAccount.class);
        intent.putExtras(acc);
        // Returns right away. ShowAccount then comes to the front, which pauses this activity and
        // so finishes it.
        startActivity(intent);
    }

    /**
     * Only calls the superclass; no grid or ad state is refreshed on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Calling finish in every pause means Back from ShowAccount skips this grid. Any interruption,
     * such as switching apps, also destroys the activity, so the banner and grid are rebuilt on
     * the next launch.
     */
    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }
}
