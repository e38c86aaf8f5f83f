/*
 * Implementations report a list of package names and set a badge count for a given component, and
 * they signal failure through BadgeException.
 */
package app.badge;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface BadgeController {

    List<String> getPackageNames();

    void setBadgeCount(Context context, ComponentName componentName, int badgeCount) throws BadgeException;
}
