/*
 * Plays an animated Movie decoded from a raw resource, scaled to the measured width and centred in
 * the view. onMeasure sets scale, w and h, and onLayout turns them into the x and y offsets. Each
 * onDraw derives the frame time from the uptime clock modulo the movie's duration, draws that
 * frame, and asks for another frame while the visible flag holds. The visibility and screen-state
 * callbacks keep that flag current and restart drawing when it turns true. When paused is set, the
 * frame at movieTime is redrawn without advancing.
 */
package com.prirelix.hbcrm.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.prirelix.hbcrm.R;

import java.io.IOException;
import java.io.InputStream;

public class GifView extends View {

	private Movie movie;
	private long startTime;
	private int w, h;
	private float x;
	private float y;
	private float scale;
	private int movieTime = 0;
	private boolean visible = true;

	@SuppressLint("NewApi")
	private void refreshFrame() {

		if (this.visible) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				postInvalidateOnAnimation();
			} else {
				invalidate();
			}
		}
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Movie frames are drawn through a software layer rather than hardware acceleration.
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		// 加载默认的gif图; the stream is closed once the movie is decoded.
		try (InputStream gif = getResources().openRawResource(R.drawable.loading_image)) {
			// If decoding fails, movie stays null, and onMeasure and onDraw both check for that.
			// An IOException is swallowed, so the view simply shows nothing.
			movie = Movie.decodeStream(gif);
		} catch (IOException e) {
		}
	}

	public GifView(Context context) {
		this(context, null);
	}

	public GifView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GifView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	private void drawFrame(Canvas canvas) {

		movie.setTime(this.movieTime);
		// The canvas is scaled, so the offsets are divided by scale to stay in screen pixels. For
		// example, with scale 2 and x 10 the movie is drawn at 5, which lands at 10 on screen.
		canvas.save(Canvas.MATRIX_SAVE_FLAG);
		canvas.scale(scale, scale);

		movie.draw(canvas, x / scale, y / scale);
		canvas.restore();
	}

	/**
	 * When true, onDraw repaints the frame at movieTime without updating it from the clock or
	 * scheduling the next frame.
	 */
	private volatile boolean paused = false;

	private void updateMovieTime() {
		long now = SystemClock.uptimeMillis();
		// A startTime of zero marks the first draw, so the animation's clock starts from the first
		// frame actually shown.
		if (this.startTime == 0L) {
			this.startTime = now;
		}
		int dur = this.movie.duration();
		// A zero duration is treated as one second, so the modulo below never divides by zero.
		if (dur == 0) {
			dur = 1000;
		}
		// Elapsed time wraps around the duration to loop the animation: 2500 ms elapsed with a
		// 1000 ms movie gives frame time 500.
		this.movieTime = (int) ((now - this.startTime) % dur);
	}

	public Movie getMovie() {
		return this.movie;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (this.movie != null) {
			if (!this.paused) {
				updateMovieTime();
				drawFrame(canvas);
				// Scheduling the next frame from inside onDraw keeps the animation running until
				// the visible flag turns false.
				refreshFrame();
			} else {
				drawFrame(canvas);
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		super.onLayout(changed, l, t, r, b);

		// 计算画面居中放置的位置
		this.x = (getWidth() - w) / 2f;
		this.y = (getHeight() - h) / 2f;

		this.visible = (getVisibility() == View.VISIBLE);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		if (this.movie != null) {
			int movieWidth = this.movie.width();
			int movieHeight = this.movie.height();

			int maximumWidth = MeasureSpec.getSize(widthMeasureSpec);
			// The scale fits the movie's width to the offered width: a 200-pixel-wide movie with
			// 400 pixels offered gives scale 2.0, and h becomes twice the movie's height.
			this.scale = (1.0f / (((float) movieWidth / maximumWidth)));
			this.w = maximumWidth;
			this.h = (int) (movieHeight * this.scale);
			setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
		} else {
			setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
		}
	}

	@Override
	@SuppressLint("NewApi")
	public void onScreenStateChanged(int screenState) {
		super.onScreenStateChanged(screenState);
		// Turning the screen back on calls refreshFrame with the flag true, which restarts the
		// frame loop.
		this.visible = (screenState == View.SCREEN_STATE_ON);
		refreshFrame();
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		this.visible = (visibility == View.VISIBLE);
		refreshFrame();
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		this.visible = (visibility == View.VISIBLE);
		refreshFrame();
	}

	public void setMovie(Movie movie) {
		this.movie = movie;
		requestLayout();
	}

	public void setMovieTime(int time) {
		// The value is overwritten from the clock on the next unpaused draw, so it only holds
		// while paused is set.
		this.movieTime = time;
		invalidate();
	}
}
