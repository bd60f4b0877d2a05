/*
 * Fills a list row with a small square image, a title and an optional subtitle from its item.
 * injectData inflates the row, fills the texts, loads the image through the inherited displayImage
 * and attaches the layout to this view.
 */
package de.zenletra.appframework.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.zenletra.appframework.entities.CustomEntity;
import de.zenletra.appframework.entities.TableLeftSmallImageSquareWithTitleAndSubtitleItem;
import de.echo.heinerfest.R;

@SuppressLint("ViewConstructor")
public class TableLeftSmallImageSquareWithTitleAndSubtitleItemView extends
		StyledFrameLayout {

	private TableLeftSmallImageSquareWithTitleAndSubtitleItem mItem;

	public TableLeftSmallImageSquareWithTitleAndSubtitleItemView(
			final Context context, final boolean isTableTypeGrouped,
			final boolean cacheImages) {
		super(context, isTableTypeGrouped, cacheImages);
	}
	

	@Override
	public void injectData(final CustomEntity data) {
		mItem = (TableLeftSmallImageSquareWithTitleAndSubtitleItem) data;
		final LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final LinearLayout ll = (LinearLayout) inflater.inflate(
				R.layout.table_left_small_image_square_with_title_and_subtitle,
				null, false);
		setLayout(ll);

		ColoredTextView textview = getLayout().findViewById(
				R.id.title);
		textview.setText(mItem.getTitle());
		textview.setAsTitle();

		textview = getLayout().findViewById(R.id.subtitle);

		// An empty subtitle hides its view with GONE so it takes no space. The subtitle must not
		// be null, since equals is called on it.
		if (!mItem.getSubTitle().equals("")) {
			textview.setText(mItem.getSubTitle());
			textview.setAsSubTitle();

		} else {
			textview.setVisibility(View.GONE);
		}

		final ImageView imageView = getLayout().findViewById(
				R.id.image);

		((Activity) getContext()).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				displayImage(mItem.getImage(), imageView);
			}
		});

		addView(getLayout());
	}
}
