package com.jalsanix.base_library.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity HomeBackClickListener sends back from.
 */
public class HomeActivity extends AppCompatActivity {
}
