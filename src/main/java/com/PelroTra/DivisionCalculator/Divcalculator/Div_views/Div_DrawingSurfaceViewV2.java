/*
 * Paints a Notebook through a Viewport on a dedicated render thread, and turns touch gestures into
 * panning and zooming of that viewport. When the surface is created, the saved zoom is restored
 * from UserSettings and the thread is started. When the surface is destroyed, the zoom is written
 * back, the settings are saved, and the view waits for the thread to end. The thread draws only
 * while a redraw is flagged or a touch is in progress, at about 30 frames per second. Gestures,
 * measuring and touch events set those flags, and nothing is painted until setNotebook supplies a
 * notebook.
 */
package com.PelroTra.DivisionCalculator.Divcalculator.Div_views;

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

import unnamed.ka;
import unnamed.Notebook;
import unnamed.UserSettings;
import unnamed.va;
import unnamed.Viewport;

public class Div_DrawingSurfaceViewV2 extends SurfaceView {

    public Notebook notebook = null;
    public UserSettings settings;

    public RenderThread renderThread;
    //the viewport of the notebook view
    public Viewport viewport;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;

    public Handler handler = new Handler();

    public class RenderThread extends Thread {

        /**
         * Starts true so the first loop pass draws, and is cleared after each frame that succeeds;
         * these flags are volatile because the UI thread writes them while this thread reads them.
         */
        public volatile boolean needsRedraw = true;
        public volatile boolean running;
        /**
         * While true, the thread redraws every cycle whatever needsRedraw says, so pans and
         * pinches render continuously until ACTION_UP clears it.
         */
        public volatile boolean touching = false;
        public long startTime;
        public long frameTime;

        public void setNeedsRedraw(boolean a) {
            this.needsRedraw = a;
        }

        public void setTouching(boolean a) {
            this.touching = a;
        }

        public void setRunning(boolean a) {
            this.running = a;
        }

        public RenderThread() {
            setPriority(Thread.MAX_PRIORITY);
        }

        @Override
        public void run() {
            // Checked once per pass, so setRunning(false) ends the loop only after the current
            // frame and its sleep finish.
            while (running) {
                //only update if needed to save battery :)
                if (needsRedraw == true || touching == true) {


                    //record current time
                    startTime = System.currentTimeMillis();

                    Canvas c = null;

                    SurfaceHolder holder = getHolder();

                    try {
                        // lockCanvas returns null while the surface is unavailable; drawNotebook
                        // then skips drawing and the null checks below skip posting.
                        c = getHolder().lockCanvas(null);
                        synchronized (holder) {

                            drawNotebook(c);

                        }
                        needsRedraw = false;
                        frameTime = System.currentTimeMillis() - startTime;
                    } catch (Throwable t) {
                        // Posting here on failure keeps the surface from staying locked; the
                        // rethrow then ends the thread.
                        if (c != null) {
                            holder.unlockCanvasAndPost(c);
                        }
                        throw t;
                    }

                    //determine how long we should sleep
                    long sleeptime = 1000 / 30 - (frameTime);
                    // The budget is 1000 / 30 = 33 ms in integer math, so a 20 ms frame sleeps 13
                    // ms and a frame of 33 ms or more does not sleep.
                    if (sleeptime > 0) {
                        try {
                            Thread.sleep(sleeptime);
                        } catch (Throwable t) {

                        }
                    }

                    //the canvas is posted after the frame delay
                    if (c != null) {
                        holder.unlockCanvasAndPost(c);
                    }
                } else {
                    try {
                        // Idle polling keeps the thread responsive to new flags without drawing.
                        Thread.sleep(1000 / 30); //30 fps
                    } catch (Throwable t) {

                    }
                }
            }
        }
    }

    public void drawNotebook(Canvas canvas) {

        if (canvas != null && notebook != null) {
            notebook.draw(canvas, viewport);
        }


    }


    public Div_DrawingSurfaceViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public void initView() {
        Log.e("#init", "init");


        if (isInEditMode() == false) {

            Log.e("#isew", "isedit");

            setOnClickListener(null);
            this.viewport = new Viewport(getContext());
            getHolder().addCallback(new SurfaceHolder.Callback() {


                @Override
                public void surfaceCreated(SurfaceHolder holder) {

                    settings = UserSettings.getInstance(getContext());
                    // Zoom is restored before the thread starts, so the first frame uses the saved
                    // value.
                    Div_DrawingSurfaceViewV2.this.viewport.setZoom(settings.zoom);

                    renderThread = new RenderThread();
                    // Starting with touching set makes the thread draw every cycle until the first
                    // ACTION_UP.
                    renderThread.setTouching(true);
                    renderThread.setRunning(true);
                    renderThread.start();


                }


                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {

                    settings = UserSettings.getInstance(getContext());

                    //save the settings
                    Div_DrawingSurfaceViewV2.this.settings.zoom = Div_DrawingSurfaceViewV2.this.viewport.getZoom();


                    //persist the user settings
                    Div_DrawingSurfaceViewV2.this.settings.save();


                    boolean retry1 = true;
                    renderThread.setRunning(false);
                    // join is retried after an interruption, so this callback returns only once
                    // the thread has stopped and can no longer lock the destroyed surface.
                    while (retry1) {
                        try {
                            renderThread.join();
                            retry1 = false;
                        } catch (InterruptedException e) {
                            //retry
                        }
                    }
                }


                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    //the viewport mgmt happens in onMeasure

                }


            });
            this.scaleDetector = new ScaleGestureDetector(getContext(), scaleListener);

            va.a(scaleDetector, true);
            this.gestureDetector = new GestureDetector(getContext(), gestureListener);
        }
    }

    public Notebook getNotebook() {
        return notebook;
    }

    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Only the zoom is reset; the pan offsets are kept.
            viewport.setZoom(1f);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            Log.e("#onScroll", "onScroll");
            // Scrolling is ignored during a pinch, and a scroll moves only the dominant axis: with
            // distanceX 5 and distanceY 3, offsetX drops by 5 and offsetY is unchanged.
            if (!scaleDetector.isInProgress()) {
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    viewport.setOffsetX(viewport.getOffsetX() - distanceX);

                } else {
                    viewport.setOffsetY(viewport.getOffsetY() - distanceY);

                }
            }
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    };

    public ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {


        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            renderThread.setTouching(true);

            // Zoom compounds across scale events: 2.0 at a factor of 1.1 becomes 2.2.
            viewport.setZoom(viewport.getZoom() * detector.getScaleFactor());
            Log.e("#scl", String.valueOf(detector.getScaleFactor()));
            invalidate();
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

        }
    };

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (isInEditMode() == true) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // The viewport takes its size straight from the spec sizes, ignoring the spec modes.
        this.viewport.height = MeasureSpec.getSize(heightMeasureSpec);
        this.viewport.width = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (renderThread != null) {
            //make sure we draw at least once
            renderThread.setNeedsRedraw(true);
        }


        //request further redraws after a few short delays
        for (int r = 50; r <= 300; r += 50) {

            handler.postDelayed(new Runnable() {


                @Override
                public void run() {
                    if (renderThread != null) {
                        //make sure we draw at least once
                        renderThread.setNeedsRedraw(true);
                    }
                }
            }, r);
        }



    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector is fed first, so isInProgress is already up to date when onScroll
        // checks it for the same event.
        this.scaleDetector.onTouchEvent(event);
        this.gestureDetector.onTouchEvent(event);
        // ACTION_MASK strips the pointer-index bits, so secondary-pointer events match the POINTER
        // cases.
        switch (ka.a(event) & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN: {
                renderThread.setTouching(true);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            // Lifting the last finger stops continuous drawing; later frames happen only when
            // needsRedraw is set.
            case MotionEvent.ACTION_UP:

                renderThread.setTouching(false);

                break;

        }
        return true;
    }

    public void setNotebook(Notebook notebook) {
        this.notebook = notebook;
        // attachView gives the notebook a reference back to this view; the new notebook appears on
        // the next frame the thread draws.
        this.notebook.attachView(this);

    }


}
