/*
 * Backs the theme chooser's GridView. The count and items come from names, each item id is its
 * position, and getView fills one cell per position from names and images at the same index. The
 * two arrays must run in step, with images at least as long as names, or getView throws for the
 * last cells.
 */
package themes;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.PelroTra.DivisionCalculator.R;

import java.util.Vector;

/**
 * The theme chooser's grid: each cell shows a theme's picture and name. Themes bought are listed
 * in purchased by position.
 */
public class ThemeGridAdapter extends BaseAdapter {

    private final Activity activity;
    private final String[] names;
    private final int[] images;
    private final Vector<Integer> purchased;

    public ThemeGridAdapter(Activity activity, String[] names, int[] images, Vector<Integer> purchased) {
        this.activity = activity;
        this.names = names;
        this.images = images;
        this.purchased = purchased;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused instead of inflating a new cell, but it still shows the
        // theme it held before, so both the picture and the name are set again on every call.
        View cell = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.dvcal_agecal_theme_item, parent, false);
        ((ImageView) cell.findViewById(R.id.theme_image)).setImageResource(images[position]);
        ((TextView) cell.findViewById(R.id.theme_name)).setText(names[position]);
        return cell;
    }
}
