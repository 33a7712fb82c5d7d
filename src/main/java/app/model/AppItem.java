/*
 * Plain holder for an app's package name, label and two icons, with no behaviour.
 */
package app.model;

import android.graphics.drawable.Drawable;

/**
 * App item data model.
 */
public class AppItem {

    public String packageName;
    public String label;
    public Drawable icon;
    public Drawable selectedIcon;

}
