/*
 * Binds a CallToAction to an inflated banner: background colors, title and text with one text
 * color, an icon, a dismiss handler on the close icon and a click handler on the whole view. A
 * null call to action hides the banner. The icon is a bundled resource when the URL is blank, and
 * an asynchronously loaded image otherwise.
 */
package com.selvivo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvivo.R;
import com.selvivo.android.schema.CallToAction;
import com.selvivo.util.StringUtils;

public class CtaWidget extends LinearLayout {
	private OnClickListener mOnClickSwitchListener;
	private OnClickListener mOnDismissListener;

	public CtaWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.cta_widget, this);
	}

	public void update(CallToAction cta) {
		if (cta == null) {
			setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);
			findViewById(R.id.cta_first_part).setBackgroundColor(cta.getPrimaryBackgroundColor());
			findViewById(R.id.cta_second_part).setBackgroundColor(cta.getSecondaryBackgroundColor());

			GoodTextView titleView = (GoodTextView) findViewById(R.id.cta_title);
			titleView.setText(cta.getTitle());
			titleView.setTextColor(cta.getTextColor());

			GoodTextView textView = (GoodTextView) findViewById(R.id.cta_text);
			textView.setText(cta.getText());
			textView.setTextColor(cta.getTextColor());

			ImageView iconView = (ImageView) findViewById(R.id.cta_icon);
			// Exactly one of the two icon views is left visible, so switching between static and
			// URL icons on later updates does not show both.
			if (StringUtils.isBlank(cta.getIconUrl())) {
				iconView.setImageResource(cta.getIconId());
				iconView.setVisibility(View.VISIBLE);
				findViewById(R.id.cta_icon_dynamic).setVisibility(View.GONE);
			} else {
				AsyncImageWidget dynamicIconView = (AsyncImageWidget) findViewById(R.id.cta_icon_dynamic);
				iconView.setVisibility(View.GONE);
				dynamicIconView.setVisibility(View.VISIBLE);
				dynamicIconView.setImage(cta.getIconUrl());
			}

			ImageView closeIconView = (ImageView) findViewById(R.id.cta_close_icon);
			// Listeners are read at update time, so both setters must be called before update;
			// setting them later has no effect until the next update.
			closeIconView.setOnClickListener(mOnDismissListener);
			setOnClickListener(mOnClickSwitchListener);
		}
	}

	public void setOnClickSwitchListener(OnClickListener onClickSwitchListener) {
		mOnClickSwitchListener = onClickSwitchListener;
	}

	public void setOnDismissListener(OnClickListener onDismissListener) {
		mOnDismissListener = onDismissListener;
	}
}
