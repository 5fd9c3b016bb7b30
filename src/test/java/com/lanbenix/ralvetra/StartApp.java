package com.lanbenix.ralvetra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: the app under Robolectric as Android starts it. The Application comes
 * from the manifest, the launcher activity is launched from the manifest's launcher intent, and the
 * main looper's clock is advanced so timers run; every activity started on the way is followed
 * (results go back to the activity that asked for them). At each step it prints the activity on
 * screen and its visible texts; where a user must act (pick a language and tap OK, page through
 * onboarding, close the paywall, answer a dialog) it acts as the user would and says so. The last
 * screen is written to target/start/&lt;Activity&gt;.png (NATIVE graphics, only here, never in the tests).
 *
 * <p>Not a *Test class, so `mvn test` skips it. Run:
 * {@code mvn -q -Dkotlin.compiler.daemon=false test -Dtest=StartApp}; add
 * {@code -Dralvetra.start.laterRun=true} for a later run (onboarding done, unpaid, offline).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TaskStackShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final int MAX_STEPS = 60;

    /** An activity on the back stack, with what started it (for a result) when it was so started. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent requestIntent;
        final Screen caller;

        Screen(ActivityController<? extends Activity> controller, Intent requestIntent, Screen caller) {
            this.controller = controller;
            this.requestIntent = requestIntent;
            this.caller = caller;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private final Deque<Screen> stack = new ArrayDeque<>();
    /** Intents started together (a task stack) whose lower activities are created when revealed. */
    private final Deque<Intent> pendingBelow = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        boolean laterRun = Boolean.getBoolean("ralvetra.start.laterRun");
        if (System.getProperty("ralvetra.weather.url") == null) {
            // The weather API's replacement (stubs/weatherapi), on a free port of this machine.
            int port = weatherapi.WeatherServer.INSTANCE.start(0).getAddress().getPort();
            System.setProperty("ralvetra.weather.url", "http://127.0.0.1:" + port + "/v1/");
            System.out.println("weather server: " + System.getProperty("ralvetra.weather.url"));
        }
        System.out.println("application: " + application.getClass().getName());
        if (laterRun) {
            // A later run: onboarding was finished before, nothing is bought, and there is no network.
            app.wallet.CoinWallet.getInstance(application).setOnboardingCompleted(true);
            ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setActiveNetworkInfo(null);
            shadowOf(cm).setDefaultNetworkActive(false);
            System.out.println("later run: onboarding done, unpaid, offline");
        } else {
            System.out.println("first run");
        }
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        if (launch == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        open(launch, null);

        String lastShown = null;
        int quietSteps = 0;
        for (int step = 0; step < MAX_STEPS && !stack.isEmpty(); step++) {
            Screen top = stack.peek();
            String shown = describe(top.activity());
            if (!shown.equals(lastShown)) {
                System.out.print(shown);
                lastShown = shown;
                quietSteps = 0;
            }
            actAsUser(top.activity());
            if (!laterRun) reportNetwork(application);
            advance(500);
            if (followStarts(top) | followFinish()) continue;
            if (++quietSteps >= 6) break; // nothing new for 3 s of app time: this is where the app rests
        }
        if (stack.isEmpty()) throw new AssertionError("the app closed");
        Activity last = stack.peek().activity();
        System.out.println("on screen: " + last.getClass().getName());
        screenshot(last);
    }

    private void open(Intent intent, Screen caller) throws ClassNotFoundException {
        Class<? extends Activity> cls =
            Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty()) {
            Screen below = stack.peek();
            if (!below.activity().isFinishing()) below.controller.pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        stack.push(new Screen(controller, caller == null ? null : intent, caller));
        System.out.println("-> started " + cls.getName());
    }

    /** Starts what the top activity started; true when something was started. */
    private boolean followStarts(Screen top) throws ClassNotFoundException {
        ShadowActivity shadow = shadowOf(top.activity());
        List<Intent> started = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started.add(next);
        }
        java.util.Collections.reverse(started); // Robolectric hands them back newest first
        Intent forResult = null;
        ShadowActivity.IntentForResult r;
        while ((r = shadow.getNextStartedActivityForResult()) != null) {
            if (r.requestCode >= 0) forResult = r.intent;
        }
        if (started.isEmpty()) return false;
        Intent shown = started.get(started.size() - 1);
        Screen caller = forResult != null && forResult.filterEquals(shown) ? top : null;
        // A task stack starts its intents together: the last one is shown, the others wait below it.
        for (int i = 0; i < started.size() - 1; i++) pendingBelow.push(started.get(i));
        if (top.activity().isFinishing()) {
            stack.pop();
            top.controller.pause().stop().destroy();
        }
        open(shown, caller);
        return true;
    }

    /** Closes a finished top activity and hands its result back; true when one was closed. */
    private boolean followFinish() throws ClassNotFoundException {
        Screen top = stack.peek();
        if (top == null || !top.activity().isFinishing()) return false;
        ShadowActivity shadow = shadowOf(top.activity());
        stack.pop();
        top.controller.pause().stop().destroy();
        System.out.println("<- finished " + top.activity().getClass().getName()
            + (top.caller != null ? " (result " + shadow.getResultCode() + ")" : ""));
        if (!pendingBelow.isEmpty()) {
            open(pendingBelow.pop(), null);
            return true;
        }
        Screen below = stack.peek();
        if (below != null) {
            if (top.caller == below) {
                shadowOf(below.activity()).receiveResult(top.requestIntent, shadow.getResultCode(), shadow.getResultIntent());
            }
            below.controller.restart().resume();
        }
        return true;
    }

    /** What a user does on the screens that wait for one. */
    private void actAsUser(Activity activity) {
        String name = activity.getClass().getSimpleName();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            StringBuilder texts = new StringBuilder();
            appendTexts(dialog.getWindow().getDecorView(), texts);
            System.out.print("dialog:\n" + texts);
            int id = activity.getResources().getIdentifier("acceptButton", "id", activity.getPackageName());
            View accept = id == 0 ? null : dialog.findViewById(id);
            if (accept instanceof TextView) {
                System.out.println("user: taps \"" + ((TextView) accept).getText() + "\"");
                accept.performClick();
            } else {
                System.out.println("user: closes the dialog");
                dialog.dismiss();
            }
            return;
        }
        if (name.equals("LanguageActivity")) {
            RecyclerView list = find(activity, "rvLanguage");
            View ok = find(activity, "btnOK");
            if (list != null && list.getChildCount() > 0 && ok != null && ok.isShown()) {
                View row = list.getChildAt(0);
                System.out.println("user: picks \"" + ((TextView) row).getText() + "\" and taps OK");
                row.performClick();
                advance(600); // the OK button ignores taps within 500 ms of the last one
                ok.performClick();
            }
        } else if (name.equals("OnboardingActivity")) {
            TextView next = find(activity, "btnNext");
            if (next != null && next.isShown()) {
                System.out.println("user: taps \"" + next.getText() + "\"");
                next.performClick();
            }
        } else if (name.equals("GetProActivity")) {
            System.out.println("user: closes the paywall (Back)");
            ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return id == 0 ? null : (T) activity.findViewById(id);
    }

    private final java.util.Set<ConnectivityManager.NetworkCallback> toldNetwork = new java.util.HashSet<>();

    /**
     * Tells each network callback the app registers that the network is up, as Android does
     * (Robolectric does not), so work that needs a connection (WorkManager's constraint) runs.
     */
    private void reportNetwork(Application application) {
        ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.Network network = cm.getActiveNetwork();
        if (network == null) return;
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(caps).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(network, caps);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            if (!toldNetwork.add(callback)) continue;
            callback.onAvailable(network);
            callback.onCapabilitiesChanged(network, caps);
        }
    }

    /** Lets app time pass: timers and posted work run, background threads get to finish. */
    private static void advance(long millis) {
        for (long t = 0; t < millis; t += 100) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper();
    }

    private static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("activity: " + activity.getClass().getName() + "\n");
        appendTexts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void appendTexts(View v, StringBuilder out) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append("  text: ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) appendTexts(g.getChildAt(i), out);
        }
    }

    private static void screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/start/" + activity.getClass().getSimpleName() + ".png").getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot: " + out + " (" + bmp.getWidth() + "x" + bmp.getHeight() + ")");
    }
}
