package com.welrilor.android.predrive.inspection;

import loading.DataLoader;

/**
 * Implemented by objects that hand out their DataLoader.
 */
public interface LoaderProvider
{
    DataLoader getLoader();
}
