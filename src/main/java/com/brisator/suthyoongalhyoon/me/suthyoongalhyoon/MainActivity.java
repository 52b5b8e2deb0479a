/*
 * Builds the launch screen from the fixed myImages array and passes row positions, not drawable
 * ids, to the next screen. Position n is the zero-based index into myImages, so tapping row 4
 * opens pic5, as MainActivityTest checks. The array order is therefore the contract between the
 * two screens: reordering or resizing it changes what every position means.
 */
package com.brisator.suthyoongalhyoon.me.suthyoongalhyoon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * The launcher: lists the images through MyRVAdapter. A tap opens the image at full size, and the
 * menu opens AboutApp.
 */
public class MainActivity extends AppCompatActivity {

    // Filled at construction, as FullImageActivity reads it from an instance made with new.
    int[] myImages = {
            R.drawable.pic1, R.drawable.pic2, R.drawable.pic3, R.drawable.pic4, R.drawable.pic5,
            R.drawable.pic6, R.drawable.pic7, R.drawable.pic8, R.drawable.pic9, R.drawable.pic10,
            R.drawable.pic11, R.drawable.pic12, R.drawable.pic13, R.drawable.pic14, R.drawable.pic15,
            R.drawable.pic16, R.drawable.pic17, R.drawable.pic18, R.drawable.pic19, R.drawable.pic20,
            R.drawable.pic21, R.drawable.pic22, R.drawable.pic23, R.drawable.pic24, R.drawable.pic25,
            R.drawable.pic26, R.drawable.pic27, R.drawable.pic28, R.drawable.pic29, R.drawable.pic30,
            R.drawable.pic31, R.drawable.pic32, R.drawable.pic33, R.drawable.pic34, R.drawable.pic35,
            R.drawable.pic36, R.drawable.pic37, R.drawable.pic38, R.drawable.pic39, R.drawable.pic40,
            R.drawable.pic41, R.drawable.pic42, R.drawable.pic43, R.drawable.pic44, R.drawable.pic45,
            R.drawable.pic46, R.drawable.pic47, R.drawable.pic48, R.drawable.pic49, R.drawable.pic50,
            R.drawable.pic51, R.drawable.pic52, R.drawable.pic53, R.drawable.pic54, R.drawable.pic55,
            R.drawable.pic56, R.drawable.pic57, R.drawable.pic58, R.drawable.pic59, R.drawable.pic60,
            R.drawable.pic61, R.drawable.pic62, R.drawable.pic63, R.drawable.pic64, R.drawable.pic65,
            R.drawable.pic66, R.drawable.pic67, R.drawable.pic68
    };
    ListView listView;

    /**
     * setContentView must run before findViewById, or listView stays null and setAdapter throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        listView = findViewById(R.id.listView);
        // The adapter gets this activity as its context and the whole array; MainActivityTest
        // expects 68 rows, with row 67 showing pic68.
        listView.setAdapter(new MyRVAdapter(myImages, this));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter gives no item ids, so the position is sent.
                Intent intent = new Intent(MainActivity.this, FullImageActivity.class);
                // FullImageActivityTest opens that activity with this same key, so both sides
                // depend on its exact spelling.
                intent.putExtra("imageNumbaer", position);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The base Activity returns true, so the inflated main_menu is shown.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only aboutApp is handled here, yet every item, this one included, still goes to super,
        // and its result is returned.
        if (item.getItemId() == R.id.aboutApp) {
            startActivity(new Intent(this, AboutApp.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
