/*
 * An activity whose static block, run once at class load, lets AppCompat use vector drawables from
 * resources; onCreate sets no content.
 */
package com.welrilor.android.customviews;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public class VectorResourcePreviewActivity extends AppCompatActivity
{
	static
	{
		AppCompatDelegate.setCompatVectorFromResourcesEnabled( true );
	}

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
	}
}
