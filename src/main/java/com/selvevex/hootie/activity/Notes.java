/*
 * Lists one lead's notes, filters them as the user types, and opens AddNoteActivity for the same
 * lead. The list is fetched in onResume, not in onCreate. That way it loads when the screen first
 * shows and reloads after AddNoteActivity closes, which picks up a note just added. Each fetch
 * builds a fresh NotesAdepter and applies the current search text to it again, so an active filter
 * survives the reload.
 */
package com.selvevex.hootie.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvevex.hootie.R;
import com.selvevex.hootie.adepter.NotesAdepter;
import com.selvevex.hootie.error.ErrorFactory;
import com.selvevex.hootie.model.leads.LeadsList;
import com.selvevex.hootie.model.note_list.NoteContainer;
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
 * One lead's notes, searchable, with a button that adds a note for that lead.
 */
public class Notes extends AppCompatActivity {

    private Context mContext;
    private RecyclerView recyclerView;
    private EditText etSearch;
    /**
     * Null until the first successful reply, which is why the search watcher checks it; each fetch
     * replaces it.
     */
    private NotesAdepter mAdapter;
    /**
     * Taken from the intent once; its id is sent with every fetch, and the whole object is passed
     * on to AddNoteActivity.
     */
    private LeadsList lead;
    private KProgressHUD mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        getSupportActionBar().hide();
        mContext = this;
        lead = (LeadsList) getIntent().getSerializableExtra(AppConstants.LeadData);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        etSearch = (EditText) findViewById(R.id.et_search);
        // Shown on each fetch and dismissed by both onError and onNext.
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text typed before the first reply is not lost: getNotes applies it once the
                // adapter exists.
                if (mAdapter != null) {
                    mAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.btn_addnote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AddNoteActivity.class);
                // Sent under LeadData and not NoteDetail, so AddNoteActivity opens in add mode for
                // this lead.
                intent.putExtra(AppConstants.LeadData, lead);
                startActivity(intent);
            }
        });
        findViewById(R.id.img_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here means every return to this screen reloads the list.
        getNotes();
    }

    private void getNotes() {
        mProgressDialog.show();
        // Uses the same preference ids as AddNoteActivity's addNote, plus the lead id as a string.
        WebManager.getApiServiceInstance(mContext).noteList(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext),
                AppPreferenceUtils.getPId(mContext), AppPreferenceUtils.getExhibitorId(mContext), String.valueOf(lead.getId()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<NoteContainer>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged; any list already shown keeps its old adapter.
                        mProgressDialog.dismiss();
                        Log.e("getNotesonError", e.toString());
                    }

                    @Override
                    public void onNext(Response<NoteContainer> response) {
                        mProgressDialog.dismiss();
                        if (response.code() == 200) {
                            NoteContainer container = response.body();
                            // A new adapter replaces the old one instead of updating it, so the
                            // list always matches the latest reply.
                            mAdapter = new NotesAdepter(mContext, container.getData());
                            recyclerView.setAdapter(mAdapter);
                            // Applies the search again to the new adapter. For example, with
                            // "call" typed, only matching notes are shown right away, not the full
                            // list first.
                            if (etSearch.length() > 0) {
                                mAdapter.getFilter().filter(etSearch.getText());
                            }
                        } else {
                            // For any status other than 200, the message from ErrorFactory is
                            // toasted and the previous list stays.
                            Utills.showToast(mContext, ErrorFactory.createError(response.code()).getMessage().toString());
                        }
                    }
                });
    }
}
