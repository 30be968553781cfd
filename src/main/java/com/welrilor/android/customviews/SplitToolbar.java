/*
 * Extends Toolbar so that any ActionMenuView child is given MATCH_PARENT width as it is added;
 * other children keep their own parameters. All three constructors pass straight to Toolbar.
 */
package com.welrilor.android.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

public class SplitToolbar extends Toolbar
{
	public SplitToolbar( Context context )
	{
		super( context );
	}
	
	public SplitToolbar( Context context, AttributeSet attrs )
	{
		super( context, attrs );
	}
	
	public SplitToolbar( Context context, AttributeSet attrs, int defStyleAttr )
	{
		super( context, attrs, defStyleAttr );
	}
	
	@Override
	public void addView( View child, ViewGroup.LayoutParams params )
	{
		// The params object is changed in place before the superclass adds the child.
		if( child instanceof ActionMenuView )
		{
			// Stretch the menu view to the full width of the toolbar
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		}
		super.addView( child, params );
	}
}
