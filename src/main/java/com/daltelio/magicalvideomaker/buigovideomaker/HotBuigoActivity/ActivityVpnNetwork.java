/*
 * Shows one static layout with no listeners or state.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoActivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.daltelio.magicalvideomaker.buigovideomaker.R;

public class ActivityVpnNetwork extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing is wired up here, so any interaction comes only from the layout itself.
        setContentView(R.layout.activity_activitynetworkvpn);
    }

    // Back navigation is blocked on this screen
    @Override
    public void onBackPressed() {
    }

}
