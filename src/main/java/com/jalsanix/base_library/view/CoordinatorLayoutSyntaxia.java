/*
 * CoordinatorLayout subclass that adds no behavior and only exposes the two-argument constructor
 * used for XML inflation.
 */
package com.jalsanix.base_library.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class CoordinatorLayoutSyntaxia extends CoordinatorLayout
{
	public CoordinatorLayoutSyntaxia(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
