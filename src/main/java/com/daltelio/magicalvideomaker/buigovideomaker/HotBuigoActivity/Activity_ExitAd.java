/*
 * Exit confirmation screen that lists the shared Activity_Home.arrayMore apps in a single-column
 * grid. It reports the user's Yes or No choice as the activity result to whichever screen started
 * it for a result.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoActivity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAdapter.Adapter_MoreApp;
import com.daltelio.magicalvideomaker.buigovideomaker.R;

public class Activity_ExitAd extends AppCompatActivity {

    RecyclerView rvMoreapp;
    Adapter_MoreApp adapterMoreApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        rvMoreapp = findViewById(R.id.rvMoreapp);
        // A span count of 1 lays the apps out as one vertical column.
        rvMoreapp.setLayoutManager(new GridLayoutManager(Activity_ExitAd.this, 1));
        adapterMoreApp = new Adapter_MoreApp(Activity_ExitAd.this, Activity_Home.arrayMore);
        rvMoreapp.setAdapter(adapterMoreApp);


        findViewById(R.id.tvYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RESULT_OK is the only outcome that differs from a back press, so the caller can
                // tell a confirmed exit apart from a dismissal.
                setResult(RESULT_OK);
                finish();
            }
        });

        findViewById(R.id.tvNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same result a back press gives.
                setResult(RESULT_CANCELED);
                finish();
            }
        });


    }

}
