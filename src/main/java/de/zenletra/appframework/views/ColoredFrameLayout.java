package de.zenletra.appframework.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A row's border: its background, the cell colour, shows around its child through its padding.
 */
public class ColoredFrameLayout extends FrameLayout {

	public ColoredFrameLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(new TableColors(context).getTableCellBackground());
		setPadding(true);
	}

	/** Turns the border's padding on or off. */
	public void setPadding(final boolean padding) {
		final int width = padding ? Math.round(2 * getResources().getDisplayMetrics().density) : 0;
		setPadding(width, width, width, width);
	}

	/** Takes away the accessory icon, the layout's foreground. */
	public void removeIconForAccessoryView() {
		setForeground(null);
	}

}
