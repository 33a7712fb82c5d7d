/*
 * Flips one sketch path in its adapter's selection when the checkbox is tapped; the CheckBox
 * updates its own checked state.
 */
package app.ui.gallery;

import android.view.View;

public class SelectToggleClickListener implements View.OnClickListener
{

    public final SketchAdapter owner;

    public final String path;

    public SelectToggleClickListener(SketchAdapter owner, String path)
    {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void onClick(View v)
    {
        SketchAdapter.toggleSelection(owner, path);
    }
}
