package de.zenletra.appframework.helper;

import android.view.View;

import java.util.List;
import java.util.Map;

import de.zenletra.appframework.views.StyledFrameLayout;

public class FormularHelper {

	/**
	 * Shows or hides (GONE) the row at the given group and item index. An index of -1 names no
	 * row.
	 */
	public static void showDependingFormItems(
			final List<Map<Integer, StyledFrameLayout>> pageGroupMaps, final int groupIndex,
			final int itemIndex, final boolean show) {
		if (groupIndex != -1 && itemIndex != -1) {
			pageGroupMaps.get(groupIndex).get(itemIndex)
					.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}

}
