package com.britetro.mydreamtv.revize;

import android.content.Context;
import android.widget.Toast;

/**
 * Messages shown to the user.
 */
public class Mesaj {

    /**
     * Gives the Toast to show; the caller shows it.
     */
    public static Toast goster(Context context, String text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
