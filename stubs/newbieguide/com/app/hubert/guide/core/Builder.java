// Stand-in for NewbieGuide's Builder (com.app.hubert.guide.core): a guide's label, pages and
// whether it shows every time.
package com.app.hubert.guide.core;

import android.app.Activity;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    final Activity activity;
    final List<GuidePage> guidePages = new ArrayList<>();
    String label;
    boolean alwaysShow;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    /** The name the guide is remembered under once it has been shown. */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    /** true: show it on every call; false: only while its label has not been shown. */
    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        guidePages.add(page);
        return this;
    }

    public Controller build() {
        return new Controller(this);
    }
}
