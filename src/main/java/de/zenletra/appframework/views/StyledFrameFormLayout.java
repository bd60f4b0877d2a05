package de.zenletra.appframework.views;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * A form row. mPageGroupMaps holds one map per group of the page, item index to row view.
 */
public abstract class StyledFrameFormLayout extends StyledFrameLayout {

	protected List<Map<Integer, StyledFrameLayout>> mPageGroupMaps;

	public StyledFrameFormLayout(final Context context, final boolean isTableTypeGrouped,
			final boolean cacheImages) {
		super(context, isTableTypeGrouped, cacheImages);
	}

	public void setPageGroupMaps(final List<Map<Integer, StyledFrameLayout>> pageGroupMaps) {
		mPageGroupMaps = pageGroupMaps;
	}

	public abstract Object getFormData();

	/** @return true when the row's input is not valid */
	public abstract boolean checkFormErrors();

	public void showInitialDependentElements() {
	}

}
