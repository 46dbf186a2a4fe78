// Stand-in for Unicorn of the Qiyu Unicorn customer-service SDK (not served by any registry): there is
// no chat service here, so opening the chat window only shows a toast with its title.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.widget.Toast;

public class Unicorn {

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Toast.makeText(context, title, Toast.LENGTH_SHORT).show();
    }
}
