/*
 * A value holder for one inspected asset, made of a type, a code and an id that are fixed at
 * construction.
 */
package com.welrilor.android.predrive.inspection.experimental;

import android.os.Bundle;

/**
 * Immutable HaulageAsset. It implements Hydratable, but nothing reaches the
 * Bundle.
 */
class Transportable implements HaulageAsset, Hydratable {
	private final HaulageAsset.Type type;
	private final String code;
	private final int rtid;

	public Transportable(final HaulageAsset.Type type, final String code, final int rtid) {
		this.type = type;
		this.code = code;
		this.rtid = rtid;
	}

	@Override
	public String getCode() {
		return code;
	}

	@Override
	public int getRTId() {
		return rtid;
	}

	@Override
	public HaulageAsset.Type getType() {
		return type;
	}

	/**
	 * Reads nothing from the bundle. The fields are final, so they keep their constructor values.
	 */
	@Override
	public void restoreFrom(final Bundle bundle) {

	}

	@Override
	public void saveTo(final Bundle bundle) {

	}
}
