/*
 * Scans a code with the camera and reports it to the server as a check-in for either an agenda
 * item or an event, whichever the launching intent carries under the "agenda" or "event" extra.
 * onCreate reads that extra, shows its name, and installs a decode callback that picks the request
 * from the agenda's point type and check-in flag and hands it to getAgendaScan or getEventScan.
 * Both run the API call through RxJava on a new thread, observe on the main thread, and show the
 * server's reply message as a toast while a progress HUD covers the wait. The camera preview is
 * started in onResume and released in onPause. After most replies the preview restarts so another
 * code can be scanned, but a successful event scan closes the screen instead.
 */
package com.selvevex.hootie.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.selvevex.hootie.R;
import com.selvevex.hootie.model.agenda.AgendaList;
import com.selvevex.hootie.model.event.RegularEvent;
import com.selvevex.hootie.model.scan.ScanContainer;
import com.selvevex.hootie.network.ApiService;
import com.selvevex.hootie.network.WebManager;
import com.selvevex.hootie.typefaces.OwlTypeFaces;
import com.selvevex.hootie.utils.AppPreferenceUtils;
import com.selvevex.hootie.utils.Utills;
import com.google.gson.Gson;
import com.google.zxing.Result;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.IOException;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScanActivity extends AppCompatActivity {
    @BindView(R.id.img_finish)
    ImageView img_finish;
    /**
     * Holds this activity itself, so the anonymous listeners and observers below can pass it as
     * the Context for preferences, the HUD and toasts.
     */
    Context mContext;
    /**
     * At most one of event and agendaData is filled, from the extra onCreate finds. The decode
     * callback checks the same extra before reading it, so the other field is never read while
     * null.
     */
    RegularEvent event;
    AgendaList agendaData;
    /**
     * Owns the camera for scanning; created in onCreate, started in onResume and on taps, and
     * released in onPause.
     */
    private CodeScanner mCodeScanner;
    private Typeface monostSemiBold, monostRegular;
    @BindView(R.id.name)
    TextView name;
    private ApiService mApiService;

    private KProgressHUD mProgressDialog;
    /**
     * Holds only the latest scan request, because each new call overwrites it, so onDestroy can
     * cancel only the most recent one.
     */
    private Subscription mSubscription;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        getSupportActionBar().hide();

        this.mContext = this;
        ButterKnife.bind(this);

        mApiService = WebManager.getApiServiceInstance(mContext);

        // A single cancellable spinner with half dimming is reused for every request: it is shown
        // before each call and dismissed in every observer callback and again in onDestroy.
        mProgressDialog = KProgressHUD.create(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true).setAnimationSpeed(2).setDimAmount(0.5f);

        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        monostRegular = OwlTypeFaces.getMontserratRegular(mContext);


        CodeScannerView scannerView = findViewById(R.id.scanner_view);
        mCodeScanner = new CodeScanner(this, scannerView);

        // An intent with both extras is treated as an agenda scan. With neither extra, the name is
        // not set and decoded codes lead to no request.
        if (getIntent().hasExtra("agenda")){
            agendaData =(AgendaList) getIntent().getSerializableExtra("agenda");
            name.setText(agendaData.getName());
        }else if (getIntent().hasExtra("event")){
            event =(RegularEvent) getIntent().getSerializableExtra("event");
            name.setText(event.getName());
        }

        // Tapping the scanner view restarts the preview, which is the only way to scan again after
        // reply paths that don't call startPreview themselves.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCodeScanner.startPreview();
            }
        });

        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(final Result result) {
                // The decode result is handled on the UI thread because the request it starts
                // shows the HUD and, later, toasts.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getIntent().hasExtra("agenda")){
                            // For an agenda, the point type and check-in flag choose the codes
                            // value and enter-code flag passed to getAgendaScan. With "double" and
                            // flag "0", it passes the check-in point codes and "1". With "double"
                            // and flag "1", it passes the point codes and "1". With "single", it
                            // passes the point codes and "0". Any other type or flag sends
                            // nothing.
                            if (agendaData.getPointType().equals("double")){
                                if (agendaData.getIsEnterCheckInCode().equals("0")){
                                    // The three ids come from AppPreferenceUtils, and the scanned
                                    // text is sent as the code with action "agenda_badge_point".
                                    getAgendaScan(AppPreferenceUtils.getSId(mContext),AppPreferenceUtils.getEId(mContext),AppPreferenceUtils.getPId(mContext),result.getText().toString(),agendaData.getCheckinPointCodes(),String.valueOf(agendaData.getId()),String.valueOf(agendaData.getPoint()),"agenda_badge_point","1");
                                }else if (agendaData.getIsEnterCheckInCode().equals("1")){
                                    getAgendaScan(AppPreferenceUtils.getSId(mContext),AppPreferenceUtils.getEId(mContext),AppPreferenceUtils.getPId(mContext),result.getText().toString(),agendaData.getPointCodes(),String.valueOf(agendaData.getId()),String.valueOf(agendaData.getPoint()),"agenda_badge_point","1");
                                }

                            }else if (agendaData.getPointType().equals("single")){
                                getAgendaScan(AppPreferenceUtils.getSId(mContext),AppPreferenceUtils.getEId(mContext),AppPreferenceUtils.getPId(mContext),result.getText().toString(),agendaData.getPointCodes(),String.valueOf(agendaData.getId()),String.valueOf(agendaData.getPoint()),"agenda_badge_point","0");
                            }
                        }else if (getIntent().hasExtra("event")){
                            // An event scan sends the event's point code with action "event_scan".
                            getEventScan(AppPreferenceUtils.getSId(mContext),AppPreferenceUtils.getEId(mContext),AppPreferenceUtils.getPId(mContext),result.getText().toString(),event.getPoint_code(),"event_scan");
                        }

                    }
                });
            }
        });
    }
    @Override
    public void onResume(){
        super.onResume();
        // The preview starts on every return to the foreground, including the first display after
        // onCreate.
        mCodeScanner.startPreview();
    }
    @Override
    public void onPause(){
        // Camera resources are released before super.onPause, so the camera isn't held while the
        // screen is in the background.
        mCodeScanner.releaseResources();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A scan request still running is dropped with the screen.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // The HUD is dismissed so its dialog isn't left showing on a destroyed activity.
        mProgressDialog.dismiss();
        super.onDestroy();
    }

    @OnClick(R.id.img_finish)
    public void onback() {
        finish();
    }
    private void getAgendaScan(String sid,String eid,String pid,String code,String pointcodes,String agendaid, String point,String action, String entercode) {
        // The request is only built here; the call is made when the observable is subscribed
        // below.
        Observable<Response<ScanContainer>> observable = mApiService.scanAgendaCode(sid,eid,pid,code,agendaid,action,entercode);
        mProgressDialog.show();
        // The network call runs on a fresh thread, and every callback comes back on the main
        // thread, where the HUD, toasts and scanner may be touched.
        mSubscription = observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<ScanContainer>>() {
            @Override
            public void onCompleted() {
                mProgressDialog.dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                // Any failure to complete the call shows the generic internet error and reopens
                // the preview, so the same code can be scanned again.
                mProgressDialog.dismiss();
                Log.e("onError", throwable.toString());
                Utills.showToast(mContext, getString(R.string.internet_error));
                mCodeScanner.startPreview();

            }

            @Override
            public void onNext(Response<ScanContainer> response) {
                mProgressDialog.dismiss();
                if (response != null){
                    Log.e("getCodedetail",response.code()+ new Gson().toJson(response.body()));
                    // With status 200 and replyCode "success", it shows the message and reopens
                    // the preview for the next scan. Any other replyCode shows the message but
                    // does not restart the preview here, leaving that to a tap on the view.
                    if (response.code() == 200){
                        ScanContainer codeData = response.body();
                        if (codeData != null){
                            if (codeData.getReplyCode().equals("success")){
                                Utills.showToast(mContext,codeData.getReplyMsg());
                                mCodeScanner.startPreview();
                            }else {
                                Utills.showToast(mContext,codeData.getReplyMsg());

                            }
                        }
                    }else{
                        // unsuccessful responses carry their reply in the error body
                        try {
                            // It reads the error body as a ScanContainer just to show its
                            // replyMsg. A failure to read the body only prints the stack trace.
                            ScanContainer codeData = new Gson().fromJson(response.errorBody().string(),ScanContainer.class);
                            if (codeData != null){
                                Utills.showToast(mContext,codeData.getReplyMsg());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The preview reopens for every non-200 status, whether or not a message
                        // could be shown.
                        mCodeScanner.startPreview();


                    }
                }
            }
        });
    }
    private void getEventScan(String sid,String eid,String pid,String code,String point_code,String action) {
        Observable<Response<ScanContainer>> observable = mApiService.scanEventCode(sid,eid,pid,code,point_code,action);
        mProgressDialog.show();
        mSubscription = observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<ScanContainer>>() {
            @Override
            public void onCompleted() {
                mProgressDialog.dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                mProgressDialog.dismiss();
                Log.e("onError", throwable.toString());
                Utills.showToast(mContext, getString(R.string.internet_error));
                mCodeScanner.startPreview();

            }

            @Override
            public void onNext(Response<ScanContainer> response) {
                mProgressDialog.dismiss();
                if (response != null){
                    Log.e("getCodedetail",response.code()+ new Gson().toJson(response.body()));
                    if (response.code() == 200){
                        ScanContainer codeData = response.body();
                        if (codeData != null){
                            if (codeData.getReplyCode().equals("success")){
                                Utills.showToast(mContext,codeData.getReplyMsg());
                                // A successful event check-in closes the scanner and returns to
                                // the previous screen instead of restarting the preview.
                                finish();
                            }else {
                                Utills.showToast(mContext,codeData.getReplyMsg());

                            }
                        }
                    }else{
                        try {
                            // The parsed error body is logged as JSON before its replyMsg is shown
                            // as a toast.
                            ScanContainer errorBody = new Gson().fromJson(response.errorBody().string(),ScanContainer.class);
                            Log.e("getEventScan", ""+ new Gson().toJson(errorBody));
                            Utills.showToast(mContext,errorBody.getReplyMsg());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // As in getAgendaScan, every non-200 status reopens the preview.
                        mCodeScanner.startPreview();

                    }
                }
            }
        });
    }
}
