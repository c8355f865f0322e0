/*
 * Activity whose onCreate only inflates the detailview layout; no view is looked up or filled
 * here, so the screen shows just what that layout itself contains.
 */
package com.fenrira.app.fakegamecollection;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

public class DetailView extends AppCompatActivity {

    
    TextView txtcountry;
    TextView txtpopulation;
    TextView txtrank;
    String rank;
    String country;
    String population;
    ImageView imgFlag;
    Bitmap bitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailview);
        

    }
}
