/*
 * Reads a headline's title, its starting on/off state and the group and item indexes of the rows
 * it shows when on (active) or off (inactive). ActivityMain first hides both targets, and
 * FormularHelper skips any pair holding a -1.
 */
package de.zenletra.appframework.entities;

import org.json.JSONObject;

/**
 * A headline; its target indexes name the rows that it toggles, -1 when absent.
 */
public class TableHeadlineFormItem extends CustomEntity {

	public TableHeadlineFormItem(final JSONObject json) {
		super(json);
	}

	public String getTitle() {
		return mJson.optString("title");
	}

	public boolean getDefaultValue() {
		return mJson.optBoolean("defaultValue");
	}

	public int getActiveTargetGroupIndex() {
		return mJson.optInt("activeTargetGroupIndex", -1);
	}

	public int getActiveTargetItemIndex() {
		return mJson.optInt("activeTargetItemIndex", -1);
	}

	public int getInactiveTargetGroupIndex() {
		return mJson.optInt("inactiveTargetGroupIndex", -1);
	}

	public int getInactiveTargetItemIndex() {
		return mJson.optInt("inactiveTargetItemIndex", -1);
	}

}
