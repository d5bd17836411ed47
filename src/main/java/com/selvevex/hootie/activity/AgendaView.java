/*
 * Shows one agenda entry that arrives as the serializable extra "agendadata". The entry's name
 * goes into one text view and its position into another, and the back image returns to the
 * previous screen. onCreate reads the extra before setupviews runs, because setupviews fills the
 * text views from it.
 */
package com.selvevex.hootie.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selvevex.hootie.R;
import com.selvevex.hootie.model.Agendalist;

public class AgendaView extends AppCompatActivity {
    ImageView back;
    Context context;
    TextView agendadetails,times;
    Agendalist data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agenda_view);
        // This screen has no action bar. The layout supplies its own back image.
        getSupportActionBar().hide();

        if(getIntent().hasExtra("agendadata")){
            data = (Agendalist) getIntent().getSerializableExtra("agendadata");
        }
        // This must come after the extra is read and before the click listener is set, because it
        // both reads data and assigns back.
        setupviews();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });

    }
    private void setupviews(){
        agendadetails = (TextView) findViewById(R.id.name);
        times = (TextView) findViewById(R.id.time);

        back = (ImageView) findViewById(R.id.img_finish);

        agendadetails.setText(data.getName());
        // The view called times is filled from getPosition of the entry, not from any time value.
        times.setText(data.getPosition());

    }
}
