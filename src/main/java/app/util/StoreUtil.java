/*
 * Opens the Play Store listing for a package name from the application context. The view intent is
 * aimed at the Play Store app when that app is installed. If launching fails, it retries with an
 * untargeted intent for the same web URL, and a second failure is ignored.
 */
package app.util;

import android.content.Intent;
import android.net.Uri;

import com.garvavio.free.App;

public final class StoreUtil {
    public static void openStore(String appPackageName) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(268435456);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));

        boolean appInstalled = false;
        try {
            // getApplicationInfo throws when the package is absent, which leaves appInstalled
            // false and the intent untargeted.
            App.getInstance().getPackageManager().getApplicationInfo("com.android.vending", 0);
            appInstalled = true;
        } catch (Exception ignored) {
        }

        if (appInstalled) {
            intent.setPackage("com.android.vending");
        }

        try {
            App.getInstance().startActivity(intent);
        } catch (Exception ignored) {
            String url = "https://play.google.com/store/apps/details?id=" + appPackageName;
            try {
                Intent browserIntent = new Intent("android.intent.action.VIEW");
                browserIntent.setData(Uri.parse(url));
                browserIntent.setFlags(268435456);
                App.getInstance().startActivity(browserIntent);
            } catch (Exception e) {
                // Silently fail
            }
        }
    }
}
