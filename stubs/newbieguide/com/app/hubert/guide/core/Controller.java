// Stand-in for NewbieGuide's Controller (com.app.hubert.guide.core): shows a guide's pages one by
// one in a layer over the activity's window, each over a shade with holes at its highlights; a tap
// on a page's confirm ids (or anywhere, if it is everywhere-cancelable) goes on, and after the
// last page, or on remove(), the layer is taken away.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.app.hubert.guide.model.GuidePage;

import java.util.List;

public class Controller {
    private static final String PREFS = "NewbieGuide";

    private final Activity activity;
    private final List<GuidePage> pages;
    private final String label;
    private final boolean alwaysShow;
    private GuideLayout guideLayout;
    private int current = -1;

    Controller(Builder builder) {
        this.activity = builder.activity;
        this.pages = builder.guidePages;
        this.label = builder.label;
        this.alwaysShow = builder.alwaysShow;
    }

    public void show() {
        if (guideLayout != null || pages.isEmpty() || activity.isFinishing()) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!alwaysShow && label != null && prefs.getBoolean(label, false)) {
            return;
        }
        if (label != null) {
            prefs.edit().putBoolean(label, true).apply();
        }
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        guideLayout = new GuideLayout(activity);
        decor.addView(guideLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The highlighted views are measured by the time the posted page is shown.
        guideLayout.post(() -> showPage(0));
    }

    /** Takes the whole guide away. */
    public void remove() {
        if (guideLayout == null) {
            return;
        }
        final GuideLayout layout = guideLayout;
        guideLayout = null;
        Animation exit = current >= 0 && current < pages.size() ? pages.get(current).getExitAnimation() : null;
        if (exit != null) {
            layout.startAnimation(exit);
            layout.postDelayed(() -> detach(layout), exit.getDuration());
        } else {
            detach(layout);
        }
    }

    private void detach(GuideLayout layout) {
        ViewGroup parent = (ViewGroup) layout.getParent();
        if (parent != null) {
            parent.removeView(layout);
        }
    }

    private void showPage(int index) {
        if (guideLayout == null) {
            return;
        }
        current = index;
        GuidePage page = pages.get(index);
        guideLayout.removeAllViews();
        guideLayout.setPage(page);
        View content = null;
        if (page.getLayoutResId() != 0) {
            content = LayoutInflater.from(activity).inflate(page.getLayoutResId(), guideLayout, false);
            guideLayout.addView(content);
            for (int id : page.getClickToDismissIds()) {
                View target = content.findViewById(id);
                if (target != null) {
                    target.setOnClickListener(v -> next());
                }
            }
        }
        guideLayout.setOnClickListener(page.isEverywhereCancelable() ? v -> next() : null);
        guideLayout.setClickable(true);
        if (page.getOnLayoutInflatedListener() != null) {
            page.getOnLayoutInflatedListener().onLayoutInflated(content != null ? content : guideLayout, this);
        }
        if (page.getEnterAnimation() != null) {
            guideLayout.startAnimation(page.getEnterAnimation());
        }
    }

    private void next() {
        if (current + 1 < pages.size()) {
            showPage(current + 1);
        } else {
            remove();
        }
    }
}
