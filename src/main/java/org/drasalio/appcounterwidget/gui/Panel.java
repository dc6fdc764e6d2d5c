/*
 * Shows or hides a content child by sliding it vertically, toggled by a tap on a handle child.
 * Both children are found by id only after inflation, and the content's initial visibility decides
 * whether the panel starts open. Every change goes through setOpen, which switches the open flag
 * and handle drawable at once, while the listener hears about it only from endMove, after the
 * slide ends or straight away when not animating.
 */
package org.drasalio.appcounterwidget.gui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import org.drasalio.appcounterwidget.R;

/**
 * Panel at the top of the screen: its content (R.id.panelContent) slides down from the top edge
 * above its handle (R.id.panelHandle), and back up. Tapping the handle opens or closes it.
 */
public class Panel extends LinearLayout {

	public interface OnPanelListener {
		public void onPanelOpened(Panel panel);

		public void onPanelClosed(Panel panel);
	}

	private int duration;
	private Drawable openedHandle;
	private Drawable closedHandle;
	private Interpolator interpolator;
	private OnPanelListener panelListener;
	/**
	 * Both stay null until onFinishInflate runs, so setOpen needs inflation to have finished
	 * first.
	 */
	private View handle;
	private View content;
	private boolean open;

	public Panel(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Panel);
		duration = a.getInteger(R.styleable.Panel_animationDuration, 750);
		openedHandle = a.getDrawable(R.styleable.Panel_openedHandle);
		closedHandle = a.getDrawable(R.styleable.Panel_closedHandle);
		a.recycle();
		setOrientation(VERTICAL);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		handle = findViewById(R.id.panelHandle);
		content = findViewById(R.id.panelContent);
		// Content declared VISIBLE starts open; GONE or INVISIBLE starts closed.
		open = content.getVisibility() == VISIBLE;
		handle.setBackgroundDrawable(open ? openedHandle : closedHandle);
		handle.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setOpen(!open, true);
			}
		});
	}

	public void setOnPanelListener(OnPanelListener onPanelListener) {
		panelListener = onPanelListener;
	}

	public void setInterpolator(Interpolator i) {
		interpolator = i;
	}

	public boolean isOpen() {
		return open;
	}

	/**
	 * Shows or hides the content; with animate it slides for the panel's animationDuration, and
	 * the listener is told when it stops.
	 */
	public void setOpen(boolean open, boolean animate) {
		// The flag flips before any animation, so isOpen and the next handle tap already see the
		// target state while the content is still sliding.
		this.open = open;
		handle.setBackgroundDrawable(open ? openedHandle : closedHandle);
		if (!animate) {
			endMove();
			return;
		}
		// Made visible even when closing so the slide can be seen; endMove hides it afterwards.
		content.setVisibility(VISIBLE);
		// Exact panel width and unbounded height give the content's full height even when it was
		// GONE and laid out at 0.
		content.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		int hidden = -content.getMeasuredHeight();
		// Opening slides from one content height above down to 0, closing does the reverse;
		// content 200 px tall opens from -200 to 0.
		Animation slide = new TranslateAnimation(0, 0, open ? hidden : 0, open ? 0 : hidden);
		slide.setDuration(duration);
		if (interpolator != null) {
			slide.setInterpolator(interpolator);
		}
		slide.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				endMove();
			}
		});
		content.startAnimation(slide);
	}

	private void endMove() {
		// Visibility is set before the listener runs, so the listener already sees the final
		// state.
		content.setVisibility(open ? VISIBLE : GONE);
		if (panelListener != null) {
			if (open) {
				panelListener.onPanelOpened(this);
			} else {
				panelListener.onPanelClosed(this);
			}
		}
	}
}
