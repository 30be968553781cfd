package com.welrilor.android.provider.contract;

public final class R
{

	private R()
	{

	}

}
