/*
 * Lists the activities that resolve an intent as plain text rows under a title, shown again
 * whenever a filter or order is set; unlike the library's picker, which shows each activity's icon
 * in a grid, this stub shows labels only.
 */
package me.arulnadhan.bottomsheet;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the bottom sheet library me.arulnadhan.bottomsheet, which no registry serves: a
 * sheet that lists the activities able to handle an intent, after a filter and a sort order, and
 * reports the one tapped.
 */
public class IntentPickerSheetView extends LinearLayout {

    public interface OnIntentPickedListener {
        void onIntentPicked(ActivityInfo activityInfo);
    }

    public interface Filter {
        boolean include(ActivityInfo info);
    }

    public static class ActivityInfo {
        public final String label;
        public final ComponentName componentName;

        ActivityInfo(String label, ComponentName componentName) {
            this.label = label;
            this.componentName = componentName;
        }

        public Intent getConcreteIntent(Intent intent) {
            Intent concrete = new Intent(intent);
            concrete.setComponent(componentName);
            return concrete;
        }
    }

    private final List<ActivityInfo> activities = new ArrayList<>();
    private final OnIntentPickedListener listener;
    private Filter filter;
    private Comparator<ActivityInfo> sortMethod;

    public IntentPickerSheetView(Context context, Intent intent, String title, OnIntentPickedListener listener) {
        super(context);
        this.listener = listener;
        setOrientation(VERTICAL);
        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        addView(tvTitle);
        PackageManager pm = context.getPackageManager();
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            activities.add(new ActivityInfo(String.valueOf(info.loadLabel(pm)),
                    new ComponentName(info.activityInfo.packageName, info.activityInfo.name)));
        }
        showActivities();
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
        showActivities();
    }

    public void setSortMethod(Comparator<ActivityInfo> sortMethod) {
        this.sortMethod = sortMethod;
        showActivities();
    }

    private void showActivities() {
        removeViews(1, getChildCount() - 1);
        List<ActivityInfo> shown = new ArrayList<>();
        for (ActivityInfo info : activities) {
            if (filter == null || filter.include(info)) {
                shown.add(info);
            }
        }
        if (sortMethod != null) {
            Collections.sort(shown, sortMethod);
        }
        for (final ActivityInfo info : shown) {
            TextView tvActivity = new TextView(getContext());
            tvActivity.setText(info.label);
            tvActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onIntentPicked(info);
                }
            });
            addView(tvActivity);
        }
    }
}
