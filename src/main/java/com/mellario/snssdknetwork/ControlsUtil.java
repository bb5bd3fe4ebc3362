/*
 * Finds a view under a root by id, optionally sets its text or image and its click listener, and
 * returns the view or null.
 */
package com.mellario.snssdknetwork;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class ControlsUtil {

    public static Button getAndSetButton(View root, int id, String text, View.OnClickListener listener) {
        Button btn = null;
        // A null root or a non-positive id skips the lookup and yields null; a null text or
        // listener leaves the view's current value untouched.
        if (root != null && id > 0) {
            // The cast throws ClassCastException if the id belongs to a view that is not a Button.
            btn = (Button) root.findViewById(id);
            if (btn != null) {
                if (text != null) {
                    btn.setText(text);
                }

                if (listener != null) {
                    btn.setOnClickListener(listener);
                }
            }

        }
        return btn;
    }

    public static TextView getAndSetTextView(View root, int id, String text, View.OnClickListener listener) {
        TextView btn = null;
        if (root != null && id > 0) {
            // Button extends TextView, so this also serves for buttons.
            btn = (TextView) root.findViewById(id);
            if (btn != null) {
                if (text != null) {
                    btn.setText(text);
                }

                if (listener != null) {
                    btn.setOnClickListener(listener);
                }
            }

        }
        return btn;
    }

    public static ImageView getAndSetImageView(View root, int id, int imageId, View.OnClickListener listener) {
        ImageView image = null;
        if (root != null && id > 0) {
            image = (ImageView) root.findViewById(id);
            if (image != null) {
                // A zero or negative image id leaves the current image in place.
                if (imageId > 0) {
                    image.setImageResource(imageId);
                }

                if (listener != null) {
                    image.setOnClickListener(listener);
                }
            }

        }
        return image;

    }

}
