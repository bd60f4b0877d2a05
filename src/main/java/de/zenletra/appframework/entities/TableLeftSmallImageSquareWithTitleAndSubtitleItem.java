package de.zenletra.appframework.entities;

import org.json.JSONObject;

/**
 * Holds the same title, subtitle and image as the landscape item; its view reads getSubTitle.
 */
public class TableLeftSmallImageSquareWithTitleAndSubtitleItem extends
		TableLeftMediumImageLandscapeWithTitleAndSubtitleItem {

	public TableLeftSmallImageSquareWithTitleAndSubtitleItem(final JSONObject json) {
		super(json);
	}

	public String getSubTitle() {
		return getSubtitle();
	}

}
