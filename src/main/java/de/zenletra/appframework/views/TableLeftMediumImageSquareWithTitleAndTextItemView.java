/*
 * Fills a list row with a medium square image, a title and a text from its item. The item's text
 * goes into the layout's subtitle view in subtitle style. The image is loaded through the
 * inherited displayImage, and then the layout is attached to this view.
 */
package de.zenletra.appframework.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.zenletra.appframework.entities.CustomEntity;
import de.zenletra.appframework.entities.TableLeftMediumImageSquareWithTitleAndTextItem;
import de.echo.heinerfest.R;

@SuppressLint("ViewConstructor")
public class TableLeftMediumImageSquareWithTitleAndTextItemView extends
		StyledFrameLayout {

	private TableLeftMediumImageSquareWithTitleAndTextItem mItem;

	public TableLeftMediumImageSquareWithTitleAndTextItemView(
			final Context context, final boolean isTableTypeGrouped,
			final boolean isCacheImages) {
		super(context, isTableTypeGrouped, isCacheImages);
	
	}

	@Override
	public void injectData(final CustomEntity data) {
		mItem = (TableLeftMediumImageSquareWithTitleAndTextItem) data;
		final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		final LinearLayout ll = (LinearLayout) inflater.inflate(
				R.layout.table_left_medium_image_square_with_title_and_subtitle, null, false);
		setLayout(ll);
		
		ColoredTextView textview = getLayout().findViewById(R.id.title);
		textview.setText(mItem.getTitle());
		textview.setAsTitle();
		
		textview = getLayout().findViewById(R.id.subtitle);
		textview.setAsSubTitle();
		textview.setText(mItem.getText());
		
		final ImageView imageView = getLayout().findViewById(R.id.image);
		
		
		((Activity)getContext()).runOnUiThread(new Runnable() {
		     @Override
		     public void run() {
		    	 displayImage(mItem.getImage(), imageView);
		     }
		});

		addView(getLayout());
	}

}
