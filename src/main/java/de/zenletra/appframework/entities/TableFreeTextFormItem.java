/*
 * Reads a free-text form field's settings from its JSON object, with absent keys giving
 * optString's empty string or optInt's 0, and hands out a new FormAction that checks the row when
 * editing ends.
 */
package de.zenletra.appframework.entities;

import org.json.JSONObject;

import de.zenletra.appframework.actions.FormAction;

public class TableFreeTextFormItem extends CustomEntity {

	public TableFreeTextFormItem(final JSONObject json) {
		super(json);
	}

	public String getTitle() {
		return mJson.optString("title");
	}

	public String getErrorMessage() {
		return mJson.optString("errorMessage");
	}

	public int getMinCharCount() {
		return mJson.optInt("minCharCount");
	}

	public int getMaxCharCount() {
		return mJson.optInt("maxCharCount");
	}

	/** The field's row count, or null when the item gives none. */
	public Integer getDefaultRowsCount() {
		// isNull is true for a missing key as well as for JSON null, so both give null rather than
		// optInt's 0.
		return mJson.isNull("defaultRowsCount") ? null : mJson.optInt("defaultRowsCount");
	}

	public String getPlaceholderText() {
		return mJson.optString("placeholderText");
	}

	public FormAction getEndEditingAction() {
		return new FormAction();
	}

}
