/*
 * Fills a list row with a large square image plus a title and text from its item. injectData
 * inflates the row layout and sets the title and subtitle styles. It then passes the image to the
 * inherited displayImage and attaches the layout to this view.
 */
package de.zenletra.appframework.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.zenletra.appframework.entities.CustomEntity;
import de.zenletra.appframework.entities.TableLeftLargeImageSquareWithTitleAndTextItem;
import de.echo.heinerfest.R;

@SuppressLint("ViewConstructor")
public class TableLeftLargeImageSquareWithTitleAndTextItemView extends
		StyledFrameLayout {

	/**
	 * Set only by injectData and read later by the image runnable.
	 */
	private TableLeftLargeImageSquareWithTitleAndTextItem mItem;
	
	
	public TableLeftLargeImageSquareWithTitleAndTextItemView(Context context, boolean isTableTypeGrouped, boolean isCacheImages) {
		super(context, isTableTypeGrouped, isCacheImages);
	}

	@Override
	public void injectData(CustomEntity data) {
		mItem = (TableLeftLargeImageSquareWithTitleAndTextItem) data;
		final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		final LinearLayout ll = (LinearLayout) inflater.inflate(
				R.layout.table_left_large_image_square_with_title_and_text_item, null, false);
		setLayout(ll);
		
		ColoredTextView title = getLayout().findViewById(R.id.title);
		title.setText(mItem.getTitle());
		title.setAsTitle();
		
		ColoredTextView text = getLayout().findViewById(R.id.text);
		text.setAsSubTitle();
		text.setText(mItem.getText());
		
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
