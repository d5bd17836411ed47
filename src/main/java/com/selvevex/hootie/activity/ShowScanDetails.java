/*
 * A screen that only inflates activity_show_scan_details, with no behaviour of its own.
 */
package com.selvevex.hootie.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selvevex.hootie.R;

public class ShowScanDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_scan_details);
    }
}
