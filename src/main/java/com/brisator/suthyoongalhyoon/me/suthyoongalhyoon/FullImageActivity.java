/*
 * Shows one image from the myImages array full screen, with menu items to step forward and back
 * through that array and to share the shown image. onCreate reads the starting index from the
 * launching intent, and the position field then carries the current index between menu actions, so
 * next, previous and share all act on the same image. Sharing decodes the matching drawable,
 * writes it as a JPEG to the external cache, wraps it in a FileProvider content URI and opens the
 * system share chooser. A banner ad reloads on each image change. When a full-page ad is ready it
 * is shown first, and the chooser opens only after the ad closes.
 */
package com.brisator.suthyoongalhyoon.me.suthyoongalhyoon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class FullImageActivity extends AppCompatActivity {

    /**
     * Drawable resource id of the image shown now; it is only ever read from mainActivity.myImages
     * at index position.
     */
    int pic; //pass image back and forth
    /**
     * Index into myImages of the shown image; the menu handler moves it back inside 0 to
     * myImages.length - 1 after each step.
     */
    int position; //image position
    ImageView imageView; //imageview element
    /**
     * Filled only by the share action, through the drawable switch, and then compressed into the
     * cache file.
     */
    Bitmap bitmap; // to decode image
    Context context;
    /**
     * file, path and bmpUri are rewritten on every share and always name the same cache file, so a
     * new share overwrites the previous one.
     */
    File file; //for saving the image, saved iimage will be shared
    Uri bmpUri; //yup share the image
    String path; //path too
    private AdView adView; //banner ad view from the layout
    /**
     * Loaded in onCreate and requested again after each share, so a later share can find an ad
     * ready.
     */
    private InterstitialAd mInterstitialAd;  //Full page mID fo Admob
    /**
     * Used only to reach its myImages array of drawable ids.
     */
    MainActivity mainActivity;

    /**
     * Sets up both ads, then reads the start index and shows that image. The extras must carry an
     * int under imageNumbaer; a missing key reads as 0 with Bundle.getInt.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);

        //setup ADMOB GGOGLE Things
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // The banner view comes from activity_full_image, so setContentView must run before this
        // lookup.
        adView = findViewById(R.id.adViewSecond);
        //loadong the ADImage
        adView.loadAd(new AdRequest.Builder().build());

        //setup fullPage Add
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Requested now so that it may already be loaded by the time the user first shares.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        setTitle("\u0633\u064f\u067a\u064a \u06b3\u0627\u0644\u06be");
        //get  the ID  and POSTION of the image
        Intent intent = getIntent();
        Bundle extra = intent.getExtras();
        // The key must match the one the launching activity puts in the intent.
        position = extra.getInt("imageNumbaer");

        // A new MainActivity object is made here only to read its myImages field; next and
        // previous later index the same array.
        mainActivity = new MainActivity();
        //acocurdinly set the iamge posiion and the DRBALED ITEM
        pic = mainActivity.myImages[position];
        //get all the items working
        imageView = findViewById(R.id.imageView);
        // setImageResource takes the drawable id directly, so nothing is decoded to a bitmap for
        // display.
        imageView.setImageResource(pic);

    }

    /**
     * Inflates option_menu into the action bar; its item ids are the ones onOptionsItemSelected
     * switches on.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.option_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles next, previous and share. Each case updates position or sharing state and then
     * breaks to the superclass call, so every selection returns that call's result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){
            case R.id.nextPic:
                // Steps first and checks after. With N images at position N - 1, this makes N,
                // fails the bound test, and is set back to N - 1 with a toast.
                position++;

                //handel exceptions for the upper part
                if(position < mainActivity.myImages.length){
                    pic = mainActivity.myImages[position];
                    imageView.setImageResource(pic);
                    // The banner is requested again each time the image changes.
                    adView.loadAd(new AdRequest.Builder().build());
                }else{
                    --position;
                    Toast.makeText(this, "Ends Here.", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.previousPic:
                // Same step-then-check pattern: from 0 this gives -1, which is reset to 0 with a
                // toast, so position never stays negative.
                position--;

                //also ansi for negaetive number
                if(position >= 0){
                    pic = mainActivity.myImages[position];
                    imageView.setImageResource(pic);
                    adView.loadAd(new AdRequest.Builder().build());
                }else{
                    position = 0;
                    Toast.makeText(this, "Can't go back.", Toast.LENGTH_LONG).show();
                }
                break;
            // Decodes the shown image to a bitmap, saves it, and opens the share chooser, possibly
            // after a full-page ad.
            case R.id.sharePic:

                //get the bitmap image
                switch (position){
                    case 0: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic1);      break;
                    case 1: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic2);      break;
                    case 2: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic3);      break;
                    case 3: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic4);      break;
                    case 4: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic5);      break;
                    case 5: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic6);      break;
                    case 6: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic7);      break;
                    case 7: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic8);      break;
                    case 8: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic9);      break;
                    case 9: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic10);      break;
                    case 10: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic11);      break;
                    case 11: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic12);      break;
                    case 12: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic13);      break;
                    case 13: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic14);      break;
                    case 14: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic15);      break;
                    case 15: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic16);      break;
                    case 16: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic17);      break;
                    case 17: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic18);      break;
                    case 18: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic19);      break;
                    case 19: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic20);      break;
                    case 20: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic21);      break;
                    case 21: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic22);      break;
                    case 22: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic23);      break;
                    case 23: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic24);      break;
                    case 24: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic25);      break;
                    case 25: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic26);      break;
                    case 26: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic27);      break;
                    case 27: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic28);      break;
                    case 28: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic29);      break;
                    case 29: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic30);      break;
                    case 30: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic31);      break;
                    case 31: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic32);      break;
                    case 32: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic33);      break;
                    case 33: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic34);      break;
                    case 34: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic35);      break;
                    case 35: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic36);      break;
                    case 36: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic37);      break;
                    case 37: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic38);      break;
                    case 38: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic39);      break;
                    case 39: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic40);      break;
                    case 40: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic41);      break;
                    case 41: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic42);      break;
                    case 42: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic43);      break;
                    case 43: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic44);      break;
                    case 44: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic45);      break;
                    case 45: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic46);      break;
                    case 46: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic47);      break;
                    case 47: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic48);      break;
                    case 48: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic49);      break;
                    case 49: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic50);      break;
                    case 50: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic51);      break;
                    case 51: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic52);      break;
                    case 52: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic53);      break;
                    case 53: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic54);      break;
                    case 54: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic55);      break;
                    case 55: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic56);      break;
                    case 56: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic57);      break;
                    case 57: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic58);      break;
                    case 58: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic59);      break;
                    case 59: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic60);      break;
                    case 60: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic61);      break;
                    case 61: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic62);      break;
                    case 62: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic63);      break;
                    case 63: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic64);      break;
                    case 64: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic65);      break;
                    case 65: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic66);      break;
                    case 66: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic67);      break;
                    case 67: bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic68);      break;
                }

                // The cache directory is joined as a string, so path is that directory followed by
                // /shareimage.jpg. The single fixed name means each share replaces the last file.
                path = this.getExternalCacheDir() + "/shareimage.jpg";
                file = new File(path);
                try {
                    OutputStream fout = new FileOutputStream(file);
                    // Quality 100 is the highest JPEG setting; flush and close finish writing the
                    // file before its URI is handed to another app.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                    fout.flush();
                    fout.close();
                }
                catch (Exception e) {
                    // A write failure is only printed; the method still builds the URI and goes on
                    // to the share flow.
                    e.printStackTrace();
                }
                // A content URI from the app's FileProvider, which the receiving app may read
                // through the grant flag set on the send intent.
                bmpUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);

                //if the full page ad is loaded show it and share once it closes, else share right away
                if(mInterstitialAd.isLoaded()){
                    // show() displays the ad and returns at once; the share itself waits in the
                    // listener's onAdClosed instead of running here.
                    mInterstitialAd.show();
                    // Requesting the next ad right after showing this one lets a later share find
                    // one loaded.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    // setAdListener keeps a single listener, so this replaces any set by an
                    // earlier share and only the latest callback runs on close.
                    mInterstitialAd.setAdListener(new AdListener(){
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            //do normal stuff
                            Intent shareIntet = new Intent(Intent.ACTION_SEND); //call android share sheet
                            // The chooser is started with these flags on the inner send intent.
                            // Both branches set them the same way.
                            shareIntet.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // EXTRA_STREAM carries the content URI, not the image bytes; the
                            // receiving app reads the file through that URI.
                            shareIntet.putExtra(Intent.EXTRA_STREAM, bmpUri);
                            shareIntet.setType("image/jpg"); //share the image
                            // createChooser makes the user pick the target app each time, under
                            // the title Share via.
                            startActivity(Intent.createChooser(shareIntet, "Share via"));
                        }
                    });
                }else{
                    //else share the img in simple way
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    // No ad was ready, so a new one was requested above, and the chooser opens at
                    // once with the same intent setup as the closed-ad path.
                    Intent shareIntet = new Intent(Intent.ACTION_SEND); //call android share sheet
                    shareIntet.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntet.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    shareIntet.setType("image/jpg"); //share the image
                    startActivity(Intent.createChooser(shareIntet, "Share via"));
                }
                break;
        }

        // Every handled item also reaches this superclass call, so its return value is what the
        // menu system gets.
        return super.onOptionsItemSelected(item);
    }
}
