package com.belralia.shoppingguide.ui.activity;

import android.app.Activity;

/**
 * Searches the goods by a keyword.
 */
public class GoodsSearchActivity extends Activity {
}
