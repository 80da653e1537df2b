/*
 * Holds view size, scroll offsets, zoom scale and the paints built from them, shared by the
 * presenter and drawing code. Setters clamp their inputs, and setScale rebuilds the paints.
 */
package app.calc;

import android.content.Context;

import com.PelroTra.DivisionCalculator.R;

import prefs.AppSettings;

public class ViewConfig {
    Paints paints;
    public float viewWidth,viewHeight;
    float translateX,translateY;
    public final float lineHeight;
    float scale;
    Context context;
    AppSettings settings;
    public ViewConfig(Context context){
        this.settings=AppSettings.getInstance(context);
        scale=1;
        this.context=context;
        lineHeight=context.getResources().getDimensionPixelSize(R.dimen.line_height);
        // Runs last because Paints reads lineHeight and scale from this object.
        paints=new Paints(this,settings);
    }
    public float getScaledLineHeight(){return lineHeight*scale;}
    public Paints getPaints() {
        return paints;
    }

    public float getScale() {
        return scale;
    }

    public float getTranslateX() {
        return translateX;
    }

    public float getTranslateY() {
        return translateY;
    }

    /**
     * Clamped to 0.3–3, e.g. 5 becomes 3; paints are rebuilt whenever the request differs from the
     * current scale.
     */
    public void setScale(float scale) {
        if(this.scale!=scale){
            if(scale<0.3f)
                this.scale = 0.3f;
            else if(scale>3)
                this.scale=3;
            else this.scale=scale;
            paints=new Paints(this,settings);
        }
    }

    /**
     * The horizontal offset never rises above 0; content scrolls left with negative values.
     */
    public void setTranslateX(float translateX) {
        if(translateX>0)this.translateX = 0;
        else
        this.translateX = translateX;
    }

    /**
     * The vertical offset never drops below 0; positive values reveal older history rows above.
     */
    public void setTranslateY(float translateY) {
        if(translateY<0)this.translateY = 0;
        else
        this.translateY = translateY;
    }
}
