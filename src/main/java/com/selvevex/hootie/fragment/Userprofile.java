/*
 * Shows the current user's profile, or a reduced header for a room proctor, and turns its contact
 * fields into actions. onCreateView picks one of two profile requests according to the stored
 * room-proctor flag. The reply, or a profile pushed in through loadUserData, is saved in
 * userprofile and drawn by SetData. The phone and website handlers read that saved profile and do
 * nothing until it exists. Dialing goes through the runtime CALL_PHONE permission flow, and logout
 * clears the task and returns to Login.
 */
package com.selvevex.hootie.fragment;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvevex.hootie.R;
import com.selvevex.hootie.activity.Login;
import com.selvevex.hootie.error.ErrorFactory;
import com.selvevex.hootie.interfaces.UserListener;
import com.selvevex.hootie.model.user_profile.UserProfile;
import com.selvevex.hootie.model.user_profile.UserProfileContainer;
import com.selvevex.hootie.network.ApiService;
import com.selvevex.hootie.network.WebManager;
import com.selvevex.hootie.typefaces.OwlTypeFaces;
import com.selvevex.hootie.utils.AppConstants;
import com.selvevex.hootie.utils.AppPreferenceUtils;
import com.selvevex.hootie.utils.AppUtils;
import com.selvevex.hootie.utils.Utills;
import com.kaopiz.kprogresshud.KProgressHUD;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Userprofile  extends Fragment implements UserListener {

    /**
     * These views are bound by ButterKnife.bind in onCreateView and refer to the view hierarchy
     * inflated there.
     */
    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_email)
    TextView tv_email;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_description)
    TextView tv_description;

    @BindView(R.id.img_facebook)
    ImageView img_facebook;

    @BindView(R.id.img_insta)
    ImageView img_insta;

    @BindView(R.id.img_twitter)
    ImageView img_twitter;

    @BindView(R.id.img_soc)
    ImageView imgSoc;

    @BindView(R.id.img_pin)
    ImageView imgPin;

    @BindView(R.id.btn_visit_website)
    Button btnWebsite;

    @BindView(R.id.logout)
    ImageView tvLogOut;

    @BindView(R.id.btn_phone)
    Button btn_phone;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.position)
    TextView position;

    @BindView(R.id.img_avatar)
    ImageView img_avatar;

    @BindView(R.id.bgImage)
    ImageView bgImage;

    @BindView(R.id.scrollview)
    ScrollView scrollview;


    /**
     * Request code for the CALL_PHONE permission prompt; onRequestPermissionsResult matches it to
     * continue the call.
     */
    private static final int REQUEST_PHONE_CALL=1;
    private Context mContext;
    private KProgressHUD mProgressDialog;
    private ApiService mApiService;
    private Typeface typefaceMontSemiBold, typefaceMontRegular;
    private View view;
    /**
     * The last profile received. It stays null until a request or loadUserData supplies one, and
     * the click handlers and makeCall read it.
     */
    private UserProfile userprofile;
    /**
     * Holds whichever profile request onCreateView started. Both branches assign it, so
     * onDestroyView can cancel it.
     */
    private Subscription mSubscription;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.userprofile, container, false);
        ButterKnife.bind(this, view);

        mContext = getActivity();
        mApiService = WebManager.getApiServiceInstance(mContext);
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        typefaceMontSemiBold=OwlTypeFaces.getMontserratSemiBold(mContext);
        typefaceMontRegular=OwlTypeFaces.getMontserratRegular(mContext);

        // A room-proctor flag of exactly "1" selects the proctor endpoint; any other value selects
        // the regular profile request.
        if (AppPreferenceUtils.getRoomProctor(mContext).equals("1")){
            getProctorProfile(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext),
                    AppPreferenceUtils.getPId(mContext), AppPreferenceUtils.getExhibitorId(mContext));
        }else {
            getUserProfile(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext),
                    AppPreferenceUtils.getPId(mContext), AppPreferenceUtils.getExhibitorId(mContext));
        }


        return view;
    }

    /**
     * Fetches the profile for the given ids. On HTTP 200 with a non-null profile, it stores the
     * image path prefix in AppConstants and then calls SetData, which builds image URLs from that
     * prefix. Other statuses show the message that ErrorFactory maps from the status code.
     * Transport errors are only logged, with no toast.
     */
    private void getUserProfile(String sid, String eid, String pid, String userid){
        Log.e("getUserProfile",sid+" "+eid+" "+pid+" "+userid);
        Observable<Response<UserProfileContainer>> observable = mApiService.userProfile(sid, eid, pid,userid);
        mProgressDialog.show();
        // Network work runs on a new thread and results arrive on the main thread, because SetData
        // updates views.
        mSubscription = observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<UserProfileContainer>>() {
                    @Override
                    public void onCompleted() {
                        mProgressDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mProgressDialog.dismiss();
                        Log.e("onError",e.toString());
                    }

                    @Override
                    public void onNext(Response<UserProfileContainer> userContainer) {
                        mProgressDialog.dismiss();
                        if (userContainer != null) {
                            if (userContainer.code() == 200) {

                                UserProfileContainer updatesContainer = userContainer.body();
                                if (updatesContainer != null){
                                    userprofile =updatesContainer.getUserProfile();
                                    if (userprofile != null) {
                                         AppConstants.ImagePath =updatesContainer.getImgPath();
                                        SetData(userprofile);
                                    }

                                }
                            } else {
                                com.selvevex.hootie.error.Error err = ErrorFactory.createError(userContainer.code());
                                Utills.showToast(mContext,err.getMessage().toString() );
                            }
                        }
                    }
                });
    }

    /**
     * Follows the same flow as getUserProfile but calls the proctor endpoint, which receives only
     * sid, eid and pid; userid appears only in the log line.
     */
    private void getProctorProfile(String sid, String eid, String pid, String userid){
        Log.e("getUserProfile",sid+" "+eid+" "+pid+" "+userid);
        Observable<Response<UserProfileContainer>> observable = mApiService.proctoruserProfile(sid, eid, pid);
        mProgressDialog.show();
        mSubscription = observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<UserProfileContainer>>() {
                    @Override
                    public void onCompleted() {
                        mProgressDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mProgressDialog.dismiss();
                        Log.e("onError",e.toString());
                    }

                    @Override
                    public void onNext(Response<UserProfileContainer> userContainer) {
                        mProgressDialog.dismiss();
                        if (userContainer != null) {
                            if (userContainer.code() == 200) {

                                UserProfileContainer updatesContainer = userContainer.body();
                                if (updatesContainer != null){
                                    userprofile =updatesContainer.getUserProfile();
                                    if (userprofile != null) {
                                        AppConstants.ImagePath =updatesContainer.getImgPath();
                                        SetData(userprofile);
                                    }

                                }
                            } else {
                                com.selvevex.hootie.error.Error err = ErrorFactory.createError(userContainer.code());
                                Utills.showToast(mContext,err.getMessage().toString() );
                            }
                        }
                    }
                });
    }


    /**
     * UserListener callback. It stores the pushed profile even when that profile is null, and
     * renders it only when present. A stored null makes the phone and website handlers do nothing
     * afterwards.
     */
    @Override
    public void loadUserData(UserProfile userprofile) {
        this.userprofile=userprofile;
        if (userprofile != null) {
            SetData(userprofile);
        }
    }

    /**
     * Marks the user as logged out in preferences and then starts Login with NEW_TASK and
     * CLEAR_TASK, so the existing back stack is cleared and Back cannot return here.
     */
    @OnClick(R.id.logout)
    public void logout() {
        Intent intent = new Intent(mContext, Login.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppPreferenceUtils.setUserLoggedIn(mContext, false);
        startActivity(intent);
    }


    /**
     * Fills the views from a profile. Proctors see only the company name and email, with the
     * scrolling detail section hidden. Other users get images and contact text. Their buttons and
     * social icons are enabled or shown only when the matching field is non-null and non-empty.
     * Most text passes through AppUtils.html2text first.
     */
    private void SetData(UserProfile  data) {
        name.setTypeface(typefaceMontSemiBold);
        position.setTypeface(typefaceMontRegular);
        tv_description.setTypeface(typefaceMontRegular);
        tv_name.setTypeface(typefaceMontRegular);
        tv_email.setTypeface(typefaceMontRegular);
        tv_title.setTypeface(typefaceMontRegular);
        btn_phone.setTypeface(typefaceMontRegular);
        if (AppPreferenceUtils.getRoomProctor(mContext).equals("1")){
            scrollview.setVisibility(View.GONE);
            name.setText(AppUtils.html2text(data.getCompanyName()));
            position.setText(AppUtils.html2text(data.getEmail()));
        }else {
            scrollview.setVisibility(View.VISIBLE);
            // Each image URL is the shared ImagePath prefix plus the profile's file name, so
            // ImagePath has to be set before this runs; the placeholder shows while the image
            // loads.
            Glide.with(mContext)
                    .load(AppConstants.ImagePath +data.getLogo())
                    .apply(new RequestOptions().placeholder(R.drawable.dp))
                    .into(img_avatar);
            Glide.with(mContext)
                    .load(AppConstants.ImagePath +data.getImage())
                    .apply(new RequestOptions().placeholder(R.drawable.dp))
                    .into(bgImage);

            name.setText(data.getCompanyName());
            // Only the first exhibitor point's code is shown. With a null or empty list, the
            // position view keeps whatever text it already had.
            if (data.getExhibitorPoints() != null && data.getExhibitorPoints().size()> 0){
                position.setText(data.getExhibitorPoints().get(0).getCode());
            }

            HtmlCompat.fromHtml(data.getDescription(),HtmlCompat.FROM_HTML_MODE_LEGACY);
            tv_name.setText(AppUtils.html2text(data.getFname())+" "+AppUtils.html2text(data.getLname()));
            tv_email.setText(AppUtils.html2text(data.getEmail()));
            tv_description.setText(AppUtils.html2text(data.getDescription()));
            tv_title.setText(AppUtils.html2text(data.getPhone()));

            // A missing or empty phone greys out and disables the button; otherwise the button's
            // label becomes the number.
            if(data.getPhone() != null && !data.getPhone().equals("")){
                btn_phone.setEnabled(true);
                btn_phone.setText(data.getPhone().toString());
                btn_phone.setBackground(mContext.getResources().getDrawable(R.drawable.buttonnew));
            }else {
                btn_phone.setEnabled(false);
                btn_phone.setBackground(mContext.getResources().getDrawable(R.drawable.grey_nanana));
            }

            if(data.getWebsite() != null && !data.getWebsite().equals("")){
                btnWebsite.setEnabled(true);
                btnWebsite.setBackground(mContext.getResources().getDrawable(R.drawable.buttonnew));
            }else {
                btnWebsite.setEnabled(false);
                btnWebsite.setBackground(mContext.getResources().getDrawable(R.drawable.grey_nanana));
            }

            // Each of these four icons is hidden when its field is null or empty, so only links
            // that exist are offered.
            if(data.getFb() != null && !data.getFb().equals("")){
                img_facebook.setVisibility(View.VISIBLE);
            }else {
                img_facebook.setVisibility(View.GONE);
            }
            if(data.getTwitter() != null && !data.getTwitter().equals("")){
                img_twitter.setVisibility(View.VISIBLE);
            }else {
                img_twitter.setVisibility(View.GONE);
            }

            if(data.getLinkedIn() != null&& !data.getLinkedIn().equals("")){
                imgSoc.setVisibility(View.VISIBLE);
            }else {
                imgSoc.setVisibility(View.GONE);
            }

            if(data.getInstagram() != null && !data.getInstagram().equals("")){
                img_insta.setVisibility(View.VISIBLE);
            }else {
                img_insta.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Starts a dial for the saved number. On API 23 and above, an ungranted CALL_PHONE permission
     * triggers the prompt, and the call then continues from onRequestPermissionsResult. Below 23
     * the permission is granted at install, so the call starts at once.
     */
    @OnClick(R.id.btn_phone)
    public void Phone(){
        if (userprofile == null) {
            return;
        }
        Log.e("phone",userprofile.getPhone()+" ");
        if(Build.VERSION.SDK_INT>=23){
           int hasCallPermission= ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
            if (hasCallPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
            } else {
                makeCall();
            }
        } else {
            makeCall();
        }

    }

    /**
     * Opens the profile's website, or shows a toast when the field is empty; does nothing if no
     * profile has loaded.
     */
    @OnClick(R.id.btn_visit_website)
    public void visitWebsite(){
        if(userprofile != null){
            if(userprofile.getWebsite() != null && !userprofile.getWebsite().equals("")){
                openUrl(userprofile.getWebsite());
            }else {
                Utills.showToast(mContext,"no website found");
            }
        }
    }

    /**
     * When the LinkedIn app is installed, this launches the app's default screen rather than the
     * profile's link. Otherwise it opens the stored LinkedIn URL through openUrl. A missing launch
     * intent or activity is silently ignored.
     */
    @OnClick(R.id.img_soc)
    public void visitLinkedin(){
        if (Utills.isAppInstalled(getActivity(), "com.linkedin.android")) {
            PackageManager manager = mContext.getPackageManager();
            Intent i = manager.getLaunchIntentForPackage("com.linkedin.android");
            if (i != null) {
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException ex) {

                }
            }
        } else if (userprofile != null && userprofile.getLinkedIn() != null) {
            openUrl(userprofile.getLinkedIn());
        }
    }

    /**
     * Shows only a label toast; no link is opened.
     */
    @OnClick(R.id.img_pin)
    public void visiPinInterest(){
        Utills.showToast(mContext,"Pinterest");
    }

    @OnClick(R.id.img_insta)
    public void visitInsta(){
        Utills.showToast(mContext,"Insta");
    }


    /**
     * Follows the same pattern as visitLinkedin: the installed app is launched first, and the
     * stored Twitter URL is the fallback.
     */
    @OnClick(R.id.img_twitter)
    public void visitTwitter(){
        if (Utills.isAppInstalled(getActivity(), "com.twitter.android")) {
            PackageManager manager = mContext.getPackageManager();
            Intent i = manager.getLaunchIntentForPackage("com.twitter.android");

            if (i != null) {
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException ex) {

                }
            }

        } else if (userprofile != null && userprofile.getTwitter() != null) {
            openUrl(userprofile.getTwitter());
        }
    }

    /**
     * Shows only a label toast; no link is opened.
     */
    @OnClick(R.id.img_facebook)
    public void visitfacebook(){
        Utills.showToast(mContext,"Facebook");
    }

    /**
     * Cancels the profile request so that its callbacks no longer run against views being torn
     * down, and closes any spinner still showing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mSubscription.unsubscribe();
        mProgressDialog.dismiss();
    }

    /**
     * An empty grantResults array, which Android passes when the prompt is interrupted, counts as
     * a denial. A denial leaves the call unstarted, with no message to the user.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PHONE_CALL:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    makeCall();
                }
                break;

        }
    }


    /**
     * Builds a dial intent whose data is "tel:" followed by the saved phone string. It starts the
     * intent only while CALL_PHONE is granted and otherwise returns silently.
     */
    private void makeCall(){
        String phone = userprofile.getPhone();
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" +phone));
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        startActivity(intent);
    }

    private void openUrl(String url){
        String webUrl = url;
        if (!webUrl.startsWith("http://") && !webUrl.startsWith("https://"))
            webUrl = "http://" + webUrl;
        Intent intentWeb = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
        startActivity(intentWeb);
    }

}
