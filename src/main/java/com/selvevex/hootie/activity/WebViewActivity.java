/*
 * Shows a web page or document full screen in a WebView, with a back arrow that closes the screen.
 * The launching intent picks the mode. A "registerLink" extra titles the screen Web links and
 * loads the address in "registerLink_map". An "agendaDocument" extra titles it Presentation and
 * loads "agendaDocument_file". In either mode, PDFs are opened through the Google Drive viewer.
 * The WebViewClient shows a progress HUD from page start to page finish and answers certificate
 * errors with a dialog whose buttons both cancel the load.
 */
package com.selvevex.hootie.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvevex.hootie.R;
import com.selvevex.hootie.typefaces.OwlTypeFaces;
import com.kaopiz.kprogresshud.KProgressHUD;

public class WebViewActivity extends AppCompatActivity {
    private static final String TAG = "WebViewActivity";

    @BindView(R.id.img_arrow) ImageView imgBack;
    @BindView(R.id.tv_header) TextView tvHeader;


    private Context mContext;
    KProgressHUD mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Hides the status bar; the action bar is hidden next, so only the layout's own header
        // with tv_header and img_arrow remains.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        mContext=this;
        ButterKnife.bind(this);

        // One cancellable spinner is reused for every page load in this screen.
        mProgressDialog = KProgressHUD.create(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true).setAnimationSpeed(2).setDimAmount(0.5f);

        Typeface monostSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);

        tvHeader.setTypeface(monostSemiBold);

        WebView myWebView = (WebView) findViewById(R.id.webview);
        // Zoom controls, JavaScript, script-opened windows and plugins are enabled for the pages
        // and the document viewer loaded below.
        myWebView.getSettings().setBuiltInZoomControls(true);
        myWebView.getSettings().setDisplayZoomControls(true);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        myWebView.getSettings().setPluginState(WebSettings.PluginState.ON);

        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            // The HUD is shown at each page start and dismissed in onPageFinished.
            mProgressDialog.show();

            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Link navigation stays in this WebView rather than leaving for an external
                // browser.
                view.loadUrl(url);
                return false;
            }
            public void onPageFinished(WebView view, String url) {
                mProgressDialog.dismiss();
            }


            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler,
                                           SslError error) {

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                String message = "SSL Certificate error.";
                // The message is chosen from the primary error, and any other error code keeps the
                // generic text. For example, SSL_EXPIRED gives "The certificate has expired. The
                // page can't be opened safely."
                switch (error.getPrimaryError()) {
                    case SslError.SSL_UNTRUSTED:

                        message = "The certificate authority is not trusted.";
                        break;
                    case SslError.SSL_EXPIRED:
                        message = "The certificate has expired.";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = "The certificate Hostname mismatch.";
                        break;
                    case SslError.SSL_NOTYETVALID:
                        message = "The certificate is not yet valid.";
                        break;
                }
                message += " The page can't be opened safely.";

                builder.setTitle("SSL Certificate Error");
                builder.setMessage(message);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A page with a certificate error is never loaded
                        handler.cancel();
                    }
                });

                // Cancel ends the same way as OK, so either button stops the load.
                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }

        });

        // registerLink acts only as a flag, and the address comes from registerLink_map. When that
        // extra is absent, the Google home page loads instead. With neither mode extra, nothing is
        // loaded.
        if(getIntent().hasExtra("registerLink")){
            Log.e("registerLink", ""+ getIntent().getStringExtra("registerLink_map") );

            tvHeader.setText("Web links");

            if (getIntent().hasExtra("registerLink_map")) {
                // Any address containing ".pdf" anywhere, not only at the end, is opened through
                // the Drive viewer with the address appended as its url parameter.
                if(getIntent().getStringExtra("registerLink_map").contains(".pdf")){
                    Log.e("registerLink",getIntent().getStringExtra("registerLink_map")+" if" );

                    myWebView.loadUrl("http://drive.google.com/viewerng/viewer?embedded=true&url=" + getIntent().getStringExtra("registerLink_map"));
                    
                }else{
                    Log.e("registerLink",getIntent().getStringExtra("registerLink_map")+" else" );

                    if (getIntent().getStringExtra("registerLink_map").toLowerCase().contains("https://")||getIntent().getStringExtra("registerLink_map").toString().startsWith("http://")){
                        myWebView.loadUrl(getIntent().getStringExtra("registerLink_map"));
                    }else {
                        myWebView.loadUrl("http://" +getIntent().getStringExtra("registerLink_map")) ;

                    }

                }

            } else {

                myWebView.loadUrl("https://www.google.com/");
            }

        }
        else  if(getIntent().hasExtra("agendaDocument")){

            tvHeader.setText("Presentation");
            Log.e("agendaDocument", ""+ getIntent().getStringExtra("agendaDocument_file") );

            if (getIntent().hasExtra("agendaDocument_file")) {
                // A file counts as a PDF if it contains ".pdf" or ends in "pdf", even without a
                // dot.
                if(getIntent().getStringExtra("agendaDocument_file").contains(".pdf") || getIntent().getStringExtra("agendaDocument_file").endsWith("pdf")){
                    myWebView.loadUrl("http://drive.google.com/viewerng/viewer?embedded=true&url=" + getIntent().getStringExtra("agendaDocument_file"));

                }else {
                    myWebView.loadUrl(getIntent().getStringExtra("agendaDocument_file"));
                    myWebView.loadUrl("http://drive.google.com/viewerng/viewer?embedded=true&url=" + getIntent().getStringExtra("agendaDocument_file"));

                }

            } else {
                // Without agendaDocument_file, the Google home page loads as the fallback.
                myWebView.loadUrl("https://www.google.com/");
            }

        }

    }

    @Override
    protected void onDestroy() {
        // The HUD is dismissed so its dialog doesn't outlive the activity's window.
        mProgressDialog.dismiss();
        super.onDestroy();
    }

    @OnClick(R.id.img_arrow)
    public void finishActivity(){


        finish();
    }
}
