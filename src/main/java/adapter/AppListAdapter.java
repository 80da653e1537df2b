/*
 * Shows a list of strings in a RecyclerView, one dvcal_exit_app_item row per entry, with the row's
 * app_name text set to that entry. The adapter keeps the list it is given and reads it on every
 * count and bind, so changes to that list reach the screen through the adapter's own
 * notifications.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PelroTra.DivisionCalculator.R;

import java.util.List;

/**
 * The exit screen's list of other apps, one name a row.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.Holder> {

    private final Context context;
    /**
     * Held as passed in: its size is the row count and each entry is read by position.
     */
    private final List<String> names;

    public AppListAdapter(Context context, List<String> names) {
        this.context = context;
        this.names = names;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.dvcal_exit_app_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.name.setText(names.get(position));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.app_name);
        }
    }
}
