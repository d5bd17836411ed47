/*
 * Shows each agenda document as a button labelled with its name; tapping it opens a web view
 * screen with the document's full path. The constructor loads the fonts once. Each new holder
 * binds its button through ButterKnife and applies the regular face. Binding sets the label and
 * click handler for the row at the given position. Row count and item IDs follow list positions
 * directly.
 */
package com.selvevex.hootie.adepter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvevex.hootie.R;
import com.selvevex.hootie.activity.WebViewActivity;
import com.selvevex.hootie.model.agenda.AgendaDocuments;
import com.selvevex.hootie.typefaces.OwlTypeFaces;
import com.selvevex.hootie.utils.AppConstants;

import java.util.List;

public class AgendaDocumentAdapter extends RecyclerView.Adapter<AgendaDocumentAdapter.ViewHolder> {
    private List<AgendaDocuments> mList;
    private Context mContext;
    /**
     * Both faces are loaded once per adapter, but only the regular face is applied to rows.
     */
    private Typeface monostSemiBold, monostRegular;

    public AgendaDocumentAdapter(Context context, List<AgendaDocuments> list) {
        mList = list;

        mContext = context;

        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        monostRegular = OwlTypeFaces.getMontserratRegular(mContext);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null parent, the layout_ attributes of the row XML are not resolved against the
        // RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.agenda_document_row, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final AgendaDocuments document = mList.get(i);

        viewHolder.documentbutton.setText(document.getDocumentName());

        // A new listener is set on every bind, so a recycled button opens the document of its
        // current row rather than an earlier one.
        viewHolder.documentbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e("documentbutton", AppConstants.Agendadetail_IMAGE_PATH+document.getDocumentFile());

                Intent intent = new Intent(mContext, WebViewActivity.class);
                // Passes a marker extra and the full document path, which is the image path
                // constant with the file name appended.
                intent.putExtra("agendaDocument", "agendaDocument");
                intent.putExtra("agendaDocument_file", AppConstants.Agendadetail_IMAGE_PATH + document.getDocumentFile());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.documentbutton)
        Button documentbutton;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


            documentbutton.setTypeface(monostRegular);


        }
    }
}
