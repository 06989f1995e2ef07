package com.elletor.android.ludoclashking;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class MenuSceenAcitivity1 extends AppCompatActivity implements View.OnClickListener {

    public static Dialog RulesDialog;
    Handler handler = new Handler();
    Dialog NotEnoughCoins;
    LinearLayout btnGetMoreCoins, btnPlayOtherRoom, btnBack;
    private ProgressDialog progress;
    private Dialog PolicyDialog;



    public static void loadNativeAds(Activity activity, Dialog dialog) {
    }

    /**
     * Builds a new full-screen dialog on every call and replaces the field. clickfrom is only
     * passed on to Dialog_SelectRoom_Coin.
     */
    public void NotEnoughCoinsDialog(Context context, String clickfrom) {

        NotEnoughCoins = new Dialog(context, R.style.MyDialog);
        NotEnoughCoins.setContentView(R.layout.dialog_not_enough_coins);
        NotEnoughCoins.getWindow().setDimAmount(0.0f);
        // -1 is MATCH_PARENT on both sides. With no dimming, the backdrop comes only from the
        // decor background colour.
        NotEnoughCoins.getWindow().setLayout(-1, -1);
        NotEnoughCoins.getWindow().getDecorView().setBackgroundResource(R.color.country_name_screen_bg);
        NotEnoughCoins.getWindow().setDimAmount(0);

        NotEnoughCoins.setCancelable(true);

        btnGetMoreCoins = NotEnoughCoins.findViewById(R.id.btnGetMpreCoins);
        btnPlayOtherRoom = NotEnoughCoins.findViewById(R.id.btnPlayOtherRoom);
        btnBack = NotEnoughCoins.findViewById(R.id.btnBack);

        btnGetMoreCoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_getMoreCoins(MenuSceenAcitivity1.this);


            }
        });
        btnPlayOtherRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismissed first so the room picker does not open on top of this dialog.
                if (NotEnoughCoins != null && NotEnoughCoins.isShowing())
                    NotEnoughCoins.dismiss();

                Dialog_SelectRoom_Coin(context, clickfrom);


            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NotEnoughCoins != null && NotEnoughCoins.isShowing())
                    NotEnoughCoins.dismiss();
                Dialog_SelectRoom_Coin(context, clickfrom);


            }
        });

        if (null != NotEnoughCoins && !NotEnoughCoins.isShowing())
            NotEnoughCoins.show();


    }

    private void OpenPrivacy_PolicyDialog(final Context context) {

        PolicyDialog = new Dialog(context);
        // 1 is FEATURE_NO_TITLE, which must be requested before setContentView.
        PolicyDialog.requestWindowFeature(1);
        PolicyDialog.setContentView(R.layout.dialog_policy);
        PolicyDialog.getWindow().setLayout(-1, -1);
        // 17 is Gravity.CENTER.
        PolicyDialog.getWindow().setGravity(17);
        PolicyDialog.getWindow().getDecorView().setBackgroundResource(R.color.transparent_black);
        PolicyDialog.getWindow().setDimAmount(0.0f);
        // Mode 3 keeps the soft keyboard always hidden while the dialog is shown.
        PolicyDialog.getWindow().setSoftInputMode(3);
        final WebView webView_policy = (WebView) PolicyDialog.findViewById(R.id.webView_policy);
        PolicyDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 4 is KEYCODE_BACK. Every key event is consumed, but only back acts: it steps the
                // page back and closes the dialog in the same press.
                if (keyCode != 4 || MenuSceenAcitivity1.this.PolicyDialog == null || !MenuSceenAcitivity1.this.PolicyDialog.isShowing() || webView_policy == null) {
                    return true;
                }
                if (webView_policy.canGoBack()) {
                    webView_policy.goBack();
                }
                MenuSceenAcitivity1.this.PolicyDialog.dismiss();
                return true;
            }
        });

        WebSettings webSettings = webView_policy.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webView_policy.loadUrl("http://policy.example/Android/LudoClashOfEmpire_PrivacyPolicy.html");
        webView_policy.setWebViewClient(new MyBrowser());

        if (!PolicyDialog.isShowing())
            PolicyDialog.show();
    }

    public static void ClearMessages() {
        if (App.getUser_2() != null && App.getUser_2().getUser_id() != null) {
            // Writing null deletes the user's node, so an id of 42 clears "user_42". The
            // completion result is ignored. Nothing happens without a user and id.
            App.MessagesRef().child(String.format("user_%s", App.getUser_2().getUser_id())).setValue(null).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {

                }
            });
        }
    }

    /**
     * Shows the progress dialog while a page loads. It hides it when loading ends or an SSL error
     * arrives.
     */
    public class MyBrowser extends WebViewClient {

        /**
         * Returns the default, so links load inside this WebView.
         */
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            MenuSceenAcitivity1.this.progress.show();
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            MenuSceenAcitivity1.this.progress.dismiss();
        }

        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default handling cancels the load. The spinner and any rules dialog are closed
            // here too.
            super.onReceivedSslError(view, handler, error);
            MenuSceenAcitivity1.this.progress.dismiss();
            if (RulesDialog != null) {
                RulesDialog.dismiss();
            }
        }
    }

}
