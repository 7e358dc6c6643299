// Plain stand-in for Play in-app review's com.google.android.play.core.review.ReviewManagerFactory (the real library needs play-services-tasks, whose Task is a stand-in here).
package com.google.android.play.core.review;

import android.content.Context;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager(context);
    }
}
