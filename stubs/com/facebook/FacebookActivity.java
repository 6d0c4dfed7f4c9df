// Stand-in for the Facebook SDK's login screen (not served here): there is no Facebook dialog and
// no outside service; it returns RESULT_OK with the extras of the intent that started it (the
// access token LoginManager put there) and finishes.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FacebookActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtras(getIntent()));
        finish();
    }
}
