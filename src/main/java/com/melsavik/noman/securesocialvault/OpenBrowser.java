package com.melsavik.noman.securesocialvault;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

/**
 * Shows the URL passed in the "key" extra inside an in-app WebView, titled after the matching
 * site, with back, home and forward buttons that drive the WebView's own history.
 */
public class OpenBrowser extends AppCompatActivity implements View.OnClickListener{
    WebView myWebView;
    String accounttype,titlename;
    ProgressDialog dialog;
    Button back,forward,home;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.openbrowser);
        back=(Button)findViewById(R.id.bBack);
        home=(Button)findViewById(R.id.bHome);
        forward=(Button)findViewById(R.id.bForward);
        // Must run before choosetitle and openwebpage, because both read accounttype and fail on
        // null.
        getpasseddata();
        choosetitle();
        // String concatenation turns a null titlename into the text "null", so an unlisted URL
        // still gets a title instead of throwing.
        getSupportActionBar().setTitle("Secure Browser : "+titlename);
        openwebpage();

        // Listeners are attached only after openwebpage has assigned myWebView, so onClick never
        // sees a null WebView.
        back.setOnClickListener(this);
        home.setOnClickListener(this);
        forward.setOnClickListener(this);
    }
    private void choosetitle() {

        // String.matches treats the argument as a regular expression that must cover the whole
        // string, so the passed URL must equal each entry exactly, including any trailing slash;
        // an unescaped dot matches any character. The first matching branch wins, and when none
        // matches, titlename keeps its previous value, which is null on a fresh activity.
        if(accounttype.matches("https://www.facebook.com")){
            titlename="Facebook";
        } else  if(accounttype.matches("https://www.twitter.com")){
            titlename="Twitter";
        } else  if(accounttype.matches("https://m.youtube.com")){
            titlename="Youtube";
        } else  if(accounttype.matches("https://www.gmail.com")){
            titlename="Gmail";
        }else  if(accounttype.matches("https://www.instagram.com/accounts/login/")){
            titlename="Instagram";
        }
        else  if(accounttype.matches("https://www.pinterest.com/")){
            titlename="Pinterest";
        } else  if(accounttype.matches("https://www.linkedin.com/")){
            titlename="LinkedIn";
        } else  if(accounttype.matches("https://www.skype.com/en/")){
            titlename="Skype";
        }else  if(accounttype.matches("https://www.viber.com/en/")){
            titlename="Viber";
        }else  if(accounttype.matches("https://www.fiverr.com/")){
            titlename="Fiverr";
        }else  if(accounttype.matches("https://www.freelancer.com")) {
            titlename = "Freelancer";
        }else  if(accounttype.matches("https://www.elance.com/php/landing/main/login.php")) {
            titlename = "Elance";
        }else  if(accounttype.matches("https://www.upwork.com/")) {
            titlename = "Upwork";
        }else  if(accounttype.matches("https://99designs.com/")) {
            titlename = "99designs";
        }else  if(accounttype.matches("http://gigbucks.com/")) {
            titlename = "GigBucks";
        }else  if(accounttype.matches("http://www.damongo.com/")) {
            titlename = "Damongo";
        }else  if(accounttype.matches("https://www.project4hire.com/")) {
            titlename = "Project4Hire";
        }else  if(accounttype.matches("http://gigbux.com/")) {
            titlename = "GigBux";
        }else  if(accounttype.matches("http://www.guru.com/")) {
            titlename = "Guru";
        }else  if(accounttype.matches("https://www.whatsapp.com/")) {
            titlename = "WhatsApp";
        }else  if(accounttype.matches("https://www.snapchat.com/")) {
            titlename = "Snapchat";
        }else  if(accounttype.matches("https://www.tumblr.com/login")) {
            titlename = "Tumblr";
        }else  if(accounttype.matches("https://www.wechat.com/en/")) {
            titlename = "WeChat";
        }else  if(accounttype.matches("https://www.mediafire.com/")) {
            titlename = "Mediafire";
        }else  if(accounttype.matches("https://www.4shared.com/")) {
            titlename = "4Shared";
        }else  if(accounttype.matches("https://www.flickr.com/")) {
            titlename = "Flickr";
        }else  if(accounttype.matches("https://www.rozee.pk/")) {
            titlename = "Rozee.pk";
        }else  if(accounttype.matches("https://www.reddit.com/")) {
            titlename = "Reddit";
        }else  if(accounttype.matches("https://line.me/en/")) {
            titlename = "Line";
        }else  if(accounttype.matches("https://imo.im/download/")) {
            titlename = "IMO";
        } else  if(accounttype.matches("https://vk.com/")) {
            titlename = "VKontakte (VK)";
        } else  if(accounttype.matches("https://login.live.com/")) {
            titlename = "Hotmail";
        } else  if(accounttype.matches("https://www.yahoo.com/")) {
            titlename = "Yahoo";
        } else  if(accounttype.matches("https://outlook.live.com/owa/")) {
            titlename = "Outlook";
        } else  if(accounttype.matches("https://onedrive.live.com/about/en-us/")) {
            titlename = "One Drive";
        } else  if(accounttype.matches("https://olx.com")) {
            titlename = "OLX";
        } else  if(accounttype.matches("https://www.amazon.com/")) {
            titlename = "Amazone";
        } else  if(accounttype.matches("http://www.imdb.com/")) {
            titlename = "IMBD";
        } else  if(accounttype.matches("https://vimeo.com/")) {
            titlename = "VIMEO";
        }

        else if(accounttype.matches("https://www.payoneer.com")) {
            titlename = "Payoneer";
        }
        else if(accounttype.matches("https://www.paypal.com")) {
            titlename = "Paypal";
        }
        else if(accounttype.matches("https://www.skrill.com")) {
            titlename = "Skrill";
        }
        else if(accounttype.matches("https://secure.payza.com/login")) {
            titlename = "Payza";
        }
        else if(accounttype.matches("https://www.hungama.com/")) {
            titlename = "Hungama";
        }
        else if(accounttype.matches("https://soundcloud.com/")) {
            titlename = "SoundCloud";
        }
        else if(accounttype.matches("http://gaana.com/")) {
            titlename = "Ganna";
        }
        else if(accounttype.matches("https://mail.aol.com")) {
            titlename = "AOL Mail";
        }
        else if(accounttype.matches("https://9gag.com/")) {
            titlename = "9Gag";
        }
        else if(accounttype.matches("https://www.buzzfeed.com/")) {
            titlename = "Buzzfeed";
        }
        else if(accounttype.matches("https://imgur.com/")) {
            titlename = "Imgur";
        }
        else if(accounttype.matches("https://lifehacker.com/")) {
            titlename = "Life Hacker";
        }
        else if(accounttype.matches("https://myspace.com/")) {
            titlename = "My Space";
        }
        else if(accounttype.matches("https://path.com/login")) {
            titlename = "Path";
        }
        else if(accounttype.matches("https://www.netflix.com/pk/")) {
            titlename = "Netflix";
        }
        else if(accounttype.matches("https://xanga.com/")) {
            titlename = "Xanga";
        }
        else if(accounttype.matches("http://www.stumbleupon.com/")) {
            titlename = "Stumbleupon";
        }
        else if(accounttype.matches("http://www.classmates.com/")) {
            titlename = "Classmates";
        }
        else if(accounttype.matches("http://www.cyworld.com")) {
            titlename = "CyWorld";
        }
        else if(accounttype.matches("https://badoo.com/")) {
            titlename = "Badoo";
        }
        else if(accounttype.matches("http://www.fotolog.com/")) {
            titlename = "FotoLog";
        }
        else if(accounttype.matches("http://www.blackplanet.com/")) {
            titlename = "Black Planet";
        }
        else if(accounttype.matches("https://www.galaonline.org/")) {
            titlename = "Gala Online";
        }
        else if(accounttype.matches("https://www.skyrock.com/")) {
            titlename = "Sky Rock";
        }
        else if(accounttype.matches("https://www.daviantart.com")) {
            titlename = "DaviantArt";
        }
        else if(accounttype.matches("https://www.habbo.com")) {
            titlename = "Habbo";
        }
        else if(accounttype.matches("https://www.box.com")) {
            titlename = "Box";
        }
        else if(accounttype.matches("https://www.last.fm")) {
            titlename = "Last.fm";
        }
        else if(accounttype.matches("https://www.dropbox.com")) {
            titlename = "Dropbox";
        }
        else if(accounttype.matches("https://www.qzone.qq.com")) {
            titlename = "Qzone";
        }
        else if(accounttype.matches("https://www.weheartit.com")) {
            titlename = "We Heart It";
        }
        else if(accounttype.matches("https://www.english.sina.com")) {
            titlename = "Sina Weibo";
        }
        else if(accounttype.matches("https://www2.wayn.com/")) {
            titlename = "Wayn";
        }
        else if(accounttype.matches("https://www.flickr.com/")) {
            titlename = "Flickr";
        }
        else if(accounttype.matches("https://slack.com/")) {
            titlename = "Slack";
        }
        else if(accounttype.matches("https://digg.com/")) {
            titlename = "Digg";
        }

    }

    /**
     * The launching intent must carry extras containing "key"; getExtras() returns null when no
     * extras were put, and the next call then throws.
     */
    private void getpasseddata() {
        accounttype =getIntent().getExtras().getString("key");
    }
    private void openwebpage() {
        myWebView = (WebView) findViewById(R.id.webview);
        // Shown once per activity start; it is dismissed by the first onPageFinished, and later
        // page loads show no dialog.
        dialog = ProgressDialog.show(this, "Loading", "Please wait for a moment...");
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDisplayZoomControls(true);
        webSettings.setBuiltInZoomControls(true);

        // Applies to every navigation in this WebView, including links followed after the first
        // page.
        myWebView.setWebViewClient(new WebViewClient(){
            // Keep navigation inside this WebView instead of an external browser
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can fire many times (redirects, later pages), so the check avoids
                // dismissing a dialog that is already gone.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // Loaded last, after the client and settings are in place, so the first page already uses
        // them and its finish event can dismiss the dialog.
        myWebView.loadUrl(accounttype);
    }

    @Override
    public void onClick(View v) {
        // Back and forward move through this WebView's history, not the activity stack.
        switch (v.getId()){
            case R.id.bBack:
                myWebView.goBack();
                break;
            // Home reloads the starting URL from the intent and adds it to history rather than
            // clearing it, so Back can return to the previous page.
            case R.id.bHome:
                myWebView.loadUrl(accounttype);
                break;
            case R.id.bForward:
                myWebView.goForward();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        if (myWebView.canGoBack()) {
            myWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

}
