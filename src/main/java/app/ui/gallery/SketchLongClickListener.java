/*
 * Flips a sketch's selection on long press and sets the bound holder's checkbox to match the new
 * state. Returning true consumes the long press, so the cell's normal click does not also fire.
 */
package app.ui.gallery;

import android.view.View;

public class SketchLongClickListener implements View.OnLongClickListener
{

    public final SketchAdapter owner;

    public final String path;

    public final SketchAdapter.SketchHolder holder;

    public SketchLongClickListener(SketchAdapter owner, String path, SketchAdapter.SketchHolder holder)
    {
        this.owner = owner;
        this.path = path;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v)
    {
        final boolean toggledOn = SketchAdapter.toggleSelection(owner, path);
        if (toggledOn)
        {
            holder.checkBox.setChecked(true);
        }
        else
        {
            holder.checkBox.setChecked(false);
        }
        return true;
    }
}
