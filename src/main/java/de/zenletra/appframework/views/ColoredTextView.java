/*
 * A text view whose colour is set on request to the table's title or subtitle colour, each call
 * building a new TableColors to read the resource.
 */
package de.zenletra.appframework.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ColoredTextView extends TextView {

	public ColoredTextView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAsTitle() {
		setTextColor(new TableColors(getContext()).getTableCellTitleText());
	}

	public void setAsSubTitle() {
		setTextColor(new TableColors(getContext()).getTableCellSubtitleText());
	}

}
