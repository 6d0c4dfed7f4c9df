/*
 * Drives the app end to end under Robolectric, with native graphics and a fixed phone-sized
 * configuration. The class rule serves the API, and bindMediaService makes MediaService bindable.
 * The launcher activity is then built, and the activity it starts is built by hand from the
 * recorded intent. The test waits for rows in the Home list before it captures texts and pixels.
 * The server and the service binding must be ready before the first activity is created.
 */
package com.selnotec.live;

import static com.selnotec.live.AppTestSupport.bindMediaService;
import static com.selnotec.live.AppTestSupport.idle;
import static com.selnotec.live.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selnotec.live.AppTestSupport.ApiServer;
import com.selnotec.live.ui.home.HomeFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The start command (README): starts the replacement API server, launches the app from the
 * manifest's MAIN/LAUNCHER activity as a launcher would, waits for the main screen with the Home
 * tab loaded, prints the texts it shows and writes a screenshot. Run on demand, not by the suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class AppStart {

    /**
     * As a ClassRule, the server is running and its address property is set before the test
     * creates any activity.
     */
    @ClassRule
    public static final ApiServer server = new ApiServer();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sets ANDROID_ID and registers the service binder before any activity tries to bind.
        bindMediaService("app-start");

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Resolving through the package manager picks whatever activity the manifest declares for
        // MAIN and LAUNCHER, so no class name is fixed in the test.
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // setup drives the activity through create, start, post-create, resume and visible.
        Activity splash = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        ShadowActivity shadowSplash = shadowOf(splash);
        // Robolectric records started activities without launching them, so the test builds the
        // next one from the recorded intent.
        waitFor("the splash to open the main screen", () -> shadowSplash.peekNextStartedActivity() != null);
        Intent next = shadowSplash.getNextStartedActivity();
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        // The Home tab is found by a tag equal to its class name. requireView throws if the
        // fragment has no view yet.
        View home = ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag(HomeFragment.class.getName()).requireView();
        RecyclerView news = home.findViewById(R.id.rcNews);
        waitFor("the home feed", () -> news.getChildCount() > 0);
        // One more looper step lets work posted after the first rows appear run before the
        // capture.
        idle();

        View root = main.getWindow().getDecorView();
        // Insertion order keeps the tree-walk order, and the set drops repeated texts.
        Set<String> texts = new LinkedHashSet<>();
        collectTexts(root, texts);
        System.out.println("== " + main.getClass().getSimpleName() + " shows:");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        // The bitmap matches the decor view's laid-out size. Drawing real pixels relies on the
        // native graphics mode set on the class.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is resolved against the working directory.
        File png = new File("target/main-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png);
    }

    private static void collectTexts(View view, Set<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces, so each text prints on one line.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
