// Stand-in for the mobile ads SDK's banner view: no registry here serves that SDK and ad services
// are not rebuilt, so it is an empty view that a layout inflates and that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
