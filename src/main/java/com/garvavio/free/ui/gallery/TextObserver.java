/*
 * Observer that writes each value it receives, as a String, into the TextView given at
 * construction.
 */
package com.garvavio.free.ui.gallery;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class TextObserver<T> implements Observer {
    public final TextView textView;

    public TextObserver(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onChanged(Object obj) {
        // Any value that is not a String makes this cast throw ClassCastException.
        String s = (String) obj;
        textView.setText(s);
    }
}
