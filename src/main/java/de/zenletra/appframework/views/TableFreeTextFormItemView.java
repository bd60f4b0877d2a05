/*
 * Shows a titled free-text form field and checks the input length against the item's minimum and
 * maximum character counts. injectData must run first: it stores the item and inflates the layout.
 * addAdditionalData then builds an EditText, puts it into that layout and adds the layout to this
 * view. While the user types, the text watcher shows or hides the error text and tints the border.
 * checkFormErrors runs the same check on demand and returns the result, and getFormData returns
 * the raw text.
 */
package de.zenletra.appframework.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import de.zenletra.appframework.ActivityMain;
import de.zenletra.appframework.actions.FormAction;
import de.zenletra.appframework.entities.CustomEntity;
import de.zenletra.appframework.entities.TableFreeTextFormItem;
import de.echo.heinerfest.R;

@SuppressLint("ViewConstructor")
public class TableFreeTextFormItemView extends StyledFrameFormLayout {

	/**
	 * Set by injectData and read by addAdditionalData, the text watcher and checkFormErrors, so
	 * injectData must run before any of them.
	 */
	protected TableFreeTextFormItem mItem;
	/**
	 * Null until addAdditionalData runs; in that state getFormData returns an empty string.
	 */
	protected EditText mEditText;
	protected ActivityMain mActivity;

	public TableFreeTextFormItemView(final Context context, final boolean isTableTypeGrouped,
			final boolean cacheImages) {
		super(context, isTableTypeGrouped, cacheImages);
	}

	@SuppressLint("InflateParams")
	@Override
	public void injectData(final CustomEntity data) {
		mItem = (TableFreeTextFormItem) data;
		final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		final LinearLayout ll = (LinearLayout) inflater.inflate(
				R.layout.table_free_text_form_item, null, false);
		setLayout(ll);

		ColoredTextView text = getLayout().findViewById(R.id.title);
		text.setAsTitle();
		text.setText(mItem.getTitle());
	}

	/**
	 * Runs the length check after every edit, and both bounds are inclusive. With min 3 and max
	 * 10, "ab\ncd" counts 4 and clears the error. "ab" counts 2 and shows the item's error message
	 * in the error colour. Any exception during the check is printed and swallowed, so typing
	 * never throws out of the listener.
	 */
	protected TextWatcher textWatcher = new TextWatcher() {

		private CharSequence mBefore;

		@Override
		public void onTextChanged(final CharSequence s, final int start, final int before,
				final int count) {

			try {
				final ColoredTextView errorText = getLayout().findViewById(
						R.id.errorText);
				final ColoredFrameLayout border = getLayout().findViewById(
						R.id.border);

				// Like checkFormErrors, the live check counts the text without newlines.
				final int length = mEditText.getText().toString().replace("\n", "").length();
				if (length <= mItem.getMaxCharCount() && length >= mItem.getMinCharCount()) {
					// Fehlertext verstecken, wenn keiner vorhanden ist
					errorText.setVisibility(View.GONE);
					border.setBackgroundColor(mColors.getTableCellBackground());
				} else {
					// Fehlertext anzeigen, wenn Fehler auftritt
					errorText.setText(mItem.getErrorMessage());
					errorText.setVisibility(View.VISIBLE);
					errorText.setTextColor(mColors.getTableCellBackgroundError());
					border.setBackgroundColor(mColors.getTableCellBackgroundError());

				}
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void beforeTextChanged(final CharSequence s, final int start, final int count,
				final int after) {
		}

		@Override
		public void afterTextChanged(final Editable s) {
		}
	};

	@Override
	public void addAdditionalData(final ActivityMain activity) {
		mActivity = activity;

		// initialize edittext
		mEditText = new EditText(activity);
		mEditText.setId(1337);
		// A fixed line count is set only for a positive row count. Top gravity starts the text at
		// the top of the taller field rather than in its vertical centre.
		if (mItem.getDefaultRowsCount() != null && mItem.getDefaultRowsCount() > 0) {

			mEditText.setLines(mItem.getDefaultRowsCount());
			mEditText.setGravity(Gravity.TOP);
		}
		if (mItem.getPlaceholderText() != null && !mItem.getPlaceholderText().equals("")) {
			mEditText.setHint(mItem.getPlaceholderText().replaceAll("\n", ""));
		}
		final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mEditText.setLayoutParams(params);
		mEditText.setTextColor(mColors.getTableCellTitleText());
		mEditText.setHintTextColor(mColors.getTableCellSubtitleText());
		mEditText.setVisibility(View.VISIBLE);
		// On tablets the text size comes from the defaultTextSize dimension resource; otherwise
		// the EditText keeps its default size.
		if (getContext().getResources().getBoolean(R.bool.isTablet)) {
			mEditText.setTextSize(getContext().getResources()
					.getDimension(R.dimen.defaultTextSize));
		}
		mEditText.addTextChangedListener(textWatcher);
		// The end-editing action runs when the field loses focus. The item's end-editing action
		// must be a FormAction, or the cast throws.
		mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(final View v, final boolean hasFocus) {
				if (!hasFocus) {
					((FormAction) mItem.getEndEditingAction()).executeFormAction(mItem,
							TableFreeTextFormItemView.this);
				}
			}
		});
		// The field goes into the editTextRegex container of the layout inflated by injectData,
		// and only then is that layout attached to this view.
		final LinearLayout ll = getLayout().findViewById(R.id.editTextRegex);
		ll.addView(mEditText);
		addView(getLayout());
	}

	@Override
	public Object getFormData() {
		// The returned text keeps its newlines, unlike the length checks, which ignore them.
		if (mEditText != null) {
			return mEditText.getText().toString();
		} else {
			return "";
		}
	}

	@Override
	public boolean checkFormErrors() {
		boolean hasErrors = false;
		final String editTextInput = mEditText.getText().toString().replace("\n", "");
		final ColoredTextView errorText = getLayout().findViewById(R.id.errorText);
		final ColoredFrameLayout border = getLayout().findViewById(R.id.border);

		// An error is reported when the newline-free length is outside the inclusive range. For
		// example, with max 5, "abc\ndef" counts 6 and fails.
		if (editTextInput.length() > mItem.getMaxCharCount()
				|| editTextInput.length() < mItem.getMinCharCount()) { // check
																		// das
																		// Ausmaﬂ
			errorText.setText(mItem.getErrorMessage());
			errorText.setVisibility(View.VISIBLE);
			errorText.setTextColor(mColors.getTableCellBackgroundError());
			if (getContext().getResources().getBoolean(R.bool.isTablet)) {
				errorText.setTextSize(getContext().getResources()
						.getDimension(R.dimen.defaultTextSize));
			}
			border.setBackgroundColor(mColors.getTableCellBackgroundError());
			hasErrors = true;
			// On error the field's text is replaced by its newline-free form. setText fires the
			// text watcher, which runs the live check again on the new text.
			mEditText.setText(editTextInput.replace("\n", ""));
		} else {
			// Fehlertext verstecken, wenn keiner vorhanden ist
			if (errorText != null) {
				errorText.setVisibility(View.GONE);
				border.setBackgroundColor(mColors.getTableCellBackground());
			}
		}
		return hasErrors;
	}

}
