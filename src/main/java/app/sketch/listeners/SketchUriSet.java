package app.sketch.listeners;

import com.jalsanix.artist_greeting_card.ui.sketch.SketchViewActivity;

import java.util.HashSet;

/**
 * Holds activity.sketchImageUri as read at construction; later changes to that field are not reflected.
 */
public class SketchUriSet extends HashSet<String> {

    public final SketchViewActivity activity;
    public SketchUriSet(SketchViewActivity activity) {
        this.activity = activity;
        add(activity.sketchImageUri);
    }
}
