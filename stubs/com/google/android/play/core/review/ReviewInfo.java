// Plain stand-in for Play in-app review's com.google.android.play.core.review.ReviewInfo (a flow token; the stand-in never hands one out).
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
