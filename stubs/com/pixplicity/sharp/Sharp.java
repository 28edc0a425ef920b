// Replacement for Sharp: loads an SVG resource with androidsvg and puts it on a view as a PictureDrawable.
package com.pixplicity.sharp;

import android.content.res.Resources;
import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

public class Sharp {

    private final SVG svg;

    private Sharp(SVG svg) {
        this.svg = svg;
    }

    public static Sharp loadResource(Resources resources, int resId) {
        try {
            return new Sharp(SVG.getFromResource(resources, resId));
        } catch (SVGParseException e) {
            throw new IllegalArgumentException("Not an SVG: resource " + resId, e);
        }
    }

    /** An ImageView gets the picture as its image, any other view as its background. */
    public void into(View view) {
        PictureDrawable drawable = new PictureDrawable(svg.renderToPicture());
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }
}
