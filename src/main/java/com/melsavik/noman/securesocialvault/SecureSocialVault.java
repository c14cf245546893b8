/*
 * Hosts the main screen: a grid of 75 account tiles built from parallel label and icon arrays, a
 * navigation drawer, a toolbar menu, and banner and interstitial ads. onCreate wires up the grid,
 * drawer, ads and a database login step. Tapping a tile maps its position to a web address in
 * onItemClick, and passdata forwards that address to OpenBrowser. Drawer items launch the vault
 * screens, a share chooser or an external page, or end the process, while the toolbar handles the
 * feedback email and the drawer toggle. siteurl is the only state passed between onItemClick and
 * passdata, so the two must run in that order.
 */
package com.melsavik.noman.securesocialvault;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class SecureSocialVault extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, AdapterView.OnItemClickListener {
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mToggle;
    /**
     * Written by onItemClick and read by passdata. It keeps its last value between taps and is
     * null until the first matched tap.
     */
    String siteurl;
    /**
     * Interstitial ad requested in onCreate. Its listener shows it as soon as loading finishes.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Tile labels in grid order. Index i here must match index i in imageId and case i in
     * onItemClick, and all three are 75 entries long, so an account must be added or removed in
     * all three places at once.
     */
    String[] accounts = {"Facebook", "Twitter", "Youtube", "Gmail", "Instagram", "Pinterest", "LinkedIn", "Skype", "Viber", "Fiverr", "Freelancer", "Elance", "Upwork",
            "99designs", "GigBucks", "Damongo", "Project4hire", "Gigbux", "Guru", "Whatsapp", "Snapchat", "Tumbler",
            "Wechat", "Mediafire", "4Shared","Flicker","Rozee.pk","Reddit","Line","IMO","VK","Hotmail","Yahoo","Outlook","One Drive","OLX","Amazon","IMBD","Vimeo"
            ,"Payoneer","Paypal","Skrill","Payza","Hungama","SoundCloud","Ganna","Aol Mail","9Gag","Buzzfeed","Imgur","Life Hacker","MySpace","Path","Netflix","Xanga"
            ,"Stumleupon","Classmates","CyWorld","Badoo","Fotolog","BlackPlanet","GalaOnline","Skyrock","DaviantArt","Habbo","Box","Last.fm","Dropbox","Qzone","We Heart it",
    "Sina Weibo","WAYN","Flickr","slack","Digg"};
    /**
     * Icon resource for each tile, parallel to accounts by index. Entries may repeat: index 9 and
     * index 13 use the same icon.
     */
    int[] imageId = {R.mipmap.facebook, R.mipmap.twitter, R.mipmap.youtube, R.mipmap.gplus, R.mipmap.insta, R.mipmap.pinterest,
            R.mipmap.linkedin, R.mipmap.skype, R.mipmap.viber12, R.mipmap.fiverr, R.mipmap.freelancer, R.mipmap.elance, R.mipmap.odesk, R.mipmap.fiverr,
            R.mipmap.gigbucks, R.mipmap.aaq, R.mipmap.college, R.mipmap.freelancedd, R.mipmap.guru,
            R.mipmap.whatsapp, R.mipmap.snapchat, R.mipmap.tumble, R.mipmap.wechat,
            R.mipmap.mediafire, R.mipmap.shared,R.mipmap.flicker,R.mipmap.rozeepk,R.mipmap.reddit,R.mipmap.line
            ,R.mipmap.imo2,R.mipmap.vk,R.mipmap.hotmail,R.mipmap.yahoo,R.mipmap.outlook,R.mipmap.onedrive,R.mipmap.olx,R.mipmap.amazon,R.mipmap.imbd,R.mipmap.vimeo,R.mipmap.payoneer,R.mipmap.paypal,
    R.mipmap.skrill,R.mipmap.payza,R.mipmap.hungama,R.mipmap.soundcloud,R.mipmap.ganna,R.mipmap.aolmail,R.mipmap.gag,R.mipmap.buzzfeed,R.mipmap.imgur,R.mipmap.lifehacker,R.mipmap.myspace,
    R.mipmap.path,R.mipmap.netflix,R.mipmap.xanga,R.mipmap.stumbleupon,R.mipmap.classmates,R.mipmap.cyworld,R.mipmap.badoo,R.mipmap.fotolog,R.mipmap.blackplanet,R.mipmap.galaonline,R.mipmap.skyrock,
    R.mipmap.daviantart,R.mipmap.habbo,R.mipmap.box,R.mipmap.lastfm,R.mipmap.dropbox,R.mipmap.qzone,R.mipmap.weheartit,R.mipmap.seinaweibo,R.mipmap.wayn,R.mipmap.flickr,R.mipmap.slack,R.mipmap.digg};

    /**
     * Built from accounts and imageId, so it receives both arrays to render each tile's label and
     * icon.
     */
    CustomGrid adapter;
    GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.securesocialvault);
        RateUs.app_launched(this);

        // The interstitial is created and loaded here. The listener set below calls
        // showInterstitial once a load succeeds, so the ad appears by itself shortly after the
        // screen opens rather than on any user action.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Default request with no targeting extras.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });

        // Initialises the Mobile Ads SDK with the app ID before the banner request that follows.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        // The banner ad in the layout gets its own request, separate from the interstitial's.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adViewRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adViewRequest);

        // The adapter draws the tiles, and because this activity is the click listener, taps
        // arrive in onItemClick.
        adapter = new CustomGrid(SecureSocialVault.this, accounts, imageId);
        grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        // The toggle links the drawer to the action bar home button. syncState sets the icon to
        // match the drawer's current open or closed state, and onOptionsItemSelected later
        // forwards home taps to the toggle.
        mToggle = new ActionBarDrawerToggle(SecureSocialVault.this, mDrawerLayout, R.string.open, R.string.close);
        mDrawerLayout.addDrawerListener(mToggle);
        mToggle.syncState();
        // The database helper is opened, used for the login step and closed straight away, so no
        // connection is held while the screen is shown.
        AddInDatabase login = new AddInDatabase(this);
        login.open();
        login.loginIntoAccount();
        login.close();
        // Shows the home button, which the drawer toggle takes over to open and close the drawer.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Drawer item taps arrive in onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);
    }
    /**
     * Called from the load listener. The isLoaded check means a call made before the ad is ready
     * does nothing.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Maps the tapped grid position to the address for the label at the same index in
        // accounts. For example, a tap on the fifth tile gives position 4, which selects the login
        // page address set in case 4. Positions 0 to 74 cover the whole grid.
        switch (position) {
            // An unmatched position leaves siteurl unchanged. passdata still runs afterwards,
            // using the previous address, or null if no tile has matched yet.
            default:
                break;
            case 0:
                siteurl = "https://www.facebook.com";
                break;
            case 1:
                siteurl = "https://www.twitter.com";
                break;
            case 2:
                siteurl = "https://m.youtube.com";
                break;
            case 3:
                siteurl = "https://www.gmail.com";
                break;
            case 4:
                siteurl = "https://www.instagram.com/accounts/login/";
                break;
            case 5:
                siteurl = "https://www.pinterest.com/";
                break;
            case 6:
                siteurl = "https://www.linkedin.com/";
                break;
            case 7:
                siteurl = "https://www.skype.com/en/";
                break;
            case 8:
                siteurl = "https://www.viber.com/en/";
                break;
            case 9:
                siteurl = "https://www.fiverr.com/";
                break;
            case 10:
                siteurl = "https://www.freelancer.com";
                break;
            case 11:
                siteurl = "https://www.elance.com/php/landing/main/login.php";
                break;
            case 12:
                siteurl = "https://www.upwork.com/";
                break;
            case 13:
                siteurl = "https://99designs.com/";
                break;
            case 14:
                siteurl = "http://gigbucks.com/";
                break;
            case 15:
                siteurl = "http://www.damongo.com/";
                break;
            case 16:
                siteurl = "https://www.project4hire.com/";
                break;
            case 17:
                siteurl = "http://gigbux.com/";
                break;
            case 18:
                siteurl = "http://www.guru.com/";
                break;
            case 19:
                siteurl = "https://www.whatsapp.com/";
                break;
            case 20:
                siteurl = "https://www.snapchat.com/";
                break;
            case 21:
                siteurl = "https://www.tumblr.com/login";
                break;
            case 22:
                siteurl = "https://www.wechat.com/en/";
                break;
            case 23:
                siteurl = "https://www.mediafire.com/";
                break;
            case 24:
                siteurl = "https://www.4shared.com/";
                break;
            case 25:
                // Case 72 assigns the same address, so both tiles open one site.
                siteurl = "https://www.flickr.com/";
                break;
            case 26:
                siteurl = "https://www.rozee.pk/";
                break;
            case 27:
                siteurl = "https://www.reddit.com/";
                break;
            case 28:
                siteurl = "https://line.me/en/";
                break;
            case 29:
                siteurl = "https://imo.im/download/";
                break;
            case 30:
                siteurl = "https://vk.com/";
                break;
            case 31:
                siteurl = "https://login.live.com/";
                break;
            case 32:
                siteurl = "https://www.yahoo.com/";
                break;
            case 33:
                siteurl = "https://outlook.live.com/owa/";
                break;
            case 34:
                siteurl = "https://onedrive.live.com/about/en-us/";
                break;
            case 35:
                siteurl = "https://olx.com";
                break;
            case 36:
                siteurl = "https://www.amazon.com/";
                break;
            case 37:
                siteurl = "http://www.imdb.com/";
                break;
            case 38:
                siteurl = "https://vimeo.com/";
                break;
            case 39:
                siteurl = "https://www.payoneer.com";
                break;
            case 40:
                siteurl = "https://www.paypal.com";
                break;
            case 41:
                siteurl = "https://www.skrill.com";
                break;
            case 42:
                siteurl = "https://secure.payza.com/login";
                break;
            case 43:
                siteurl = "https://www.hungama.com/";
                break;
            case 44:
                siteurl = "https://soundcloud.com/";
                break;
            case 45:
                siteurl = "http://gaana.com/";
                break;
            case 46:
                siteurl = "https://mail.aol.com";
                break;
            case 47:
                siteurl = "https://9gag.com/";
                break;
            case 48:
                siteurl = "https://www.buzzfeed.com/";
                break;
            case 49:
                siteurl = "https://imgur.com/";
                break;
            case 50:
                siteurl = "https://lifehacker.com/";
                break;
            case 51:
                siteurl = "https://myspace.com/";
                break;
            case 52:
                siteurl = "https://path.com/login";
                break;
            case 53:
                siteurl = "https://www.netflix.com/pk/";
                break;
            case 54:
                siteurl = "https://xanga.com/";
                break;
            case 55:
                siteurl = "http://www.stumbleupon.com/";
                break;
            case 56:
                siteurl = "http://www.classmates.com/";
                break;
            case 57:
                siteurl = "http://www.cyworld.com";
                break;
            case 58:
                siteurl = "https://badoo.com/";
                break;
            case 59:
                siteurl = "http://www.fotolog.com/";
                break;
            case 60:
                siteurl = "http://www.blackplanet.com/";
                break;
            case 61:
                siteurl = "https://www.galaonline.org/";
                break;
            case 62:
                siteurl = "https://www.skyrock.com/";
                break;
            case 63:
                siteurl = "https://www.daviantart.com";
                break;
            case 64:
                siteurl = "https://www.habbo.com";
                break;
            case 65:
                siteurl = "https://www.box.com";
                break;
            case 66:
                siteurl = "https://www.last.fm";
                break;
            case 67:
                siteurl = "https://www.dropbox.com";
                break;
            case 68:
                siteurl = "https://www.qzone.qq.com";
                break;
            case 69:
                siteurl = "https://www.weheartit.com";
                break;
            case 70:
                siteurl = "https://www.english.sina.com";
                break;
            case 71:
                siteurl = "https://www2.wayn.com/";
                break;
            case 72:
                siteurl = "https://www.flickr.com/";
                break;
            case 73:
                siteurl = "https://slack.com/";
                break;
            case 74:
                siteurl = "https://digg.com/";
                break;

        }
        // Runs for every tap, including unmatched positions, after siteurl has been set.
        passdata();
    }

    /**
     * Method for passing data to browser to redirect to webpage
     */
    private void passdata() {
        // The address travels under the extra name "key", so OpenBrowser must read that same name
        // to get it.
        Bundle basket = new Bundle();
        basket.putString("key", siteurl);
        final Intent intent = new Intent(SecureSocialVault.this, OpenBrowser.class);
        intent.putExtras(basket);
        startActivity(intent);

    }
    /**
     * Close the drawer if left menu is opened
     * otherwise perform normal back press action
     */
    @Override
    public void onBackPressed() {
        // Looks up the same R.id.drawerLayout view that mDrawerLayout holds.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawerLayout);
        // START is the side the navigation drawer slides in from. Only an open drawer absorbs the
        // back press; otherwise the activity handles it as usual.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.small_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each branch starts one screen. After every branch except share and exit, control falls
        // through to the drawer close at the end.
        if (id == R.id.my_secure_vault) {
            Intent vaultIntent = new Intent(this, ChooseShowAccount.class);
            startActivity(vaultIntent);
        } else if (id == R.id.add_account) {
            Intent addAccountIntent = new Intent(this, AddAccount.class);
            startActivity(addAccountIntent);
        } else if (id == R.id.delete_account) {
            Intent openchoosedeleteaccount = new Intent(this, ChooseDeleteAccount.class);
            startActivity(openchoosedeleteaccount);
        } else if (id == R.id.modify_account) {
            Intent openchooseupdateaccount = new Intent(this, ChooseUpdateAccount.class);
            startActivity(openchooseupdateaccount);
        } else if (id == R.id.about) {
            Intent openabout = new Intent(this, About.class);
            startActivity(openabout);
        }
        else if (id == R.id.shareapp){

                // Builds a plain-text send intent and wraps it in a chooser, so the user picks the
                // target app each time.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBodyText = "Check it out. Your message goes here";
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject here");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBodyText);
                startActivity(Intent.createChooser(sharingIntent, "Share Via"));

            // Returns early, so unlike the other branches the drawer is not closed after sharing.
            return true;

        }
        else if (id==R.id.likeonfacebook){
            // ACTION_VIEW lets the system pick an app that can handle the address.
            Intent facebookAppIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://social.example/vault-app/"));
            startActivity(facebookAppIntent);
        }
        else if (id == R.id.exit) {
            // finish removes this activity, and System.exit(0) then ends the whole process, so the
            // drawer close below is never reached.
            finish();
            System.exit(0);
        }
        // Closes the drawer after the chosen screen has started, so the drawer is shut when the
        // user returns.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawerLayout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the item as handled.
        return true;
    }

    /**
     * click listener for toolbar items
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The feedback check does not return, so the same item still goes to the toggle and then
        // to the superclass.
        if (item.getItemId() == R.id.feedback) {
            sendFeedback();
        }
        // The toggle consumes the home button tap to open or close the drawer and returns true.
        // Other items fall through to the default handling.
        if (mToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Method for sending feedback
     */
    private void sendFeedback() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // EXTRA_EMAIL takes an array of addresses, hence the one-element array.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@vault-app.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Secure Social Vault");
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        // The chooser lets the user pick a mail app, and the body starts empty.
        startActivity(Intent.createChooser(emailIntent, "Send Feedback"));
    }

}
