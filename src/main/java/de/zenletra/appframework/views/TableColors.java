/*
 * Looks up the four table-cell colours in the app's colour resources: background, error
 * background, title text and subtitle text. It keeps only the Resources of the context it was
 * given, so each getter resolves its colour anew on every call.
 */
package de.zenletra.appframework.views;

import android.content.Context;
import android.content.res.Resources;

import de.echo.heinerfest.R;

/**
 * The table-cell colours, from the colour resources.
 */
public class TableColors {

	private final Resources mResources;

	public TableColors(final Context context) {
		mResources = context.getResources();
	}

	public int getTableCellBackground() {
		return mResources.getColor(R.color.tableCellBackground);
	}

	public int getTableCellBackgroundError() {
		return mResources.getColor(R.color.tableCellBackgroundError);
	}

	public int getTableCellTitleText() {
		return mResources.getColor(R.color.tableCellTitleText);
	}

	public int getTableCellSubtitleText() {
		return mResources.getColor(R.color.tableCellSubtitleText);
	}

}
