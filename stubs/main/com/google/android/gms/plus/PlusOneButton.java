// Stand-in for the Google+ +1 button: an empty view that keeps its size and the URL it was
// initialised with.
package com.google.android.gms.plus;

import android.content.Context;
import android.view.View;

public class PlusOneButton extends View {
    private int size;
    private String url;
    private int activityRequestCode;

    public PlusOneButton(Context context) {
        super(context);
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    public void initialize(String url, int activityRequestCode) {
        this.url = url;
        this.activityRequestCode = activityRequestCode;
    }

    public String getUrl() {
        return url;
    }

    public int getActivityRequestCode() {
        return activityRequestCode;
    }
}
