/*
 * Sends one new note for a lead to the server, or, when started with a NoteData extra, shows that
 * note read-only. onCreate picks the mode, and the read-only branch returns early, so lead,
 * mProgressDialog and the save listener are set up only in add mode. That is also the only mode in
 * which addNote can run. addNote sends the note together with ids read from AppPreferenceUtils,
 * and the screen closes only when the server's replyCode is "success".
 */
package com.selvevex.hootie.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.selvevex.hootie.R;
import com.selvevex.hootie.error.ErrorFactory;
import com.selvevex.hootie.model.add_note.AddNoteContainer;
import com.selvevex.hootie.model.leads.LeadsList;
import com.selvevex.hootie.model.note_list.NoteData;
import com.selvevex.hootie.network.WebManager;
import com.selvevex.hootie.utils.AppConstants;
import com.selvevex.hootie.utils.AppPreferenceUtils;
import com.selvevex.hootie.utils.Utills;
import com.kaopiz.kprogresshud.KProgressHUD;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Adds a note for the lead under AppConstants.LeadData; opened with a NoteData under
 * AppConstants.NoteDetail it shows that note instead.
 */
public class AddNoteActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and used for toasts, preferences, the API service and the
     * progress HUD.
     */
    private Context mContext;
    private EditText etNote;
    /**
     * Read from the intent only in add mode, so it stays null while an existing note is shown.
     */
    private LeadsList lead;
    /**
     * Created only in add mode; both onError and onNext dismiss it.
     */
    private KProgressHUD mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_note);
        getSupportActionBar().hide();
        mContext = this;
        etNote = (EditText) findViewById(R.id.et_note);
        Button btnSave = (Button) findViewById(R.id.btn_save);
        findViewById(R.id.img_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // In show mode the field is disabled and the save button is gone, and the return skips all
        // add-mode setup, so nothing here can send a request.
        if (getIntent().hasExtra(AppConstants.NoteDetail)) {
            NoteData note = (NoteData) getIntent().getSerializableExtra(AppConstants.NoteDetail);
            etNote.setText(note.getNotes());
            etNote.setEnabled(false);
            btnSave.setVisibility(View.GONE);
            return;
        }
        lead = (LeadsList) getIntent().getSerializableExtra(AppConstants.LeadData);
        // The HUD is cancellable, but the subscription is not tied to it, so the reply is still
        // handled after the spinner is cancelled.
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes a note of only spaces count as empty, so it is refused with a
                // toast; the trimmed text is what gets sent.
                String note = etNote.getText().toString().trim();
                if (note.isEmpty()) {
                    Utills.showToast(mContext, "Please enter note");
                } else {
                    addNote(note);
                }
            }
        });
    }

    private void addNote(String note) {
        mProgressDialog.show();
        // Arguments go in this order: the getSId, getEId, getPId and getExhibitorId values, then
        // the lead id via String.valueOf, then the note. The call runs on a new thread, and
        // results come back on the main thread because the callbacks touch the HUD and show
        // toasts.
        WebManager.getApiServiceInstance(mContext).addNote(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext),
                AppPreferenceUtils.getPId(mContext), AppPreferenceUtils.getExhibitorId(mContext), String.valueOf(lead.getId()), note)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<AddNoteContainer>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure is only logged: the spinner goes away, but
                        // the user sees no message and the text stays in place.
                        mProgressDialog.dismiss();
                        Log.e("addNoteonError", e.toString());
                    }

                    @Override
                    public void onNext(Response<AddNoteContainer> response) {
                        mProgressDialog.dismiss();
                        // A 200 reply always toasts the server's replyMsg. Only a replyCode of
                        // "success" closes the screen, so a refused note stays editable for
                        // another try. Calling equals on the literal makes a null replyCode count
                        // as not success.
                        if (response.code() == 200) {
                            AddNoteContainer container = response.body();
                            Utills.showToast(mContext, container.getReplyMsg());
                            if ("success".equals(container.getReplyCode())) {
                                finish();
                            }
                        } else {
                            // Any other status, such as 404, goes through
                            // ErrorFactory.createError, and the message of the resulting Error is
                            // toasted; the screen stays open.
                            Utills.showToast(mContext, ErrorFactory.createError(response.code()).getMessage().toString());
                        }
                    }
                });
    }
}
