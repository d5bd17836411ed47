/*
 * Runs at startup: it stores the app's version code, then either forwards a user already marked as
 * logged in or builds the sign-in form. validateBeforeLogin checks the input and connectivity
 * before login posts the credentials with AppConstants.Hooti_pid and the stored device GCM id.
 * After a "success" reply, saveUser writes the profile into AppPreferenceUtils, and openEvents
 * then starts EventListActivity and finishes this screen. WebManager.setBaseUrl runs first, before
 * any getApiServiceInstance call in this class.
 */
package com.selvevex.hootie.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.selvevex.hootie.R;
import com.selvevex.hootie.error.Error;
import com.selvevex.hootie.error.ErrorFactory;
import com.selvevex.hootie.model.login.LoginContainer;
import com.selvevex.hootie.model.user_profile.UserProfile;
import com.selvevex.hootie.network.WebManager;
import com.selvevex.hootie.typefaces.OwlTypeFaces;
import com.selvevex.hootie.utils.AppConstants;
import com.selvevex.hootie.utils.AppPreferenceUtils;
import com.selvevex.hootie.utils.AppUtils;
import com.selvevex.hootie.utils.Utills;
import com.kaopiz.kprogresshud.KProgressHUD;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Launcher: a signed-in user goes straight to the event list; anyone else signs in with email and
 * password.
 */
public class Login extends AppCompatActivity {

    private Context mContext;
    /**
     * Null on the already-logged-in path, because the layout is never inflated there; the same
     * holds for etPassword and mProgressDialog.
     */
    private EditText etEmail;
    private EditText etPassword;
    private KProgressHUD mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Runs before the logged-in check, so the base URL is set on both paths.
        WebManager.setBaseUrl(AppConstants.BASE_URL, mContext);
        try {
            // The version code is stored as a string on every launch. The exception is only
            // printed, and startup goes on.
            AppPreferenceUtils.setVersionCode(mContext, String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // This path skips setContentView and returns, so none of the view fields below may be used
        // once openEvents has run.
        if (AppPreferenceUtils.isUserLoggedIn(mContext)) {
            openEvents();
            return;
        }
        setContentView(R.layout.activity_login);
        getSupportActionBar().hide();
        etEmail = (EditText) findViewById(R.id.et_email);
        etPassword = (EditText) findViewById(R.id.et_password);
        Button btnLogin = (Button) findViewById(R.id.btn_login);
        // The input fields get the regular Montserrat face and the button gets the semi-bold one.
        etEmail.setTypeface(OwlTypeFaces.getMontserratRegular(mContext));
        etPassword.setTypeface(OwlTypeFaces.getMontserratRegular(mContext));
        btnLogin.setTypeface(OwlTypeFaces.getMontserratSemiBold(mContext));
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateBeforeLogin();
            }
        });
    }

    /**
     * The checks run in order and stop at the first failure: empty email, then empty password,
     * then no connectivity. login runs only when all three pass.
     */
    private void validateBeforeLogin() {
        String email = etEmail.getText().toString().trim();
        // Unlike the email, the password is not trimmed, so a password of only spaces passes the
        // empty check and is sent as typed.
        String password = etPassword.getText().toString();
        if (email.isEmpty()) {
            Utills.showToast(mContext, "Please enter email");
        } else if (password.isEmpty()) {
            Utills.showToast(mContext, "Please enter password");
        } else if (!Utills.isConnectivityAvailable(mContext)) {
            Utills.showToast(mContext, getString(R.string.internet_error));
        } else {
            login(email, password);
        }
    }

    private void login(String email, String password) {
        mProgressDialog.show();
        // The email and password travel with the Hooti_pid constant and the stored device GCM id.
        // The request runs on a new thread, and the callbacks run on the main thread.
        WebManager.getApiServiceInstance(mContext).login(email, password, AppConstants.Hooti_pid, AppPreferenceUtils.getDeviceGcmId(mContext))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LoginContainer>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mProgressDialog.dismiss();
                        Log.e("loginonError", e.toString());
                        // Every failure, including a reply that cannot be parsed, is shown as the
                        // internet_error text.
                        Utills.showToast(mContext, getString(R.string.internet_error));
                    }

                    @Override
                    public void onNext(Response<LoginContainer> response) {
                        mProgressDialog.dismiss();
                        if (response.code() == 200) {
                            LoginContainer container = response.body();
                            // saveUser runs before openEvents, so the preferences already hold the
                            // new user when the event list starts.
                            if ("success".equals(container.getReplyCode())) {
                                saveUser(container);
                                openEvents();
                            } else {
                                // String.valueOf turns a missing replyMsg into the text "null"
                                // instead of passing null to the toast.
                                Utills.showToast(mContext, String.valueOf(container.getReplyMsg()));
                            }
                        } else if (response.code() == 302) {
                            // A 302 is not treated as an error; the whole response goes to
                            // AppUtils.checkAppUpdate.
                            AppUtils.checkAppUpdate(response, mContext);
                        } else {
                            // Any other status, such as 500, is mapped by
                            // ErrorFactory.createError, and the message of that Error is toasted.
                            Error mError = ErrorFactory.createError(response.code());
                            Utills.showToast(mContext, mError.getMessage().toString());
                        }
                    }
                });
    }

    /**
     * Copies the reply's sid and imgPath, then the user's fields, into AppPreferenceUtils. id, pid
     * and roomProctor are Integers turned into text by String.valueOf, so a pid of 7 is stored as
     * "7" and a missing one as "null".
     */
    private void saveUser(LoginContainer container) {
        UserProfile user = container.getData();
        AppPreferenceUtils.setSId(mContext, container.getSid());
        AppPreferenceUtils.setImagePath(mContext, container.getImgPath());
        AppPreferenceUtils.setUserId(mContext, String.valueOf(user.getId()));
        AppPreferenceUtils.setPId(mContext, String.valueOf(user.getPid()));
        AppPreferenceUtils.setUserFullName(mContext, user.getName());
        AppPreferenceUtils.setProfileImage(mContext, user.getImage());
        AppPreferenceUtils.setEmailId(mContext, user.getEmail());
        AppPreferenceUtils.setCompany(mContext, user.getCompanyName());
        AppPreferenceUtils.SetPhone(mContext, user.getPhone());
        AppPreferenceUtils.setRoomProctor(mContext, String.valueOf(user.getRoomProctor()));
    }

    /**
     * finish drops Login from the back stack, so back from the event list does not return to this
     * screen.
     */
    private void openEvents() {
        startActivity(new Intent(mContext, EventListActivity.class));
        finish();
    }
}
