/*
 * Shows one website inside an embedded WebView with back, home and forward buttons; the site's
 * address comes from a string extra named "key" in the launching Intent. onCreate reads that
 * address into siteurl, derives a display name for the action bar from it, then configures the
 * WebView and starts loading it. The siteurl and myWebView fields are shared: the button handler
 * and the back-key override both act on the WebView, and the home button reloads the original
 * siteurl. A progress dialog covers the first load and is dismissed by the WebView client once a
 * page finishes.
 */
package com.melsavik.noman.securesocialvault;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

public class OpenBrowser extends AppCompatActivity implements View.OnClickListener{
    /**
     * Created in openwebpage; onClick and onBackPressed rely on it being set, which holds because
     * onCreate calls openwebpage before attaching the button listeners.
     */
    WebView myWebView;
    /**
     * siteurl keeps the starting address for the whole activity, while titlename stays null unless
     * choosetitle finds a match.
     */
    String siteurl,titlename;
    /**
     * Shown once per activity in openwebpage and closed by the client's onPageFinished.
     */
    ProgressDialog dialog;
    Button back,forward,home;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.openbrowser);
        back=(Button)findViewById(R.id.bBack);
        home=(Button)findViewById(R.id.bHome);
        forward=(Button)findViewById(R.id.bForward);
        // Must run before choosetitle and openwebpage, because both read siteurl and fail on
        // null.
        getpasseddata();
        choosetitle();
        // If no branch in choosetitle matched, string concatenation turns the null titlename into
        // the text "null", giving "Secure Browser : null".
        getSupportActionBar().setTitle("Secure Browser : "+titlename);
        openwebpage();

        back.setOnClickListener(this);
        home.setOnClickListener(this);
        forward.setOnClickListener(this);
    }
    private void choosetitle() {

        if(siteurl.matches("https://www.facebook.com")){
            titlename="Facebook";
        } else  if(siteurl.matches("https://www.twitter.com")){
            titlename="Twitter";
        } else  if(siteurl.matches("https://m.youtube.com")){
            titlename="Youtube";
        } else  if(siteurl.matches("https://www.gmail.com")){
            titlename="Gmail";
        }else  if(siteurl.matches("https://www.instagram.com/accounts/login/")){
            titlename="Instagram";
        }
        else  if(siteurl.matches("https://www.pinterest.com/")){
            titlename="Pinterest";
        } else  if(siteurl.matches("https://www.linkedin.com/")){
            titlename="LinkedIn";
        } else  if(siteurl.matches("https://www.skype.com/en/")){
            titlename="Skype";
        }else  if(siteurl.matches("https://www.viber.com/en/")){
            titlename="Viber";
        }else  if(siteurl.matches("https://www.fiverr.com/")){
            titlename="Fiverr";
        }else  if(siteurl.matches("https://www.freelancer.com")) {
            titlename = "Freelancer";
        }else  if(siteurl.matches("https://www.elance.com/php/landing/main/login.php")) {
            titlename = "Elance";
        }else  if(siteurl.matches("https://www.upwork.com/")) {
            titlename = "Upwork";
        }else  if(siteurl.matches("https://99designs.com/")) {
            titlename = "99designs";
        }else  if(siteurl.matches("http://gigbucks.com/")) {
            titlename = "GigBucks";
        }else  if(siteurl.matches("http://www.damongo.com/")) {
            titlename = "Damongo";
        }else  if(siteurl.matches("https://www.project4hire.com/")) {
            titlename = "Project4Hire";
        }else  if(siteurl.matches("http://gigbux.com/")) {
            titlename = "GigBux";
        }else  if(siteurl.matches("http://www.guru.com/")) {
            titlename = "Guru";
        }else  if(siteurl.matches("https://www.whatsapp.com/")) {
            titlename = "WhatsApp";
        }else  if(siteurl.matches("https://www.snapchat.com/")) {
            titlename = "Snapchat";
        }else  if(siteurl.matches("https://www.tumblr.com/login")) {
            titlename = "Tumblr";
        }else  if(siteurl.matches("https://www.wechat.com/en/")) {
            titlename = "WeChat";
        }else  if(siteurl.matches("https://www.mediafire.com/")) {
            titlename = "Mediafire";
        }else  if(siteurl.matches("https://www.4shared.com/")) {
            titlename = "4Shared";
        }else  if(siteurl.matches("https://www.flickr.com/")) {
            titlename = "Flickr";
        }else  if(siteurl.matches("https://www.rozee.pk/")) {
            titlename = "Rozee.pk";
        }else  if(siteurl.matches("https://www.reddit.com/")) {
            titlename = "Reddit";
        }else  if(siteurl.matches("https://line.me/en/")) {
            titlename = "Line";
        }else  if(siteurl.matches("https://imo.im/download/")) {
            titlename = "IMO";
        } else  if(siteurl.matches("https://vk.com/")) {
            titlename = "VKontakte (VK)";
        } else  if(siteurl.matches("https://login.live.com/")) {
            titlename = "Hotmail";
        } else  if(siteurl.matches("https://www.yahoo.com/")) {
            titlename = "Yahoo";
        } else  if(siteurl.matches("https://outlook.live.com/owa/")) {
            titlename = "Outlook";
        } else  if(siteurl.matches("https://onedrive.live.com/about/en-us/")) {
            titlename = "One Drive";
        } else  if(siteurl.matches("https://olx.com")) {
            titlename = "OLX";
        } else  if(siteurl.matches("https://www.amazon.com/")) {
            titlename = "Amazone";
        } else  if(siteurl.matches("http://www.imdb.com/")) {
            titlename = "IMBD";
        } else  if(siteurl.matches("https://vimeo.com/")) {
            titlename = "VIMEO";
        }

        else if(siteurl.matches("https://www.payoneer.com")) {
            titlename = "Payoneer";
        }
        else if(siteurl.matches("https://www.paypal.com")) {
            titlename = "Paypal";
        }
        else if(siteurl.matches("https://www.skrill.com")) {
            titlename = "Skrill";
        }
        else if(siteurl.matches("https://secure.payza.com/login")) {
            titlename = "Payza";
        }
        else if(siteurl.matches("https://www.hungama.com/")) {
            titlename = "Hungama";
        }
        else if(siteurl.matches("https://soundcloud.com/")) {
            titlename = "SoundCloud";
        }
        else if(siteurl.matches("http://gaana.com/")) {
            titlename = "Ganna";
        }
        else if(siteurl.matches("https://mail.aol.com")) {
            titlename = "AOL Mail";
        }
        else if(siteurl.matches("https://9gag.com/")) {
            titlename = "9Gag";
        }
        else if(siteurl.matches("https://www.buzzfeed.com/")) {
            titlename = "Buzzfeed";
        }
        else if(siteurl.matches("https://imgur.com/")) {
            titlename = "Imgur";
        }
        else if(siteurl.matches("https://lifehacker.com/")) {
            titlename = "Life Hacker";
        }
        else if(siteurl.matches("https://myspace.com/")) {
            titlename = "My Space";
        }
        else if(siteurl.matches("https://path.com/login")) {
            titlename = "Path";
        }
        else if(siteurl.matches("https://www.netflix.com/pk/")) {
            titlename = "Netflix";
        }
        else if(siteurl.matches("https://xanga.com/")) {
            titlename = "Xanga";
        }
        else if(siteurl.matches("http://www.stumbleupon.com/")) {
            titlename = "Stumbleupon";
        }
        else if(siteurl.matches("http://www.classmates.com/")) {
            titlename = "Classmates";
        }
        else if(siteurl.matches("http://www.cyworld.com")) {
            titlename = "CyWorld";
        }
        else if(siteurl.matches("https://badoo.com/")) {
            titlename = "Badoo";
        }
        else if(siteurl.matches("http://www.fotolog.com/")) {
            titlename = "FotoLog";
        }
        else if(siteurl.matches("http://www.blackplanet.com/")) {
            titlename = "Black Planet";
        }
        else if(siteurl.matches("https://www.galaonline.org/")) {
            titlename = "Gala Online";
        }
        else if(siteurl.matches("https://www.skyrock.com/")) {
            titlename = "Sky Rock";
        }
        else if(siteurl.matches("https://www.daviantart.com")) {
            titlename = "DaviantArt";
        }
        else if(siteurl.matches("https://www.habbo.com")) {
            titlename = "Habbo";
        }
        else if(siteurl.matches("https://www.box.com")) {
            titlename = "Box";
        }
        else if(siteurl.matches("https://www.last.fm")) {
            titlename = "Last.fm";
        }
        else if(siteurl.matches("https://www.dropbox.com")) {
            titlename = "Dropbox";
        }
        else if(siteurl.matches("https://www.qzone.qq.com")) {
            titlename = "Qzone";
        }
        else if(siteurl.matches("https://www.weheartit.com")) {
            titlename = "We Heart It";
        }
        else if(siteurl.matches("https://www.english.sina.com")) {
            titlename = "Sina Weibo";
        }
        else if(siteurl.matches("https://www2.wayn.com/")) {
            titlename = "Wayn";
        }
        else if(siteurl.matches("https://www.flickr.com/")) {
            titlename = "Flickr";
        }
        else if(siteurl.matches("https://slack.com/")) {
            titlename = "Slack";
        }
        else if(siteurl.matches("https://digg.com/")) {
            titlename = "Digg";
        }

    }

    private void getpasseddata() {
        // Requires an extra named "key". getExtras() returns null when the Intent carries no
        // extras at all, and an absent "key" leaves siteurl null.
        siteurl =getIntent().getExtras().getString("key");
    }
    private void openwebpage() {
        myWebView = (WebView) findViewById(R.id.webview);
        // Shown before any loading starts so it covers the first page, and stays up until
        // onPageFinished dismisses it.
        dialog = ProgressDialog.show(this, "Loading", "Please wait for a moment...");
        WebSettings webSettings = myWebView.getSettings();
        // Applies to every page loaded in this WebView, including pages reached later through
        // links.
        webSettings.setJavaScriptEnabled(true);
        // Turns off the WebView's own offer to store passwords typed into forms.
        webSettings.setSavePassword(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // The on-screen zoom buttons only appear when built-in zoom is also enabled, which the
        // next line does.
        webSettings.setDisplayZoomControls(true);
        webSettings.setBuiltInZoomControls(true);

        myWebView.setWebViewClient(new WebViewClient(){
            // Keep navigation inside this WebView instead of an external browser
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true tells the WebView that the host has taken over this navigation,
                // so the loadUrl call above is what actually loads the page.
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished fires for every later page too, including redirects and home
                // reloads, but the dialog is shown only once, so the check turns those later calls
                // into no-ops.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // Runs after the client is installed, so links followed from the very first page also stay
        // inside this WebView.
        myWebView.loadUrl(siteurl);
    }

    @Override
    public void onClick(View v) {
        // One listener serves all three buttons and dispatches on the clicked view's id; any other
        // id falls through with no action.
        switch (v.getId()){
            case R.id.bBack:
                // Steps back one entry in the WebView's own history, not the activity stack.
                myWebView.goBack();
                break;
            case R.id.bHome:
                // Home loads the starting address again as a new navigation rather than rewinding
                // history, so Back afterwards returns to the page shown before Home was pressed.
                myWebView.loadUrl(siteurl);
                break;
            case R.id.bForward:
                // Moves forward only through entries left by earlier back steps.
                myWebView.goForward();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // The hardware back key walks the WebView history first and only leaves the activity once
        // there is no earlier page, for example after the first page that was loaded from siteurl.
        if (myWebView.canGoBack()) {
            myWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

}
