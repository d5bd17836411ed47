/*
 * Reads a code with the camera, looks the decoded text up on the server, and opens the Profile
 * screen with the first data entry of a successful reply. onCreateView builds the scanner, the
 * request service and the progress spinner. Each decode passes the text, together with the stored
 * sid, eid and pid preferences, to getCodedetail. getCodedetail runs the request off the main
 * thread and handles the reply on it. The camera preview runs between onResume and onPause, and a
 * tap on the scanner view restarts it.
 */
package com.selvevex.hootie.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.selvevex.hootie.R;
import com.selvevex.hootie.activity.Profile;
import com.selvevex.hootie.model.scancode.ScanCodeContainer;
import com.selvevex.hootie.network.ApiService;
import com.selvevex.hootie.network.WebManager;
import com.selvevex.hootie.utils.AppConstants;
import com.selvevex.hootie.utils.AppPreferenceUtils;
import com.selvevex.hootie.utils.AppUtils;
import com.selvevex.hootie.utils.Utills;
import com.google.gson.Gson;
import com.google.zxing.Result;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Scancode extends Fragment {

    private Context mContext;
    /**
     * Created in onCreateView, which the fragment lifecycle always runs before onResume and
     * onPause use it.
     */
    private CodeScanner mCodeScanner;
    /**
     * Spinner shown while a scan lookup is in flight; the user may cancel it.
     */
    private KProgressHUD mProgressDialog;
    private ApiService mApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        final Activity activity = getActivity();
        View root = inflater.inflate(R.layout.qrcode_scan, container, false);
        CodeScannerView scannerView = root.findViewById(R.id.scanner_view);
        mCodeScanner = new CodeScanner(activity, scannerView);
        mContext=getActivity();
        ButterKnife.bind(this, root);
        WebManager.setBaseUrl("https://api.example:3685/", mContext);
        mApiService = WebManager.getApiServiceInstance(mContext);
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // The decode result is posted to the activity's UI thread before the toast is shown and
        // the request is started, because both touch the UI.
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(final Result result) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, result.getText(), Toast.LENGTH_SHORT).show();
                        // Uses the sid, eid and pid held in preferences at the moment of the scan,
                        // together with the raw decoded text.
                        getCodedetail(AppPreferenceUtils.getSId(mContext),AppPreferenceUtils.getEId(mContext),AppPreferenceUtils.getPId(mContext),result.getText().toString());
                    }
                });
            }
        });
        // A tap restarts the preview, so scanning can resume after the preview has stopped, for
        // instance after a decode.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCodeScanner.startPreview();
            }
        });
        return root;
    }

    /**
     * Sends the scan lookup and acts on the reply. HTTP 200 with reply code "success" stores the
     * image path, the tags and the sub-user point id in AppConstants, then opens Profile with the
     * first data entry. A 200 with any other reply code shows the server's message. A 302 is
     * handed to AppUtils.checkAppUpdate. Other statuses show the reply message when a body is
     * present. Transport failures show the generic internet error toast.
     */
    private void getCodedetail(String sid, String eid, String pid, final String code){
        Log.e("getCodedetail",sid+" "+eid+" "+pid+" "+code);
        Observable<Response<ScanCodeContainer>> observable = mApiService.scanCode(sid, eid, pid,code);
        mProgressDialog.show();
        // The request runs on a new thread and the callbacks run on the main thread, because they
        // show toasts and start an activity.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ScanCodeContainer>>() {
                    @Override
                    public void onCompleted() {
                        // The spinner is dismissed on both terminal events as well as in onNext,
                        // so it closes whether the stream completes or fails.
                        mProgressDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mProgressDialog.dismiss();
                        Log.e("onError",e.toString());
                        Utills.showToast(mContext, mContext.getString(R.string.internet_error));
                    }

                    @Override
                    public void onNext(Response<ScanCodeContainer> userContainer) {
                        mProgressDialog.dismiss();
                        if (userContainer != null) {
                            Log.e("getCodedetail",userContainer.code()+new Gson().toJson(userContainer.body()));

                            if (userContainer.code() == 200) {

                                ScanCodeContainer updatesContainer =userContainer.body();
                                if (updatesContainer != null){
                                if (updatesContainer.getReplyCode().equals("success")){
                                    // These shared fields are written before Profile is started,
                                    // so they already hold this scan's values when the activity
                                    // launches.
                                    AppConstants.ImagePath =updatesContainer.getImgPath();
                                    AppConstants.tagsData = (ArrayList) updatesContainer.getTags();
                                    Intent intentDetail = new Intent(mContext, Profile.class);
                                    AppConstants.subUserPointId=updatesContainer.getSubUserPoint().getId();
                                    intentDetail.putExtra(AppConstants.LeadData, updatesContainer.getData().get(0));
                                    mContext.startActivity(intentDetail);
                                }else {
                                    Utills.showToast(mContext, updatesContainer.getReplyMsg());
                                }

                                }

                            }else if(userContainer.code()==302){
                                AppUtils.checkAppUpdate(userContainer,mContext);
                            } else {
                                ScanCodeContainer updatesContainer =userContainer.body();
                                if (updatesContainer != null) {
                                    Utills.showToast(mContext,updatesContainer.getReplyMsg());
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The preview starts each time the fragment returns to the foreground, which pairs with
        // the release in onPause.
        mCodeScanner.startPreview();
    }

    @Override
    public void onPause() {
        // Camera resources are released before the superclass pause, so the camera is not held
        // while the fragment is paused.
        mCodeScanner.releaseResources();
        super.onPause();
    }
}
