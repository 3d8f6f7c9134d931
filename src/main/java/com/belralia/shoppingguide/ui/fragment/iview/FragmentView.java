/*
 * Gives the personal page presenter the host activity, used for context, resources and intents,
 * and the image view that receives the logo.
 */
package com.belralia.shoppingguide.ui.fragment.iview;

import android.app.Activity;
import android.widget.ImageView;

/**
 * The personal page as its presenter sees it.
 */
public interface FragmentView {

    Activity getHostActivity();

    ImageView getTopLogo();
}
