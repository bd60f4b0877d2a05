/*
 * Shows a form headline that can act as a toggle between two sets of dependent target items. When
 * the item names an active or inactive target group, injectData shows an indicator, takes the
 * starting state from the item's default value and puts a click handler on the whole row. Each
 * click flips the state and the indicator, then uses FormularHelper to hide the old state's
 * targets and show the new state's targets. addAdditionalData shows the current state's targets
 * once at start. The form value is that state, and the headline never reports an error.
 */
package de.zenletra.appframework.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.zenletra.appframework.ActivityMain;
import de.zenletra.appframework.entities.CustomEntity;
import de.zenletra.appframework.entities.TableHeadlineFormItem;
import de.zenletra.appframework.helper.FormularHelper;
import de.echo.heinerfest.R;

public class TableHeadlineFormItemView extends StyledFrameFormLayout {

	private TableHeadlineFormItem mItem;
	private ImageView mIndicator;
	/**
	 * Toggle state. injectData copies the default value into it only when a target group is set;
	 * otherwise it stays false.
	 */
	private boolean mActive = false;

	public TableHeadlineFormItemView(final Context context, final boolean isTableTypeGrouped,
			final boolean cacheImages) {
		super(context, isTableTypeGrouped, cacheImages);
	}

	@SuppressLint("InflateParams")
	@Override
	public void injectData(final CustomEntity data) {
		mItem = (TableHeadlineFormItem) data;
		final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		final LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.table_headline_form_item,
				null, false);
		setLayout(ll);
		final ColoredTextView text = getLayout().findViewById(R.id.text);
		text.setAsTitle();
		text.setText(mItem.getTitle());
		// Aktive oder inaktive Targetgroups gesetzt?
		if (mItem.getActiveTargetGroupIndex() != -1 || mItem.getInactiveTargetGroupIndex() != -1) {
			mIndicator = getLayout().findViewById(R.id.table_headline_indicator);
			mIndicator.setVisibility(View.VISIBLE);

			mActive = mItem.getDefaultValue();
			mIndicator.setEnabled(mActive);

			ll.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(final View v) {
					mActive = !mActive;
					mIndicator.setEnabled(!mIndicator.isEnabled());

					// Turning on hides the inactive targets before showing the active ones, and
					// turning off does the reverse, so only the current state's targets stay
					// shown.
					if (mActive) {
						FormularHelper.showDependingFormItems(mPageGroupMaps,
								mItem.getInactiveTargetGroupIndex(),
								mItem.getInactiveTargetItemIndex(), false);
						FormularHelper.showDependingFormItems(mPageGroupMaps,
								mItem.getActiveTargetGroupIndex(), mItem.getActiveTargetItemIndex(),
								true);
					} else {
						FormularHelper.showDependingFormItems(mPageGroupMaps,
								mItem.getActiveTargetGroupIndex(), mItem.getActiveTargetItemIndex(),
								false);
						FormularHelper.showDependingFormItems(mPageGroupMaps,
								mItem.getInactiveTargetGroupIndex(),
								mItem.getInactiveTargetItemIndex(), true);
					}
				}
			});

		}
		addView(getLayout());
	}

	@Override
	public void addAdditionalData(final ActivityMain activity) {
		// Only a visible headline shows its dependents, and the indicator is synced to the state
		// again.
		if (getVisibility() == VISIBLE) {
			showInitialDependentElements();
			// the indicator only exists when target groups are set
			if (mIndicator != null) {
				mIndicator.setEnabled(mActive);
			}
		}
	}

	@Override
	public void showInitialDependentElements() {
		// This only shows items and never hides them. It acts only when both the group index and
		// the item index of the current state's target differ from -1. For example, an active
		// headline with an item index of -1 does nothing.
		if (!mActive && mItem.getInactiveTargetGroupIndex() != -1
				&& mItem.getInactiveTargetItemIndex() != -1) {

			FormularHelper.showDependingFormItems(mPageGroupMaps, mItem.getInactiveTargetGroupIndex(),
					mItem.getInactiveTargetItemIndex(), true);

		} else if (mActive && mItem.getActiveTargetGroupIndex() != -1
				&& mItem.getActiveTargetItemIndex() != -1) {

			FormularHelper.showDependingFormItems(mPageGroupMaps, mItem.getActiveTargetGroupIndex(),
					mItem.getActiveTargetItemIndex(), true);

		}
	}

	@Override
	public Object getFormData() {
		return mActive;
	}

	@Override
	public boolean checkFormErrors() {
		return false;
	}

}
