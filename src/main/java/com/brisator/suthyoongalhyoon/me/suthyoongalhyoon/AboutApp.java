/*
 * Shows the about screen: inflates its fixed layout and sets the window title from a
 * Unicode-escaped string literal.
 */
package com.brisator.suthyoongalhyoon.me.suthyoongalhyoon;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class AboutApp extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        setTitle("\u0633\u064f\u067a\u064a\u0648\u0646 \u06b3\u0627\u0644\u06be\u064a\u0648\u0646");
    }
}
