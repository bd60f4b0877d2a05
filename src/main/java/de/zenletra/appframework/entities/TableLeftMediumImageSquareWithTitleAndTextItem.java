package de.zenletra.appframework.entities;

import org.json.JSONObject;

/**
 * Holds the same title, text and image as the large square item.
 */
public class TableLeftMediumImageSquareWithTitleAndTextItem extends
		TableLeftLargeImageSquareWithTitleAndTextItem {

	public TableLeftMediumImageSquareWithTitleAndTextItem(final JSONObject json) {
		super(json);
	}

}
