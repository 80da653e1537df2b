/*
 * A SurfaceView that draws the CalculatorPresenter's history on a background RenderThread, using a
 * ViewConfig viewport that the UI thread also changes from touch gestures. Pinch changes the
 * scale, double-tap resets it to 1, and a drag moves along whichever axis moved more. The thread
 * is created in surfaceCreated, which restores the saved scale. It is stopped and joined in
 * surfaceDestroyed, after the current scale is saved to AppSettings. The loop draws only while
 * needsRedraw or touching is set and otherwise idles in 33 ms steps; onMeasure, touch events and
 * pinches set those flags.
 */
package com.PelroTra.DivisionCalculator.DVCAL_DivisionCalculator.DVCAL_divis_Div_views;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ScaleGestureDetectorCompat;

import app.calc.CalculatorPresenter;
import app.calc.ViewConfig;

import prefs.AppSettings;

public class DVCAL_divis_Div_DrawingSurfaceViewV2 extends SurfaceView {

    /**
     * Null until the first surfaceCreated; a new thread replaces it each time the surface is
     * created.
     */
    public RenderThread renderThread;
    public ViewConfig viewport;
    private Handler handler = new Handler();
    /**
     * Drawn only when non-null; set through setNotebook, which also registers this view with the
     * presenter.
     */
    CalculatorPresenter notebook = null;
    GestureDetector gestureDetector;
    ScaleGestureDetector scaleDetector;
    AppSettings settings;

    public CalculatorPresenter getNotebook() {
        return notebook;
    }

    /**
     * Calls back into the presenter right away, so the argument must not be null.
     */
    public void setNotebook(CalculatorPresenter notebook) {
        this.notebook = notebook;
        notebook.setSurfaceView(this);
    }

    public DVCAL_divis_Div_DrawingSurfaceViewV2(Context context) {
        super(context);
        initialize();
    }

    public DVCAL_divis_Div_DrawingSurfaceViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public DVCAL_divis_Div_DrawingSurfaceViewV2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    /**
     * In the layout editor everything is skipped, leaving viewport and both detectors null, which
     * is why onMeasure tests isInEditMode before touching viewport.
     */
    public void initialize() {
        Log.e("#init", "init");
        if (!isInEditMode()) {
            Log.e("#isew", "isedit");
            setOnClickListener(null);

            viewport = new ViewConfig(getContext());

            getHolder().addCallback(new SurfaceHolder.Callback() {

                @Override
                public void surfaceCreated(SurfaceHolder holder) {

                    settings =AppSettings.getInstance(getContext());
                    viewport.setScale(settings.scale);

                    renderThread = new RenderThread();
                    // touching starts true, so the loop draws every frame from the start until the
                    // first ACTION_UP clears it.
                    renderThread.touching = true;
                    renderThread.setRunning(true);
                    renderThread.start();
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {

                    settings =AppSettings.getInstance(getContext());
                    // The zoom is persisted before the thread stops so the next surfaceCreated can
                    // restore it.
                    settings.scale = viewport.getScale();
                    settings.save();

                    boolean retry = true;
                    renderThread.setRunning(false);

                    // Clearing running ends the loop at its next check. The join is retried after
                    // any interruption, so this callback does not return while the thread may
                    // still be drawing on the surface.
                    while (retry) {
                        try {
                            renderThread.join();
                            retry = false;
                        } catch (InterruptedException ignored) {
                        }
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                }
            });

            // Create our ScaleGestureDetector
            scaleDetector = new ScaleGestureDetector(getContext(), scaleListener);
            ScaleGestureDetectorCompat.setQuickScaleEnabled(scaleDetector, true);

            gestureDetector = new GestureDetector(getContext(), gestureListener);
        }
    }

    public void drawNotebook(Canvas canvas) {

        // Called from the render thread; lockCanvas can return null when the surface is not ready.
        if (canvas == null) return;

        if (notebook != null) {
            notebook.drawHistory(canvas, viewport);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isInEditMode()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // The viewport takes the raw spec sizes before the super call measures the view.
        viewport.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        viewport.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (renderThread != null) renderThread.setNeedsRedraw(true);

        // Posts six more redraw requests at 50, 100, 150, 200, 250 and 300 ms; each only sets
        // needsRedraw, so each one leads to at least one more frame if the thread is still
        // running.
        for (int i=50; i<=300; i+=50) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (renderThread != null) renderThread.setNeedsRedraw(true);
                }
            }, i);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Both detectors see every event before the down/up bookkeeping, and returning true keeps
        // the rest of the gesture coming to this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        // ACTION_POINTER_DOWN and ACTION_POINTER_UP from extra fingers match neither case, so
        // touching stays true from the first finger down to the last finger up.
        int action = MotionEventCompat.getActionMasked(event) & MotionEvent.ACTION_MASK;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                renderThread.setTouching(true);
                break;
            case MotionEvent.ACTION_UP:
                renderThread.setTouching(false);
                break;
        }

        return true;
    }

    /**
     * Listens for pinch-zoom gestures
     */
    ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {

            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Setting touching keeps the loop drawing every frame during the pinch. The new scale
            // multiplies the old one: scale 2.0 with factor 1.1 becomes 2.2.
            renderThread.setTouching(true);

            viewport.setScale(viewport.getScale() * detector.getScaleFactor());

            Log.e("#scl", String.valueOf(detector.getScaleFactor()));
            invalidate();

            return true;
        }
    };

    GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            // reset the zoom
            viewport.setScale(1);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent startEvent, MotionEvent currentEvent, float distanceX, float distanceY) {

            // Scrolls are ignored while a pinch is in progress. Each step moves along the dominant
            // axis only, and equal magnitudes go to Y. distanceX is the previous minus the current
            // position, so a finger moving 12 px right gives -12 and raises translateX by 12.
            if (!scaleDetector.isInProgress()) {

                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    viewport.setTranslateX(viewport.getTranslateX() - distanceX);
                } else {
                    viewport.setTranslateY(viewport.getTranslateY() - distanceY);
                }
            }

            return true;
        }
    };

    /**
     * Its flags are volatile because the UI thread writes them while this loop reads them.
     */
    public class RenderThread extends Thread {


        volatile boolean needsRedraw = true; // if true then we are waiting to redraw the view
        volatile boolean running;
        long frameStart;
        long frameTime;
        volatile boolean touching = false;

        public void setNeedsRedraw(boolean redraw) {
            this.needsRedraw = redraw;
        }

        public void setTouching(boolean touching) {
            this.touching = touching;
        }

        public void setRunning(boolean run) {
            running = run;
        }

        public RenderThread() {
            setPriority(MAX_PRIORITY);
        }

        @Override
        public void run() {
            while (running) {

                // controls the current draw state for this loop
                if (!(needsRedraw || touching)) {
                    // nothing to do, sleep for a frame and go again
                    try {
                        sleep(33);
                    } catch (Throwable ignored) {
                    }
                    continue;
                }
                frameStart = System.currentTimeMillis();

                SurfaceHolder surfaceHolder = getHolder();
                Canvas canvas = null;

                try {
                    // Locks the whole surface; a null result is passed on and drawNotebook ignores
                    // it.
                    canvas = getHolder().lockCanvas(null);

                    synchronized (surfaceHolder) {
                        drawNotebook(canvas);
                    }

                    // Cleared only after a full draw; the UI thread may set it again at any time,
                    // and that request is then kept for the next pass.
                    needsRedraw = false; // we have redrawn
                    frameTime = System.currentTimeMillis() - frameStart;
                } catch (Throwable t) {
                    // if an exception is thrown during the above, we don't
                    // leave the Surface in an inconsistent state
                    if (canvas != null) {
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                    // The canvas is posted first so the surface is not left locked, then the error
                    // ends the thread.
                    throw t;
                }

                // Pads each frame to about 33 ms: a 20 ms draw sleeps 13 ms, and a draw of 33 ms
                // or more skips the sleep. The canvas stays locked during the sleep and is posted
                // after it.
                long frameSleep = (33 - frameTime);
                if (frameSleep > 0) {
                    try {
                        sleep(frameSleep);
                    } catch (Throwable ignored) {
                    }
                }

                if (canvas != null) {
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }
}
